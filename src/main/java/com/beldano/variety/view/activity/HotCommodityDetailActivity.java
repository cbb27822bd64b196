/*
 * Shows one hot commodity with its copy messages. initView reads the COMMODITYID extra and sets up
 * the message list; initData loads the entity with its copies and like state, fills the price and
 * title views, starts the banner when videos exist, then feeds the copies into the list one per
 * timer tick. Clicks send a like, open the buy screen, open sharing, or save every image copy one
 * at a time once storage permission is granted. The activity's pause, resume and stop callbacks
 * are passed on to the banner so its video player follows the screen.
 */
package com.beldano.variety.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kevin.photo_browse.ImageBrowseIntent;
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
import com.beldano.variety.bean.HotCommondEntity;
import com.beldano.variety.common.BitmapProviderFactory;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.RxTimer;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.qiniu.MediaController;
import com.beldano.variety.utils.ImageCacheAsyncTask;
import com.beldano.variety.utils.Permissions;
import com.beldano.variety.utils.SafeConsumer;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.ShareHotCommodityActivity;
import com.beldano.variety.view.activity.grab.GrabProductDetailActivity;
import com.beldano.variety.view.adapter.HotCommodityAdapter;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.sum.slike.SuperLikeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotCommodityDetailActivity extends BaseActivity {
    @BindView(R.id.contentMessageRec)
    RecyclerView contentMessageRec;


    @BindView(R.id.titleBackImage)
    ImageView titleBackImage;
    @BindView(R.id.dtRecyclerView)
    RecyclerView dtRecyclerView;
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.downLoadImage)
    ImageView downLoadImage;
    @BindView(R.id.zanButton)
    ImageView zanButton;
    @BindView(R.id.buyButton)
    LinearLayout buyButton;
    @BindView(R.id.shareButton)
    LinearLayout shareButton;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.productoldPrice)
    TextView productoldPrice;
    @BindView(R.id.buyPrice)
    TextView buyPrice;
    @BindView(R.id.sharePrice)
    TextView sharePrice;
    @BindView(R.id.banner)
    HBanner banner;
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;
    /**
     * Set when the detail loads; the buy click reads its mall group id to choose which product
     * screen to open.
     */
    private HotCommondEntity hotCommondEntity;

    public static final String SDCARD_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
    /**
     * Holds the player most recently built by MyImageLoaders.createView; the speed listener acts
     * on this instance, so createView must have run first.
     */
    private PLVideoView mVideoView;
    /**
     * The COMMODITYID extra as a string; used as the id of the detail request and passed on
     * unchanged to the share screen.
     */
    private String hotDogEntity;
    /**
     * Stays null until the detail loads; the like and buy clicks return early while it is null.
     */
    private String productId;
    /**
     * Copy entries from the response, read by the list timer, the image browser click and the
     * batch download.
     */
    List<CopysDateilBean> data;
    /**
     * Index of the next copy the timer appends; it only moves forward.
     */
    int dataPosition = 0;
    private HotCommodityAdapter hotCommodityAdapter;
    private RxTimer rxTimerUtil;
    private RxTimer downLoadImageTimer;
    /**
     * True only while the product is not yet liked; it gates the like request and is cleared
     * before the request is sent.
     */
    private boolean canClickButton = false;

    /**
     * 集中处理 mOnInfoListener 里面的各种 callback
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            // info codes reported by the player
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
                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 901:
                    Log.i(TAG, "Cache done");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 30008:
                    Log.i(TAG, "State paused");
                    break;
                case 30009:
                    Log.i(TAG, "State released");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Banner loader for image items: creates the ImageView and loads the item URL through Glide
     * with a default placeholder.
     */
    public class MyImageLoader implements ViewLoaderInterface<ImageView> {
        @Override
        public ImageView createView(Context context, int i) {
            ImageView imageView = new ImageView(context);
            // The scale type depends on the index the banner passes: 0 fits centered, 2 stretches
            // to fill, and any other value keeps the default.
            if (i == 0)
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (i == 2)
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void onPrepared(Context context, Object object, ImageView imageView, String content) {
            // The banner hands the item as Object; anything other than a ViewItem fails this cast.
            ViewItem viewItem = (ViewItem) object;
            GlideUtils.getInstances().loadNormalImg(HotCommodityDetailActivity.this, imageView, viewItem.getUrl(), R.mipmap.img_default_2);
        }

        @Override
        public void onDestroy(ImageView imageView) {
            System.gc();
        }
    }

    /**
     * Banner loader for video items: the banner creates the player, prepares it with a path, then
     * drives it through display, stop, resume and destroy, which map to start, pause, start and
     * stopPlayback.
     */
    public class MyImageLoaders implements VideoViewLoaderInterface {
        private int state;
        private MediaController mMediaController;

        @Override
        public void displayView(Context context, PLVideoView pVideoView) {
            pVideoView.start();

        }


        @Override
        public PLVideoView createView(Context context, int i) {
            // Also stored in the activity field so the speed buttons control this player.
            mVideoView = new PLVideoView(context);
            View topView=View.inflate(context, R.layout.head_good_view, null);
            ImageView ivNotice=topView.findViewById(R.id.iv_notice);
            mVideoView.setVolume( 0.4f,0.4f);
            mVideoView.setDisplayAspectRatio(2);

            // Player options come from the launching intent's extras with defaults; with no extras
            // the result is mediacodec 0, log level 0 and no data callbacks.
            int mediaCodec = getIntent().getIntExtra("mediaCodec", 0);
            AVOptions options = new AVOptions();
            // the unit of timeout is ms
            options.setInteger("timeout", 10 * 1000);

            options.setInteger("mediacodec", mediaCodec);

            options.setInteger("live-streaming", 1);

            boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
            // The disable-log extra set to true gives log level 5, otherwise 0.
            options.setInteger("log-level", disableLog ? 5 : 0);

            boolean vcallback = getIntent().getBooleanExtra("video-data-callback", false);
            if (vcallback) {
                options.setInteger("video-data-callback", 1);
            }
            boolean acallback = getIntent().getBooleanExtra("audio-data-callback", false);
            if (acallback) {
                options.setInteger("audio-data-callback", 1);
            }
            mVideoView.setAVOptions(options);
            mVideoView.setOnInfoListener(mOnInfoListener);
            return mVideoView;
        }

        @Override
        public void onPrepared(Context context, Object object, PLVideoView pVideoView, String s) {
            // The item must be a String path; looping makes the clip restart when it ends.
            pVideoView.setVideoPath((String) object);
            pVideoView.setLooping(true);
            // A new controller is built on each prepare, replacing the previous one, and its speed
            // buttons are routed to mOnClickSpeedAdjustListener.
            mMediaController = new MediaController(HotCommodityDetailActivity.this, false, true);
            mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        }

        @Override
        public void onStop(PLVideoView pVideoView) {
            pVideoView.pause();

        }

        @Override
        public void onResume(PLVideoView pVideoView) {
            pVideoView.start();
        }

        @Override
        public void onDestroy(PLVideoView pVideoView) {
            pVideoView.stopPlayback();
            System.gc();
        }
    }

    /**
     * Each button passes a fixed speed value to mVideoView, so it needs a player created by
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
     * Wraps the single video URL in a one-item banner list and starts the banner with caching in a
     * "hbanner" folder under the app's external movies directory, using both loaders above.
     */
    private void initVideoPlay(String title, String url) {
        List list = new ArrayList();
        list.add(new ViewItemBean(0, "标题3", url, 29000));
        banner.setViews(list)
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(4)
                .setCache(true)
                .setCachePath(this.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "hbanner")
                .setShowTitle(false)
                .setViewGravity(2)
                .setImageLoader(new MyImageLoader())
                .setVideoLoader(new MyImageLoaders())
                .setViewPagerIsScroll(true)
                .start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the banner pause and restart its video with the screen.
        banner.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    @Override
    protected void onStop() {
        // The banner is stopped before the activity's own onStop runs.
        banner.onStop();
        super.onStop();
    }

    @Override
    public void initView() {
        // Supplies the bitmaps that the like animation floats upward.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(this));
        // getExtras() is dereferenced directly, so the activity must be started with extras
        // holding "COMMODITYID" (the home page and the hot list put the id as a number).
        hotDogEntity = String.valueOf(getIntent().getExtras().get("COMMODITYID"));
        SetpaddingToStatusBar(titleBackImage);
        // The adapter starts empty; showMessageData appends the copies later.
        hotCommodityAdapter = new HotCommodityAdapter();
        contentMessageRec.setAdapter(hotCommodityAdapter);
        hotCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CopysDateilBean copysDateilBean = hotCommodityAdapter.getData().get(i);
                // Content containing "mp4" opens the video player with the whole entry; content
                // containing "images" opens the image browser.
                if (copysDateilBean.getContent().contains("mp4")) {

                    Bundle bundleDd=new Bundle();
                    bundleDd.putSerializable("ENTITY",copysDateilBean);
                    gotoActivity(VideoPlayActivity.class, false,bundleDd);
                } else if (copysDateilBean.getContent().contains("images")) {
                    // Builds every image URL from data, adding the upload prefix to relative
                    // paths, and records where the tapped entry lands. For data [text, imgA,
                    // video, imgB] a tap on imgB gives the list [imgA, imgB] and nowPosition 1.
                    int nowPosition = 0;
                    List pictureDate = new ArrayList();
                    if (data!=null&&!data.isEmpty())
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getContent().contains("images")) {
                            pictureDate.add(data.get(j).getContent().contains("http") ? data.get(j).getContent() : "https://media.example/uploads/" + data.get(j).getContent());
                        }
                        // The check runs after the add, so a matching image entry points at its
                        // own slot; if several entries have equal content, the last one wins.
                        if (data.get(j).getContent().equals(copysDateilBean.getContent())) {
                            nowPosition = pictureDate.size() - 1;
                        }
                    }
                    ImageBrowseIntent.showUrlImageBrowse(HotCommodityDetailActivity.this, pictureDate,
                            nowPosition);

                }
            }
        });
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed on both success and error.
        showLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        // Asks the server to include the copies and the product's liked flag in the same response.
        params.put("include", "copys,product.isliked");
        DataManager.getInstance().hotdogDateil(new DefaultSingleObserver<HttpResult<HotCommondEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotCommondEntity> hotCommondEntityHttpResult) {
                // Only the first video is played, with the upload prefix added to it.
                if (hotCommondEntityHttpResult.getData().getVideos()!=null) {
                    initVideoPlay("", "https://media.example/uploads/" + hotCommondEntityHttpResult.getData().getVideos().get(0));
                }
                hotCommondEntity = hotCommondEntityHttpResult.getData();
                productId = String.valueOf(hotCommondEntityHttpResult.getData().getProduct().getData().getId());
                GlideUtils.getInstances().loadProcuctNormaslImg(HotCommodityDetailActivity.this, productImage, hotCommondEntityHttpResult.getData().getProduct().getData().getCover());
                productPrice.setText("¥" + hotCommondEntityHttpResult.getData().getProduct().getData().getPrice());
                productoldPrice.setText("¥" + hotCommondEntityHttpResult.getData().getProduct().getData().getMarket_price());
                // setFlags replaces the paint's flags, so strike-through becomes the only one set
                // on the old price.
                productoldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                buyPrice.setText("¥" + hotCommondEntityHttpResult.getData().getProduct().getData().getPrice());
                // The share price shows the product's save_money value, not its price.
                sharePrice.setText("¥" + hotCommondEntityHttpResult.getData().getProduct().getData().getSave_money());
                // The title row is shown only when a video title is present.
                if (!TextUtil.isEmpty(hotCommondEntityHttpResult.getData().getVideo_title())) {
                    video_title_tv.setVisibility(View.VISIBLE);
                    video_title_tv.setText(hotCommondEntityHttpResult.getData().getVideo_title());
                } else {
                    video_title_tv.setVisibility(View.GONE);
                }


                // data must be assigned before showMessageData, which reads it.
                data = hotCommondEntityHttpResult.getData().getCopys().getData();
                showMessageData();
                // isliked 0 enables liking and shows the plain icon; any other value shows the
                // liked icon and blocks the request.
                if (hotCommondEntityHttpResult.getData().getProduct().getData().getIsliked() == 0) {
                    canClickButton = true;
                    zanButton.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zan));
                } else {
                    canClickButton = false;
                    zanButton.setImageDrawable(getResources().getDrawable(R.mipmap.alreda_asda));
                }

                dissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, hotDogEntity, params);
    }

    /**
     * Each timer tick appends one copy and scrolls to it, so messages appear one by one; the first
     * tick after the last copy cancels the timer. With 3 copies, ticks 1 to 3 add entries 0 to 2
     * and tick 4 cancels.
     */
    private void showMessageData() {

        // A null or empty list starts no timer.
        if (data != null&& !data.isEmpty()) {
            rxTimerUtil = new RxTimer();
            rxTimerUtil.interval(200, 800, number -> {
                if (dataPosition < data.size()) {
                    hotCommodityAdapter.addData(data.get(dataPosition));
                    contentMessageRec.scrollToPosition(dataPosition);
                    dataPosition++;
                } else {
                    rxTimerUtil.cancel();
                }

            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timers stops ticks from touching the adapter after the screen is gone.
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
        if (downLoadImageTimer != null) {
            downLoadImageTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        if (canClickButton) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hot_commodity_maill_detail_layout;
    }

    @Override
    public void initListener() {

    }


    /**
     * One handler serves five buttons and dispatches on the view id.
     */
    @OnClick({R.id.titleBackImage, R.id.zanButton, R.id.buyButton, R.id.shareButton, R.id.downLoadImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.downLoadImage:
                // Collects the image copy entries themselves, not URLs; saving starts only after
                // both storage permissions are granted, and a denial does nothing.
                List pictureDate = new ArrayList();

                if (data!=null&&!data.isEmpty())
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getContent().contains("images")) {
                        pictureDate.add(data.get(i));
                    }
                }
                Permissions.of(this).request(getString(R.string.take_photo_get_sdcard_error), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new SafeConsumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    showLoadDialog();
                                    showSavePicture(pictureDate);
                                }
                            }
                        });

                break;
            case R.id.titleBackImage:
                finish();
                break;
            case R.id.zanButton:
                if (productId == null) {
                    return;
                }
                // The like animation starts from a point a third across and halfway down the
                // button, whether or not a request is sent.
                superLikeLayout.launch((int) (view.getX() + view.getWidth() / 3), (int) (view.getY() + view.getHeight() / 2));
                if (canClickButton) {
                    // Clearing the flag before the request stops repeated taps from sending more
                    // likes; an error sets it back so the user can retry.
                    canClickButton = false;
                    //增加喜欢
                    Map<String, String> map = new HashMap<>();
                    // The server is told which kind of object is liked; the doubled backslashes
                    // give single backslashes in the value.
                    map.put("object", "SMG\\Mall\\Models\\MallProduct");
                    map.put("id", productId);
                    showLoadDialog();
                    DataManager.getInstance().getLike(new DefaultSingleObserver<HttpResult>() {
                        @Override
                        public void onSuccess(HttpResult result) {
                            canClickButton = false;
                            zanButton.setImageDrawable(getResources().getDrawable(R.mipmap.alreda_asda));
                            dissLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            canClickButton = true;
                            dissLoadDialog();
                        }
                    }, map);
                }

                break;
            case R.id.buyButton:
                if (productId == null) {
                    return;
                }
                // A commodity with a mall group id opens the grab product screen with type 0;
                // otherwise the regular product detail opens with "default" as both source and
                // mall type.
                if (hotCommondEntity != null && hotCommondEntity.getMall_group_id() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", productId);
                    bundle.putInt("type", 0);
                    gotoActivity(GrabProductDetailActivity.class, false, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "default");
                    bundle.putString("product_id", productId);
                    bundle.putString("mall_type", "default");
                    Intent intent = new Intent(this, CommodityDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.shareButton:
                Bundle bundle = new Bundle();
                // Sharing passes on the same COMMODITYID string this screen received.
                bundle.putSerializable("COMMODITYID", hotDogEntity);
                gotoActivity(ShareHotCommodityActivity.class, false, bundle);
                break;
        }

    }

    /***
     * 批量保存picture
     *
     * @param pictureDate
     */
    private void showSavePicture(List<CopysDateilBean> pictureDate) {
        // Saves images one at a time by recursion: each task saves the first entry, and its
        // onPostExecute removes that entry and calls this method again. With two images it runs as
        // save, remove, save, remove, then this empty-list branch shows the success toast and
        // closes the dialog. An empty list at the start goes straight to the toast.
        if (pictureDate == null || pictureDate.isEmpty()) {
            ToastUtil.showToast("图片保存成功");
            dissLoadDialog();
            return;
        }
        ImageCacheAsyncTask imageCacheAsyncTask = new ImageCacheAsyncTask(HotCommodityDetailActivity.this) {
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Removing the entry changes the list passed in by the caller.
                pictureDate.remove(0);
                showSavePicture(pictureDate);
            }
        };
        // Relative contents get the upload prefix; contents already holding "http" are used as
        // they are.
        imageCacheAsyncTask.execute(pictureDate.get(0).getContent().contains("http") ? pictureDate.get(0).getContent() : "https://media.example/uploads/" + pictureDate.get(0).getContent());
    }

    @OnClick
    public void onViewClicked() {

    }
}
