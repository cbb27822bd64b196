/*
 * Shows one store's menu as two linked lists, with category titles on the left and a flat list of
 * category headers and products on the right, plus a cart bar at the bottom. On inflation the
 * views are wired and the cart for storeId is fetched. The first cart response triggers getData,
 * which builds the right-hand list with cart quantities merged in and clears isFirstLoad, so later
 * reloads come from onResume. The cart snapshot in shopCarEntity is shared by the bottom bar, the
 * per-row counts, the cart popup and the row-id lookup in updataShopCarInfo, so each cart-changing
 * request refreshes it afterwards. Scrolling the right list highlights the matching category on
 * the left, and tapping a category scrolls the right list to that category's header.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.CategoriesAllDataEntity;
import cn.qualerel.app.api.entity.ProductEntity;
import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.api.entity.ShopsEntity;
import cn.qualerel.app.api.request.QtyRequest;
import cn.qualerel.app.api.request.RowIdRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.CommodityAdapter;
import cn.qualerel.app.ui.activity.shop.adapter.CommodityTitleAdapter;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.dialog.AddProductToCarPopupView;
import cn.qualerel.app.ui.widget.dialog.ServiceCarPopupView;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends BaseFragment {
    RecyclerView leftRecycler, rightRecycler;
    ImageView shopCarImage;
    TextView carCount, price, makePrice, buyText, peiSongFei;
    Button buyButton;
    /**
     * Target index for the follow-up scroll in smoothMoveToPosition when the first smooth scroll
     * stops short of it; mShouldScroll says whether that follow-up is still pending.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    private CommodityTitleAdapter commodityTitleAdapter;
    private CommodityAdapter commodityAdapter;
    private int selectPosition = 0;
    /**
     * Kept so setRightRecycler can remove the previous listener before adding a new one; otherwise
     * every rebuild would add another listener, and each scroll would update the left list once
     * per stacked listener.
     */
    private RecyclerView.OnScrollListener rightScrollListener;
    private String storeId;
    String grouporderid;
    /**
     * Stays true until the first categories response arrives; getCarDataInfo uses it to start the
     * product load once, and onResume uses it to skip reloading before that.
     */
    private boolean isFirstLoad = true; //是否是第一次加载
    /**
     * Filter that setRightRecycler applies to row titles; an empty string means no filtering.
     */
    private String searchContent = "";
    /**
     * Minimum cart total at which upBottomView enables the buy button; while it is 0, any
     * non-empty cart enables it.
     */
    private double sendPrice = 0;//起送价
    /**
     * Full unfiltered row list from the latest getData, kept so setSearchContent can refilter
     * without another request.
     */
    private List<ShopProductsDataEntity> shopProductsDataEntityListTemp = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onInflateView(View view) {
        super.onInflateView(view);
        // The arguments must be present; the store id is sent as the shop filter in both the cart
        // and the category requests.
        storeId = getArguments().getString("STOREID");
        grouporderid = getArguments().getString("GROUPORDERID");
        leftRecycler = view.findViewById(R.id.leftRecycler);
        rightRecycler = view.findViewById(R.id.rightRecycler);
        shopCarImage = view.findViewById(R.id.shopCarImage);
        carCount = view.findViewById(R.id.carCount);
        price = view.findViewById(R.id.price);
        makePrice = view.findViewById(R.id.makePrice);
        buyText = view.findViewById(R.id.buyText);
        peiSongFei = view.findViewById(R.id.peiSongFei);
        buyButton = view.findViewById(R.id.buyButton);

        shopCarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price.getVisibility();
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // upBottomView sets the tag to "true" only when the cart total reaches sendPrice;
                // before any non-empty cart response there is no tag, so taps do nothing.
                String tag = (String) buyButton.getTag();
                if(!TextUtils.isEmpty(tag)){
                    if(tag.equals("true")){
                        showServiceCar();
                    }
                }
            }
        });

        // getLeftData only prepares the left adapter; the first getCarDataInfo response then calls
        // getData, so products load after the cart is known and their counts can be merged.
        getLeftData();
        getCarDataInfo();
    }

    /**
     * Refilters the cached rows instead of fetching again; before the first getData the cache is
     * empty, so the right list gets an empty adapter.
     */
    public void setSearchContent(String str) {
        searchContent = str;
        Log.e("TAG", "=============setSearchContent=====str=======" + str);
        setRightRecycler(shopProductsDataEntityListTemp);
    }

    /**
     * Null or empty input keeps the previous sendPrice; non-numeric text makes Double.parseDouble
     * throw NumberFormatException.
     */
    public void setSend_price(String send_price) {
        if (!TextUtils.isEmpty(send_price)) {
            sendPrice = Double.parseDouble(send_price);
        }
    }

    /**
     * Cart popup last built by showServiceCar; getCarDataInfo pushes fresh cart data into it
     * whenever it is non-null.
     */
    ServiceCarPopupView popupView;

    private void getLeftData() {
        // Strike-through is set once here on makePrice; upBottomView later only changes its
        // visibility.
        makePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        makePrice.getPaint().setAntiAlias(true);
        commodityTitleAdapter = new CommodityTitleAdapter();
        leftRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftRecycler.setAdapter(commodityTitleAdapter);
        // Tapping a category highlights it and scrolls the right list to the first header row
        // whose parentId equals the category id. Products carry the same parentId, so the isHeader
        // check is what stops the search at the header rather than at the first product.
        commodityTitleAdapter.setOnItemClickListener((adapter, view, position) -> {

            commodityTitleAdapter.setSelectPosition(position);
            commodityTitleAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(commodityTitleAdapter.getData().get(position).getId())) {
                for (int i = 0; i < commodityAdapter.getData().size(); i++) {
                    // Example: category id "7" is tapped; if the right list is [header 5, product,
                    // product, header 7, ...], the loop stops at i = 3 and scrolls there.
                    if (commodityTitleAdapter.getData().get(position).getId().equals(commodityAdapter.getData().get(i).getParentId())) {
                        if (commodityAdapter.getData().get(i).isHeader()) {
                            smoothMoveToPosition(rightRecycler, i);
                            break;
                        }
                    }
                }
            }

        });

    }


    /**
     * Builds the cart popup from the current shopCarEntity and sendPrice; its listener codes are 1
     * to clear the cart, -1 to change one quantity and -2 to check out.
     */
    private void showServiceCar() {

        popupView = (ServiceCarPopupView) new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(new ServiceCarPopupView(getContext(), shopCarEntity, sendPrice));
        popupView.setOnSelectListener((int position, Object item) -> {
            if (position == 1) {
                //清空购物车
                RowIdRequest request = new RowIdRequest();
                List<String> rows = new ArrayList<>();
                // Only the first shop in the cart is read; all of its row ids go into a single
                // delete request.
                for (int i = 0; i < shopCarEntity.getShops().get(0).getProducts().size(); i++) {
                    rows.add(shopCarEntity.getShops().get(0).getProducts().get(i).getRowId());
                }
                request.setRows(rows);
                ApiFactory.getApiService()
                        .DeleteRow(User.get().getLoginDto().getAccess_token(), "take_out", request)
                        .compose(SchedulersCompat.applyApiSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                            @Override
                            protected void onNextInActive(ApiResponse response) {
                                // getCarData refreshes the bar and resets the counts on the right
                                // list; after a full clear every product row drops to 0.
                                getCarData();
                            }
                        });

            } else if (position == -1) {
                //增减购物车中的商品
                ProductEntity stringStringEntry = (ProductEntity) item;
                // The popup hands back the product with its new quantity already set; that
                // quantity is sent for the product's rowId.
                QtyRequest request = new QtyRequest(stringStringEntry.getQty());

                ApiFactory.getApiService()
                        .updataCar(User.get().getLoginDto().getAccess_token(), "take_out", stringStringEntry.getRowId(), request)
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                            @Override
                            protected void onNextInActive(ApiResponse response) {

                                // getCarDataInfo refreshes the bar and the open popup; getData
                                // then rebuilds the right list so its counts match the cart.
                                getCarDataInfo();
                                getData();
                            }
                        });
            } else if (position == -2) {
                //去结算
                if (shopCarEntity != null && !shopCarEntity.getShops().isEmpty()) {
                    ApiFactory.getApiService()
                            .addressesList(User.get().getLoginDto().getAccess_token())
                            .compose(SchedulersCompat.applyApiSchedulers())
                            .safeSubscribe(new LoadingViewObserver<ApiResponse<List<AddressEntity>>>(this) {
                                @Override
                                protected void onNextInActive(ApiResponse<List<AddressEntity>> addressEntityApiResponse) {
                                    // With no saved address the user is sent to add one, and the
                                    // popup stays open.
                                    if (addressEntityApiResponse.getData().isEmpty()) {
                                        //跳转新增收货地址
                                        showActivity(AddAddressActivity.class);
                                    } else {
                                        //去支付
                                        Bundle bundle = new Bundle();
                                        RowIdRequest requests = new RowIdRequest();
                                        List<String> rows = new ArrayList<>();
                                        for (int i = 0; i < shopCarEntity.getShops().get(0).getProducts().size(); i++) {
                                            rows.add(shopCarEntity.getShops().get(0).getProducts().get(i).getRowId());
                                        }

                                        requests.setRows(rows);
                                        bundle.putString("WAY", "SHOPCAR");
                                        bundle.putSerializable("ENTITY", requests);
                                        bundle.putString("MALLTYPE", "take_out");
                                        bundle.putString("GROUPORDERID", grouporderid);
                                        // Every address whose is_default is "1" overwrites
                                        // AddressID, so the last one wins; when none is marked
                                        // default, the bundle carries no AddressID.
                                        for (int i = 0; i < addressEntityApiResponse.getData().size(); i++) {
                                            if(addressEntityApiResponse.getData().get(i).getIs_default().equals("1")){
                                                bundle.putString("AddressID",addressEntityApiResponse.getData().get(i).getId());
                                            }
                                        }
                                        showActivity(PlaceOrderActivity.class, bundle);
                                        // The popup is dismissed only on the order path.
                                        popupView.dismiss();
                                    }

                                }
                            });

                }

            }
        });
        popupView.show();

    }

    /**
     * Unlike getCarDataInfo, this neither updates the popup nor starts the first product load; it
     * syncs the selectCount of each product row in the current adapter with the cart quantities.
     */
    final void getCarData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("only_shop_id", storeId);
        ApiFactory.getApiService()
                .getShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out", paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> shopCarEntityApiResponse) {
                        if (shopCarEntityApiResponse.getData() == null) {
                            upBottomView(null);
                        } else {
                            upBottomView(shopCarEntityApiResponse.getData());
                        }
                        shopCarEntity = shopCarEntityApiResponse.getData();
                        if (commodityAdapter != null) {
                            for (int i = 0; i < commodityAdapter.getData().size(); i++) {
                                if (!commodityAdapter.getData().get(i).isHeader()) {
                                    // A missing or empty cart resets every product row to 0.
                                    if (shopCarEntity == null || shopCarEntity.getShops() == null || shopCarEntity.getShops().isEmpty() || shopCarEntity.getShops().get(0).getProducts().isEmpty()) {
                                        commodityAdapter.getData().get(i).setSelectCount(0);
                                        commodityAdapter.notifyItemChanged(i);
                                    } else {
                                        // In this branch only rows whose id matches a cart product
                                        // are changed. Example: the cart holds product "12" with
                                        // qty "3", so the row with id "12" shows 3.
                                        for (int j = 0; j < shopCarEntity.getShops().get(0).getProducts().size(); j++) {
                                            if (shopCarEntity.getShops().get(0).getProducts().get(j).getId().equals(commodityAdapter.getData().get(i).getId())) {
                                                // The server sends qty as text; it is parsed as a
                                                // long, and non-numeric text throws.
                                                commodityAdapter.getData().get(i).setSelectCount(Long.parseLong(shopCarEntity.getShops().get(0).getProducts().get(j).getQty()));
                                                commodityAdapter.notifyItemChanged(i);
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                });
    }


    /**
     * Loads the categories together with their products for storeId, flattens them into header and
     * product rows, and merges in the cart quantities before showing them.
     */
    final void getData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("use_shop_id", storeId);
        paramsMap.put("include", "shopProducts.attrs");
        paramsMap.put("exclude_fields", "content");

        ApiFactory.getApiService()
                .categories(User.get().getLoginDto().getAccess_token(), paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<CategoriesAllDataEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<CategoriesAllDataEntity>> shopsEntityApiResponse) {
                        Log.e("TAG", "===============ShopFragment======onNextInActive========" + shopsEntityApiResponse.getData().size());
                        // The left list receives every category, including those whose product
                        // data is null; those get no header on the right, so tapping them finds
                        // nothing to scroll to.
                        commodityTitleAdapter.setNewData(shopsEntityApiResponse.getData());
                        // This is set before the empty check, so even an empty response stops
                        // getCarDataInfo from loading again.
                        isFirstLoad = false;
                        if (!shopsEntityApiResponse.getData().isEmpty()) {
                            List<ShopProductsDataEntity> shopProductsDataEntityList = new ArrayList<>();
                            for (int i = 0; i < shopsEntityApiResponse.getData().size(); i++) {

                                //当前集合不为空时先加入分类标题
                                if (shopsEntityApiResponse.getData().get(i).getShopProducts().getData() != null) {
                                    // The header row carries the category id as parentId and the
                                    // category title; the left-tap lookup and the scroll sync both
                                    // rely on these.
                                    ShopProductsDataEntity shopProductsDataEntity = new ShopProductsDataEntity(true);
                                    shopProductsDataEntity.setHeader(true);
                                    shopProductsDataEntity.setParentId(shopsEntityApiResponse.getData().get(i).getId());
                                    shopProductsDataEntity.setTitle(shopsEntityApiResponse.getData().get(i).getTitle());
                                    shopProductsDataEntityList.add(shopProductsDataEntity);
                                }


                                // The null check in the loop condition skips categories without
                                // product data.
                                for (int x = 0; shopsEntityApiResponse.getData().get(i).getShopProducts().getData() != null && x < shopsEntityApiResponse.getData().get(i).getShopProducts().getData().size(); x++) {
                                    // Each product's selectCount is combined with the qty of every
                                    // matching cart row through Utils.AddString, and the result is
                                    // parsed as a long.
                                    if (shopCarEntity != null && !shopCarEntity.getShops().isEmpty()) {
                                        for (int k = 0; k < shopCarEntity.getShops().get(0).getProducts().size(); k++) {
                                            if (shopCarEntity.getShops().get(0).getProducts().get(k).getId().equals(shopsEntityApiResponse.getData().get(i).getShopProducts().getData().get(x).getId())) {
                                                shopsEntityApiResponse.getData().get(i).getShopProducts().getData().get(x).setSelectCount(Long.parseLong(Utils.AddString(String.valueOf(shopsEntityApiResponse.getData().get(i).getShopProducts().getData().get(x).getSelectCount()), shopCarEntity.getShops().get(0).getProducts().get(k).getQty())));
                                            }
                                        }
                                    }


                                    // Every product gets its category id as parentId, so the
                                    // scroll sync can map any visible row back to a category.
                                    shopsEntityApiResponse.getData().get(i).getShopProducts().getData().get(x).setParentId(shopsEntityApiResponse.getData().get(i).getId());
                                    shopsEntityApiResponse.getData().get(i).getShopProducts().getData().get(x).setHeader(false);
                                    shopProductsDataEntityList.add(shopsEntityApiResponse.getData().get(i).getShopProducts().getData().get(x));

                                }
                            }

                                // The cache and the right list are replaced only when at least one
                                // category came back; an empty response leaves the old rows in
                                // place.
                                shopProductsDataEntityListTemp.clear();
                                shopProductsDataEntityListTemp.addAll(shopProductsDataEntityList);
                                setRightRecycler(shopProductsDataEntityList);


                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("TAG", "===============ShopFragment======onError========" + t.getMessage());
                    }
                });
    }

    /**
     * A new adapter is created on every call, so all click and select listeners are registered
     * again each time. With a non-empty searchContent, only rows whose title contains it are kept,
     * using case-sensitive String.contains; headers are matched by their category title as well.
     */
    private void setRightRecycler(List<ShopProductsDataEntity> shopProductsDataEntityList) {
        commodityAdapter = new CommodityAdapter(shopProductsDataEntityList);

       if(shopProductsDataEntityList!=null){
           int dataSize = shopProductsDataEntityList.size();
           if(dataSize>0&&!TextUtils.isEmpty(searchContent)){
               List<ShopProductsDataEntity> dataEntities = new ArrayList<>();
               for(int i=0;i<dataSize;i++){
                   String title = shopProductsDataEntityList.get(i).getTitle();
                   Log.e("tag",title+"=====title=======setRightRecycler=======searchContent======="+searchContent);
                   if(title.contains(searchContent)){
                       dataEntities.add(shopProductsDataEntityList.get(i));
                   }
               }
               // When nothing matches, the unfiltered adapter stays. Example: rows titled "Rice"
               // and "Tea" with search "Cake" both remain visible.
               if(dataEntities.size()>0){
                   commodityAdapter = new CommodityAdapter(dataEntities);
               }
           }
       }

        rightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightRecycler.setAdapter(commodityAdapter);

        // Only the selectAttButton child opens the attribute popup; other child clicks are
        // ignored.
        commodityAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Log.e("TAG", "==================setOnItemChildClickListener=================");
            int id = view.getId();
            if (id == R.id.selectAttButton) {
                showAddShopCarView(position);

            }
        });
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("TAG", "==================setOnItemClickListener=================");

            // The tapped row is handed over through the application object, not the bundle; the
            // bundle carries the store id, the group order id and sendPrice.
            App.getApplication().setProductDetailEntity(commodityAdapter.getData().get(position));
            Bundle bundle = new Bundle();
            bundle.putString("STOREID", storeId);
            bundle.putString("GROUPORDERID", grouporderid);
            bundle.putDouble("sendprice", sendPrice);
            showActivity(ProductDetailsActivity.class, bundle);
        });
        // The adapter reports type "Add" for an increase and anything else for a decrease;
        // parentPosition is the row index used to update that row after the request.
        commodityAdapter.setOnSelectListener((String type, int parentPosition,Object childPosition) -> {
            ShopProductsDataEntity productsDataEntity = (ShopProductsDataEntity) childPosition;

            //如果存在属性，则直接弹出选择属性
            if(productsDataEntity.getAttrs()!=null&&productsDataEntity.getAttrs().getData()!=null&& !productsDataEntity.getAttrs().getData().isEmpty()){
                showAddShopCarView(parentPosition);
            }else{
                //如果不存在属性
                if(type.equals("Add")){
                    //当前数量为0则直接调用添加商品
                    if(productsDataEntity.getSelectCount()==0){
                        // The first add sends product_id[] with qty "1".
                        addProductToCar(false,productsDataEntity.getId(),"1",parentPosition);
                    }else{
                        //当前数量不为0则说明之前购物车中已经有这个商品了，这个时候需要先获取购物车中的id才能去更新购物车
                        // （判断逻辑 是这个商品当前是否被选中，如果选中了则表示购物车中有了这个了）
                        updataShopCarInfo(String.valueOf(productsDataEntity.getSelectCount()+1),productsDataEntity.getId(),parentPosition);
                    }
                }else{
                    // A decrease at 0 does nothing; from 1 it sends qty "0".
                    if(productsDataEntity.getSelectCount()!=0){
                        //更新购物车数量
                        updataShopCarInfo(String.valueOf(productsDataEntity.getSelectCount()-1),productsDataEntity.getId(),parentPosition);
                    }
                }


            }

        });

        if (rightScrollListener != null) {
            rightRecycler.removeOnScrollListener(rightScrollListener);
        }
        rightRecycler.addOnScrollListener(rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                

                // Only the top visible row drives the left selection; headers and products both
                // carry parentId, so either kind maps to a category.
                int currentVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                if (currentVisibleItem >= 0) {
                    String parentId = commodityAdapter.getData().get(currentVisibleItem).getParentId();
                    if (!TextUtils.isEmpty(parentId)) {
                        for (int i = 0; i < commodityTitleAdapter.getData().size(); i++) {
                            if (parentId.equals(commodityTitleAdapter.getData().get(i).getId())) {
                                commodityTitleAdapter.setSelectPosition(i);
                                commodityTitleAdapter.notifyDataSetChanged();
                                // Scrolls the left list so the highlighted category stays visible,
                                // using the same three-case logic as right-list jumps.
                                smoothMoveToPosition(leftRecycler, i);
                                break;
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Sets an absolute quantity for a product without attributes; the server is addressed by cart
     * row id, not product id.
     */
    private void updataShopCarInfo(String qty, String productId, int position) {
        QtyRequest request = new QtyRequest(qty);

        // 购物车中找不到对应行时沿用商品id
        String rowId = productId;
        // The lookup covers the first shop's products only, and stops at the first match.
        if (shopCarEntity != null && !shopCarEntity.getShops().isEmpty()) {
            for (int k = 0; k < shopCarEntity.getShops().get(0).getProducts().size(); k++) {
                if (shopCarEntity.getShops().get(0).getProducts().get(k).getId().equals(productId)) {
                    rowId = shopCarEntity.getShops().get(0).getProducts().get(k).getRowId();
                    break;
                }
            }
        }

        ApiFactory.getApiService()
                .updataCar(User.get().getLoginDto().getAccess_token(), "take_out", rowId, request)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {

                        getCarDataInfo();
                        // After success the row shows the requested qty directly, without waiting
                        // for the cart refresh.
                        commodityAdapter.getData().get(position).setSelectCount(Long.parseLong(qty));
                        commodityAdapter.notifyItemChanged(position);
                    }
                });
    }


    /**
     * isAttr chooses the stock_id[] key, used for attribute choices, over product_id[]; each
     * request adds exactly one entry.
     */
    private void addProductToCar(boolean isAttr, String productId, String qty, int position) {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (isAttr) {
            paramsMap.put("stock_id[]", productId);
            paramsMap.put("qty[]", qty);
        } else {
            paramsMap.put("product_id[]", productId);
            paramsMap.put("qty[]", qty);
        }
        ApiFactory.getApiService()
                .addProductToCar(User.get().getLoginDto().getAccess_token(), "take_out", paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> shopCarEntityApiResponse) {
                        // The add response carries the updated cart, which is used directly for
                        // the bar and the snapshot.
                        upBottomView(shopCarEntityApiResponse.getData());
                        shopCarEntity = shopCarEntityApiResponse.getData();
                        // The row count becomes the qty that was sent, not the cart's total for
                        // that product.
                        commodityAdapter.getData().get(position).setSelectCount(Long.parseLong(qty));
                        commodityAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * Opens the attribute popup for the row at position; on confirm, the chosen item's getAttresId
     * value and count are sent as a stock add for that row.
     */
    private void showAddShopCarView(int position) {
        AddProductToCarPopupView urlNavigationPopupView = (AddProductToCarPopupView) new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(new AddProductToCarPopupView(getContext(), commodityAdapter.getData().get(position)));
        urlNavigationPopupView.setOnSelectListener((int cartype, Object item) -> {
            ShopProductsDataEntity stringStringEntry = (ShopProductsDataEntity) item;
            addProductToCar(true, stringStringEntry.getAttresId(), String.valueOf(stringStringEntry.getSelectCount()), position);

        });
        urlNavigationPopupView.show();
    }

    /**
     * Latest cart snapshot; it is null before the first response or when the server returns no
     * data.
     */
    ShopCarEntity shopCarEntity;

    /**
     * Shared refresh for the bar and the open popup; while isFirstLoad is true, its response also
     * starts getData.
     */
    final void getCarDataInfo() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("only_shop_id", storeId);
        ApiFactory.getApiService()
                .getShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out", paramsMap)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> shopCarEntityApiResponse) {
                        if (shopCarEntityApiResponse.getData() == null) {
                            upBottomView(null);
                        } else {
                            upBottomView(shopCarEntityApiResponse.getData());
                        }
                        shopCarEntity = shopCarEntityApiResponse.getData();

                        // popupView is never cleared, so a popup that was opened once keeps
                        // receiving the fresh cart after it is dismissed.
                        if (popupView != null) {
                            popupView.updataServiceCarPopupView(shopCarEntity);
                            upBottomView(shopCarEntity);
                        }

                        // getData is started from here only until the first categories response
                        // sets isFirstLoad to false.
                        if (isFirstLoad) {
                            getData();
                        }
                    }
                });
    }

    /**
     * A null cart or a cart with no shops hides the price rows and shows buyText on a gray button;
     * otherwise the total, the struck-through market price and the item count are shown.
     */
    private void upBottomView(ShopCarEntity data) {
        if (data == null || data.getShops().isEmpty()) {
            shopCarImage.setImageResource(R.mipmap.icon_shop_car);
            price.setVisibility(View.GONE);
            peiSongFei.setVisibility(View.GONE);
            carCount.setVisibility(View.GONE);
            makePrice.setVisibility(View.GONE);
            buyText.setVisibility(View.VISIBLE);
            buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
            carCount.setText("0");

        } else {
            shopCarImage.setImageResource(R.mipmap.icon_shop_car);
            price.setVisibility(View.VISIBLE);
            peiSongFei.setVisibility(View.VISIBLE);
            carCount.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.GONE);


            shopCarImage.setImageResource(R.mipmap.icon_shop_car_image);
            price.setText("¥" + data.getTotal());
            peiSongFei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            peiSongFei.getPaint().setAntiAlias(true);
            peiSongFei.setText("¥" + data.getMarket_price());
            carCount.setText(data.getCount());

            // Example: with sendPrice 20, a total of 19.5 leaves the button gray with tag "false",
            // while a total of 20 enables it with tag "true".
            if (data.getTotal() >= sendPrice) {
                buyButton.setBackgroundResource(R.drawable.comm_button_bg);
                buyButton.setTag("true");
            } else {
                buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
                buyButton.setTag("false");
            }
        }
    }

    /**
     * Handles three cases. A target above the visible rows is scrolled into view directly. A
     * visible target is pulled to the top by its child's top offset; for example, with rows 3 to 8
     * visible and target 5, it scrolls by the top of child 2. A target below the visible rows is
     * scrolled into view first, and then moved again once scrolling stops.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {

        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView
                .getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // The target is saved for the idle callback. The second call then finds it visible and
            // pulls it to the top, since smoothScrollToPosition alone leaves a row below the view
            // at the bottom edge.
            mToPosition = position;
            mShouldScroll = true;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Clearing mShouldScroll before the second call means each request triggers at
                    // most one follow-up scroll.
                    if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mRecyclerView, mToPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads products and cart counts on every return to this page, because other screens can
        // change the cart. The first showing loads them through getCarDataInfo already; a second
        // load there could answer after the user's first tap and undo it in the bar.
        if (!isFirstLoad) {
            getData();
            getCarData();
        }
    }
}
