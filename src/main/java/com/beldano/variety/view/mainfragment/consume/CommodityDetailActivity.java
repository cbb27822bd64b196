/*
 * initView reads product_id and mall_type from the extras, and mall_type falls back to "default".
 * initData then requests the product with its shop, brand and favourite flag, and, for a logged-in
 * user, the address list, to pick the default address ahead of time. showDetail fills every view
 * once the product arrives. Until then commodityDetailInfoDto is null, and the click handlers do
 * nothing. The attribute picker returns stock id, product id and quantity, which go either to
 * addShoppingCart or into the order bundle for ConfirmOrderActivity.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.WebViewUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.ShopCarActivity;
import com.beldano.variety.view.activity.ShopStoreDetailActivity;
import com.beldano.variety.view.activity.SuperMemberActivity;
import com.beldano.variety.view.widgets.RegularListView;
import com.beldano.variety.view.widgets.ShopProductTypeDialog;
import com.beldano.variety.view.widgets.dialog.ShareModeDialog;
import com.meiko.banner.banner.HBanner;
import com.meiko.banner.banner.loader.ViewItemBean;
import com.meiko.banner.banner.loader.ViewLoaderInterface;

import cn.qualerel.app.ui.widget.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mall product's detail, loaded by the product_id extra (mall_type, from as the callers give
 * them): pictures, prices, parameters, comments summary, brand, description. Add to cart or buy
 * now through the attribute and quantity picker; open the cart, the shop, the brand and the
 * comments; favourite; share. The share row shows the promotion earnings (save_money), or to a
 * level 0 user the saving an upgrade brings, a tap away from the member screen.
 */
public class CommodityDetailActivity extends BaseActivity {
    /**
     * The object type string sent with favourite requests here and with comment requests in
     * CommodityCommentActivity, which reads it through package access.
     */
    static final String PRODUCT_OBJECT = "SMG\\Mall\\Models\\MallProduct";

    ImageView ivShop;
    TextView tvShop;
    ImageView ivCar;
    TextView tvCar;
    RelativeLayout rlCar;
    ImageView ivService;
    TextView tvService;
    LinearLayout headerCommodityDetailBottomLayout;
    ImageView iv_notic;
    FrameLayout flLine;
    LinearLayout llMoney;
    RelativeLayout llCommodityComments;
    ImageView ivImage;
    TextView tvName;
    TextView tvCout;
    LinearLayout llBrank;
    ImageView ivLeft;
    ImageView ivRight;
    ImageView mallIvBack;
    LinearLayout topLayout;
    TextView tvSj;
    TextView tvSjs;
    ImageView ivSj;
    LinearLayout llSj;
    TextView tvShare;
    TextView tvXl;
    TextView tvKc;
    ImageView ivItemGoodCommentUserAvatar;
    RelativeLayout titleLayout;
    LinearLayout layout_back;
    TextView tv_commodity_info_title;
    TextView tv_commodity_info_market_price;
    TextView tv_commodity_info_price;
    TextView tv_commodity_info_courier;
    TextView tv_content1;
    TextView tv_content2;
    TextView tv_content3;
    TextView tv_content4;
    TextView tv_item_consume_push_comments;
    TextView tv_item_consume_push_comments_scale;
    WebView webView;
    HBanner banner;
    RelativeLayout layout_service;
    RelativeLayout layout_save;
    ImageView iv_save;
    TextView tv_save;
    RelativeLayout layout_shop;
    TextView tv_shop_cart_submit;
    TextView tv_add_cart;
    LinearLayout ll_evaluate_view;
    TextView tv_commodity_comments_name;
    TextView tv_commodity_comments_msg;
    RelativeLayout ll_evaluate_view_notice;
    LinearLayout ll_no_evaluate;
    BaseRatingBar rb_evaluate;
    RecyclerView recyclerViewImages;
    TextView tvMinBugNum;
    LinearLayout layout_share_product;
    View line;
    RegularListView list_info;

