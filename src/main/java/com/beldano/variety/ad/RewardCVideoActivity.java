/*
 * Fetches one ad, shows its title and plays its video. The player's progress callback triggers a
 * single completion report at 99 percent; the reward value from that report is stored in
 * BaseApplication.getmoney before the screen closes. A failure to load or to report also simply
 * closes the screen.
 */
package com.beldano.variety.ad;

import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AdEntity;
import com.beldano.variety.bean.WatchAdEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.VideoPlayerStandard;
import com.meiko.banner.banner.uitls.MD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * A rewarded video ad: plays the current ad; when it has played to the end the watch is reported
 * (signed like the ad screen's) and the gold earned is kept for the ad wall to show.
 */
public class RewardCVideoActivity extends BaseActivity {
    private VideoPlayerStandard player;
    private AdEntity adEntity;
    /**
     * Guards the report: progress callbacks keep coming after 99 percent, and without this flag
     * each one would send another completion.
     */
    private boolean reported;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_video;
    }

    @Override
    public void initView() {
        player = findViewById(R.id.videoplayer);
    }

    @Override
    public void initData() {
        DataManager.getInstance().getAd(new DefaultSingleObserver<AdEntity>() {
            @Override
            public void onSuccess(AdEntity data) {
                adEntity = data;
                ((TextView) findViewById(R.id.titleText)).setText(data.getTitle());
                // The video address is the ad's materiel value appended to a fixed upload path.
                player.setUp("https://media.example/uploads/" + data.getMateriel(), 0, "");
                player.startVideo();
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        player.setOnPositiListener((percent, current, duration) -> {
            // The report fires at 99 rather than 100, so a player that stops just short of its end
            // still counts; the ad must already be loaded, because its id is part of the
            // signature.
            if (percent >= 99 && !reported && adEntity != null) {
                reported = true;
                complete();
            }
        });
    }

    private void complete() {
        // The signature is the MD5 of the id, the timestamp and a fixed suffix joined without
        // separators; the same time string goes in the time parameter, so the two match.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", adEntity.getId());
        params.put("time", time);
        params.put("sign", MD5Util.md5(adEntity.getId() + time + "SIGN_SALT_PLACEHOLDER"));
        DataManager.getInstance().completeAd(new DefaultSingleObserver<HttpResult<WatchAdEntity>>() {
            @Override
            public void onSuccess(HttpResult<WatchAdEntity> data) {
                BaseApplication.getmoney = data.getData().getExt().getReward_value();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }
        }, params);
    }

    @Override
    protected void onPause() {
        // Releasing all players on pause stops playback when the screen leaves the front,
        // including when it finishes after reporting.
        VideoPlayerStandard.releaseAllVideos();
        super.onPause();
    }
}
