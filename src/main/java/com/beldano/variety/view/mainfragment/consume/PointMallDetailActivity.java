/*
 * Shows one points-mall product and lets the user share it or go on to order it. initData reads
 * the intent extras and starts the detail and first-comment requests. A successful detail response
 * goes to notifyData, which fills the text views, the parameter list and the web description, and
 * calls startBanner to put an optional video and the product images into the banner. The two inner
 * loaders draw those banner items: the image loader and the video loader. The click handlers in
 * initListener read what the responses left in fields such as commodityDetailInfoDto, url, title,
 * price, procutUrl and defaultAddress, so they do nothing useful until the detail has arrived.
 * Shares go through a poster dialog or a link share, and both report the share tasks to the
 * server.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.CommentDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.bean.MapDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.WebViewUtil;
import com.beldano.variety.eventbus.FinishEvent;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.qiniu.MediaController;
import com.beldano.variety.utils.AudioFocusManager;
import com.beldano.variety.utils.DialogUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.SuperMemberActivity;
import com.beldano.variety.view.adapter.CommodityCommentImageAdapter;
import com.beldano.variety.view.adapter.ShopItemAdapter;
import com.beldano.variety.view.widgets.PointProductTypeDialog;
import com.beldano.variety.view.widgets.RegularListView;
import com.beldano.variety.view.widgets.dialog.ShareModeDialog;
import com.beldano.variety.view.widgets.ratingbar.BaseRatingBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商城商品详情
 */
public class PointMallDetailActivity extends BaseActivity implements BaseActivity.PermissionsListener {

    /**
     * Log tag for the player info listener; the network callbacks pass it to LogUtil.
     */
    private static final String TAG = PointMallDetailActivity.class.getSimpleName();
    /**
     * pauseMusic uses CMDNAME as the extra key and CMDPAUSE as its value in the broadcast it
     * sends.
     */
    public static final String CMDNAME = "command";
    public static final String CMDPAUSE = "pause";
    /**
     * initData reads the extras with the literals "product_id" and "mall_type", which match
     * PRODUCT_ID and MALL_TYPE, so callers can use either form.
     */
    public static final String FROM = "from";
    public static final String MALL_TYPE = "mall_type";
    public static final String PRODUCT_ID = "product_id";

    //If local file cache dir, set it.
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Computed once at class load from the external storage root and the fixed folder name.
     */
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";

    @BindView(R.id.rb_evaluate)
    BaseRatingBar rb_evaluate;
    @BindView(R.id.iv_item_good_comment_user_avatar)
    ImageView ivItemGoodCommentUserAvatar;
    @BindView(R.id.ll_no_evaluate)
    LinearLayout ll_no_evaluate;
    @BindView(R.id.ll_evaluate_view)
    LinearLayout ll_evaluate_view;
    @BindView(R.id.tv_commodity_comments_name)
    TextView tv_commodity_comments_name;
    @BindView(R.id.tv_commodity_comments_msg)
    TextView tv_commodity_comments_msg;
    @BindView(R.id.banner)
    HBanner banner;
    @BindView(R.id.tv_commodity_info_title)
    TextView tv_commodity_info_title;
    @BindView(R.id.tv_commodity_info_price)
    TextView tv_commodity_info_price;
    @BindView(R.id.tv_commodity_info_market_price)
    TextView tv_commodity_info_market_price;
    @BindView(R.id.tv_commodity_info_courier)
    TextView tv_commodity_info_courier;
    @BindView(R.id.list_info)
    RegularListView list_info;
    @BindView(R.id.webView_commodity)
    WebView webView;
    @BindView(R.id.tv_item_consume_push_comments)
    TextView tv_item_consume_push_comments;
    @BindView(R.id.tv_item_consume_push_comments_scale)
    TextView tv_item_consume_push_comments_scale;
    @BindView(R.id.tv_shop_cart_submit)
    TextView tv_shop_cart_submit;
    @BindView(R.id.ll_evaluate_view_notice)
    RelativeLayout ll_evaluate_view_notice;
    RelativeLayout llCommodityComments;

