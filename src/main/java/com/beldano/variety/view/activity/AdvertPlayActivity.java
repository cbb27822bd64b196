/*
 * Plays a video advert fetched from the server, shows a countdown and a slide-in bottom bar while
 * it plays, and reports completion to earn a reward that is returned to the caller. initData
 * requests the advert and, on success, starts the player; from then on the player's progress
 * callback drives the countdown, the bottom bar, the close button, the reward request and the
 * final dialog. setGetGold stores the reward in mGold, and every normal exit returns it as the
 * "GOLD" extra with result code 200. jumpIE reports an advert click before opening its link
 * outside the app.
 */
package com.beldano.variety.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.meiko.banner.banner.uitls.MD5Util;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AdEntity;
import com.beldano.variety.bean.WatchAdEntity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.CircleTextProgressbar;
import com.beldano.variety.view.widgets.VideoPlayerStandard;
import com.beldano.variety.view.widgets.dialog.AdDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频广告页
 */
public class AdvertPlayActivity extends BaseActivity {


    @BindView(R.id.tv_count)
    CircleTextProgressbar tvCount;
    @BindView(R.id.videoplayer)
    VideoPlayerStandard jzVideoPlayerStandard;
    @BindView(R.id.ivAvatar)
    ShapeableImageView ivAvatar;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.downLoad)
    Button downLoad;
    @BindView(R.id.downLayout)
    ConstraintLayout downLayout;
    @BindView(R.id.titleLayout)
    FrameLayout titleLayout;
    @BindView(R.id.vocieImage)
    ImageView vocieImage;
    @BindView(R.id.closeVideo)
    ImageView closeVideo;
    /**
     * Set by startAnim on its first run, so the bottom bar is scheduled to slide in only once.
     */
    private boolean isShowBottomView = false;

    private AudioManager mAudioManager;
    /**
     * Music-stream volume last set by getVoice: 0 when muted, 5 when sound is on.
     */
    private int currentVoice = 0;
    /**
     * Null until getAd succeeds; the dialog and download paths check it before use.
     */
    private AdEntity adEntity;
    /**
     * Reward value from completeAd; still null if the user leaves before that request succeeds, so
     * the "GOLD" extra can be null.
     */
    private String mGold;
    /**
     * The progress callback fires many times, so this keeps the 39 s countdown to a single timer.
     */
    private boolean isOpenCurrent = false;
    /**
     * Built on the first callback at 99% or more and reused after that.
     */
    private AdDialog adDialog;

    @Override
    public void initListener() {
        // This does the same as the closeVideo case in onViewClicked, so closing returns the
        // reward whichever click listener ends up on the view.
        closeVideo.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("GOLD", mGold);
            setResult(200, intent);
            finish();

        });
    }

    @Override
    public void initView() {
        UIUtil.paddingToStatusBar(titleLayout);
        tvCount.setProgressColor(Color.parseColor("#01A5F1"));
    }

    @Override
    public void initData() {
        jzVideoPlayerStandard = findViewById(R.id.videoplayer);
        // The loading dialog stays up until getAd answers; on failure the activity finishes
        // without setting a result.
        showLoadDialog();
        DataManager.getInstance().getAd(new DefaultSingleObserver<AdEntity>() {
            @Override
            public void onSuccess(AdEntity data) {
                dissLoadDialog();
                adEntity = data;
                // The video and logo addresses are both the uploads base path followed by file
                // names taken from the advert.
                String url = "https://media.example/uploads/" + data.getMateriel();//视频地址
                String imageUrl = "https://media.example/uploads/" + data.getLogo();

                jzVideoPlayerStandard.setUp(url, 0, "");
                jzVideoPlayerStandard.startVideo();
                titleText.setText(data.getTitle());
                contentText.setText(data.getDesc());
                Glide.with(AdvertPlayActivity.this)
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivAvatar);


            }

            @Override
            public void onError(Throwable e) {
                finish();
            }
        });
        // percent drives the bar and the thresholds; current and duration are in milliseconds and
        // are divided by 1000 to get seconds.
        jzVideoPlayerStandard.setOnPositiListener((percent, current, duration) -> {
            tvCount.setProgress(percent);
            //进度达到百分之八时显示底部栏
            if (percent >= 8 && !isShowBottomView) {
                startAnim();
            }
            //处理38s自动关闭
            if ((duration / 1000) > 38) {

                //防止多次开启倒计时
                if (!isOpenCurrent) {
                    isOpenCurrent = true;
                    // Ticks every second and shows the whole seconds left, truncated. When the
                    // timer ends, the reward is requested and close is shown, whether or not the
                    // video has finished.
                    new CountDownTimer(39 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCount.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            setGetGold();
                            closeVideo.setVisibility(View.VISIBLE);
                        }
                    }.start();

                }
            } else {
                // The remaining time is truncated to whole seconds. For example, duration 30000
                // and current 12500 give 17500 / 1000 = 17, shown as "17s".
                tvCount.setText(((duration - current) / 1000) + "s");
                if ((current / 1000) >= 38) {
                    // The close button's visibility acts as a "reward already requested" flag. It
                    // is checked before setGetGold and set visible afterwards.
                    if (closeVideo.getVisibility() != View.VISIBLE) {
                        setGetGold();
                        //发送获取金币
                    }
                    closeVideo.setVisibility(View.VISIBLE);
                }

            }
            if (percent >= 99) {
                //显示广告弹窗
                if (null != adEntity) {
                    if (null == adDialog) {
                        adDialog = new AdDialog(this, adEntity);
                        // The dialog's positive button hands over a link, which goes through
                        // jumpIE so the click is reported first.
                        adDialog.setOnPositiveButtonClickListener((dialog, url) -> {
                            //调用系统外部浏览器
                            jumpIE(url);
                        });
                        // Dismissing the dialog ends the activity with the reward result, just as
                        // the close button does.
                        adDialog.setOnDismissListener(dialog -> {
                            Intent intent = new Intent();
                            intent.putExtra("GOLD", mGold);
                            setResult(200, intent);
                            finish();

                        });
                    }
                    adDialog.show();
                }


                // This uses the same visibility guard, so reaching 99% requests the reward only if
                // no earlier path has already done it.
                if (closeVideo.getVisibility() != View.VISIBLE) {
                    setGetGold();
                    //发送获取金币
                    closeVideo.setVisibility(View.VISIBLE);
                }


            }
        });

    }


    /**
     * 广告完成获取金币
     */
    final void setGetGold() {
        // The request is signed with the advert id, the current time in milliseconds and the MD5
        // of id + time + a fixed suffix. For id 7 and time "123", sign = md5("7123" + suffix).
        // adEntity must already be set, or getId fails.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(adEntity.getId()));
        params.put("time", time);
        params.put("sign", MD5Util.md5(adEntity.getId() + time + "SIGN_SALT_PLACEHOLDER"));
        DataManager.getInstance().completeAd(new DefaultSingleObserver<HttpResult<WatchAdEntity>>() {
            @Override
            public void onSuccess(HttpResult<WatchAdEntity> data) {
                // A failed request is ignored, so mGold keeps its previous value, which may be
                // null.
                mGold = data.getData().getExt().getReward_value();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, params);

    }


    /**
     * 调用系统外部浏览器
     */
    private void jumpIE(String url) {
        // This sends the same kind of signed id/time/sign parameters as setGetGold, but to
        // clickAd. Once the request returns, the link is opened through an ACTION_VIEW intent and
        // the activity finishes.
        showLoadDialog();
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(adEntity.getId()));
        params.put("time", time);
        params.put("sign", MD5Util.md5(adEntity.getId() + time + "SIGN_SALT_PLACEHOLDER"));
        DataManager.getInstance().clickAd(new DefaultSingleObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                dissLoadDialog();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // When ApiException's shared state reports success, the error is handled like a
                // success and the link still opens. Otherwise a toast shows the message and the
                // activity stays open.
                if (!ApiException.getInstance().isSuccess()) {
                    dissLoadDialog();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    dissLoadDialog();
                    finish();
                }
            }
        }, params);
    }

    private void startAnim() {
        // The flag is set before the 500 ms delay, so callbacks that arrive during the delay do
        // not schedule a second animation.
        isShowBottomView = true;
        // The bar starts one full own-height below its place and slides up to its layout position
        // over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(400);

        downLayout.postDelayed(() -> {
            downLayout.setVisibility(View.VISIBLE);
            downLayout.startAnimation(animation);
        }, 500);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This is the audio service that getVoice uses to set the music-stream volume.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    @Override
    public void onBackPressed() {
        // If the player's static backPress returns true, it has handled the press and the activity
        // stays open.
        if (VideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Every player is released whenever the activity pauses; onResume does not start playback
        // again.
        VideoPlayerStandard.releaseAllVideos();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertplay;
    }

    /**
     * The tv_count case does nothing, so taps on the countdown are swallowed.
     */
    @OnClick({R.id.closeVideo, R.id.downLoad, R.id.vocieImage, R.id.tv_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vocieImage:
                getVoice();
                break;
            case R.id.tv_count:
                break;
            case R.id.downLoad:
                if (null != adEntity) {
                    // Download reports the click and opens the advert's target link, then also
                    // requests the reward.
                    jumpIE(adEntity.getTarget_link());
                    setGetGold();
                }
                break;
            case R.id.closeVideo:
                Intent intent = new Intent();
                intent.putExtra("GOLD", mGold);
                setResult(200, intent);
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Back key-down events are consumed here and never reach the default key handling.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getVoice() {
        // This toggles between muted and audible. Volume 5 is an absolute index on the music
        // stream, not a step up, and flag 0 means no system volume UI is shown.
        if (currentVoice == 0) {
            currentVoice = 5;
            vocieImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vocie));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVoice, 0);
        } else {
            currentVoice = 0;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVoice, 0);
            vocieImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_voice));
        }
    }
}