    /**
     * Used for the detail request, favourites, comments and the share link.
     */
    private String product_id;
    /**
     * Sent with the detail request, the add-to-cart request and the buy-now bundle.
     */
    private String mall_type;
    /**
     * Stays null until the detail request succeeds; every handler that needs the product checks it
     * first.
     */
    private CommodityDetailInfoDto commodityDetailInfoDto;
    /**
     * Stays null when the user is not logged in or has no addresses; buy now then sends no
     * address.
     */
    private AddressDto defaultAddress;
    /**
     * Starts from the server's isFavorited flag and flips after each successful add or cancel.
     */
    private boolean favorited;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            product_id = bundle.getString("product_id");
            mall_type = bundle.getString("mall_type");
        }
        // Any value that TextUtil.isEmpty reports as empty, including no extras at all, becomes
        // "default".
        if (TextUtil.isEmpty(mall_type)) {
            mall_type = "default";
        }
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // Asks for the brand along with the product; showDetail reads it from dto.brand.data.
        map.put("include", "shop,brand");
        // Requests the favourite flag so the save button starts in the right state.
        map.put("extra_include", "isFavorited");
        DataManager.getInstance().getGoodsDetail(new DefaultSingleObserver<HttpResult<CommodityDetailInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<CommodityDetailInfoDto> result) {
                commodityDetailInfoDto = result.getData();
                showDetail(commodityDetailInfoDto);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, mall_type, product_id, map);
        // The address list is fetched only when logged in.
        if (ShareUtil.getInstance().isLogin()) {
            DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
                @Override
                public void onSuccess(List<AddressDto> addresses) {
                    for (AddressDto address : addresses) {
                        // For addresses A (not default), B (default), C (not default): A is taken
                        // first, B replaces it, and C is skipped. With no default, the first
                        // address stays; with several defaults, the last one wins.
                        if (defaultAddress == null || "1".equals(address.getIs_default())) {
                            defaultAddress = address;
                        }
                    }
                }
            });
        }
    }

    private void showDetail(CommodityDetailInfoDto dto) {
        List<ViewItemBean> pictures = new ArrayList<>();
        if (dto.getImgs() != null) {
            for (String img : dto.getImgs()) {
                // Each picture becomes a banner image item carrying the product title.
                pictures.add(new ViewItemBean(ViewItemBean.TYPE_IMAGE, dto.getTitle(), img, 3000));
            }
        }
        // The banner is started here; onPause and onResume below pass the lifecycle on to it.
        banner.setViews(pictures).setImageLoader(new ImageLoader()).start();
        tv_commodity_info_title.setText(dto.getTitle());
        tv_commodity_info_price.setText("¥" + dto.getPrice());
        tv_commodity_info_market_price.setText("¥" + dto.getMarket_price());
        String freight = dto.getFreight() == null ? null : dto.getFreight().getFreight();
        // A freight of null, empty or any value that parses to zero, such as "0.00", shows "包邮";
        // "8.00" shows "快递：¥8.00".
        tv_commodity_info_courier.setText(TextUtil.isEmpty(freight) || Double.parseDouble(freight) == 0 ? "包邮" : "快递：¥" + freight);
        tvKc.setText("销售：" + dto.getSales_count() + "件");
        tvXl.setText("库存：" + dto.getStock() + "件");
        // Only the first label is shown; with no labels, the text is blank.
        tvMinBugNum.setText(dto.labels != null && !dto.labels.isEmpty() ? dto.labels.get(0) : "");
        // Level 0 users see the upgrade arrow and subtitle, and the row opens the member screen
        // with their level. Other users see the promotion earnings, and no click listener is set
        // here.
        if (BaseApplication.level == 0) {
            ivSj.setVisibility(View.VISIBLE);
            tvSjs.setVisibility(View.VISIBLE);
            tvSj.setText("升级为掌柜再省¥" + dto.save_money);
            llSj.setOnClickListener(v -> {
                Intent intent = new Intent(this, SuperMemberActivity.class);
                intent.putExtra("level", BaseApplication.level);
                startActivity(intent);
            });
        } else {
            ivSj.setVisibility(View.GONE);
            tvSjs.setVisibility(View.GONE);
            tvSj.setText("推广赚¥" + dto.save_money);
        }
        // Each parameter becomes a "key：value" line, in the map's iteration order.
        List<String> parameters = new ArrayList<>();
        if (dto.getParameter() != null) {
            for (Map.Entry<String, String> entry : dto.getParameter().entrySet()) {
                parameters.add(entry.getKey() + "：" + entry.getValue());
            }
        }
        list_info.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, parameters));
        // An empty count becomes "0", and only an exact "0" shows the no-comments view.
        String count = TextUtil.isEmpty(dto.getComment_count()) ? "0" : dto.getComment_count();
        tv_item_consume_push_comments.setText("评价(" + count + ")");
        tv_item_consume_push_comments_scale.setText(TextUtil.isEmpty(dto.getComment_good_rate()) ? "" : "好评率" + dto.getComment_good_rate() + "%");
        // The comment notice row is hidden whatever the data.
        ll_evaluate_view_notice.setVisibility(View.GONE);
        ll_no_evaluate.setVisibility("0".equals(count) ? View.VISIBLE : View.GONE);
        if (dto.brand != null && dto.brand.data != null) {
            tvName.setText(dto.brand.data.name);
            tvCout.setText(dto.brand.data.productsCount + "件");
            GlideUtils.getInstances().loadNormalImg(this, ivImage, dto.brand.data.logo);
        } else {
            // Without brand data, the whole brand row is hidden; its click handler also checks for
            // the brand.
            llBrank.setVisibility(View.GONE);
        }
        // Only the string "1" means favourited.
        favorited = "1".equals(dto.getIsFavorited());
        tv_save.setText(favorited ? "已收藏" : "收藏");
        // With no content, an empty page is loaded into the WebView.
        WebViewUtil.loadHtml(webView, TextUtil.isNotEmpty(dto.getContent()) ? dto.getContent() : "");
    }

    @Override
    public void initListener() {
        mallIvBack.setOnClickListener(v -> finish());
        layout_back.setOnClickListener(v -> finish());
        tv_add_cart.setOnClickListener(v -> {
            if (commodityDetailInfoDto == null) {
                return;
            }
            // The picker gets true here and false for buy now; its callback adds the chosen item
            // to the cart.
            new ShopProductTypeDialog(this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover(),
                    commodityDetailInfoDto.getPrice(), commodityDetailInfoDto.getTitle(),
                    (stockId, productId, count) -> addShoppingCart(stockId, productId, count), true).show();
        });
        tv_shop_cart_submit.setOnClickListener(v -> {
            if (commodityDetailInfoDto == null) {
                return;
            }
            new ShopProductTypeDialog(this, commodityDetailInfoDto, commodityDetailInfoDto.getAttrs(), commodityDetailInfoDto.getCover(),
                    commodityDetailInfoDto.getPrice(), commodityDetailInfoDto.getTitle(), (stockId, productId, count) -> {
                // stock_id is added only when the picker returned one, and the address only when
                // initData found one.
                Bundle bundle = new Bundle();
                bundle.putString("mall_type", mall_type);
                bundle.putString("countBuy", count);
                bundle.putString("product_id", productId);
                if (stockId != null) {
                    bundle.putString("stock_id", stockId);
                }
                if (defaultAddress != null) {
                    bundle.putString("id", defaultAddress.getId());
                    bundle.putSerializable("address_detail", defaultAddress);
                }
                gotoActivity(ConfirmOrderActivity.class, false, bundle);
            }, false).show();
        });
        rlCar.setOnClickListener(v -> startActivity(new Intent(this, ShopCarActivity.class)));
        layout_shop.setOnClickListener(v -> {
            // Opens the shop only when the product carries a non-empty shop id.
            if (commodityDetailInfoDto != null && TextUtil.isNotEmpty(commodityDetailInfoDto.getShopId())) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_detail_id", commodityDetailInfoDto.getShopId());
                gotoActivity(ShopStoreDetailActivity.class, false, bundle);
            }
        });
        llBrank.setOnClickListener(v -> {
            if (commodityDetailInfoDto != null && commodityDetailInfoDto.brand != null && commodityDetailInfoDto.brand.data != null) {
                Intent intent = new Intent(this, BrandShopDetailActivity.class);
                intent.putExtra("id", commodityDetailInfoDto.brand.data.id);
                startActivity(intent);
            }
        });
        llCommodityComments.setOnClickListener(v -> {
            if (commodityDetailInfoDto == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Passes the count and rate already loaded, so the comments screen needs no request
            // for its header.
            bundle.putString("id", product_id);
            bundle.putString("commentCount", commodityDetailInfoDto.getComment_count());
            bundle.putString("commentRate", commodityDetailInfoDto.getComment_good_rate());
            gotoActivity(CommodityCommentActivity.class, false, bundle);
        });
        layout_save.setOnClickListener(v -> toggleFavorite());
        tvShare.setOnClickListener(v -> {
            if (commodityDetailInfoDto == null) {
                return;
            }
            // The share flag is true only when the dialog reports position 2. The link is the
            // server_url string resource plus "h5/#/goodDetail/" and the product id.
            new ShareModeDialog(this, position -> ShareUtil.sendToWeaChat(this, position == 2, commodityDetailInfoDto.getTitle(),
                    getString(R.string.server_url) + "h5/#/goodDetail/" + product_id, commodityDetailInfoDto.getCover())).show();
        });
    }

    /**
     * A stock id takes precedence over a product id: stockId "s1" with productId "p1" sends
     * stock_id=s1 and qty. With both null, only qty is sent.
     */
    final void addShoppingCart(String stockId, String productId, String qty) {
        HashMap<String, String> map = new HashMap<>();
        if (stockId != null) {
            map.put("stock_id", stockId);
        } else if (productId != null) {
            map.put("product_id", productId);
        }
        map.put("qty", qty);
        DataManager.getInstance().addShoppingCart(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> res) {
                ToastUtil.toast("加入购物车成功");
            }

            @Override
            public void onError(Throwable error) {
                // When ApiException's shared instance reports success, the error path still shows
                // the success toast.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.toast("加入购物车成功");
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }
        }, mall_type, map);
    }

    /**
     * Picks cancel or add from the current state, and flips the state only after the server
     * answers.
     */
    private void toggleFavorite() {
        Map<String, Object> map = new HashMap<>();
        map.put("object", PRODUCT_OBJECT);
        map.put("id", product_id);
        DefaultSingleObserver<HttpResult<Object>> observer = new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                favorited = !favorited;
                tv_save.setText(favorited ? "已收藏" : "收藏");
            }

            @Override
            public void onError(Throwable error) {
                if (ApiException.getInstance().isSuccess()) {
                    // Reuses the success path to flip the state; onSuccess does not read its
                    // argument, so null is fine.
                    onSuccess(null);
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }
        };
        if (favorited) {
            DataManager.getInstance().cancleProductFavorites(observer, map);
        } else {
            DataManager.getInstance().addProductFavorites(observer, map);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner follows the activity's pause and resume.
        banner.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    /** Banner pictures through Glide. */
    static class ImageLoader implements ViewLoaderInterface<ImageView> {
        /**
         * Each banner page gets a new ImageView that is cropped to fill its space.
         */
        @Override
        public ImageView createView(Context context, int gravity) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return view;
        }

        @Override
        public void onPrepared(Context context, Object data, ImageView view, String title) {
            // The item's data is turned into a string and loaded by Glide as the picture's
            // address.
            GlideUtils.getInstances().loadNormalImg(context, view, String.valueOf(data));
        }

        @Override
        public void onDestroy(ImageView view) {
        }
    }
}
