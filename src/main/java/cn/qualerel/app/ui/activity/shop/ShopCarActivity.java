/*
 * Shows the signed-in user's take-out cart, grouped by shop, and lets the user tick shops and
 * products, delete the ticked products, or go on to place an order for one shop. onResume reloads
 * the cart from the server through addProductToCar, which replaces the adapter's list of
 * ShopsEntity objects, each holding its ProductEntity list. The check flags stored on those entity
 * objects are the shared state: the click listeners change them, isSelectAll reads them to set the
 * bottom select-all icon, and the delete button reads them to build its request. The menu button
 * switches edit mode, which shows the bottom bar and tells the adapter the current mode.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.ProductEntity;
import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.api.entity.ShopsEntity;
import cn.qualerel.app.api.request.RowIdRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.ShopCarAdapter;
import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.ContentViewHolder;
import cn.qualerel.app.ui.widget.dialog.adapter.DeleteSureDialog;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCarActivity extends AppBarActivity {
    RecyclerView recyclerView;
    ContentViewHolder contentView;
    ImageView selectImage;
    TextView cheackButton;
    Button deleteAllProduct;
    LinearLayout bottomLayout;
    /**
     * Edit mode flag. It is false on start, is flipped by the menu button, and is also read when
     * the cart reloads so the menu label matches the mode.
     */
    private boolean isVisibilt = false;
    /**
     * Chooses what the next tap on the select-all text or icon does: false selects everything and
     * true clears everything. Only selecterAll and clearnAll change it.
     */
    private boolean isClearnALl = false;

    ShopCarAdapter shopCarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_shopcar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        contentView = (ContentViewHolder) findViewById(R.id.contentView);
        selectImage = (ImageView) findViewById(R.id.selectImage);
        cheackButton = (TextView) findViewById(R.id.cheackButton);
        deleteAllProduct = (Button) findViewById(R.id.deleteAllProduct);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        setMenuText("编辑");
        setTitle("购物车");
        // Creates the adapter. The listeners below and the load in onResume both use it.
        initView();
        // The text and the icon share the same toggle, so a tap on either one alternates between
        // selecting all and clearing all.
        cheackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClearnALl) {
                    clearnAll();
                } else {
                    selecterAll();
                }
            }
        });
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClearnALl) {
                    clearnAll();
                } else {
                    selecterAll();
                }
            }
        });
        deleteAllProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the row id of every ticked product across all shops. For example, shop
                // A with product 1 ticked and product 2 not, and shop B with product 3 ticked,
                // gives [row1, row3]. A shop's own flag is not consulted, only its products'
                // flags.
                RowIdRequest rowIdRequest = new RowIdRequest();
                List<String> products = new ArrayList<>();
                for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
                    for (int j = 0; j < shopCarAdapter.getData().get(i).getProducts().size(); j++) {
                        if (shopCarAdapter.getData().get(i).getProducts().get(j).isCheack()) {
                            products.add(shopCarAdapter.getData().get(i).getProducts().get(j).getRowId());
                        }
                    }
                }
                rowIdRequest.setRows(products);
                // When nothing is ticked, no confirmation dialog appears and no request is sent.
                if (!products.isEmpty()) {
                    delecteRowId(rowIdRequest);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is fetched again from the server
        // each time and earlier check states are replaced.
        addProductToCar();
    }

    @Override
    protected void onActionMenuViewClick() {
        super.onActionMenuViewClick();
        // Alternates between edit mode (bottom bar visible, menu label set to the done text) and
        // normal mode (bottom bar gone, menu label set to the edit text).
        if (!isVisibilt) {
            isVisibilt = true;
            setMenuText("完成");
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            isVisibilt = false;
            setMenuText("编辑");
            bottomLayout.setVisibility(View.GONE);
        }
        // Passes the new mode to the adapter, then redraws every row so each one picks it up.
        shopCarAdapter.setVisibilt(isVisibilt);
        shopCarAdapter.notifyDataSetChanged();
    }

    /**
     * 获取购物车里商品列表
     */
    final void addProductToCar() {
        Map<String, String> options = new HashMap<>();
        // Adds the include=shop_name option to the cart request.
        options.put("include", "shop_name");
        // Uses the logged-in user's access token and the "take_out" mall type. The same pair is
        // used by the delete and clear calls in this class.
        ApiFactory.getApiService().getShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out", options)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<ShopCarEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> shopCarEntityApiResponse) {
                        // An empty shop list shows the empty state and blanks the menu text. Any
                        // other result replaces the adapter data and sets the label that matches
                        // the current mode.
                        if (shopCarEntityApiResponse.getData().getShops().isEmpty()) {
                            contentView.showEmpty("");
                            setMenuText("");
                        } else {
                            shopCarAdapter.setNewData(shopCarEntityApiResponse.getData().getShops());
                            setMenuText(isVisibilt ? "完成" : "编辑");
                            contentView.showContent();
                        }
                    }
                });
    }

    private void initView() {
        shopCarAdapter = new ShopCarAdapter(this);
        shopCarAdapter.setVisibilt(isVisibilt);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopCarAdapter);
        shopCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
           switch (view.getId()){
               // Checkout first loads the user's addresses. If there are none, it opens the
               // add-address screen instead of the order screen.
               case R.id.settlement://去结算
                   ApiFactory.getApiService().addressesList(User.get().getLoginDto().getAccess_token())
                           .compose(SchedulersCompat.applyApiSchedulers())
                           .safeSubscribe(new LoadingViewObserver<ApiResponse<List<AddressEntity>>>(ShopCarActivity.this) {
                               @Override
                               protected void onNextInActive(ApiResponse<List<AddressEntity>> listApiResponse) {
                                   if (listApiResponse.getData().isEmpty()) {
                                       showActivity(AddAddressActivity.class);
                                   } else {
                                       Bundle bundle = new Bundle();
                                       RowIdRequest rowIdRequest = new RowIdRequest();
                                       List<String> products = new ArrayList<>();
                                       // Sends every product of the clicked shop, whether ticked
                                       // or not. For example, a shop with three products sends
                                       // three row ids.
                                       for (int i = 0; i < shopCarAdapter.getData().get(position).getProducts().size(); i++) {
                                           products.add(shopCarAdapter.getData().get(position).getProducts().get(i).getRowId());
                                       }
                                       rowIdRequest.setRows(products);
                                       bundle.putString("WAY", "SHOPCAR");
                                       bundle.putSerializable("ENTITY", rowIdRequest);
                                       bundle.putString("MALLTYPE", "take_out");
                                       // Scans all addresses for the one flagged "1". If several
                                       // carry the flag, the last one wins. If none does, the
                                       // bundle has no AddressID key.
                                       for (int i = 0; i < listApiResponse.getData().size(); i++) {
                                           if (listApiResponse.getData().get(i).getIs_default().equals("1")) {
                                               bundle.putString("AddressID",listApiResponse.getData().get(i).getId());
                                           }
                                       }
                                       showActivity(PlaceOrderActivity.class, bundle);
                                   }
                               }
                           });

                   break;
               case R.id.titleLayout://选择shop
                   // Flips the shop's flag and copies the new value to all of its products, so
                   // ticking a shop ticks each of its items.
                   shopCarAdapter.getData().get(position).setCheack(!shopCarAdapter.getData().get(position).isCheack());
                   for (int i = 0; i < shopCarAdapter.getData().get(position).getProducts().size(); i++) {
                       shopCarAdapter.getData().get(position).getProducts().get(i).setCheack(shopCarAdapter.getData().get(position).isCheack());
                   }
                   shopCarAdapter.notifyItemChanged(position);
                   // Redraws only that row, then works out the global select-all icon again.
                   isSelectAll();
                   break;
           }
        });

        shopCarAdapter.setProductClickListener((integer, integer2) -> {
            // Flips one product, then sets the shop's flag to true if any of its products is still
            // ticked. For example, unticking one of two ticked products leaves the shop ticked,
            // and unticking both clears it.
            shopCarAdapter.getData().get(integer).getProducts().get(integer2).setCheack(!shopCarAdapter.getData().get(integer).getProducts().get(integer2).isCheack());
            boolean isProductCheck = false;
            for (int j = 0; j < shopCarAdapter.getData().get(integer).getProducts().size(); j++) {
                if (shopCarAdapter.getData().get(integer).getProducts().get(j).isCheack()) {
                    isProductCheck = true;
                }
            }
            shopCarAdapter.getData().get(integer).setCheack(isProductCheck);
            shopCarAdapter.notifyItemChanged(integer);
            isSelectAll();

        });
    }

    /**
     * Sets the bottom icon to checked only when every shop and every product in it is ticked. An
     * empty list counts as all ticked. A shop whose product list is null or empty is judged by its
     * own flag alone.
     */
    private void isSelectAll() {
        List<ShopsEntity> shopsEntities = shopCarAdapter.getData();
        boolean isCheackAll = true;
        Log.e("TAG", "=============isSelectAll=====size======" + shopsEntities.size());
        for (int i = 0; i < shopsEntities.size(); i++) {
            boolean itemCheck = shopsEntities.get(i).isCheack();
            Log.e("TAG", i + "=====position========isSelectAll=====itemCheck======" + itemCheck);
            if (!itemCheck) {
                isCheackAll = false;
                // This leaves only the shop loop. The product loop's break below exits just the
                // product loop, so later shops are still scanned, but the result stays false.
                break;
            } else {
                List<ProductEntity> products = shopsEntities.get(i).getProducts();
                if (null != products && products.size() > 0) {
                    for (int j = 0; j < products.size(); j++) {
                        boolean itemCheckChild = products.get(j).isCheack();
                        Log.e("TAG", j + "=====i========isSelectAll=====itemCheckChild======" + itemCheckChild);
                        if (!itemCheckChild) {
                            isCheackAll = false;
                            break;
                        }
                    }
                }
            }
        }

        if (isCheackAll) {
            selectImage.setImageResource(R.mipmap.cheack_true);
        } else {
            selectImage.setImageResource(R.mipmap.cheack_false);
        }
    }

    private void selecterAll() {
        // Marks the next tap to clear everything, and ticks every shop and product.
        isClearnALl = true;
        cheackButton.setText("全选");
        selectImage.setImageResource(R.mipmap.cheack_true);
        for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
            shopCarAdapter.getData().get(i).setCheack(true);
            for (int j = 0; j < shopCarAdapter.getData().get(i).getProducts().size(); j++) {
                shopCarAdapter.getData().get(i).getProducts().get(j).setCheack(true);
            }
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    private void clearnAll() {
        // Marks the next tap to select everything again, and unticks every shop and product.
        isClearnALl = false;
        cheackButton.setText("取消");
        selectImage.setImageResource(R.mipmap.cheack_false);
        for (int i = 0; i < shopCarAdapter.getData().size(); i++) {
            shopCarAdapter.getData().get(i).setCheack(false);
            for (int j = 0; j < shopCarAdapter.getData().get(i).getProducts().size(); j++) {
                shopCarAdapter.getData().get(i).getProducts().get(j).setCheack(false);
            }
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    /**
     * 删除购物车里货品
     */
    private void clearnShopCar() {

        // Empties the whole take-out cart on the server. On success it shows the empty state and
        // blanks the menu text, without touching the adapter's list.
        ApiFactory.getApiService().clearnShopCarInfo(User.get().getLoginDto().getAccess_token(), "take_out")
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse apiResponse) {
                        contentView.showEmpty();
                        setMenuText("");
                    }
                });
    }

    /**
     * 删除购物车所勾选的条目
     */
    private void delecteRowId(RowIdRequest rowIdRequest) {
        // The delete request is sent only after the user confirms in the dialog.
        DeleteSureDialog deleteSureDialog = new DeleteSureDialog(this, "确定删除购物车中商品?");
        deleteSureDialog.setCancelButtonText("取消");
        deleteSureDialog.setOnPositiveButtonClickListener(dialog -> {
            ApiFactory.getApiService().DeleteRow(User.get().getLoginDto().getAccess_token(), "take_out", rowIdRequest)
                    .compose(SchedulersCompat.applyApiSchedulers())
                    .safeSubscribe(new LoadingViewObserver<ApiResponse>(ShopCarActivity.this) {
                        @Override
                        protected void onNextInActive(ApiResponse apiResponse) {
                            // After a successful delete the cart is fetched again, which rebuilds
                            // the list and resets the check flags from the server data.
                            addProductToCar();
                        }
                    });
        });
        deleteSureDialog.show();
    }
}
