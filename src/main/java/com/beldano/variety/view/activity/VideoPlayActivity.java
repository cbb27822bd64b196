/*
 * Plays one remote video inside an HBanner carousel, built from the CopysDateilBean passed in the
 * launching intent. initView builds a single-item list and configures the banner, which then calls
 * back into the inner loaders: MyImageLoader for image items and MyImageLoaders for video items.
 * MyImageLoaders creates each PLVideoView, stores it in the shared mVideoView field and attaches a
 * MediaController whose speed buttons act on that field. The lifecycle overrides forward to the
 * banner so playback follows the activity.
 */
package com.beldano.variety.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meiko.banner.banner.HBanner;
import com.meiko.banner.banner.Transformer;
import com.meiko.banner.banner.loader.VideoViewLoaderInterface;
import com.meiko.banner.banner.loader.ViewItem;
import com.meiko.banner.banner.loader.ViewItemBean;
import com.meiko.banner.banner.loader.ViewLoaderInterface;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.CopysDateilBean;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.qiniu.MediaController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.banner)
    HBanner banner;
    private PLVideoView mVideoView;

    @Override
    public void initView() {
        // Precondition: the launching intent must carry extras with a serializable CopysDateilBean
        // under the key ENTITY; without extras, the next line throws.
        Bundle bundle = getIntent().getExtras();
        CopysDateilBean bean = (CopysDateilBean) bundle.getSerializable("ENTITY");

        List<ViewItemBean> list = new ArrayList();
        // The only item's URL is the fixed uploads base followed by the bean's content, so a
        // content of clip.mp4 becomes that base plus clip.mp4.
        list.add(new ViewItemBean(0, "标题3", "https://media.example/uploads/" + bean.getContent(), 29000));
        // The cache folder is an hbanner subfolder of the app-specific Movies directory, whose
        // path is resolved when the banner is configured.
        banner.setViews(list)//设置数据
                .setBannerAnimation(Transformer.Default)//设置banner切换的效果图
                .setBannerStyle(4)//设置banner的样式
                .setCache(true)//是否缓存资源
                .setCachePath(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "hbanner")//设置视频资源的缓存文件夹
                .setShowTitle(false)//是否显示视频的标题
                .setViewGravity(2)//设置view布局的位置
                .setImageLoader(new MyImageLoader())//图片加载的自定义类
                .setVideoLoader(new MyImageLoaders())//视频加载的自定义类
                .setViewPagerIsScroll(true)//是否开启轮播
                .start();//开始运行banner
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * 自定义图片加载
     */
    public class MyImageLoader implements ViewLoaderInterface<ImageView> {

        /**
         * Only positions 0 and 2 change the scale type, to FIT_CENTER and FIT_XY; every other
         * position keeps the ImageView default.
         */
        @Override
        public ImageView createView(Context context, int position) {
            ImageView imageView = new ImageView(context);
            switch (position) {
                case 0:
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 1:
                    break;
                case 2:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 3:
                    break;
                case 4:
                    break;
                default:
            }
            return imageView;
        }

        /**
         * The banner hands image items over as ViewItem objects; any other type fails the cast
         * before GlideUtils loads the URL.
         */
        @Override
        public void onPrepared(Context context, Object data, ImageView view, String video_Title) {
            ViewItem viewItem = (ViewItem) data;
            GlideUtils.getInstances().loadNormalImg(VideoPlayActivity.this, view, viewItem.getUrl(), R.mipmap.img_default_2);
        }

        @Override
        public void onDestroy(ImageView view) {//销毁
            System.gc();
        }
    }

    /**
     * 自定义视频加载
     */
    public class MyImageLoaders implements VideoViewLoaderInterface {
        /**
         * Replaced on every onPrepared call, so it refers to the controller of the most recently
         * prepared player.
         */
        private MediaController mMediaController;
        private int state;

        /**
         * displayView, onStop and onResume act only on the player the banner passes in, not on
         * mVideoView.
         */
        @Override
        public void displayView(Context context, PLVideoView plVideoView) {
            plVideoView.start();
        }

        @Override
        public void onStop(PLVideoView pl) {
            pl.pause();
        }

        @Override
        public void onResume(PLVideoView pl) {
            pl.start();
        }

        @Override
        public PLVideoView createView(Context context, int position) {
            // Each new player overwrites the activity's mVideoView, so the speed listener below
            // controls the last player created.
            mVideoView = new PLVideoView(context);
            View view = View.inflate(context, R.layout.head_good_view, null);
            view.findViewById(R.id.iv_notice);


            mVideoView.setVolume(0.4f,0.4f);//左右声道音量大小
            mVideoView.setDisplayAspectRatio(2);

            // The decoder setting comes from the mediaCodec extra, 0 when absent; these options
            // are fixed per player before onPrepared sets a path.
            int mediaCodec = getIntent().getIntExtra("mediaCodec", 0);
            AVOptions options = new AVOptions();
            options.setInteger("timeout", 10 * 1000);
            options.setInteger("mediacodec", mediaCodec);
            options.setInteger("live-streaming", 1);
            // Log level is 5 when the disable-log extra is true and 0 otherwise; each
            // data-callback option is set only when its extra is true.
            options.setInteger("log-level", getIntent().getBooleanExtra("disable-log", false) ? 5 : 0);
            if(getIntent().getBooleanExtra("video-data-callback", false)){
            options.setInteger("video-data-callback", 1);
            }
            if(getIntent().getBooleanExtra("audio-data-callback", false)){
            options.setInteger("audio-data-callback", 1);
            }

            mVideoView.setAVOptions(options);
            mVideoView.setOnInfoListener(mOnInfoListener);
            return mVideoView;
        }

        @Override
        public void onPrepared(Context context, Object data, PLVideoView view, String video_title) {
            // Video items arrive as plain String URLs, unlike the ViewItem given to the image
            // loader; any other type fails the cast.
            String url = (String) data;
            view.setVideoPath(url);
            view.setLooping(true);//设置是否循环播放

            // A fresh controller is built for each prepared player and wired to the shared speed
            // listener before being attached.
            mMediaController = new MediaController(VideoPlayActivity.this,false,true);
            mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
            view.setMediaController(mMediaController);
        }

        @Override
        public void onDestroy(PLVideoView view) {//销毁
            view.stopPlayback();
            System.gc();
        }
    }


    /**
     * Only logs: the what code selects a message, and extra is printed as a timestamp, rotation or
     * GOP time by case; unmatched codes get only the first log line.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 901:
                    Log.i(TAG,"Cache done");
                    break;
                case 30008:
                    Log.i(TAG,"State paused");
                    break;
                case 30009:
                    Log.i(TAG,"State released");
                default:
                    break;
            }
        }
    };

    /**
     * Each button passes a fixed speed value to mVideoView, the player most recently created by
     * MyImageLoaders.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {

            mVideoView.setPlaySpeed(65538);
        }
    };

    /**
     * onPause and onResume notify the banner after the base class; onStop notifies it before the
     * base class stops.
     */
    @Override
    protected void onPause() {
        super.onPause();
        banner.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    @Override
    protected void onStop() {
        banner.onStop();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns banner from R.id.banner, and initView and the lifecycle overrides
        // dereference that field.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videoplay;
    }
}
