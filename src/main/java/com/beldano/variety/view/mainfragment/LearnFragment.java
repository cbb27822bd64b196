/*
 * Every cart change is a server call followed by a fresh fetch. changeQty and deleteSelected send
 * their request with the observer from reload, which calls loadCart. loadCart rebuilds products
 * from every shop, restores the ticks by rowId and calls showTotal. The tick state lives only in
 * each product's selected field. selectedRows, selectedCount and showTotal read that field to
 * build the order, the deletion and the shown totals. The editing flag decides whether the submit
 * button deletes or checks out.
 */
package com.beldano.variety.view.mainfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.mainfragment.consume.ConfirmOrderActivity;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shopping cart (the fourth tab, and BaseSelectActivity's page): the cart's products with a
 * tick each and "select all", the total of the ticked ones, and goods to recommend below. Signed
 * out, the page asks for a login. − / + change a product's quantity; "编辑" turns the button into
 * deleting the ticked products; "结算" confirms an order of the ticked ones (ConfirmOrderActivity).
 */
public class LearnFragment extends BaseFragment {
    TextView tv_title_right;
    MaxRecyclerView shopCartRecyclerView;
    RecyclerView recommendRecyclerView;
    TextView tv_shop_cart_submit;
    CheckBox cb_shop_cart_all_sel;
    TextView cb_shop_cart_price;
    ImageView iv_shop_crat_back;
    LinearLayout cartLayoutTop;
    TextView cbShopCartPriceTitle;
    LinearLayout rlShopCartBottom;
    /**
     * The cart's products flattened from all shops. selected is the tick, restored by rowId after
     * each reload.
     */
    private final List<ShopCartDto.Product> products = new ArrayList<>();
    private BaseQuickAdapter<ShopCartDto.Product, BaseViewHolder> cartAdapter;
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> recommendAdapter;
    /**
     * In edit mode the submit button deletes the ticked products instead of checking out.
     */
    private boolean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initView() {
        // The back arrow is hidden when the host activity implements MessNotifyListener, and shown
        // otherwise.
        iv_shop_crat_back.setVisibility(getActivity() instanceof com.beldano.variety.eventbus.MessNotifyListener ? View.GONE : View.VISIBLE);
        cartAdapter = new BaseQuickAdapter<ShopCartDto.Product, BaseViewHolder>(R.layout.item_start_cart, products) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCartDto.Product item) {
                // The title falls back to the name, and the price string gets a ¥ in front. The
                // tick and the −/+ buttons report to the child click listener in initListener.
                helper.setText(R.id.tv_cart_title, item.title != null ? item.title : item.name)
                        .setText(R.id.tv_cart_price, "¥" + item.price)
                        .setText(R.id.tv_cart_qty, "x" + item.qty)
                        .addOnClickListener(R.id.cb_cart_item, R.id.tv_cart_minus, R.id.tv_cart_plus);
                ((CheckBox) helper.getView(R.id.cb_cart_item)).setChecked(item.selected);
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_cart_cover), item.cover);
            }
        };
        shopCartRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopCartRecyclerView.setAdapter(cartAdapter);
        recommendAdapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_start_recommend) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                helper.setText(R.id.tv_recommend_title, String.valueOf(item.get("title")))
                        .setText(R.id.tv_recommend_price, "¥" + item.get("price"));
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_recommend_cover), String.valueOf(item.get("cover")));
            }
        };
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recommendRecyclerView.setAdapter(recommendAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        // Only page 1 of the goods list feeds the recommendations. This observer overrides only
        // onSuccess.
        DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<Map<String, Object>>>>() {
            @Override
            public void onSuccess(HttpResult<List<Map<String, Object>>> result) {
                recommendAdapter.setNewData(result.getData());
            }
        });
    }

    @Override
    protected void initListener() {
        iv_shop_crat_back.setOnClickListener(v -> getActivity().finish());
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopCartDto.Product product = products.get(position);
            if (view.getId() == R.id.tv_cart_plus) {
                changeQty(product, product.qty + 1);
            } else if (view.getId() == R.id.tv_cart_minus) {
                // − at quantity 1 is ignored, so quantity never drops below 1 here. Removing a
                // product goes through edit mode.
                if (product.qty > 1) {
                    changeQty(product, product.qty - 1);
                }
            } else {
                // Any other child is the tick box, which has already toggled itself, so its new
                // state is read.
                product.selected = ((CheckBox) view).isChecked();
                showTotal();
            }
        });
        tv_title_right.setOnClickListener(v -> {
            if (ShareUtil.getInstance().isLogin()) {
                // Edit mode switches only when signed in. Signed out, the button shows the login
                // prompt set in onResume.
                editing = !editing;
                tv_title_right.setText(editing ? "完成" : "编辑");
                showTotal();
            }
        });
        cb_shop_cart_all_sel.setOnClickListener(v -> {
            for (ShopCartDto.Product p : products) {
                // Every product takes the select-all box's new state. Ticking rows one by one
                // never updates that box.
                p.selected = cb_shop_cart_all_sel.isChecked();
            }
            cartAdapter.notifyDataSetChanged();
            showTotal();
        });
        tv_shop_cart_submit.setOnClickListener(v -> {
            if (!ShareUtil.getInstance().isLogin()) {
                gotoActivity(LoginActivity.class);
            } else if (selectedCount() == 0) {
                ToastUtil.showToast("请选择商品");
            } else if (editing) {
                deleteSelected();
            } else {
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString("mall_type", "default");
                // The ticked rowIds go to the order page as a list, with the same "default" cart
                // type that the cart requests use.
                bundle.putStringArrayList("rows", new ArrayList<>(selectedRows()));
                gotoActivity(ConfirmOrderActivity.class, false, bundle);
            }
        });
        cartLayoutTop.setOnClickListener(v -> {
            if (!ShareUtil.getInstance().isLogin()) {
                gotoActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Signed out, the list empties and the total drops to ¥0.00. The editing flag is kept for
        // the next login.
        if (!ShareUtil.getInstance().isLogin()) {
            products.clear();
            cartAdapter.notifyDataSetChanged();
            tv_title_right.setText("登录后查看购物车");
            showTotal();
            return;
        }
        tv_title_right.setText(editing ? "完成" : "编辑");
        loadCart();
    }

    private void loadCart() {
        // Ticks are read before the request, so after the reload the same rows stay ticked. Rows
        // gone from the cart drop out.
        final Set<String> ticked = selectedRows();
        DataManager.getInstance().getShopCart(new DefaultSingleObserver<ShopCartDto>() {
            @Override
            public void onSuccess(ShopCartDto cart) {
                products.clear();
                if (cart.shops != null) {
                    for (ShopCartDto.Shop shop : cart.shops) {
                        if (shop.products != null) {
                            products.addAll(shop.products);
                        }
                    }
                }
                for (ShopCartDto.Product p : products) {
                    p.selected = ticked.contains(p.rowId);
                }
                // Select-all resets to unticked, even when every restored row is ticked.
                cb_shop_cart_all_sel.setChecked(false);
                cartAdapter.notifyDataSetChanged();
                showTotal();
            }
        }, "default");
    }

    private Set<String> selectedRows() {
        Set<String> rows = new HashSet<>();
        for (ShopCartDto.Product p : products) {
            if (p.selected) {
                rows.add(p.rowId);
            }
        }
        return rows;
    }

    private void changeQty(ShopCartDto.Product product, int qty) {
        Map<String, String> map = new HashMap<>();
        map.put("qty", String.valueOf(qty));
        // The new quantity shows only once reload has fetched the cart again.
        DataManager.getInstance().updateShopCart(reload(), "default", product.rowId, map);
    }

    private void deleteSelected() {
        Map<String, String> map = new HashMap<>();
        // Example: ticked rows r1 and r2 give rows="r1,r2", in set order, so the order is not
        // fixed.
        map.put("rows", android.text.TextUtils.join(",", selectedRows()));
        DataManager.getInstance().deleteShopCartRows(reload(), "default", map);
    }

    /** After a change: the cart again (a change answered without a body counts as done). */
    private DefaultSingleObserver<Object> reload() {
        return new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                loadCart();
            }

            @Override
            public void onError(Throwable error) {
                // When ApiException reports success, the error is treated like a success and the
                // cart reloads. Otherwise its message is toasted and the list stays.
                if (ApiException.getInstance().isSuccess()) {
                    loadCart();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }
        };
    }

    private int selectedCount() {
        int count = 0;
        for (ShopCartDto.Product p : products) {
            if (p.selected) {
                // Counts pieces, not rows: ticked rows with qty 2 and 3 give 5, shown as 结算(5).
                count += p.qty;
            }
        }
        return count;
    }

    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ShopCartDto.Product p : products) {
            if (p.selected && p.price != null) {
                // The price string is parsed by BigDecimal, and a null price adds nothing.
                // Example: "19.90" × 3 gives 59.70.
                total = total.add(new BigDecimal(p.price).multiply(BigDecimal.valueOf(p.qty)));
            }
        }
        // Rounded half up to two places, for example 10.005 becomes 10.01. toPlainString avoids
        // exponent notation.
        cb_shop_cart_price.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // In edit mode the button reads 删除 (delete). Otherwise it shows 结算 (checkout) with the
        // piece count.
        tv_shop_cart_submit.setText(editing ? "删除" : "结算(" + selectedCount() + ")");
    }
}
