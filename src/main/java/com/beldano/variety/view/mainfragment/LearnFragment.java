package com.beldano.variety.view.mainfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.mainfragment.consume.ConfirmOrderActivity;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mall cart: every row with its quantity (− / + change it on the server), a check box per row
 * and select-all; the total of the checked rows. "编辑" switches the bottom button from checkout
 * (ConfirmOrderActivity with the checked rows) to deleting the checked rows.
 */
public class LearnFragment extends BaseFragment {
    static final String MALL_TYPE = "default";

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.recy_shop_cart)
    MaxRecyclerView shopCartRecyclerView;
    @BindView(R.id.recy_shop_cart_recommend)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.tv_shop_cart_submit)
    TextView tv_shop_cart_submit;
    @BindView(R.id.cb_shop_cart_all_sel)
    CheckBox cb_shop_cart_all_sel;
    @BindView(R.id.cb_shop_cart_price)
    TextView cb_shop_cart_price;
    @BindView(R.id.iv_shop_crat_back)
    ImageView iv_shop_crat_back;
    @BindView(R.id.cart_layout_top)
    LinearLayout cartLayoutTop;
    @BindView(R.id.cb_shop_cart_price_title)
    TextView cbShopCartPriceTitle;
    @BindView(R.id.rl_shop_cart_bottom)
    LinearLayout rlShopCartBottom;

    private final Set<String> checked = new HashSet<>();
    private boolean editing;
    private CartAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    protected void initView() {
        adapter = new CartAdapter();
        shopCartRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopCartRecyclerView.setAdapter(adapter);
        cb_shop_cart_all_sel.setChecked(true);
    }

    @Override
    protected void initData() {
        DataManager.getInstance().getShopCart(new DefaultSingleObserver<HttpResult<ShopCartDto>>() {
            @Override
            public void onSuccess(HttpResult<ShopCartDto> result) {
                List<ShopCartDto.RowDto> rows = new ArrayList<>();
                if (result.getData() != null && result.getData().shops != null) {
                    for (ShopCartDto.ShopDto shop : result.getData().shops) {
                        rows.addAll(shop.products);
                    }
                }
                Set<String> ids = new HashSet<>();
                for (ShopCartDto.RowDto row : rows) {
                    ids.add(row.rowId);
                }
                checked.retainAll(ids);
                if (cb_shop_cart_all_sel.isChecked()) {
                    checked.addAll(ids);
                }
                adapter.setNewData(rows);
                showTotal();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, MALL_TYPE);
    }

    @Override
    protected void initListener() {
        iv_shop_crat_back.setOnClickListener(v -> getActivity().finish());
        tv_title_right.setOnClickListener(v -> {
            editing = !editing;
            tv_title_right.setText(editing ? "完成" : "编辑");
            tv_shop_cart_submit.setText(editing ? "删除" : "结算");
        });
        cb_shop_cart_all_sel.setOnClickListener(v -> {
            checked.clear();
            if (cb_shop_cart_all_sel.isChecked()) {
                for (ShopCartDto.RowDto row : adapter.getData()) {
                    checked.add(row.rowId);
                }
            }
            adapter.notifyDataSetChanged();
            showTotal();
        });
        tv_shop_cart_submit.setOnClickListener(v -> {
            if (checked.isEmpty()) {
                ToastUtil.showToast("请选择商品");
            } else if (editing) {
                deleteChecked();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mall_type", MALL_TYPE);
                bundle.putStringArrayList("rows", new ArrayList<>(checked));
                gotoActivity(ConfirmOrderActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && !adapter.getData().isEmpty()) {
            initData();
        }
    }

    private void showTotal() {
        double total = 0;
        for (ShopCartDto.RowDto row : adapter.getData()) {
            if (checked.contains(row.rowId)) {
                total += Double.parseDouble(row.price) * Integer.parseInt(row.qty);
            }
        }
        cb_shop_cart_price.setText("¥" + new DecimalFormat("0.00").format(total));
    }

    private void changeQty(ShopCartDto.RowDto row, int qty) {
        Map<String, String> map = new HashMap<>();
        map.put("qty", String.valueOf(qty));
        DataManager.getInstance().updateShopCart(reload(), MALL_TYPE, row.rowId, map);
    }

    private void deleteChecked() {
        Map<String, String> map = new HashMap<>();
        map.put("rows", android.text.TextUtils.join(",", checked));
        DataManager.getInstance().deleteShopCartRows(reload(), MALL_TYPE, map);
    }

    /** After a change: load the cart again (a change answered without a body counts as done). */
    private DefaultSingleObserver<HttpResult<Object>> reload() {
        return new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                initData();
            }

            @Override
            public void onError(Throwable error) {
                if (ApiException.getInstance().isSuccess()) {
                    initData();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }
        };
    }

    class CartAdapter extends BaseQuickAdapter<ShopCartDto.RowDto, BaseViewHolder> {
        CartAdapter() {
            super(R.layout.item_ss_cart_row, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartDto.RowDto row) {
            helper.setText(R.id.tv_ss_title, row.title)
                    .setText(R.id.tv_ss_sub, row.attr_str == null ? "" : row.attr_str)
                    .setText(R.id.tv_ss_price, "¥" + row.price)
                    .setText(R.id.tv_ss_qty, row.qty);
            GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_ss_cover), row.cover);
            CheckBox box = helper.getView(R.id.cb_ss_row);
            box.setChecked(checked.contains(row.rowId));
            box.setOnClickListener(v -> {
                if (box.isChecked()) {
                    checked.add(row.rowId);
                } else {
                    checked.remove(row.rowId);
                    cb_shop_cart_all_sel.setChecked(false);
                }
                showTotal();
            });
            helper.getView(R.id.tv_ss_minus).setOnClickListener(v -> {
                int qty = Integer.parseInt(row.qty);
                if (qty > 1) {
                    changeQty(row, qty - 1);
                }
            });
            helper.getView(R.id.tv_ss_plus).setOnClickListener(v -> changeQty(row, Integer.parseInt(row.qty) + 1));
        }
    }
}
