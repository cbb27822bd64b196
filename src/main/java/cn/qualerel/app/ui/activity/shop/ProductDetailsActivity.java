/*
 * Shows one store product, taken from the application-wide holder, with an image banner and
 * header, plus a two-column grid of the same store's products, and keeps a cart bar at the bottom
 * in step with the server's "take_out" cart filtered to that store. onCreate reads the store id,
 * group order id and sendprice from the intent, builds the grid, header and listeners, then
 * fetches the cart; onResume fetches it again. Each cart change is an API call whose success
 * callback replaces the shopCarEntity snapshot and redraws the bottom bar through upBottomView.
 * The buy button opens a cart popup whose callbacks clear the cart, change one row's quantity or
 * move on to placing the order. Tapping a grid item replaces the shared product and opens another
 * instance of this activity, and onDestroy clears the shared product.
 */
package cn.qualerel.app.ui.activity.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.qualerel.app.WxShareUtil;
import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.ProductEntity;
import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.api.request.QtyRequest;
import cn.qualerel.app.api.request.RowIdRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.SpaceItemDecoration;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.net.SealTalkUrl;
import cn.qualerel.app.ui.activity.shop.adapter.ProductDetailAdapter;
import cn.qualerel.app.ui.activity.shop.datasoures.ProductDetailDataSource;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.AddProductToCarPopupView;
import cn.qualerel.app.ui.widget.dialog.ServiceCarPopupView;
import cn.qualerel.app.ui.widget.dialog.ShareModeDialog;
import cn.qualerel.app.utils.ToastUtils;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity {
    /**
     * Absolute image URLs for the banner, filled once in getHeadData from the product's imgs list.
     */
    private List<String> productDetailImage = new ArrayList<>();

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TextView price;
    TextView buyText;
    TextView peiSongFei;
    TextView carCount;

    ImageView shopCarImage;
    Button buyButton;
    /**
     * Product shown in the header, read from the application holder in onCreate; the activity
     * finishes at once when it is null, so later methods use it without null checks.
     */
    private ShopProductsDataEntity productDetailEntity;
    /**
     * Last cart snapshot returned by the server for this store; it is null until the first cart
     * call succeeds, and the buy button does nothing while it is null or has no shops.
     */
    ShopCarEntity shopCarEntity;

    private MVCSwipeRefreshHelper mvcHelper;
    private ProductDetailAdapter productDetailAdapter;
    private BGABanner bannerGuideContent;
    private TextView storeName;
    private ImageView finishButton;
    private ImageView shareButton;
    private TextView ylText;
    private TextView info;
    private TextView oldPrice;
    private TextView scoreText;
    private TextView infoText;
    private Button addShopCar;
    private String storeId;
    /**
     * Cart popup created anew on each buy button click; once it is set, getCarDataInfo pushes
     * every fresh cart snapshot into it.
     */
    ServiceCarPopupView popupView;
    /**
     * Threshold that upBottomView compares with the cart total; Bundle.getDouble returns 0.0 when
     * the extra is absent, so every non-negative total then passes.
     */
    double sendprice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);

        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        price = findViewById(R.id.price);
        buyText = findViewById(R.id.buyText);
        peiSongFei = findViewById(R.id.peiSongFei);
        shopCarImage = findViewById(R.id.shopCarImage);
        carCount = findViewById(R.id.carCount);
        buyButton = findViewById(R.id.buyButton);

        // The three extras use the same keys that the grid item click passes when it reopens this
        // activity.
        productDetailEntity = App.getApplication().getProductDetailEntity();
        storeId = getIntent().getExtras().getString("STOREID");
        grouporderid = getIntent().getExtras().getString("GROUPORDERID");
        sendprice = getIntent().getExtras().getDouble("sendprice");

        // Returning here skips all view setup, so no listener or request below ever runs without a
        // product.
        if (productDetailEntity == null) {
            this.finish();
            return;
        }
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCarEntity == null) {
                    return;
                }
                if (shopCarEntity.getShops().isEmpty()) {
                    return;
                }
                // The popup gets the current cart snapshot and sendprice; its listener reports a
                // type of 1, -1 or -2 with an optional payload.
                popupView = (ServiceCarPopupView) new XPopup.Builder(getContext())
                        .autoOpenSoftInput(true)
                        .asCustom(new ServiceCarPopupView(getContext(), shopCarEntity, sendprice));
                popupView.setOnSelectListener((type, o) -> {
                    // Type 1 collects every row id of the cart's first shop and deletes them in
                    // one request; on success every grid item's selected count is reset to 0 and
                    // the cart is fetched again. Only shops.get(0) is read, and the cart query is
                    // filtered by only_shop_id to this store.
                    if (type == 1) {
                        RowIdRequest rowIdRequest = new RowIdRequest();
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < shopCarEntity.getShops().get(0).getProducts().size(); i++) {
                            ids.add(shopCarEntity.getShops().get(0).getProducts().get(i).getRowId());
                        }
                        rowIdRequest.setRows(ids);
                        ApiFactory.getApiService().DeleteRow(User.get().getLoginDto().getAccess_token(), "take_out", rowIdRequest).compose(SchedulersCompat.applyApiSchedulers()).
                                safeSubscribe(new LoadingViewObserver<ApiResponse>(ProductDetailsActivity.this) {
                                    @Override
                                    protected void onNextInActive(ApiResponse apiResponse) {
                                        for (int i = 0; i < productDetailAdapter.getData().size(); i++) {
                                            productDetailAdapter.getData().get(i).setSelectCount(0L);
                                        }
                                        productDetailAdapter.notifyDataSetChanged();
                                        getCarData();
                                    }
                                });
                    } else if (type == -1) {
                        // Type -1 carries a ProductEntity; its current qty is sent as the new
                        // quantity for its row id, and getCarDataInfo then refreshes both the bar
                        // and the popup.
                        ProductEntity productEntity = (ProductEntity) o;
                        QtyRequest request = new QtyRequest(productEntity.getQty());
                        ApiFactory.getApiService().updataCar(User.get().getLoginDto().getAccess_token(), "take_out", productEntity.getRowId(), request).compose(SchedulersCompat.applyIoSchedulers())
                                .safeSubscribe(new LoadingViewObserver<ApiResponse>(ProductDetailsActivity.this) {
                                    @Override
                                    protected void onNextInActive(ApiResponse response) {
                                        getCarDataInfo();
                                    }
                                });
                    } else if (type == -2) {
                        // Type -2 starts checkout; the snapshot is checked again because it may
                        // have been replaced since the popup opened.
                        if (shopCarEntity == null) {
                            return;
                        }
                        if (shopCarEntity.getShops().isEmpty()) {
                            return;
                        }
                        ApiFactory.getApiService().addressesList(User.get().getLoginDto().getAccess_token())
                                .compose(SchedulersCompat.applyApiSchedulers())
                                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<AddressEntity>>>(ProductDetailsActivity.this) {
                                    @Override
                                    protected void onNextInActive(ApiResponse<List<AddressEntity>> response) {
                                        // With no saved address the user is sent to add one and
                                        // the popup stays open; otherwise the order screen gets
                                        // the cart row ids, the mall type and the group order id.
                                        if (response.getData().isEmpty()) {
                                            showActivity(AddAddressActivity.class);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            RowIdRequest rowIdRequest = new RowIdRequest();
                                            List<String> ids = new ArrayList<>();
                                            for (int i = 0; i < shopCarEntity.getShops().get(0).getProducts().size(); i++) {
                                                ids.add(shopCarEntity.getShops().get(0).getProducts().get(i).getRowId());
                                            }
                                            rowIdRequest.setRows(ids);
                                            bundle.putString("WAY", "SHOPCAR");
                                            bundle.putSerializable("ENTITY", rowIdRequest);
                                            bundle.putString("MALLTYPE", "take_out");
                                            bundle.putString("GROUPORDERID", grouporderid);
                                            // Only an address whose is_default equals "1" is
                                            // passed; if several match, the last one wins, and if
                                            // none match, no AddressID is put.
                                            for (int i = 0; i < response.getData().size(); i++) {
                                                if (response.getData().get(i).getIs_default().equals("1")) {
                                                    bundle.putString("AddressID", response.getData().get(i).getId());
                                                }
                                            }
                                            showActivity(PlaceOrderActivity.class, bundle);
                                            popupView.dismiss();
                                        }
                                    }
                                });
                    }
                });
                popupView.show();
            }
        });

        // initData must run first because it creates productDetailAdapter, which the callbacks
        // use, and getHeadData must run before initListener because it binds the addShopCar button
        // that initListener wires.
        initData();
        getHeadData();
        initListener();
        getCarData();
    }

    /**
     * Group order id from the intent, forwarded unchanged to the order screen and to nested
     * product detail screens.
     */
    String grouporderid;

    /**
     * Fetches the store-filtered cart, redraws the bottom bar and stores the snapshot; unlike
     * getCarDataInfo it leaves the popup alone. Both branches of the null check pass the same
     * value to upBottomView.
     */
    final void getCarData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("only_shop_id", storeId);
        ApiFactory.getApiService().getShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(ProductDetailsActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> response) {
                        if (response.getData() == null) {
                            upBottomView(null);
                        } else {
                            upBottomView(response.getData());
                        }
                        shopCarEntity = response.getData();
                    }
                });
    }


    /**
     * The parameter shadows the field. A null cart and a cart with no shops both give the empty
     * look: default icon, price, fee and count hidden, gray button, count "0". Otherwise the
     * total, the struck-through market price and the count are shown, buyText is hidden and the
     * filled cart icon is used.
     */
    private void upBottomView(ShopCarEntity shopCarEntity) {
        if (shopCarEntity == null) {
            shopCarImage.setImageResource(R.mipmap.icon_shop_car);
            price.setVisibility(View.GONE);
            peiSongFei.setVisibility(View.GONE);
            carCount.setVisibility(View.GONE);
            buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
            carCount.setText("0");
            return;
        }
        if (shopCarEntity.getShops().isEmpty()) {
            shopCarImage.setImageResource(R.mipmap.icon_shop_car);
            price.setVisibility(View.GONE);
            peiSongFei.setVisibility(View.GONE);
            carCount.setVisibility(View.GONE);
            buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
            carCount.setText("0");
            return;
        }
        shopCarImage.setImageResource(R.mipmap.icon_shop_car);
        price.setVisibility(View.VISIBLE);
        peiSongFei.setVisibility(View.VISIBLE);
        carCount.setVisibility(View.VISIBLE);
        buyText.setVisibility(View.GONE);
        shopCarImage.setImageResource(R.mipmap.icon_shop_car_image);
        price.setText("¥" + shopCarEntity.getTotal());
        // peiSongFei shows the cart's market price struck through; setFlags replaces every paint
        // flag, so anti-aliasing is turned back on right after.
        peiSongFei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        peiSongFei.getPaint().setAntiAlias(true);
        peiSongFei.setText("¥" + shopCarEntity.getMarket_price());
        carCount.setText(shopCarEntity.getCount());
        // The order can only be placed once the minimum delivery amount is reached
        if (shopCarEntity.getTotal() >= sendprice) {
            buyButton.setBackgroundResource(R.drawable.comm_button_bg);
            buyButton.setTag("true");
        } else {
            buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
            buyButton.setTag("false");
        }


    }

    /**
     * Sets up a two-column grid paged by MVCSwipeRefreshHelper with a data source bound to
     * storeId, which onCreate has already read; refresh() starts the first load.
     */
    protected void initData() {
        productDetailAdapter = new ProductDetailAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.w10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefresh);
        ProductDetailDataSource dataSource = new ProductDetailDataSource(storeId);
        mvcHelper.setDataSource(dataSource);
        mvcHelper.setAdapter(productDetailAdapter);
        mvcHelper.refresh();
        recyclerView.setAdapter(productDetailAdapter);

        // A tap swaps the app-wide product and starts a new instance of this activity with the
        // same three extras, so detail screens stack on each other.
        productDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            App.getApplication().setProductDetailEntity((ShopProductsDataEntity) productDetailAdapter.getData().get(position));
            Bundle bundle = new Bundle();
            bundle.putString("STOREID", storeId);
            bundle.putString("GROUPORDERID", grouporderid);
            bundle.putDouble("sendprice", sendprice);
            showActivity(ProductDetailsActivity.class, bundle);
        });

        // Products with attribute entries always go through the spec popup, whatever the type.
        // Otherwise "Add" at count 0 creates a cart line with qty "1", "Add" above 0 sends count +
        // 1, and any other type sends count - 1 only when the count is not 0. Example: a count of
        // 2 with a minus tap sends "1".
        productDetailAdapter.setOnSelectListener((type, position, o) -> {
            ShopProductsDataEntity productsDataEntity = (ShopProductsDataEntity) o;
            if (productsDataEntity.getAttrs() != null && productsDataEntity.getAttrs().getData() != null && !productsDataEntity.getAttrs().getData().isEmpty()) {
                showAddShopCarView(position);
            } else {
                if (type.equals("Add")) {
                    if (productsDataEntity.getSelectCount() == 0) {
                        addProductToCar(false, productsDataEntity.getId(), "1", position);
                    } else {
                        updataShopCarInfo(String.valueOf(productsDataEntity.getSelectCount() + 1), productsDataEntity.getId(), position);
                    }
                } else {
                    if (productsDataEntity.getSelectCount() != 0) {
                        updataShopCarInfo(String.valueOf(productsDataEntity.getSelectCount() - 1), productsDataEntity.getId(), position);

                    }
                }
            }
        });

    }

    /**
     * qty is the new absolute quantity and team_id the product id. The row id defaults to the
     * product id and is replaced by the row id of the first matching product in the cart's first
     * shop. On success the cart is fetched again and the grid item's count is set to
     * Long.parseLong(qty), so qty must be a decimal integer string; the callers build it with
     * String.valueOf on a long.
     */
    private void updataShopCarInfo(String qty, String team_id, int postion) {
        QtyRequest qtyRequest = new QtyRequest(qty);
        String rowId = team_id;
        // Look up the cart row id belonging to this product, if it is already in the cart
        if (shopCarEntity != null) {
            if (!shopCarEntity.getShops().isEmpty()) {
                for (int i = 0; i < shopCarEntity.getShops().get(0).getProducts().size(); i++) {
                    if (shopCarEntity.getShops().get(0).getProducts().get(i).getId().equals(team_id)) {
                        rowId = shopCarEntity.getShops().get(0).getProducts().get(i).getRowId();
                        break;
                    }
                }
            }
        }
        ApiFactory.getApiService().updataCar(User.get().getLoginDto().getAccess_token(), "take_out", rowId, qtyRequest).compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(ProductDetailsActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {
                        getCarDataInfo();
                        productDetailAdapter.getData().get(postion).setSelectCount(Long.parseLong(qty));
                        productDetailAdapter.notifyItemChanged(postion);
                    }
                });
    }

    /**
     * Binds the header views, opens the comment screen for this product id, and fills the banner,
     * title, labels and prices from productDetailEntity.
     */
    private void getHeadData() {
        bannerGuideContent = findViewById(R.id.banner_guide_content);
        storeName = findViewById(R.id.storeName);
        finishButton = findViewById(R.id.finishButton);
        shareButton = findViewById(R.id.shareButton);
        ylText = findViewById(R.id.ylText);
        info = findViewById(R.id.info);
        scoreText = findViewById(R.id.scoreText);
        oldPrice = findViewById(R.id.oldPrice);
        addShopCar = findViewById(R.id.addShopCar);
        infoText = findViewById(R.id.infoText);
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", storeId + "=======storeId==CommodityCommentActivity=====onClick=======" + productDetailEntity.getId());
                Bundle bundle = new Bundle();
                bundle.putString("id", productDetailEntity.getId());
                showActivity(CommodityCommentActivity.class, bundle);

            }
        });

        // Each banner page loads its URL string through GlideHelper with a placeholder image.
        bannerGuideContent.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, view, model, position) -> {
            GlideHelper.loadImages(view, model, R.drawable.ic_load_image);
        });
        // Paths starting with "/" get DOMAIN in front, and names without "http" get DOMAIN plus
        // "/uploads/". Example: "a.jpg" becomes DOMAIN + "/uploads/a.jpg", and "/img/a.jpg"
        // becomes DOMAIN + "/img/a.jpg". Null entries are still added as null. The isEmpty guard
        // keeps the list from filling twice.
        if (productDetailImage.isEmpty()) {
            if (null != productDetailEntity && null != productDetailEntity.getImgs()) {
                for (int i = 0; i < productDetailEntity.getImgs().size(); i++) {
                    String picTemp = productDetailEntity.getImgs().get(i);
                    if (null != picTemp) {
                        if (picTemp.startsWith("/")) {
                            picTemp = SealTalkUrl.DOMAIN + picTemp;
                        } else if (!picTemp.contains("http")) {
                            picTemp = SealTalkUrl.DOMAIN + "/uploads/" + picTemp;
                        }
                    }
                    productDetailImage.add(picTemp);
                }
            }
        }

        bannerGuideContent.setData(productDetailImage, null);
        storeName.setText(productDetailEntity.getTitle());
        ViewUtils.setOnClickListener(finishButton, v -> finish());
        // Dialog mode 2 passes true to sendToWeaChat and every other mode passes false; the shared
        // link carries the logged-in user's id.
        ViewUtils.setOnClickListener(shareButton, v -> {
            ShareModeDialog shareModeDialog = new ShareModeDialog(this,
                    mode -> WxShareUtil.sendToWeaChat(ProductDetailsActivity.this, mode == 2, "分享"
                            , "http://api.shop.example/api/package/user/invitation_img?user_id=" + User.get().getLoginDto().getUser().getData().getId()));
            shareModeDialog.show();
        });
        // TextUtils.isEmpty also covers null, so a missing sub title leaves only the label prefix.
        if (TextUtils.isEmpty(productDetailEntity.getSub_title())) {
            ylText.setText("主料:");
        } else {
            ylText.setText("主料:" + productDetailEntity.getSub_title());
        }
        // setFlags replaces every paint flag, so anti-aliasing is turned back on right after the
        // strike-through is set.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.getPaint().setAntiAlias(true);
        info.setText("月售 " + productDetailEntity.getMonth_sales_count() + "  好评率 " + productDetailEntity.getComment_average_score());
        oldPrice.setText("¥" + productDetailEntity.getMarket_price());
        scoreText.setText("¥" + productDetailEntity.getPrice());
    }

    /**
     * Opens the spec popup for one grid item; on confirm, the chosen attresId is added as a stock
     * id with the popup's selected count, and that count is written back to the same grid
     * position.
     */
    private void showAddShopCarView(int position) {
        AddProductToCarPopupView addProductToCarPopupView = (AddProductToCarPopupView) new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(new AddProductToCarPopupView(getContext(), productDetailAdapter.getData().get(position)));
        addProductToCarPopupView.setOnSelectListener((type, o) -> {
            ShopProductsDataEntity entity = (ShopProductsDataEntity) o;
            addProductToCar(true, entity.getAttresId(), String.valueOf(entity.getSelectCount()), position);
        });
        addProductToCarPopupView.show();
    }

    /**
     * isSepc picks the id key, stock_id[] for a spec or product_id[] for a plain product, and
     * qty[] is always sent. The response body is the new cart, so no separate fetch is needed; the
     * grid item's count is set to the requested quantity itself, not added to its old value.
     */
    private void addProductToCar(boolean isSepc, String id, String count, int position) {
        HashMap<String, String> map = new HashMap<>();
        if (isSepc) {
            map.put("stock_id[]", id);
            map.put("qty[]", count);
        } else {
            map.put("product_id[]", id);
            map.put("qty[]", count);
        }
        ApiFactory.getApiService().addProductToCar(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(ProductDetailsActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> apiResponse) {
                        upBottomView(apiResponse.getData());
                        shopCarEntity = apiResponse.getData();
                        productDetailAdapter.getData().get(position).setSelectCount(Long.parseLong(count));
                        productDetailAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * The header add button opens the spec popup when the header product has attribute entries;
     * otherwise it adds one unit by product id.
     */
    private void initListener() {
        ViewUtils.setOnClickListener(addShopCar, v -> {
            if (productDetailEntity.getAttrs() != null && productDetailEntity.getAttrs().getData() != null && !productDetailEntity.getAttrs().getData().isEmpty()) {
                showAddShopCarView();
            } else {
                addProductToCar(false, productDetailEntity.getId(), "1");
            }
        });
    }

    /**
     * Same request as the grid version, but it shows a success toast instead of updating a grid
     * item.
     */
    private void addProductToCar(boolean isSepc, String id, String count) {
        HashMap<String, String> map = new HashMap<>();
        if (isSepc) {
            map.put("stock_id[]", id);
            map.put("qty[]", count);
        } else {
            map.put("product_id[]", id);
            map.put("qty[]", count);
        }
        ApiFactory.getApiService().addProductToCar(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(ProductDetailsActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> apiResponse) {
                        upBottomView(apiResponse.getData());
                        shopCarEntity = apiResponse.getData();
                        ToastUtils.showToast("添加成功");
                    }
                });
    }

    /**
     * Before each opening, the header product's count and each attribute entry are reset to count
     * 1 and unselected, so an earlier choice does not carry over into the popup.
     */
    private void showAddShopCarView() {
        productDetailEntity.setSelectCount(1);
        if (productDetailEntity.getAttrs() != null) {
            for (int i = 0; i < productDetailEntity.getAttrs().getData().size(); i++) {
                productDetailEntity.getAttrs().getData().get(i).setSelectCount(1);
                productDetailEntity.getAttrs().getData().get(i).setSelecter(false);
            }
        }
        AddProductToCarPopupView addProductToCarPopupView = (AddProductToCarPopupView) new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(new AddProductToCarPopupView(getContext(), productDetailEntity));
        addProductToCarPopupView.setOnSelectListener((type, o) -> {
            ShopProductsDataEntity entity = (ShopProductsDataEntity) o;
            addProductToCar(true, entity.getAttresId(), String.valueOf(entity.getSelectCount()));
        });
        addProductToCarPopupView.show();
    }

    /**
     * Clears the shared product so a stale entity is not read by the next screen that uses the
     * holder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getApplication().setProductDetailEntity(null);
    }

    /**
     * onResume also runs after onCreate, so on first open the cart is requested both here and by
     * getCarData; returning from the order or address screen refreshes it too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCarDataInfo();
    }

    /**
     * Same fetch as getCarData, but when the cart popup exists it also passes the new snapshot to
     * the popup and redraws the bar again. Quantity changes and onResume use this path.
     */
    final void getCarDataInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("only_shop_id", storeId);
        ApiFactory.getApiService().getShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(ProductDetailsActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> response) {
                        if (response.getData() == null) {
                            upBottomView(null);
                        } else {
                            upBottomView(response.getData());
                        }
                        shopCarEntity = response.getData();
                        if (popupView != null) {
                            popupView.updataServiceCarPopupView(shopCarEntity);
                            upBottomView(shopCarEntity);
                        }
                    }
                });
    }
}
