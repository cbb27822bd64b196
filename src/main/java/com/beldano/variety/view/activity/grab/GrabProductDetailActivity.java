/*
 * Runs the group-buy product page: it loads the product detail, up to two open groups, the newest
 * comment and the user's default address, fills the bound views from them, and starts the order,
 * cart, chat, shop, comment and share flows from button taps. initData reads the intent extras and
 * starts the detail and comment requests; onResume requests the group list on every resume and,
 * from the second resume on, reloads the detail. The detail callbacks store commodityDetailInfoDto
 * and pass it to notifyData, which renders the page and builds the media banner. Several purchase
 * buttons read that field and return early while it is still null. Open groups land in mJoinDtos
 * for the join buttons, defaultAddress is copied into each order bundle, and the banner's image
 * and video loaders share mVideoView and the mute button with the activity.
 */
package com.beldano.variety.view.activity.grab;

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
import android.text.TextUtils;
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
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.CommentDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.bean.JoinDto;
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
import com.beldano.variety.rong.chat.ConversationActivity;
import com.beldano.variety.utils.AudioFocusManager;
import com.beldano.variety.utils.DialogUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.ShopCarActivity;
import com.beldano.variety.view.activity.ShopStoreDetailActivity;
import com.beldano.variety.view.activity.SuperMemberActivity;
import com.beldano.variety.view.adapter.CommodityCommentImageAdapter;
import com.beldano.variety.view.adapter.ShopItemAdapter;
import com.beldano.variety.view.mainfragment.consume.CommodityCommentActivity;
import com.beldano.variety.view.mainfragment.consume.ConfirmOrderActivity;
import com.beldano.variety.view.widgets.ExpressGrabDialog;
import com.beldano.variety.view.widgets.ExpressListDialog;
import com.beldano.variety.view.widgets.RegularListView;
import com.beldano.variety.view.widgets.ShopProductTypeDialog;
import com.beldano.variety.view.widgets.ShopProductTypeDialogs;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;
import com.beldano.variety.view.widgets.dialog.ShareModeDialog;
import com.beldano.variety.view.widgets.ratingbar.BaseRatingBar;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团商品详情
 */
public class GrabProductDetailActivity extends BaseActivity implements BaseActivity.PermissionsListener {