    @BindView(R.id.iv_notic)
    ImageView iv_notic;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.ll_sj)
    LinearLayout llSj;
    @BindView(R.id.iv_sj)
    ImageView ivSj;
    @BindView(R.id.tv_min_bug_num)
    TextView tvMinBugNum;
    @BindView(R.id.tv_sjs)
    TextView tvSjs;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;

    @BindView(R.id.layout_share_product)
    LinearLayout layout_share_product;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.mall_iv_back)
    ImageView mallIvBack;
    @BindView(R.id.header_commodity_detail_bottom_layout)
    LinearLayout headerCommodityDetailBottomLayout;
    /**
     * Root view of the share poster; it is set the first time showYqSix builds the dialog and is
     * later drawn into bm.
     */
    private View ll_bgs = null;
    /**
     * The poster dialog is built lazily once and then reused, so the title, price and image from
     * the first showYqSix call stay in it.
     */
    private Dialog dialogs = null;


    /**
     * 积分产品id
     */
    String product_id;
    /**
     * Stays null until a detail request succeeds; the order, comment and share handlers check it
     * before they use it.
     */
    CommodityDetailInfoDto commodityDetailInfoDto;

    private ShopItemAdapter mAdapter;

    /**
     * Absolute address of the first product image, set in startBanner; the link share sends it as
     * the thumbnail.
     */
    String procutUrl;
    /**
     * video keeps the last non-empty value from the detail and gets the uploads prefix in
     * startBanner. mall_type comes from the extras.
     */
    private String video,mall_type;
    /**
     * First raw image entry from the detail; the poster share button does nothing while it is
     * empty.
     */
    private String url;

    @BindView(R.id.ll_brank)
    LinearLayout llBrank;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cout)
    TextView tvCout;
    private String shop_id;
    private String shop_name;
    /**
     * title and price are copied from the detail so showYqSix can print them on the poster.
     */
    private String title;
    private String price;
    private List<AddressDto> mAddressDatas = new ArrayList<>();
    private String content;
    /**
     * Address whose is_default is "1", found again on each resume; it stays null when the user has
     * no default, and then the order screen gets no address.
     */
    private AddressDto defaultAddress;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.tv_content4)
    TextView tv_content4;
    @BindView(R.id.fl_line)
    FrameLayout flLine;
    /**
     * Snapshot of the poster, filled by iniBitmaps just before the picture share sends it.
     */
    private Bitmap bm;

    /**
     * 音乐服务广播
     */

    public static final String SERVICECMD = "com.android.music.musicservicecommand";
    public static final String CMDTOGGLEPAUSE = "togglepause";
    public static final String CMDSTOP = "stop";
    public static final String CMDPREVIOUS = "previous";
    public static final String CMDNEXT = "next";

    public static final String PLAYSTATE_CHANGED = "com.android.music.playstatechanged";
    public static final String META_CHANGED = "com.android.music.metachanged";
    public static final String QUEUE_CHANGED = "com.android.music.queuechanged";
    public static final String PLAYBACK_COMPLETE = "com.android.music.playbackcomplete";
    public static final String ASYNC_OPEN_COMPLETE = "com.android.music.asyncopencomplete";

    /**
     * The latest player made by MyImageLoaders.createView. It is null until the banner builds a
     * video page, which is why onPause and the mute toggle check it.
     */
    private PLVideoView mVideoView;

    /**
     * status holds the "live" extra (0 when missing) and is passed on to the order screen.
     */
    private int status;
    /**
     * Mute toggle state: 0 means muted, which matches a new player that starts at zero volume, and
     * 1 means sound is on.
     */
    private int state;
    private AudioFocusManager audioFocusManager;
    /**
     * Taken from the extras and passed on unchanged to the order screen.
     */
    private String authorId;

    @Override
    public int getLayoutId() {
        return R.layout.ui_point_maill_detail_layout;
    }

    @Override
    public void initView() {
        SetpaddingToStatusBar(titleLayout);
        // Adapter for the list of key/value rows (shipping first, then product parameters) that
        // notifyData fills.
        mAdapter = new ShopItemAdapter(this);
        list_info.setAdapter(mAdapter);
        // Registration is needed to receive FinishEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the focus manager lazily on first use. The listener callbacks are empty, so losing
     * or regaining focus does not change playback. onPause releases the focus.
     */
    private void requestTheAudioFocus() {
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager();
        }
        audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
            @Override
            public void pause() {
            }

            @Override
            public void start() {
            }
        });
    }

    /**
     * Creates and fills the image pages of the banner; startBanner installs it with
     * setImageLoader.
     */
    public class MyImageLoader implements ViewLoaderInterface<ImageView> {
        //ImageViewLoader
        @Override
        public ImageView createView(Context context, int type) {
            ImageView view = new ImageView(context);
            // Type 0 fits the whole image, type 2 stretches it to the view, and any other type
            // keeps the ImageView's default scale type.
            switch (type) {
                case 0:
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 2:
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                default:
                    break;
            }
            return view;
        }

        @Override
        public void onPrepared(Context activity, Object data, ImageView view, String id) {
            // Hides the sound toggle while an image page is prepared; the video loader shows it
            // again on its pages.
            iv_notic.setVisibility(View.GONE);
            ViewItem img = (ViewItem) data;
            GlideUtils.getInstances().loadNormalImg(PointMallDetailActivity.this, view, img.getUrl(), R.mipmap.img_default_2);
        }

        @Override
        public void onDestroy(ImageView imageView) {
            // Only a hint to the runtime to collect the released page's memory.
            System.gc();
        }
    }


    /**
     * Banner items, cleared and rebuilt on every startBanner call.
     */
    private List<ViewItemBean> list = new ArrayList<>();


    @Override
    protected void onResume() {
        super.onResume();
        // Asks music players to pause on every return to this screen, so their audio does not play
        // over the product video.
        pauseMusic();
        banner.onResume();

        // Addresses reload on each resume, so a default address changed on another screen is
        // picked up before the user orders.
        if (ShareUtil.getInstance().isLogin()) {
            getAddressListData();
        }
    }

    @Override
    protected void onPause() {
        // The banner and the video are paused before super.onPause, and audio focus is given up
        // afterwards.
        banner.onPause();
        if (null != mVideoView) {
            mVideoView.pause();
        }
        super.onPause();

        if (audioFocusManager != null) {
            audioFocusManager.releaseTheAudioFocus();
        }
    }

    @Override
    protected void onStop() {
        banner.onStop();
        super.onStop();
    }

    @Override
    public void initData() {
        // If there are no extras, product_id and mall_type stay null, but the requests below are
        // still sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            product_id = bundle.getString("product_id");
            authorId = bundle.getString("authorId");
            status = bundle.getInt("live", 0);
            mall_type=bundle.getString("mall_type");
        }
        // A logged-in user gets the token request, which also returns the favourite state; guests
        // get the plain request.
        if (ShareUtil.getInstance().isLogin()) {
            getGoodsDetailToken(mall_type, product_id);
        } else {
            getGoodsDetail(mall_type, product_id);
        }
        // The comment request runs at the same time as the detail request and fills its own views.
        getCommentsList();
    }

    /**
     * Any FinishEvent posted on the bus closes this screen; the handler runs on the main thread
     * because it calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void initListener() {
        iv_notic.setOnClickListener((View v) -> {

            // State 0 turns sound on: it requests audio focus, swaps the icon and sets both
            // channels to 0.4. State 1 swaps the icon back and mutes both channels. Without a
            // player only the icon and the state change.
            if (state == 0) {
                state = 1;
                requestTheAudioFocus();
                iv_notic.setImageDrawable(getResources().getDrawable(R.drawable.good_kq));
                if (null != mVideoView) {
                    mVideoView.setVolume(0.4f, 0.4f);
                }
            } else {
                iv_notic.setImageDrawable(getResources().getDrawable(R.drawable.good_gb));
                if (null != mVideoView) {
                    mVideoView.setVolume(0.0f, 0.0f);
                }
                state = 0;
            }
        });

        bindClickEvent(layout_back, () -> {
            finish();
        });

        tvShare.setOnClickListener(v -> {
            // The poster needs the first image, so a tap before the detail loads or for a product
            // without images does nothing.
            if (TextUtil.isEmpty(url)) return;
            showYqSix(this, url, title, price);
        });

        bindClickEvent(tv_shop_cart_submit, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                // A logged-in user with no detail yet gets nothing; a guest is sent to login
                // instead.
                if (commodityDetailInfoDto == null) return;
                // The type dialog returns the chosen stock id, stock name and quantity, and the
                // callback packs them into the bundle for the order screen, marked with mall_type
                // "point".
                new PointProductTypeDialog(this, commodityDetailInfoDto,
                        commodityDetailInfoDto.getAttrs(),
                        commodityDetailInfoDto.getCover(),
                        commodityDetailInfoDto.getScore(),
                        commodityDetailInfoDto.getTitle(), (stock_id, stock_name, buyNum) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mall_type", "point");
                    // countBuy is added only when the dialog returned a quantity.
                    if (TextUtil.isNotEmpty(buyNum)) {
                        bundle.putString("countBuy", buyNum);
                    }
                    // product_id is always added; stock_id is added only when a stock option was
                    // chosen.
                    if (TextUtil.isNotEmpty(stock_id)) {
                        bundle.putString("product_id", product_id);
                        bundle.putString("stock_id", stock_id);
                    } else {
                        bundle.putString("product_id", product_id);
                    }
                    bundle.putInt("live",status);//直播状态
                    bundle.putString("authorId",authorId);
                    // The default address is passed twice, as its id in string form and as the
                    // serialized object.
                    if (defaultAddress != null) {
                        bundle.putString("id", defaultAddress.getId() + "");
                        bundle.putSerializable("address_detail", defaultAddress);
                    }
                    gotoActivity(PointOrderActivity.class, false, bundle);
                }, false).show();
            } else {
                gotoActivity(LoginActivity.class);
            }
        });

        bindClickEvent(ll_evaluate_view_notice, () -> {
            // The comments screen gets the product id, and the count and good rate too once the
            // detail has loaded.
            Bundle bundle = new Bundle();
            bundle.putString("id", product_id);
            if (commodityDetailInfoDto != null) {
                bundle.putString("commentCount", commodityDetailInfoDto.getComment_count());
                bundle.putString("commentRate", commodityDetailInfoDto.getComment_good_rate());
            }
            gotoActivity(CommodityCommentActivity.class, false, bundle);
        });


        bindClickEvent(layout_share_product, () -> {
            if (commodityDetailInfoDto == null) return;
            new ShareModeDialog(this, new ShareModeDialog.DialogListener() {
                @Override
                public void sureItem(int item) {
                    // The shared link carries the product id and an invite code built from the
                    // stored user phone; item 2 sets the circle flag.
                    String description = "https://shop.example//h5/#/goodDetail/" + product_id + "?invite_code=from_phone_" + ShareUtil.getInstance().get("user_phone");
                    String title = commodityDetailInfoDto.getTitle();
                    boolean isWeixinCircle = item == 2 ? true : false;
                    // The first-share task is reported only while the stored isFirstShare flag is
                    // 0, and the flag is then set to 1. The daily-share task is reported on every
                    // share.
                    if (ShareUtil.getInstance().getInt("isFirstShare",0) == 0) {
                        putFirstShare();
                        ShareUtil.getInstance().saveInt("isFirstShare", 1);
                    }

                    putDailyShare();
                    ShareUtil.sendToWeaChat(PointMallDetailActivity.this,isWeixinCircle, title, description, procutUrl);
                }
            }).show();
        });
    }

    /**
     * 微信分享
     */
    public void iniBitmaps(View view) {
        // Enables the view's drawing cache, then draws it into a new bitmap with
        // loadBitmapFromView and keeps the result in bm for the picture share.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        bm = loadBitmapFromView(view);
    }

    /**
     * Uses the view's current size, so the view must already be laid out with a non-zero width and
     * height, or Bitmap.createBitmap throws. For example, a 720 by 1280 view gives an ARGB_8888
     * bitmap of 720 × 1280 × 4 = 3,686,400 bytes.
     */
    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /*******************************************商品分享海报*********************************************************************************************************************/
    public void showYqSix(Context context, String img, String title, String prices) {

        // Only the first call inflates and wires the dialog. Later calls show the same dialog
        // without updating its text or images.
        if (dialogs == null) {
            dialogs = new Dialog(context, R.style.loading_dialog);
            dialogs.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.dialog_yqyl_six, null);
            ll_bgs = v.findViewById(R.id.ll_bg);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
            tvTitle.setText(title);
            tvPrice.setText(prices);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_name.setText(ShareUtil.getInstance().get("user_name"));

            String content = null;
            try {
                // The link is URL-encoded so it can be passed as one query value to the QR-code
                // endpoint. If encoding fails, content stays null and that null goes into the
                // address.
                content = URLEncoder.encode("https://shop.example//h5/#/goodDetail/" + product_id + "?invite_code=from_phone_" + ShareUtil.getInstance().get("user_phone"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
            ImageView iv_img = (ImageView) v.findViewById(R.id.iv_img);
            ImageView iv_code = v.findViewById(R.id.iv_code);
            ImageView iv_my_head = v.findViewById(R.id.civ_user_avatar);
            // The QR image comes from a server endpoint that renders the encoded link; the product
            // image and the user avatar load next to it.
            GlideUtils.getInstances().loadNormalImg(context, iv_code, "https://shop.example//api/qrcode?str=" + content);
            GlideUtils.getInstances().loadNormalImg(context, iv_img, img);
            GlideUtils.getInstances().loadNormalImg(context, iv_my_head, ShareUtil.getInstance().get("user_head"));
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogs.dismiss();
                }
            });
            //分享
            ll_bgs.setDrawingCacheEnabled(true);
            ll_bgs.buildDrawingCache();

            TextView tv_exam_sure = v.findViewById(R.id.tv_exam_sure);
            TextView tv_share = v.findViewById(R.id.tv_share);
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share path: close the poster, capture it into bm, let the user pick a
                    // target, report the share tasks, then send the bitmap. Item 2 picks the
                    // circle target.
                    dialogs.dismiss();
                    iniBitmaps(ll_bgs);
                    //分享开始
                    new ShareModeDialog(PointMallDetailActivity.this, new ShareModeDialog.DialogListener() {
                        @Override
                        public void sureItem(int item) {
                            boolean isWeixinCircle = item == 2 ? true : false;
                            if (ShareUtil.getInstance().getInt("isFirstShare", 0) == 0) {
                                putFirstShare();
                                ShareUtil.getInstance().saveInt("isFirstShare", 1);
                            }
                            putDailyShare();
                            ShareUtil.WXsharePic(PointMallDetailActivity.this, isWeixinCircle, bm);
                        }
                    }).show();


                }
            });

            tv_exam_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogs.dismiss();
                    // Save path: the poster view goes to DialogUtils.creatPictures after the
                    // dialog closes.
                    DialogUtils.creatPictures(PointMallDetailActivity.this, ll_bgs);
                }
            });

            dialogs.setContentView(v);
            Window dialogWindow = dialogs.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // Sets the dialog window to the display's full size; multiplying by 1 leaves the size
            // as it is, so a 1080 by 2340 display gives a 1080 by 2340 window.
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogs.getWindow().getAttributes();
            p.width = (int) ((d.getWidth()) * 1);
            p.height = (int) ((d.getHeight()) * 1);
            dialogWindow.setAttributes(p);
            dialogs.show();
        } else {
            dialogs.show();
        }
    }


    /**
     * Sends the action SERVICECMD + ".pause" with command "pause". Any music service listening for
     * that action can pause itself.
     */
    private void pauseMusic() {
        Intent i = new Intent();
        i.setAction(PointMallDetailActivity.SERVICECMD + ".pause");
        i.putExtra(PointMallDetailActivity.CMDNAME, PointMallDetailActivity.CMDPAUSE);
        sendBroadcast(i);
    }

    /*********************************************网络请求**************************************************************************************************/


    /**
     * 获取商品详情
     */
    private void getGoodsDetail(String mall_type,String id) {
        // The load dialog is closed in notifyData on success or in onError. Only a response with
        // data reaches notifyData.
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Asks the server to embed attributes, freight, favourite state, brand product count and
        // shop in the detail.
        map.put("include", "attrs,freight,isFavorited,brand.productsCount,shop");
        DataManager.getInstance().getGoodsDetail(new DefaultSingleObserver<HttpResult<CommodityDetailInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<CommodityDetailInfoDto> commodityDetailInfoDtoHttpResult) {
                LogUtil.i(TAG, "--RxLog-Thread: onSuccess()");
                if (commodityDetailInfoDtoHttpResult != null && commodityDetailInfoDtoHttpResult.getData() != null) {
                    commodityDetailInfoDto = commodityDetailInfoDtoHttpResult.getData();
                    notifyData(commodityDetailInfoDto);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i(TAG, "--RxLog-Thread: onError()");
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, "default", id, map);
    }

    private void getAddressListData() {
        //获取数据
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressDtoList) {

                // The list and the default address are reset before each fill, so an old default
                // does not survive a reload. When several entries are marked "1", the last one
                // wins; an empty list leaves it null.
                mAddressDatas.clear();
                defaultAddress = null;
                mAddressDatas.addAll(addressDtoList);
                if (mAddressDatas.size() > 0) {
                    for (int i = 0; i < mAddressDatas.size(); i++) {
                        if (mAddressDatas.get(i).getIs_default().equals("1")) {
                            defaultAddress = mAddressDatas.get(i);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        });
    }

    /**
     * 获取商品详情（包括收藏状态）
     */
    private void getGoodsDetailToken(String mall_type,String id) {
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("include", "attrs,freight,isFavorited,brand.productsCount,shop");
        DataManager.getInstance().getGoodsDetailToken(new DefaultSingleObserver<HttpResult<CommodityDetailInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<CommodityDetailInfoDto> commodityDetailInfoDtoHttpResult) {
                LogUtil.i(TAG, "--RxLog-Thread: onSuccess()");
                if (commodityDetailInfoDtoHttpResult != null && commodityDetailInfoDtoHttpResult.getData() != null) {
                    commodityDetailInfoDto = commodityDetailInfoDtoHttpResult.getData();
                    notifyData(commodityDetailInfoDto);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i(TAG, "--RxLog-Thread: onError()");
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, "point", id, map);
    }

    /**
     * Reports the daily share-product task. Success is ignored, and an error only closes the load
     * dialog.
     */
    public void putDailyShare() {
        DataManager.getInstance().putLookLive(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, "task_daily_share_product");
    }

    /**
     * Reports the first-share task the same way putDailyShare reports the daily one.
     */
    public void putFirstShare() {
        DataManager.getInstance().putLookLive(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, "task_first_share");
    }

    /**
     * Loads the comments for this product under the given model type string and shows only the
     * first one. An empty or missing list switches to the no-comment view instead.
     */
    private void getCommentsList() {
        DataManager.getInstance().getCommentsList(new DefaultSingleObserver<HttpResult<List<CommentDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommentDto>> listHttpResult) {
                if (listHttpResult != null
                        && listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {

                    ll_evaluate_view.setVisibility(View.VISIBLE);
                    ll_no_evaluate.setVisibility(View.GONE);
                    CommentDto commentDto = listHttpResult.getData().get(0);
                    // The score text is parsed as an integer for the read-only rating bar, so "4"
                    // shows four stars.
                    rb_evaluate.setRating(Integer.valueOf(commentDto.getScore()));
                    rb_evaluate.setClickable(false);
                    if (commentDto.getUser() != null && commentDto.getUser().getData() != null) {
                        // The avatar path is relative and is prefixed with the uploads base before
                        // it loads as a round image.
                        GlideUtils.getInstances().loadRoundImg(PointMallDetailActivity.this, ivItemGoodCommentUserAvatar, "https://shop.example/uploads/" + commentDto.getUser().getData().getAvatar(), R.mipmap.img_default_2);
                        tv_commodity_comments_name.setText(commentDto.getUser().getData().getName());

                    }
                    tv_commodity_comments_msg.setText(commentDto.getComment());

                    if (commentDto.getImages() != null && commentDto.getImages().size() > 0) {
                        recyclerViewImages.setVisibility(View.VISIBLE);
                        // Comment images are shown in a three-column grid; the grid stays hidden
                        // when the comment has no images.
                        recyclerViewImages.setLayoutManager(new GridLayoutManager(PointMallDetailActivity.this, 3));
                        CommodityCommentImageAdapter adapter = new CommodityCommentImageAdapter(commentDto.getImages());
                        recyclerViewImages.setAdapter(adapter);
                    }
                } else {
                    ll_no_evaluate.setVisibility(View.VISIBLE);
                    ll_evaluate_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to DefaultSingleObserver's default handling.
                super.onError(e);
            }
        }, "SMG\\Mall\\Models\\MallProduct", product_id);
    }

    /*********************************************刷新数据显示界面**********************************************************************************/

    private void notifyData(CommodityDetailInfoDto commodityDetailInfoDto) {

        // An empty video field leaves the earlier value in place rather than clearing it.
        if(TextUtil.isNotEmpty(commodityDetailInfoDto.video)){
            video = commodityDetailInfoDto.video;
        }

        if (commodityDetailInfoDto.getImgs() != null) {
            // The banner is built before url is set; url keeps the raw first entry, without the
            // prefix startBanner may add.
            startBanner(commodityDetailInfoDto.getImgs());
            if (commodityDetailInfoDto.getImgs().size() > 0) {
                url = commodityDetailInfoDto.getImgs().get(0);
            }
        }
        content = commodityDetailInfoDto.getTitle() + ",￥" + commodityDetailInfoDto.getPrice() + "," + commodityDetailInfoDto.getCover();
        shop_id = commodityDetailInfoDto.getShopId();
        title = commodityDetailInfoDto.getTitle();
        price = commodityDetailInfoDto.getPrice();
        tv_commodity_info_title.setText(commodityDetailInfoDto.getTitle());
        // The price label shows the point cost from getScore. The market price gets a "¥" prefix
        // and is struck through further down.
        tv_commodity_info_price.setText(commodityDetailInfoDto.getScore());
        tv_commodity_info_market_price.setText("¥" + commodityDetailInfoDto.getMarket_price());
        List<MapDto> mapDtoList = new ArrayList<>();
        MapDto mapDto = null;
        if (commodityDetailInfoDto.getFreight() != null) {
            // The freight text must parse as a number. A value equal to zero, such as "0.00",
            // gives the free-shipping row; "12" gives "¥12". A missing freight object also counts
            // as free shipping.
            if (Double.valueOf(commodityDetailInfoDto.getFreight().getFreight()) == 0) {
                mapDto = new MapDto();
                mapDto.setKey("快递");
                mapDto.setValue("包邮");
                mapDtoList.add(mapDto);
            } else {
                mapDto = new MapDto();
                mapDto.setKey("快递");
                mapDto.setValue("¥" + commodityDetailInfoDto.getFreight().getFreight());
                mapDtoList.add(mapDto);
            }
        } else {
            mapDto = new MapDto();
            mapDto.setKey("快递");
            mapDto.setValue("包邮");
            mapDtoList.add(mapDto);
        }

        // Parameter rows come after the shipping row, in the map's iteration order.
        if (commodityDetailInfoDto.getParameter() != null) {
            Map<String, String> map = commodityDetailInfoDto.getParameter();
            for (String s : map.keySet()) {
                String s1 = map.get(s);
                MapDto mapDto1 = new MapDto();
                mapDto1.setKey(s);
                mapDto1.setValue(s1);
                mapDtoList.add(mapDto1);
            }
        }
        mAdapter.setData(mapDtoList);

        // Level 0 users see the upgrade prompt with the amount they would save, and tapping it
        // opens the member screen with their level. Other levels see the promotion earnings text,
        // and no click listener is set for them.
        if (BaseApplication.level == 0) {
            ivSj.setVisibility(View.VISIBLE);
            tvSjs.setVisibility(View.VISIBLE);
            tvSj.setText("升级为掌柜再省¥" + commodityDetailInfoDto.save_money);
            llSj.setOnClickListener(v -> {
                Intent intent3 = new Intent(PointMallDetailActivity.this, SuperMemberActivity.class);
                intent3.putExtra("level", BaseApplication.level);
                startActivity(intent3);
            });
        } else {
            ivSj.setVisibility(View.GONE);
            tvSjs.setVisibility(View.GONE);
            tvSj.setText("推广赚¥" + commodityDetailInfoDto.save_money);
        }

        tvXl.setText("销售：" + commodityDetailInfoDto.getSales_count() + "件");
        tvKc.setText("库存： " + commodityDetailInfoDto.getStock() + "件");
        tv_commodity_info_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (commodityDetailInfoDto.getFreight() != null) {
            if (Double.valueOf(commodityDetailInfoDto.getFreight().getFreight()) == 0) {
                tv_commodity_info_courier.setText("包邮");
            } else {
                tv_commodity_info_courier.setText(commodityDetailInfoDto.getFreight().getFreight());
            }
        } else {
            tv_commodity_info_courier.setText("包邮");
        }

        tv_item_consume_push_comments.setText("评价(" + commodityDetailInfoDto.getComment_count() + ")");
        tv_item_consume_push_comments_scale.setText(commodityDetailInfoDto.getComment_good_rate() + "%");

        // Only the first label is shown; the label view keeps its layout visibility when there are
        // no labels.
        if (commodityDetailInfoDto.labels != null && commodityDetailInfoDto.labels.size() > 0) {
            tvMinBugNum.setVisibility(View.VISIBLE);
            tvMinBugNum.setText(commodityDetailInfoDto.labels.get(0));
        }

        //Web详情
        WebViewUtil.setWebView(webView, this);
        // Empty content and the literal text "null" both load an empty page.
        WebViewUtil.loadHtml(webView, TextUtil.isNotEmpty(commodityDetailInfoDto.getContent()) && !commodityDetailInfoDto.getContent().equals("null") ? commodityDetailInfoDto.getContent() : "");
        // On success the load dialog closes here, after the main fields are filled.
        dissLoadDialog();

        if (commodityDetailInfoDto.brand != null && commodityDetailInfoDto.brand.data != null) {
            if (TextUtil.isNotEmpty(commodityDetailInfoDto.brand.data.name)) {
                tvName.setText(commodityDetailInfoDto.brand.data.name);
            }
            if (TextUtil.isNotEmpty(commodityDetailInfoDto.brand.data.productsCount)) {
                tvCout.setText(commodityDetailInfoDto.brand.data.productsCount + "件");
            }

            // The brand logo loads with 3-pixel rounded corners and a default product image as
            // placeholder; tapping the brand opens its shop by brand id.
            GlideUtils.getInstances().loadRoundCornerImg(this, ivImage, 3.0f, commodityDetailInfoDto.brand.data.logo, R.drawable.moren_product);
            llBrank.setOnClickListener(v -> {
                Intent intent = new Intent(PointMallDetailActivity.this, BrandShopDetailActivity.class);
                intent.putExtra("id",commodityDetailInfoDto.brand.data.id);
                startActivity(intent);
            });

            llBrank.setVisibility(View.GONE);
        } else {
            llBrank.setVisibility(View.GONE);
        }
    }


    /*********************************************生命周期**********************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /*********************************************Banner**********************************************************************************/

    private void startBanner(List<String> list2) {
        // An entry that contains "http" is used as it is. Any other entry is treated as a relative
        // upload path, so "a/b.jpg" becomes the uploads base plus "a/b.jpg".
        if (list2 != null && list2.size() > 0) {
            if (list2.get(0).contains("http")) {
                procutUrl = list2.get(0);
            } else {
                procutUrl = "https://shop.example/uploads/" + list2.get(0);
            }
        }
        // Clearing first keeps repeated detail loads from adding the same pages twice.
        list.clear();

        // The video, if there is one, becomes the first banner page, with the same relative-path
        // rule as the images.
        if (TextUtil.isNotEmpty(video)) {
            //本地或者网络
            if (!video.contains("http")) {
                video = "https://shop.example/uploads/" + video;
            }
            list.add(new ViewItemBean(0, "标题3", video, 29000));
        }
        // list2 is non-null here because notifyData checks it before calling; each image becomes a
        // page in the given order.
        for (String s : list2) {

            if (!s.contains("http")) {
                s = "https://shop.example/uploads/" + s;
            }
            Uri mUri = Uri.parse(s);
            list.add(new ViewItemBean(1, "", mUri, 4000));
        }


        //设置样式
        banner.setViews(list)
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(4)
                .setCache(true)
                .setCachePath(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "hbanner")
                .setShowTitle(false)
                .setViewGravity(2)
                .setImageLoader(new MyImageLoader())
                .setVideoLoader(new MyImageLoaders())
                .setViewPagerIsScroll(true)
                .start();


    }



    /****************************************视频**************************************************************************************************/
    public class MyImageLoaders implements VideoViewLoaderInterface {
        private MediaController mMediaController;
        private int state;

        @Override
        public void displayView(Context context, PLVideoView view) {
            iv_notic.setVisibility(View.VISIBLE);
            view.start();
        }

        @Override
        public void onStop(PLVideoView view ) {
            iv_notic.setVisibility(View.VISIBLE);
            view.pause();
        }

        @Override
        public void onResume(PLVideoView view) {
            iv_notic.setVisibility(View.VISIBLE);
            view.start();
        }


        @Override
        public PLVideoView createView(Context context, int type) {
            // Each new player replaces the activity's mVideoView, so the mute toggle and the speed
            // buttons always act on the latest one. It starts at zero volume, which matches toggle
            // state 0.
            mVideoView = new PLVideoView(context);
            View headView = View.inflate(context, R.layout.head_good_view, null);
            ImageView iv_notice = headView.findViewById(R.id.iv_notice);
            mVideoView.setVolume(0f,0f);
            int displayAspectRatio = 2;
            mVideoView.setDisplayAspectRatio(displayAspectRatio);
            // Player options come from intent extras. mediacodec defaults to 0, and the log level
            // is 5 when "disable-log" is true and 0 otherwise.
            int mediaCodec = getIntent().getIntExtra("mediaCodec", 0);
            AVOptions options = new AVOptions();
            // The timeout is 10 * 1000, that is 10000.
            options.setInteger("timeout", 10 * 1000);
            options.setInteger("mediacodec", mediaCodec);
            options.setInteger("live-streaming", 1);
            boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
            options.setInteger("log-level", disableLog ? 5 : 0);
            boolean vcallback = getIntent().getBooleanExtra("video-data-callback", false);
            // Video and audio data callbacks are set only when their extras are true; otherwise
            // the options keep their defaults.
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
        public void onPrepared(Context activity, Object data, PLVideoView view, String id) {
            // The banner item's data is cast to String and used as the video path, and playback
            // loops.
            view.setVideoPath((String) data);
            view.setLooping(true);
            iv_notic.setVisibility(View.VISIBLE);

            // A new controller is created on every prepare and wired to the speed listener below.
            mMediaController = new MediaController(PointMallDetailActivity.this, false, true);
            mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);

        }

        @Override
        public void onDestroy(PLVideoView view) {
            // Stops playback so the page releases its player when the banner destroys it.
            view.stopPlayback();
            System.gc();
        }
    }

    /**
     * Logs every player info event. Only what 200 changes the UI, by showing the sound toggle
     * again.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            // what 的取值见 PLOnInfoListener
            switch (what) {
                case 200:
                    Log.i(TAG, "Connected !");
                    iv_notic.setVisibility(View.VISIBLE);
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 901:
                    Log.i(TAG, "Cache done");
                    break;
                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 30008:
                    Log.i(TAG, "State paused");
                    break;
                case 30009:
                    Log.i(TAG, "State released");
                default:
                    break;
            }
        }
    };


    /**
     * Each button passes a fixed speed value straight to mVideoView, which is the player
     * createView made most recently.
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

    @Override
    public void onDestroy() {
        // Closes the load dialog, removes the bus registration made in initView and destroys the
        // description WebView.
        super.onDestroy();
        dissLoadDialog();
        EventBus.getDefault().unregister(this);
        WebViewUtil.destroyWebView(webView);
    }

    /**
     * Permission results are ignored on this screen.
     */
    @Override
    public void callbackPermissions(String permission, boolean isUserAgree) {

    }
}