    /**
     * Log tag for the request callbacks and for the player listeners further down.
     */
    private static final String TAG = GrabProductDetailActivity.class.getSimpleName();

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_service)
    RelativeLayout layout_service;
    @BindView(R.id.layout_save)
    RelativeLayout layout_save;
    @BindView(R.id.layout_shop)
    RelativeLayout layout_shop;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_commodity_info_title)
    TextView tv_commodity_info_title;
    @BindView(R.id.tv_commodity_info_market_price)
    TextView tv_commodity_info_market_price;
    @BindView(R.id.tv_commodity_info_price)
    TextView tv_commodity_info_price;
    @BindView(R.id.tv_commodity_info_courier)
    TextView tv_commodity_info_courier;
    @BindView(R.id.tv_item_consume_push_comments)
    TextView tv_item_consume_push_comments;
    @BindView(R.id.tv_item_consume_push_comments_scale)
    TextView tv_item_consume_push_comments_scale;
    @BindView(R.id.ll_commodity_comments)
    RelativeLayout llCommodityComments;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_brank)
    LinearLayout llBrank;
    @BindView(R.id.list_info)
    RegularListView list_info;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_buy1)
    LinearLayout llBuy1;
    @BindView(R.id.ll_buy2)
    LinearLayout llBuy2;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    /**
     * Set by notifyData to the promotion's origin price, the amount shown on the single-purchase
     * button.
     */
    @BindView(R.id.tv_totalprice1)
    TextView tvTotalprice1;
    /**
     * Set by notifyData to the promotion price, the amount shown on the open-a-group button.
     */
    @BindView(R.id.tv_totalprice2)
    TextView tvTotalprice2;
    /**
     * Opens the join dialog for the first open group; its row becomes visible only once
     * getJoinInfo has stored at least one group.
     */
    @BindView(R.id.tv_join1)
    TextView tvJoin1;
    /**
     * Shows how many members the first group still lacks: group_count minus current_count, worked
     * out in setJoinInfo.
     */
    @BindView(R.id.tv_cha1)
    TextView tvCha1;
    /**
     * Filled by notifyData with the sales count, under the 销售 label.
     */
    @BindView(R.id.tv_kc)
    TextView tvKc;
    /**
     * Filled by notifyData with the stock count, under the 库存 label.
     */
    @BindView(R.id.tv_xl)
    TextView tvXl;

    /**
     * Shows the promotion's member count followed by 人团, for example "3人团" when num is "3".
     */
    @BindView(R.id.tv_grab_couts)
    TextView tvGrabCouts;
    @BindView(R.id.tv_dprice)
    TextView tvDprice;
    /**
     * Row for the first open group; getJoinInfo shows it when the server returns one or more
     * groups.
     */
    @BindView(R.id.rl_bg1)
    RelativeLayout rlBg1;
    /**
     * Row for the second open group; getJoinInfo shows it only when two or more groups come back.
     */
    @BindView(R.id.rl_bg2)
    RelativeLayout rlBg2;
    @BindView(R.id.tv_join2)
    TextView tvJoin2;
    @BindView(R.id.tv_cha2)
    TextView tvCha2;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_cout)
    TextView tvCout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * ivOne11 to ivOne14 hold up to four follower avatars of the first group, filled left to right
     * by setJoinInfo.
     */
    @BindView(R.id.iv_one11)
    ImageView ivOne11;
    @BindView(R.id.iv_one12)
    ImageView ivOne12;
    @BindView(R.id.iv_one13)
    ImageView ivOne13;
    @BindView(R.id.iv_one14)
    ImageView ivOne14;

    /**
     * ivOne21 to ivOne24 do the same for the second group.
     */
    @BindView(R.id.iv_one21)
    ImageView ivOne21;
    @BindView(R.id.iv_one22)
    ImageView ivOne22;
    @BindView(R.id.iv_one23)
    ImageView ivOne23;
    @BindView(R.id.iv_one24)
    ImageView ivOne24;
    /**
     * Stays in its layout state unless the product has labels; notifyData then shows the first
     * label here.
     */
    @BindView(R.id.tv_min_bug_num)
    TextView tvMinBugNum;
    /**
     * Created lazily on the first unmute and released in onPause, so each unmute after a pause
     * asks for audio focus again.
     */
    private AudioFocusManager audioFocusManager;

    @BindView(R.id.layout_share_product)
    LinearLayout layout_share_product;//分享
    @BindView(R.id.tv_shop_cart_submit)
    TextView tv_shop_cart_submit;
    @BindView(R.id.tv_add_cart)
    TextView tv_add_cart;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_sj)
    ImageView ivSj;
    @BindView(R.id.ll_sj)
    LinearLayout llSj;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_sjs)
    TextView tvSjs;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.fl_line)
    FrameLayout flLine;
    /**
     * Mute toggle drawn over the banner; the video loader shows it and the image loader hides it,
     * so it is visible only while a video page is prepared.
     */
    @BindView(R.id.iv_notic)
    ImageView iv_notic;

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.mall_iv_back)
    ImageView mallIvBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.header_commodity_detail_bottom_layout)
    LinearLayout headerCommodityDetailBottomLayout;
    @BindView(R.id.iv_item_good_comment_user_avatar)
    ImageView ivItemGoodCommentUserAvatar;
    @BindView(R.id.tv_commodity_comments_name)
    TextView tv_commodity_comments_name;
    @BindView(R.id.tv_commodity_comments_msg)
    TextView tv_commodity_comments_msg;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.tv_content4)
    TextView tv_content4;

    /**
     * Summary string built by notifyData as title, price and cover joined by commas, for example
     * "Tea,￥12.50,a.jpg"; the service button passes it to the chat page under the key "shop".
     */
    private String content;

    /**
     * Receives the freight row and the parameter rows that notifyData builds.
     */
    private ShopItemAdapter mAdapter;

    /**
     * Sent as the page parameter of the group request; nothing in this class changes it, so only
     * the first page of groups is asked for.
     */
    private int currpage = 1;

    //商品详情dto
    CommodityDetailInfoDto commodityDetailInfoDto;

    // 是否收藏 true:已收藏 false:未收藏
    private String isFavorite = "false";

    /**
     * Poster dialog, built on the first showYqSix call and shown again as is on later calls, so
     * its title, price and images keep the values from that first call.
     */
    private Dialog dialogs = null;

    /**
     * Root of the poster content; iniBitmaps captures it into bm for image sharing and
     * DialogUtils.creatPictures saves it.
     */
    private View ll_bgs = null;

    /**
     * Null until getJoinInfo receives a non-empty list; an empty reply hides both rows but leaves
     * the previous list in place.
     */
    private List<JoinDto> mJoinDtos;

    /**
     * Join dialog built once by showJoinDialog; later calls only give it the new group through
     * setJoinDto.
     */
    private ExpressGrabDialog mjoinDialog = null;

    // 当前参团弹窗对应的团
    private JoinDto mCurrentJoinDto;

    /**
     * Both come from the intent extras; product_id keys every request on this page, and authorId
     * is forwarded into each order bundle and into the cart request.
     */
    String product_id, authorId;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerView_images;

    @BindView(R.id.ll_no_evaluate)
    LinearLayout ll_no_evaluate;//无评论时默认展示


    @BindView(R.id.rb_evaluate)
    BaseRatingBar rb_evaluate;//评价星级

    @BindView(R.id.ll_evaluate_view)
    LinearLayout ll_evaluate_view;//默认隐藏 有评论，商品详情展示 无评论，显示无评论默认布局
    /**
     * Chosen by getAddressListData; when non-null its id and the object itself go into every
     * confirm-order bundle, otherwise those keys are left out.
     */
    AddressDto defaultAddress;//默认地址
    /**
     * Holds the latest address list; it is cleared before each refill so a stale list is never
     * merged with the new one.
     */
    private List<AddressDto> mAddressDatas = new ArrayList<>();

    /**
     * Set from the detail in notifyData; the service button uses shop_id as the chat target and
     * shop_name as the chat title.
     */
    private String shop_id, shop_name;
    /**
     * Dialog listing the open groups, created in initData; choosing a group there opens the join
     * dialog for it.
     */
    private ExpressListDialog dialog;
    @BindView(R.id.banner)
    HBanner banner;
    /**
     * Video path from the detail; startBanner writes back the prefixed absolute form, so a second
     * banner build sees "http" and does not prefix it again.
     */
    private String video;
    /**
     * Banner items, cleared and rebuilt on each startBanner call with the video first and then one
     * item per image.
     */
    private List<ViewItemBean> list = new ArrayList<>();
    /**
     * title, price and url are kept for the poster; url is the first product image, and the share
     * button ignores taps until it is set.
     */
    private String title;
    private String price;
    private String url;
    /**
     * Bitmap of the poster, replaced by iniBitmaps just before the share dialog opens so the
     * shared image matches what was on screen.
     */
    private Bitmap bm;
    /**
     * Intent extra keys read in initData.
     */
    public static final String MALL_TYPE = "mall_type";
    public static final String PRODUCT_ID = "product_id";
    public static final String FROM = "from";
    /**
     * Starts at 0, matching the zero volume that createView gives each new video view.
     */
    private int state; //0 关闭的   1打开的
    /**
     * Absolute URL of the first product image, built in startBanner and passed as the thumbnail
     * when a product link is shared.
     */
    String procutUrl;
    private int type;
    /**
     * The "live" intent extra, 0 when absent, forwarded unchanged into order bundles and the cart
     * page.
     */
    int status;//状态
    private String mall_type;
    @BindView(R.id.ll_evaluate_view_notice)
    RelativeLayout ll_evaluate_view_notice;
    /**
     * False until the first onResume, so that resume skips the detail reload already started by
     * initData; every later resume reloads it.
     */
    private boolean isFirst;
    private String fromStr;
    /**
     * Computed once when the class loads, from the external storage path at that moment.
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
    /**
     * Shows the product's HTML description; notifyData sets it up and loads it, and onDestroy
     * destroys it.
     */
    @BindView(R.id.webView_commodity)
    WebView webView;

    /**
     * The latest video view made by MyImageLoaders.createView; it stays null until the banner
     * builds a video page, which is why onPause and the mute toggle check it first.
     */
    private PLVideoView mVideoView;

    /**
     * Attaches the adapter that notifyData later fills through setData.
     */
    @Override
    public void initView() {
        mAdapter = new ShopItemAdapter(this);
        // list_info is a bound view, so this relies on ButterKnife having bound the activity
        // first.
        list_info.setAdapter(mAdapter);
    }

    //请求音频焦点
    private void requestTheAudioFocus() {
        if (null == audioFocusManager)
            audioFocusManager = new AudioFocusManager();
        audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
            @Override
            public void start() {
            }

            @Override
            public void pause() {
            }
        });
    }


    //商品详情dto
    public CommodityDetailInfoDto getCommodityDetailInfoDto() {
        return commodityDetailInfoDto;
    }

    /**
     * Replaces the stored detail without redrawing; only notifyData updates the views.
     */
    public void setCommodityDetailInfoDto(CommodityDetailInfoDto commodityDetailInfoDto) {
        this.commodityDetailInfoDto = commodityDetailInfoDto;
    }

    /**
     * Address list is refreshed on every resume while logged in, so an address changed on another
     * page is used by the next order bundle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
        if (ShareUtil.getInstance().isLogin()) {
            getAddressListData();
        }
        // From the second resume on, the detail is reloaded, with or without a token according to
        // the login state at that moment.
        if (isFirst) {
            if (ShareUtil.getInstance().isLogin()) {
                getGoodsDetailToken(mall_type, product_id);
            } else {
                getGoodsDetail(mall_type, product_id);
            }
        } else {
            isFirst = true;
        }


        // Group list is loaded only here, so it is requested on the first resume as well as on
        // each return to the page.
        getJoinInfo(product_id);

    }

    /**
     * Pauses the banner and any video before the activity pauses, then gives up audio focus if it
     * was ever requested.
     */
    @Override
    protected void onPause() {
        banner.onPause();
        if (mVideoView != null)
            mVideoView.pause();
        super.onPause();
        if (audioFocusManager != null)
            audioFocusManager.releaseTheAudioFocus();

    }

    @Override
    protected void onStop() {
        banner.onStop();
        super.onStop();
    }

    /**
     * Reads the extras, starts the detail and comment requests and builds the group list dialog.
     */
    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();

        // With no extras, product_id and the other fields stay null and every request below is
        // sent with a null id.
        if (bundle != null) {
            product_id = bundle.getString(PRODUCT_ID);
            authorId = bundle.getString("authorId");
            status = bundle.getInt("live", 0);
            mall_type = bundle.getString(MALL_TYPE);
            fromStr = bundle.getString(FROM);
        }

        // Logged-in users get the token variant of the detail request; both variants send the same
        // include parameters.
        if (ShareUtil.getInstance().isLogin()) {
            getGoodsDetailToken(mall_type, product_id);
        } else {
            getGoodsDetail(mall_type, product_id);
        }
        // Needs product_id, so it must follow the extras read above.
        getCommentsList();
        // Choosing a group in the list opens its join dialog and closes the list.
        dialog = new ExpressListDialog(this, new ExpressListDialog.DialogListener() {
            @Override
            public void sureItem(int position, JoinDto dto) {
                showJoinDialog(dto);
                dialog.dismiss();
            }
        }, product_id);


    }


    /**
     * Closes this page whenever a FinishEvent reaches it; the main-thread mode means finish runs
     * on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        finish();
    }

    /**
     * initData always creates the dialog first, so the fallback here with an empty listener is
     * used only if this runs before initData.
     */
    private void showReasonDialog() {
        if (dialog == null) {
            dialog = new ExpressListDialog(this, new ExpressListDialog.DialogListener() {

                @Override
                public void sureItem(int position, JoinDto dto) {
                }
            }, product_id);
        }
        dialog.showDailogs();
    }


    /**
     * Fetches open groups for the product with followers and owner included, which setJoinInfo
     * needs for avatars; with three groups, for example, both rows are shown and only the first
     * two are drawn.
     */
    private void getJoinInfo(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("include", "followers.user,owner");
        map.put("page", currpage + "");
        DataManager.getInstance().getJionInfos(new DefaultSingleObserver<HttpResult<List<JoinDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<JoinDto>> listHttpResult) {
                // Also closes a loading dialog that a detail request may have opened, since both
                // share the base activity's dialog.
                dissLoadDialog();
                if (listHttpResult != null && listHttpResult.getData() != null) {
                    // An empty list hides both rows and leaves mJoinDtos as it was.
                    if (listHttpResult.getData().size() == 0) {
                        rlBg1.setVisibility(View.GONE);
                        rlBg2.setVisibility(View.GONE);
                    } else if (listHttpResult.getData().size() == 1) {
                        mJoinDtos = listHttpResult.getData();
                        rlBg1.setVisibility(View.VISIBLE);
                        rlBg2.setVisibility(View.GONE);
                        setJoinInfo(1);
                    } else if (listHttpResult.getData().size() >= 2) {
                        mJoinDtos = listHttpResult.getData();
                        rlBg1.setVisibility(View.VISIBLE);
                        rlBg2.setVisibility(View.VISIBLE);
                        setJoinInfo(2);
                    }
                } else {
                    rlBg1.setVisibility(View.GONE);
                    rlBg2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable error) {
                LogUtil.i(TAG, "--RxLog-Thread: onError()");
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }

        }, id, map);
    }

    /**
     * count is 1 or 2 and says how many group rows to fill from mJoinDtos; groups without
     * followers keep their remaining-count text and avatars from the layout or an earlier call.
     */
    public void setJoinInfo(int count) {
        if (mJoinDtos.get(0).followers != null) {
            // Subtraction runs before the string concatenation, so group_count "5" and
            // current_count "3" give "2"; Integer.valueOf throws if either count is null or not a
            // number.
            tvCha1.setText(Integer.valueOf(mJoinDtos.get(0).group_count) - Integer.valueOf(mJoinDtos.get(0).current_count) + "");
            // Shows one avatar per follower up to four; with six followers only the first four
            // appear, and with zero followers no image's visibility changes.
            if (mJoinDtos.get(0).followers.data.size() == 1) {
                GlideUtils.getInstances().loadRoundImg(this, ivOne11, mJoinDtos.get(0).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                ivOne11.setVisibility(View.VISIBLE);
                ivOne12.setVisibility(View.GONE);
                ivOne13.setVisibility(View.GONE);
                ivOne14.setVisibility(View.GONE);
            } else if (mJoinDtos.get(0).followers.data.size() == 2) {
                GlideUtils.getInstances().loadRoundImg(this, ivOne11, mJoinDtos.get(0).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                GlideUtils.getInstances().loadRoundImg(this, ivOne12, mJoinDtos.get(0).followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
                ivOne11.setVisibility(View.VISIBLE);
                ivOne12.setVisibility(View.VISIBLE);
                ivOne13.setVisibility(View.GONE);
                ivOne14.setVisibility(View.GONE);
            } else if (mJoinDtos.get(0).followers.data.size() == 3) {
                GlideUtils.getInstances().loadRoundImg(this, ivOne11, mJoinDtos.get(0).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                GlideUtils.getInstances().loadRoundImg(this, ivOne12, mJoinDtos.get(0).followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
                GlideUtils.getInstances().loadRoundImg(this, ivOne13, mJoinDtos.get(0).followers.data.get(2).user.getData().avatar, R.drawable.core_default_user_icon_light);
                ivOne11.setVisibility(View.VISIBLE);
                ivOne12.setVisibility(View.VISIBLE);
                ivOne13.setVisibility(View.VISIBLE);
                ivOne14.setVisibility(View.GONE);
            } else if (mJoinDtos.get(0).followers.data.size() > 3) {
                GlideUtils.getInstances().loadRoundImg(this, ivOne11, mJoinDtos.get(0).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                GlideUtils.getInstances().loadRoundImg(this, ivOne12, mJoinDtos.get(0).followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
                GlideUtils.getInstances().loadRoundImg(this, ivOne13, mJoinDtos.get(0).followers.data.get(2).user.getData().avatar, R.drawable.core_default_user_icon_light);
                GlideUtils.getInstances().loadRoundImg(this, ivOne14, mJoinDtos.get(0).followers.data.get(3).user.getData().avatar, R.drawable.core_default_user_icon_light);
                ivOne11.setVisibility(View.VISIBLE);
                ivOne12.setVisibility(View.VISIBLE);
                ivOne13.setVisibility(View.VISIBLE);
                ivOne14.setVisibility(View.VISIBLE);
            }
        }
        // The second group is drawn only when getJoinInfo found two or more groups.
        if (count == 2) {
            if (mJoinDtos.get(1).followers != null) {
                tvCha2.setText(Integer.valueOf(mJoinDtos.get(1).group_count) - Integer.valueOf(mJoinDtos.get(1).current_count) + "");
                if (mJoinDtos.get(1).followers.data.size() == 1) {
                    GlideUtils.getInstances().loadRoundImg(this, ivOne21, mJoinDtos.get(1).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    ivOne21.setVisibility(View.VISIBLE);
                    ivOne22.setVisibility(View.GONE);
                    ivOne23.setVisibility(View.GONE);
                    ivOne24.setVisibility(View.GONE);
                } else if (mJoinDtos.get(1).followers.data.size() == 2) {
                    GlideUtils.getInstances().loadRoundImg(this, ivOne21, mJoinDtos.get(1).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    GlideUtils.getInstances().loadRoundImg(this, ivOne22, mJoinDtos.get(1).followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    ivOne21.setVisibility(View.VISIBLE);
                    ivOne22.setVisibility(View.VISIBLE);
                    ivOne23.setVisibility(View.GONE);
                    ivOne24.setVisibility(View.GONE);
                } else if (mJoinDtos.get(1).followers.data.size() == 3) {
                    GlideUtils.getInstances().loadRoundImg(this, ivOne21, mJoinDtos.get(1).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    GlideUtils.getInstances().loadRoundImg(this, ivOne22, mJoinDtos.get(1).followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    GlideUtils.getInstances().loadRoundImg(this, ivOne23, mJoinDtos.get(1).followers.data.get(2).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    ivOne21.setVisibility(View.VISIBLE);
                    ivOne22.setVisibility(View.VISIBLE);
                    ivOne23.setVisibility(View.VISIBLE);
                    ivOne24.setVisibility(View.GONE);
                } else if (mJoinDtos.get(1).followers.data.size() > 3) {
                    GlideUtils.getInstances().loadRoundImg(this, ivOne21, mJoinDtos.get(1).followers.data.get(0).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    GlideUtils.getInstances().loadRoundImg(this, ivOne22, mJoinDtos.get(1).followers.data.get(1).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    GlideUtils.getInstances().loadRoundImg(this, ivOne23, mJoinDtos.get(1).followers.data.get(2).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    GlideUtils.getInstances().loadRoundImg(this, ivOne24, mJoinDtos.get(1).followers.data.get(3).user.getData().avatar, R.drawable.core_default_user_icon_light);
                    ivOne21.setVisibility(View.VISIBLE);
                    ivOne22.setVisibility(View.VISIBLE);
                    ivOne23.setVisibility(View.VISIBLE);
                    ivOne24.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Wires every button on the page; most purchase flows send logged-out users to the login page
     * instead.
     */
    @Override
    public void initListener() {

        // Reads mJoinDtos directly; its row is visible only after getJoinInfo stored at least one
        // group.
        bindClickEvent(tvJoin1, () -> {
            showJoinDialog(mJoinDtos.get(0));
        });
        // Its row is visible only when two or more groups were stored.
        bindClickEvent(tvJoin2, () -> {
            showJoinDialog(mJoinDtos.get(1));
        });
        // Opens the full group list only after at least one group has been received.
        bindClickEvent(llBg, () -> {
            if (mJoinDtos != null) {
                showReasonDialog();
            }
        });
        //我要开团
        bindClickEvent(llBuy2, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                ConfirmDialog dialog = new ConfirmDialog(GrabProductDetailActivity.this);
                dialog.setTitle("开团提示");
                dialog.setMessage("你要单独开团？");
                dialog.setCancelable(false);
                dialog.setYesOnclickListener("确定", new BaseDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();

                        // Detail not loaded yet, so there is nothing to pick a spec from.
                        if (commodityDetailInfoDto == null) {
                            return;
                        }
                        // Login is checked again because it may have changed while the confirm
                        // dialog was open.
                        if (ShareUtil.getInstance().isLogin()) {
                            new ShopProductTypeDialogs(GrabProductDetailActivity.this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover()
                                    , commodityDetailInfoDto.promotion_price, commodityDetailInfoDto.getTitle(), new ShopProductTypeDialogs.ShopProductTypeListener() {
                                @Override
                                public void callbackSelect(String stockId, String productId, String count) {
                                    Bundle bundle = new Bundle();
                                    // Always "default", whatever mall type came in the intent.
                                    bundle.putString("mall_type", "default");
                                    if (TextUtil.isNotEmpty(count)) {
                                        bundle.putString("countBuy", count);
                                    }

                                    // product_id is sent in both branches; stock_id is added only
                                    // when the picker returned a spec.
                                    if (TextUtil.isNotEmpty(stockId)) {
                                        bundle.putString("product_id", product_id);
                                        bundle.putString("stock_id", stockId);
                                    } else {
                                        bundle.putString("product_id", product_id);
                                    }
                                    bundle.putInt("live", status);
                                    bundle.putString("authorId", authorId);
                                    // Price, member count and end time come from the promotion, so
                                    // this path depends on the detail having been loaded with
                                    // include=promotion.
                                    bundle.putString("price", commodityDetailInfoDto.promotion.data.price);
                                    bundle.putString("count", commodityDetailInfoDto.promotion.data.num);

                                    bundle.putString("time", commodityDetailInfoDto.promotion.data.end);


                                    if (defaultAddress != null) {
                                        bundle.putString("id", defaultAddress.getId() + "");
                                        bundle.putSerializable("address_detail", defaultAddress);
                                    }
                                    gotoActivity(GrabConfirmOrderActivity.class, false, bundle);
                                }
                            }, false, 1).show();
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                    }
                });
                dialog.setCancleClickListener("取消", new BaseDialog.OnCloseClickListener() {
                    @Override
                    public void onCloseClick() {


                    }
                });
                dialog.show();

            } else {
                gotoActivity(LoginActivity.class);
            }


        });
        //单独买
        bindClickEvent(llBuy1, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                if (commodityDetailInfoDto == null) {
                    return;
                }
                new ShopProductTypeDialogs(GrabProductDetailActivity.this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover()
                        , commodityDetailInfoDto.getPrice(), commodityDetailInfoDto.getTitle(), new ShopProductTypeDialogs.ShopProductTypeListener() {
                    @Override
                    public void callbackSelect(String stockId, String productId, String count) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mall_type", "default");
                        if (TextUtil.isNotEmpty(count)) {
                            bundle.putString("countBuy", count);
                        }

                        if (TextUtil.isNotEmpty(stockId)) {
                            bundle.putString("product_id", product_id);
                            bundle.putString("stock_id", stockId);
                        } else {
                            bundle.putString("product_id", product_id);
                        }
                        bundle.putInt("live", status);
                        bundle.putString("authorId", authorId);

                        if (defaultAddress != null) {
                            bundle.putString("id", defaultAddress.getId() + "");
                            bundle.putSerializable("address_detail", defaultAddress);
                        }
                        gotoActivity(ConfirmOrderActivity.class, false, bundle);
                    }
                }, false, 0).show();
            } else {
                gotoActivity(LoginActivity.class);
            }

        });

        // Toggles sound for the current banner video; with no video view yet, only the icon and
        // state change.
        iv_notic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // State 0 to 1 asks for audio focus, swaps to the sound-on icon and sets both
                // channels to 0.4; state 1 to 0 swaps back and sets volume to 0.
                if (state == 0) {
                    state = 1;
                    requestTheAudioFocus();
                    iv_notic.setImageDrawable(getResources().getDrawable(R.drawable.good_kq));
                    if (mVideoView != null)
                        mVideoView.setVolume(0.4f, 0.4f);
                } else {
                    iv_notic.setImageDrawable(getResources().getDrawable(R.drawable.good_gb));
                    if (mVideoView != null)
                        mVideoView.setVolume(0f, 0f);
                    state = 0;
                }


            }
        });

        //后退
        bindClickEvent(layout_back, () -> {
            finish();
        });
        //进店
        bindClickEvent(layout_shop, () -> {
            if (commodityDetailInfoDto.getShop() != null && commodityDetailInfoDto.getShop().getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_detail_id", commodityDetailInfoDto.getShop().getData().id);
                gotoActivity(ShopStoreDetailActivity.class, false, bundle);
            }
        });
        //客服
        bindClickEvent(layout_service, () -> {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                gotoActivity(LoginActivity.class);
            } else {
                BaseApplication.chatState = 1;
                Bundle bundle = new Bundle();
                // The chat page gets the shop name as title, the shop id as target and the product
                // summary built in notifyData.
                bundle.putString("title", shop_name);
                bundle.putString("id", product_id);
                bundle.putString("target_id", shop_id);
                bundle.putString("shop", content);
                gotoActivity(ConversationActivity.class, false, bundle);
            }


        });


        //收藏 / 取消收藏
        bindClickEvent(layout_save, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                if (isFavorite.equals("false")) {
                    addFavorites(product_id);
                } else {
                    cancleFavorites(product_id);
                }
            } else {
                gotoActivity(LoginActivity.class);
            }
        });
        // Opens the share poster with the first image, the title and the price; does nothing until
        // notifyData has set url.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtil.isEmpty(url)) {
                    return;
                }
                showYqSix(GrabProductDetailActivity.this, url, title, price);
            }
        });

        //跳转购物车
        bindClickEvent(rlCar, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                Intent intent = new Intent(GrabProductDetailActivity.this, ShopCarActivity.class);
                intent.putExtra("live", status);
                intent.putExtra("authorId", authorId);
                startActivity(intent);
            } else {
                gotoActivity(LoginActivity.class);
            }

        });
        //添加购物车
        bindClickEvent(tv_add_cart, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                if (commodityDetailInfoDto == null) {
                    return;
                }
                new ShopProductTypeDialogs(GrabProductDetailActivity.this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover()
                        , commodityDetailInfoDto.promotion_price, commodityDetailInfoDto.getTitle(), new ShopProductTypeDialogs.ShopProductTypeListener() {
                    @Override
                    public void callbackSelect(String stockId, String productId, String count) {
                        addShoppingCart(commodityDetailInfoDto.getType(), stockId, productId, count);
                    }
                }, true, 1).show();
            } else {
                gotoActivity(LoginActivity.class);
            }
        });

        //立即购买
        bindClickEvent(tv_shop_cart_submit, () -> {
            if (ShareUtil.getInstance().isLogin()) {
                new ShopProductTypeDialog(GrabProductDetailActivity.this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover()
                        , commodityDetailInfoDto.getPrice(), commodityDetailInfoDto.getTitle(), new ShopProductTypeDialog.ShopProductTypeListener() {
                    @Override
                    public void callbackSelect(String stockId, String productId, String count) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mall_type", "default");
                        if (TextUtil.isNotEmpty(count)) {
                            bundle.putString("countBuy", count);
                        }

                        if (TextUtil.isNotEmpty(stockId)) {
                            bundle.putString("product_id", product_id);
                            bundle.putString("stock_id", stockId);
                        } else {
                            bundle.putString("product_id", product_id);
                        }
                        bundle.putInt("live", status);
                        bundle.putString("authorId", authorId);
                        if (defaultAddress != null) {
                            bundle.putString("id", defaultAddress.getId() + "");
                            bundle.putSerializable("address_detail", defaultAddress);
                        }
                        gotoActivity(GrabConfirmOrderActivity.class, false, bundle);
                    }
                }, false).show();
            } else {
                gotoActivity(LoginActivity.class);
            }

        });

        // Opens the full comment list; comment count and good rate are added only when the detail
        // has loaded.
        bindClickEvent(ll_evaluate_view_notice, () -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", product_id);
            if (commodityDetailInfoDto != null) {
                bundle.putString("commentCount", commodityDetailInfoDto.getComment_count());
                bundle.putString("commentRate", commodityDetailInfoDto.getComment_good_rate());
            }
            gotoActivity(CommodityCommentActivity.class, false, bundle);
        });

        // Shares a product link carrying the user's phone as invite code and procutUrl as
        // thumbnail; choice 2 targets the friends feed, any other choice a chat.
        bindClickEvent(layout_share_product, () -> {

            new ShareModeDialog(GrabProductDetailActivity.this, new ShareModeDialog.DialogListener() {
                @Override
                public void sureItem(int position) {
                    String shareUrl = "https://shop.example//h5/#/goodDetail/" + product_id + "?invite_code=from_phone_" + ShareUtil.getInstance().get("user_phone");
                    String shareTitle = commodityDetailInfoDto.getTitle();

                    boolean toCircleOfFriends = position == 2 ? true : false;
                    // The isFirstShare preference makes the first-share task report run once per
                    // install; the daily report is sent on every choice, before the share call and
                    // whatever its outcome.
                    if (ShareUtil.getInstance().getInt("isFirstShare", 0) == 0) {
                        //分享第一次成功
                        putFirstShare();
                        ShareUtil.getInstance().saveInt("isFirstShare", 1);
                    }
                    //分享成功
                    putDailyShare();
                    ShareUtil.sendToWeaChat(GrabProductDetailActivity.this, toCircleOfFriends, shareTitle, shareUrl, procutUrl);
                }
            }).show();
        });
    }

    /**
     * Shows the share poster: product image, title, price, user name and avatar, and a QR code of
     * the product link, with buttons to save it or share it as an image.
     */
    public void showYqSix(Context context, String bitmap, String name, String content) {
        if (dialogs == null) {

            dialogs = new Dialog(context, R.style.loading_dialog);
            dialogs.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_yqyl_six, null);
            ll_bgs = layout.findViewById(R.id.ll_bg);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvPrice = (TextView) layout.findViewById(R.id.tv_price);

            tvTitle.setText(name);
            tvPrice.setText(content);
            TextView tvName = (TextView) layout.findViewById(R.id.tv_name);

            tvName.setText(ShareUtil.getInstance().get("user_name"));
            // The link is URL-encoded so it can travel as the str query parameter of the QR code
            // request; UTF-8 support is required on every Java platform, so the catch branch does
            // not run in practice.
            String spec = "https://shop.example/" + "/h5/#/goodDetail/" + product_id + "?invite_code=from_phone_" + ShareUtil.getInstance().get("user_phone");


            String encode = null;
            try {
                encode = URLEncoder.encode(spec, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ImageView ivClose = (ImageView) layout.findViewById(R.id.iv_close);
            ImageView iv_img = (ImageView) layout.findViewById(R.id.iv_img);
            ImageView iv_code = (ImageView) layout.findViewById(R.id.iv_code);
            ImageView iv_user_avatar = (ImageView) layout.findViewById(R.id.civ_user_avatar);
            // The QR code image is generated by the server from the encoded link.
            GlideUtils.getInstances().loadNormalImg(context, iv_code, "https://shop.example//api/qrcode?str=" + encode);
            GlideUtils.getInstances().loadNormalImg(context, iv_img, bitmap);
            GlideUtils.getInstances().loadNormalImg(context, iv_user_avatar, ShareUtil.getInstance().get("user_head"));

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogs.dismiss();
                }
            });

            // The drawing cache is turned on while building, before the poster is first laid out.
            ll_bgs.setDrawingCacheEnabled(true);
            ll_bgs.buildDrawingCache();
            TextView tvExamSure = (TextView) layout.findViewById(R.id.tv_exam_sure);
            TextView tvShare = (TextView) layout.findViewById(R.id.tv_share);
            // Dismisses the poster, captures it into bm, then offers the share choices; choice 2
            // again targets the friends feed.
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogs.dismiss();
                    iniBitmaps(ll_bgs);
                    new ShareModeDialog(GrabProductDetailActivity.this, new ShareModeDialog.DialogListener() {
                        @Override
                        public void sureItem(int position) {

                            boolean weiChatFriend = position == 2 ? true : false;



                            // Same once-per-install first-share report and per-share daily report
                            // as the link share.
                            if (ShareUtil.getInstance().getInt("isFirstShare", 0) == 0) {
                                //分享第一次成功
                                putFirstShare();
                                ShareUtil.getInstance().saveInt("isFirstShare", 1);
                            }
                            //分享成功
                            putDailyShare();
                            ShareUtil.WXsharePic(GrabProductDetailActivity.this, weiChatFriend, bm);
                        }
                    }).show();
                }
            });
            // Dismisses the poster and hands its content view to DialogUtils.creatPictures to be
            // saved as a picture.
            tvExamSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogs.dismiss();
                    DialogUtils.creatPictures(GrabProductDetailActivity.this, ll_bgs);
                }

            });
            dialogs.setContentView(layout);
            // Centers the poster window and sizes it to the full display; on a 1080 by 2340 screen
            // the window becomes 1080 by 2340 because both factors are 1.
            Window dialogWindow = dialogs.getWindow();

            dialogWindow.setGravity(Gravity.CENTER);
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

            WindowManager.LayoutParams p = dialogs.getWindow().getAttributes(); // 获取对话框当前的参数值

            p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕的1

            p.height = (int) (d.getHeight() * 1); // 高度设置为屏幕的1

            dialogWindow.setAttributes(p);
            dialogs.show();
        } else {
            dialogs.show();
        }
    }

    /**
     * Sets high quality and a white background on the view's drawing cache, then draws the view
     * into a fresh bitmap; bm is replaced on each call.
     */
    public void iniBitmaps(View ll_bg) {
        ll_bg.setDrawingCacheEnabled(true);
        ll_bg.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);// 设置画图质量为高
        ll_bg.setDrawingCacheBackgroundColor(Color.WHITE);
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        bm = loadBitmapFromView(ll_bg);
    }

    /** 将 View 绘制为 Bitmap */

    public static Bitmap loadBitmapFromView(View v) {

        // Uses the size from the last layout pass; a view that was never laid out has width or
        // height 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
        int w = v.getWidth();

        int h = v.getHeight();
        // ARGB_8888 uses four bytes per pixel, so a 720 by 1200 view costs 3,456,000 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明

        v.layout(0, 0, w, h);

        // The view is laid out at the origin just before this, so it draws from the canvas's top
        // left corner.
        v.draw(c);

        return bmp;
    }


    /**
     * The dialog and its listener are built once, so the listener reads the chosen group from
     * mCurrentJoinDto instead of capturing dto; this assignment must come before the dialog is
     * shown.
     */
    private void showJoinDialog(JoinDto dto) {
        mCurrentJoinDto = dto;
        if (mjoinDialog == null) {

            mjoinDialog = new ExpressGrabDialog(this, new ExpressGrabDialog.DialogListener() {
                @Override
                public void sureItem(int position, String id) {
                    // Joining needs a non-null sales count and a stock that parses to more than
                    // zero. Integer.valueOf throws on a null or non-numeric stock string. The spec
                    // dialog is priced from the first attribute's promotion_price, or from the
                    // product's promotion_price when it has no attributes.
                    if (commodityDetailInfoDto.getSales_count() != null && Integer.valueOf(commodityDetailInfoDto.getStock()) > 0) {
                        new ShopProductTypeDialogs(GrabProductDetailActivity.this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover()
                                , commodityDetailInfoDto.getAttrs().getData().isEmpty() ? commodityDetailInfoDto.promotion_price : commodityDetailInfoDto.getAttrs().getData().get(0).promotion_price, commodityDetailInfoDto.getTitle(), new ShopProductTypeDialogs.ShopProductTypeListener() {
                            @Override
                            public void callbackSelect(String stockId, String productId, String count) {
                                Bundle bundle = new Bundle();
                                bundle.putString("mall_type", "default");
                                // Joining always orders one item, whatever quantity the picker
                                // returned.
                                bundle.putString("countBuy", "1");
                                if (TextUtil.isNotEmpty(stockId)) {
                                    bundle.putString("product_id", product_id);
                                    bundle.putString("stock_id", stockId);
                                } else {
                                    bundle.putString("product_id", product_id);
                                }
                                // The chosen group, state 3 and the group number from the dialog
                                // go to the confirm page together with the promotion price.
                                bundle.putSerializable("join", mCurrentJoinDto);
                                bundle.putString("authorId", authorId);

                                bundle.putInt("state", 3);
                                bundle.putString("group_no", id);
                                bundle.putString("price", commodityDetailInfoDto.promotion.data.price);

                                bundle.putInt("live", status);
                                bundle.putString("authorId", authorId);
                                if (defaultAddress != null) {
                                    bundle.putString("id", defaultAddress.getId() + "");
                                    bundle.putSerializable("address_detail", defaultAddress);
                                }
                                gotoActivity(GrabConfirmOrderActivity.class, false, bundle);
                            }
                        }, false, 1).show();
                    } else {
                        ToastUtil.showToast("没有库存");
                    }

                }
            }, dto);
        } else {
            mjoinDialog.setJoinDto(dto);
        }
        mjoinDialog.show();
    }

    /**
     * Anonymous detail request; on success notifyData renders the page and closes the loading
     * dialog opened here.
     */
    private void getGoodsDetail(String mallType, String id) {
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("extra_include", "promotion_price");
        map.put("include", "attrs,freight,isFavorited,brand.productsCount,shop,promotion");
        DataManager.getInstance().getGoodsDetail(new DefaultSingleObserver<HttpResult<CommodityDetailInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<CommodityDetailInfoDto> res) {
                LogUtil.i(TAG, "--RxLog-Thread: onSuccess()");
                if (res != null && res.getData() != null) {
                    commodityDetailInfoDto = res.getData();
                    notifyData(commodityDetailInfoDto);
                }
            }

            @Override
            public void onError(Throwable error) {
                LogUtil.i(TAG, "--RxLog-Thread: onError()");
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, "default", id, map);
    }

    /**
     * Refreshes the address list and picks the default one; addresses are replaced, not merged.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressListRes) {
                mAddressDatas.clear();
                // Reset before the scan, so an address that is no longer default is not kept.
                defaultAddress = null;
                mAddressDatas.addAll(addressListRes);
                if (mAddressDatas.size() > 0) {
                    for (int i = 0; i < mAddressDatas.size(); i++) {
                        // The last address marked "1" wins. defaultAddress stays null when no
                        // address is marked default.
                        if (mAddressDatas.get(i).getIs_default().equals("1")) {
                            defaultAddress = mAddressDatas.get(i);
                        }
                    }
                }
            }


            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        });
    }

    /**
     * Detail request sent with the user's token, with the same include and extra_include
     * parameters as the anonymous one.
     */
    private void getGoodsDetailToken(String mallType, String id) {
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("include", "attrs,freight,isFavorited,brand.productsCount,shop,promotion");
        map.put("extra_include", "promotion_price");

        DataManager.getInstance().getGoodsDetailToken(new DefaultSingleObserver<HttpResult<CommodityDetailInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<CommodityDetailInfoDto> res) {
                LogUtil.i(TAG, "--RxLog-Thread: onSuccess()");
                if (res != null && res.getData() != null) {
                    commodityDetailInfoDto = res.getData();
                    notifyData(commodityDetailInfoDto);
                }
            }

            @Override
            public void onError(Throwable error) {
                LogUtil.i(TAG, "--RxLog-Thread: onError()");
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, "default", id, map);

    }

    /**
     * 添加收藏商品
     */
    private void addFavorites(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("object", "SMG\\Mall\\Models\\MallProduct");
        map.put("id", id);
        DataManager.getInstance().addProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> addFavoritesDtoHttpResult) {
                iv_save.setImageResource(R.mipmap.ic_product_save_red);
                tv_save.setText("收藏");
                tv_save.setTextColor(getResources().getColor(R.color.my_color_FC6f48));
                isFavorite = "true";
            }

            @Override
            public void onError(Throwable e) {

                // An error that the shared ApiException state still reports as success is handled
                // exactly like onSuccess; any other error only shows a toast.
                if (!ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                } else {
                    iv_save.setImageResource(R.mipmap.ic_product_save_red);
                    tv_save.setText("收藏");
                    tv_save.setTextColor(getResources().getColor(R.color.my_color_FC6f48));
                    isFavorite = "true";
                }
            }
        }, map);
    }

    /**
     * Removing a favorite turns the icon and text gray and sets isFavorite to "false"; the label
     * stays 收藏 in both states.
     */
    private void cancleFavorites(String id) {
        //取消收藏商品
        Map<String, Object> map = new HashMap<>();
        map.put("object", "SMG\\Mall\\Models\\MallProduct");
        map.put("id", id);
        DataManager.getInstance().cancleProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> cancelFavoritesDtoHttpResult) {
                ToastUtil.showToast("取消收藏成功");
                iv_save.setImageResource(R.mipmap.ic_product_save);
                tv_save.setText("收藏");
                tv_save.setTextColor(getResources().getColor(R.color.my_color_f79));
                isFavorite = "false";
            }

            @Override
            public void onError(Throwable e) {

                // As in addFavorites, an error reported as success updates the page, but without
                // the success toast.
                if (!ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                } else {
                    //取消收藏
                    iv_save.setImageResource(R.mipmap.ic_product_save);
                    tv_save.setTextColor(getResources().getColor(R.color.my_color_f79));
                    tv_save.setText("收藏");
                    isFavorite = "false";
                }
            }
        }, map);
    }

    /**
     * 普通加入购物车
     */
    final void addShoppingCart(String type, String stockId, String productId, String qty) {
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        if (stockId != null) {
            map.put("stock_id", stockId);
        } else if (productId != null) {
            map.put("product_id", productId);
        }

        // Ties the cart line to the author: product_id "42" with authorId "7" gives key
        // liver_user_ids[42] with value "7".
        if (TextUtil.isNotEmpty(authorId)) {
            map.put("liver_user_ids[" + product_id + "]", authorId);
        }

        map.put("qty", qty);

        DataManager.getInstance().addShoppingCart(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> res) {
                dissLoadDialog();
                ToastUtil.toast("加入购物车成功");
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, "default", map);

    }

    /**
     * Reports the daily-share task; the reply is ignored and an error only closes the loading
     * dialog.
     */
    public void putDailyShare() {
        //上报每日分享商品任务
        DataManager.getInstance().putLookLive(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
            }
        }, "task_daily_share_product");
    }

    /**
     * Reports the first-share task, with the same handling as the daily report.
     */
    public void putFirstShare() {
        //上报首次分享任务
        DataManager.getInstance().putLookLive(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
            }

            @Override
            public void onError(Throwable error) {
                dissLoadDialog();
            }
        }, "task_first_share");
    }


    /**
     * Loads comments for the product and shows only the first one; an empty or missing list shows
     * the no-comment layout instead.
     */
    private void getCommentsList() {
        DataManager.getInstance().getCommentsList(new DefaultSingleObserver<HttpResult<List<CommentDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommentDto>> listHttpResult) {
                if (listHttpResult != null && listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {
                    ll_evaluate_view.setVisibility(View.VISIBLE);
                    ll_no_evaluate.setVisibility(View.GONE);
                    CommentDto dto = listHttpResult.getData().get(0);

                    // The score is parsed with Integer.valueOf, which throws on a null or
                    // non-numeric value.
                    rb_evaluate.setRating(Integer.valueOf(dto.getScore()));
                    rb_evaluate.setClickable(false);

                    if (dto.getUser() != null && dto.getUser().getData() != null) {
                        // The avatar path is treated as relative and prefixed with the uploads
                        // base.
                        GlideUtils.getInstances().loadRoundImg(GrabProductDetailActivity.this, ivItemGoodCommentUserAvatar, "https://shop.example/uploads/" + dto.getUser().getData().getAvatar(), R.mipmap.img_default_2);
                        tv_commodity_comments_name.setText(dto.getUser().getData().getName());
                    }

                    tv_commodity_comments_msg.setText(dto.getComment());

                    // Images are shown in a three-column grid; without images the grid keeps its
                    // layout visibility.
                    if (dto.getImages() != null && dto.getImages().size() > 0) {
                        recyclerView_images.setVisibility(View.VISIBLE);
                        recyclerView_images.setLayoutManager(new GridLayoutManager(GrabProductDetailActivity.this, 3));
                        CommodityCommentImageAdapter adapter = new CommodityCommentImageAdapter(dto.getImages());
                        recyclerView_images.setAdapter(adapter);

                    }


                } else {
                    ll_no_evaluate.setVisibility(View.VISIBLE);
                    ll_evaluate_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        }, "SMG\\Mall\\Models\\MallProduct", product_id);
    }

    /**
     * Renders a loaded detail: banner, texts, prices, freight and parameter rows, membership
     * prompt, favorite state, labels, HTML description and brand row, then closes the loading
     * dialog.
     */
    private void notifyData(CommodityDetailInfoDto dep) {

        // An empty video leaves the field as it was, so a video from an earlier load stays in the
        // banner.
        if (TextUtil.isNotEmpty(dep.video)) {
            video = dep.video;
        }

        // The banner is built before url is set, and url takes the first image only when there is
        // one.
        if (dep.getImgs() != null) {
            startBanner(dep.getImgs());

            if (dep.getImgs().size() > 0) {
                url = dep.getImgs().get(0);
            }
        }
        content = dep.getTitle() + ",￥" + dep.getPrice() + "," + dep.getCover();
        shop_id = dep.getShopId();
        if (dep.getShop() != null && dep.getShop().getData() != null) {
            shop_name = dep.getShop().getData().getShop_name();
        }
        title = dep.getTitle();
        price = dep.getPrice();
        tv_commodity_info_title.setText(dep.getTitle());
        tv_commodity_info_market_price.setText("¥" + dep.getMarket_price());
        // Group prices need the promotion include; without it these views keep their layout text.
        if (dep.promotion != null && dep.promotion.data != null) {
            tv_commodity_info_price.setText("￥" + dep.promotion.data.price);
            tvDprice.setText("￥" + dep.promotion.data.origin_info.getPrice());
            tvTotalprice1.setText("￥" + dep.promotion.data.origin_info.getPrice());
            tvTotalprice2.setText("￥" + dep.promotion.data.price);
            tvGrabCouts.setText(dep.promotion.data.num + "人团");
            tvMan.setText(dep.promotion.data.buy_num);
        }


        // Freight always comes first in the info list, then one row per parameter in the map's key
        // order.
        List<MapDto> list = new ArrayList<>();
        MapDto dto = new MapDto();
        if (dep.getFreight() != null) {
            // Double.valueOf turns "0" or "0.00" into 0.0, shown as 包邮; "8" shows as ¥8; a null or
            // non-numeric freight throws NumberFormatException.
            if (Double.valueOf(dep.getFreight().getFreight()) == 0.00) {
                dto.setKey("快递");
                dto.setValue("包邮");
                list.add(dto);
            } else {
                dto.setKey("快递");
                dto.setValue("¥" + dep.getFreight().getFreight());
                list.add(dto);
            }
        } else {
            dto.setKey("快递");
            dto.setValue("包邮");
            list.add(dto);
        }
        // Iteration follows the returned map's key order, so row order depends on the map type the
        // detail uses.
        if (dep.getParameter() != null) {
            Map<String, String> map = dep.getParameter();

            for (String key : map.keySet()) {
                String value = map.get(key);
                MapDto dto1 = new MapDto();
                dto1.setKey(key);
                dto1.setValue(value);
                list.add(dto1);
            }

        }
        mAdapter.setData(list);
        if (dep.flag2) {
            tv_add_cart.setVisibility(View.GONE);
        } else {
            tv_add_cart.setVisibility(View.GONE);
        }
        // Level 0 shows the upgrade hint with the amount the user would save and opens the
        // membership page on tap; other levels show the same amount as a promotion earning.
        if (BaseApplication.level == 0) {
            ivSj.setVisibility(View.VISIBLE);
            tvSjs.setVisibility(View.VISIBLE);
            tvSj.setText("升级为掌柜再省¥" + dep.save_money);
            //没有升级为掌柜 去升级会员
            llSj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GrabProductDetailActivity.this, SuperMemberActivity.class);
                    intent.putExtra("level", BaseApplication.level);
                    startActivity(intent);
                }
            });
        } else {
            ivSj.setVisibility(View.GONE);
            tvSjs.setVisibility(View.GONE);
            tvSj.setText("推广赚¥" + dep.save_money);
        }
        tvKc.setText("销售：" + dep.getSales_count() + "件");
        tvXl.setText("库存： " + dep.getStock() + "件");
        // Strikes through the market price text.
        tv_commodity_info_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (dep.getFreight() != null) {
            // Zero freight reads 包邮; any other value is shown as the raw amount.
            if (Double.valueOf(dep.getFreight().getFreight()) == 0.00) {
                tv_commodity_info_courier.setText("包邮");
            } else {
                tv_commodity_info_courier.setText(dep.getFreight().getFreight());
            }
        } else {
            tv_commodity_info_courier.setText("包邮");
        }
        tv_item_consume_push_comments.setText("评价(" + dep.getComment_count() + ")");
        tv_item_consume_push_comments_scale.setText(dep.getComment_good_rate() + "%");

        // The server answers "1" or "0" (include=isFavorited); the page keeps "true" or "false".
        isFavorite = "1".equals(dep.getIsFavorited()) || "true".equals(dep.getIsFavorited()) ? "true" : "false";

        // Icon and text color follow the favorite state; the label text is the same in both
        // states.
        if (isFavorite.equals("true")) {
            iv_save.setImageResource(R.mipmap.ic_product_save_red);
            tv_save.setText("收藏");
            tv_save.setTextColor(getResources().getColor(R.color.my_color_FC6f48));
        } else {
            iv_save.setImageResource(R.mipmap.ic_product_save);
            tv_save.setText("收藏");
            tv_save.setTextColor(getResources().getColor(R.color.my_color_f79));
        }

        // Only the first label is shown; without labels the view keeps its layout visibility.
        if (dep.labels != null && dep.labels.size() > 0) {
            tvMinBugNum.setVisibility(View.VISIBLE);
            tvMinBugNum.setText(dep.labels.get(0));
        }

        WebViewUtil.setWebView(webView, GrabProductDetailActivity.this);
        // A content value that is empty or the literal text "null" loads an empty page.
        WebViewUtil.loadHtml(webView, TextUtil.isNotEmpty(dep.getContent()) && !dep.getContent().equals("null") ? dep.getContent() : "");
        dissLoadDialog();
        // Brand name, product count and logo are filled only when present in the brand data.
        if (dep.brand != null && dep.brand.data != null) {

            if (TextUtil.isNotEmpty(dep.brand.data.name))
                tvName.setText(dep.brand.data.name);
            if (TextUtil.isNotEmpty(dep.brand.data.productsCount))
                tvCout.setText(dep.brand.data.productsCount + "件");
            GlideUtils.getInstances().loadRoundCornerImg(GrabProductDetailActivity.this, ivImage, 3, dep.brand.data.logo, R.drawable.moren_product);
            llBrank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            llBrank.setVisibility(View.GONE);
        } else {
            llBrank.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the banner: an optional video item first (type 0), then one type-1 item per image,
     * and records the first image's absolute URL for sharing.
     */
    private void startBanner(List<String> arrImgs) {
        if (arrImgs != null && arrImgs.size() > 0) {
            // Any string containing "http" anywhere is taken as absolute; every other path is
            // prefixed with the uploads base.
            if (arrImgs.get(0).contains("http")) {
                procutUrl = arrImgs.get(0);
            } else {
                procutUrl = "https://shop.example/uploads/" + arrImgs.get(0);
            }
        }

        list.clear();
        boolean isEmpty = TextUtil.isNotEmpty(video);
        // The video item is added only when video is non-empty, so the banner can be images only.
        if (isEmpty) {
            if (!video.contains("http"))
                video = "https://shop.example/uploads/" + video;
            list.add(new ViewItemBean(0, "标题3", video, 29000));
        }
        // Images are wrapped as Uri values while the video stays a String, which is what the two
        // loaders cast their data to.
        for (int i = 0; i < arrImgs.size(); i++) {
            String url = arrImgs.get(i);
            if (!url.contains("http"))
                url = "https://shop.example/uploads/" + url;
            Uri parse = Uri.parse(url);
            list.add(new ViewItemBean(1, "", parse, 4000));

        }
        // Video files are cached in an hbanner folder under the app's external movies directory;
        // the custom loaders below make each page's view.
        banner.setViews(list)
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(4)
                .setCache(true)
                .setCachePath(getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        .getAbsolutePath()
                        + File.separator
                        + "hbanner")                    // 设置视频文件的缓存路径
                .setShowTitle(false)
                .setViewGravity(2)

                // 设置图片加载器
                .setImageLoader(new MyImageLoader())
                .setVideoLoader(new MyImageLoaders())
                .setViewPagerIsScroll(true)
                .start();
    }

    /**
     * Makes and fills the banner's image pages.
     */
    public class MyImageLoader implements ViewLoaderInterface<ImageView> {

        @Override
        public ImageView createView(Context context, int type) {
            ImageView image = new ImageView(context);
            // Type 0 fits the image centered, type 2 stretches it to the view; type 1 keeps
            // ImageView's default, which is also FIT_CENTER.
            switch (type) {
                case 0:
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 1:
                    break;
                case 2: {
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                }
            }
            return image;
        }

        @Override
        public void onPrepared(Context context, Object data, ImageView chileView, String title) {
            // An image page has no sound, so preparing one hides the mute toggle.
            iv_notic.setVisibility(View.GONE);
            ViewItem d = (ViewItem) data;
            GlideUtils.getInstances().loadNormalImg(GrabProductDetailActivity.this, chileView, d.getUrl(), R.mipmap.img_default_2);
        }

        @Override
        public void onDestroy(ImageView childView) {
            // Only asks the runtime to collect garbage once a page's view is dropped.
            System.gc();
        }
    }

    /**
     * Makes and drives the banner's video pages; every video view it makes becomes the activity's
     * mVideoView.
     */
    public class MyImageLoaders implements VideoViewLoaderInterface {
        private int state;
        private boolean isFisrt;
        private MediaController mMediaController;

        /**
         * Showing a video page shows the mute toggle and starts playback.
         */
        @Override
        public void displayView(Context context, PLVideoView chileView) {
            iv_notic.setVisibility(View.VISIBLE);
            chileView.start();
        }

        @Override
        public void onStop(PLVideoView childView) {
            iv_notic.setVisibility(View.VISIBLE);
            childView.pause();
        }

        @Override
        public void onResume(PLVideoView childView) {
            iv_notic.setVisibility(View.VISIBLE);
            childView.start();
        }

        @Override
        public PLVideoView createView(Context context, int type) {
            // Replaces the activity's mVideoView, so mute, speed and onPause act on the most
            // recently made video view.
            mVideoView = new PLVideoView(context);
            View view = View.inflate(context, R.layout.head_good_view, null);
            ImageView iv_notice = view.findViewById(R.id.iv_notice);

            // Each new video starts silent, matching state 0 of the mute toggle.
            mVideoView.setVolume(0f, 0f);

            mVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
            // Decoding mode comes from the mediaCodec extra, software decoding when absent; the
            // timeout is 10 * 1000 = 10000.
            int codecInt = getIntent().getIntExtra("mediaCodec", AVOptions.MEDIA_CODEC_SW_DECODE);
            AVOptions options = new AVOptions();
            // 解码方式
            options.setInteger(AVOptions.KEY_TIMEOUT, 10 * 1000);
            options.setInteger(AVOptions.KEY_MEDIACODEC, codecInt);
            options.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
            // The log level is 5 when the disable-log extra is true, else 0.
            int loglevel = getIntent().getBooleanExtra("disable-log", false) ? 5 : 0;
            options.setInteger(AVOptions.KEY_LOG_LEVEL, loglevel);

            // Video and audio data callbacks are enabled only when the matching intent extras are
            // true.
            boolean videoCached = getIntent().getBooleanExtra("video-data-callback", false);

            if (videoCached) {
                options.setInteger(AVOptions.KEY_VIDEO_DATA_CALLBACK, 1);
            }

            boolean audioCached = getIntent().getBooleanExtra("audio-data-callback", false);

            if (audioCached) {
                options.setInteger(AVOptions.KEY_AUDIO_DATA_CALLBACK, 1);
            }
            mVideoView.setAVOptions(options);
            // Only the info listener is attached to the player here.
            mVideoView.setOnInfoListener(mOnInfoListener);
            return mVideoView;
        }

        /**
         * data is the video URL string from the banner item; playback loops, and a media
         * controller is made with the speed listener below.
         */
        @Override
        public void onPrepared(Context context, Object data, PLVideoView childView, String path) {

            childView.setVideoPath((String) data);
            childView.setLooping(true);
            iv_notic.setVisibility(View.VISIBLE);
            mMediaController = new MediaController(GrabProductDetailActivity.this, false, true);
            mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        }

        /**
         * Stops playback and releases the player before asking for garbage collection.
         */
        @Override
        public void onDestroy(PLVideoView childView) {
            childView.stopPlayback();
            System.gc();
        }
    }

    /**
     * Logs each player info event; only case 200 changes the page, by showing the mute toggle.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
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
                case 200:
                    Log.i(TAG, "Connected !");
                    iv_notic.setVisibility(View.VISIBLE);
                    break;
                case 8088:
                    Log.i(TAG, "Loop done");
                    break;
                case 901:
                    Log.i(TAG, "Cache done");
                    break;
                case 30009:
                    Log.i(TAG, "State released");
                    break;
                case 30008:
                    Log.i(TAG, "State paused");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Logs the error code; -3 returns false and every other code returns true.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            String message = "Error happened, errorCode = " + errorCode;
            Log.e(TAG, message);
            // -3 为 IO 错误
            if (errorCode == -3) {
                Log.e(TAG, "IO Error!");
                return false;
            }
            return true;
        }
    };

    /**
     * 播放完成回调
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
        }
    };


    /**
     * 缓冲进度回调
     */
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
        }
    };


    /**
     * 视频尺寸变化回调
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    /**
     * 视频帧回调，帧中带时间戳时打印时间戳
     */
    private PLOnVideoFrameListener mOnVideoFrameListener = new PLOnVideoFrameListener() {

        // For format 2 frames, bytes 19 to 22 are compared as hex with a fixed tag, and bytes 23
        // to 30 are read as a hex timestamp.
        @Override
        public void onVideoFrameAvailable(final byte[] data, final int size, final int width, final int height, final int format, final long ts) {
            Log.i(TAG, "onVideoFrameAvailable: " + size + ", " + width + " x " + height + ", " + format + ", " + ts);
            // format 2：带 SEI 时间戳的帧
            if (format == 2) {
                // Arrays.copyOfRange pads with zero bytes when data is shorter than the range end,
                // and throws if data is shorter than the range start.
                String messageType = bytesToHex(Arrays.copyOfRange(data, 19, 23));
                if (messageType.equals("74733634")) {
                    // Eight bytes give 16 hex digits; Long.valueOf with radix 16 throws
                    // NumberFormatException when the first digit is 8 or higher, since the value
                    // would exceed Long.MAX_VALUE.
                    String messageTimeStamp = bytesToHex(Arrays.copyOfRange(data, 23, 31));
                    Log.i(TAG, " timestamp: " + Long.valueOf(messageTimeStamp, 16));
                }
            }
        }
    };

    /**
     * Turns each byte into two upper-case hex digits, high nibble first; the bytes 0x0A and 0xFF
     * give "0AFF".
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF keeps negative bytes in range: byte -1 becomes 255 and maps to
            // "FF" instead of a negative index.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 音频帧回调
     */
    private PLOnAudioFrameListener mOnAudioFrameListener = new PLOnAudioFrameListener() {
        @Override
        public void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int format, long ts) {
            Log.i(TAG, "onAudioFrameAvailable: " + size + ", " + samplerate + ", " + channel + ", " + format + ", " + ts);
        }
    };

    /**
     * 调节播放速度回调
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // 速度比 1/1
            mVideoView.setPlaySpeed(0x10001);
        }

        @Override
        public void onClickFaster() {
            // 速度比 2/1
            mVideoView.setPlaySpeed(0x20001);
        }

        @Override
        public void onClickSlower() {
            // 速度比 1/2
            mVideoView.setPlaySpeed(0x10002);
        }
    };

    /**
     * Loads any non-null path string with the default placeholder; http and other paths take the
     * same call, and a null path loads nothing.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String url = (String) path;
            if (url != null) {
                if (url.contains("http://")) {
                    GlideUtils.getInstances().loadNormalImg(GrabProductDetailActivity.this, imageView, url, R.mipmap.img_default_2);
                } else {
                    GlideUtils.getInstances().loadNormalImg(GrabProductDetailActivity.this, imageView, url, R.mipmap.img_default_2);
                }
            }
        }

    }

    /**
     * Closes any loading dialog still open and destroys the description WebView when the page goes
     * away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        dissLoadDialog();
        WebViewUtil.destroyWebView(webView);
    }

    /**
     * Permission results are ignored on this page.
     */
    @Override
    public void callbackPermissions(String permission, boolean isSuccess) {

    }

    /**
     * Layout for this page.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ui_grab_detail_layout;
    }
}
