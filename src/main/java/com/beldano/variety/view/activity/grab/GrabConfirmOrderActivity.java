package com.beldano.variety.view.activity.grab;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团确认订单. Confirms a group-buy order: the product, spec and quantity handed over by the
 * product page, the address (the one handed over, else the default one), the group (the one being
 * joined, state 3 with its group_no, or a new one of `count` people until `time`) and the totals
 * of the server's preview at the group price. Submit places the group order, then pays it from
 * the wallet with the pay password; success opens SureGrabActivity with the group, a refused
 * payment shows the server's message and asks again.
 */
public class GrabConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.iv_confirm_order_back)
    ImageView iv_confirm_order_back;
    @BindView(R.id.tv_order_to_name)
    TextView tv_order_to_name;
    @BindView(R.id.tv_order_to_phone)
    TextView tv_order_to_phone;
    @BindView(R.id.tv_order_address_title)
    TextView tv_order_address_title;
    @BindView(R.id.recycle_confirm_order)
    MaxRecyclerView recycle_confirm_order;
    @BindView(R.id.tv_confirm_order_price)
    TextView tv_confirm_order_price;
    @BindView(R.id.tv_shop_cart_submit)
    TextView tv_shop_cart_submit;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.confirm_order_layout_top)
    LinearLayout confirmOrderLayoutTop;
    @BindView(R.id.iv_order_location)
    ImageView ivOrderLocation;
    @BindView(R.id.iv_order_arrow_right)
    ImageView ivOrderArrowRight;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_one11)
    ImageView ivOne11;
    @BindView(R.id.iv_one12)
    ImageView ivOne12;
    @BindView(R.id.iv_one13)
    ImageView ivOne13;
    @BindView(R.id.iv_one14)
    ImageView ivOne14;
    @BindView(R.id.tv_confirm_order_price_title)
    TextView tvConfirmOrderPriceTitle;
    @BindView(R.id.rl_confirm_order_bottom)
    RelativeLayout rlConfirmOrderBottom;
    @BindView(R.id.tv_price_sum)
    TextView tv_price_sum;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    private String mall_type;
    private String product_id;
    private String stock_id;
    private String countBuy;
    private String groupCount;
    private String groupEnd;
    private String groupNo;
    private JoinDto join;
    private AddressDto address;
    private final List<String> orderNumbers = new ArrayList<>();
    private BaseQuickAdapter<ShopCartDto.Product, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_confirm_order;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mall_type = bundle.getString("mall_type");
            product_id = bundle.getString("product_id");
            stock_id = bundle.getString("stock_id");
            countBuy = bundle.getString("countBuy");
            groupCount = bundle.getString("count");
            groupEnd = bundle.getString("time");
            join = (JoinDto) bundle.getSerializable("join");
            if (bundle.getInt("state") == 3) {
                groupNo = bundle.getString("group_no");
            }
            address = (AddressDto) bundle.getSerializable("address_detail");
        }
        if (TextUtil.isEmpty(mall_type)) {
            mall_type = "default";
        }
        showGroup();
        adapter = new BaseQuickAdapter<ShopCartDto.Product, BaseViewHolder>(R.layout.item_ss_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCartDto.Product row) {
                helper.setText(R.id.tv_ss_title, row.title)
                        .setText(R.id.tv_ss_sub, (row.attr_str == null ? "" : row.attr_str + "  ") + "x" + row.qty)
                        .setText(R.id.tv_ss_price, "¥" + row.price);
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_ss_cover), row.cover);
            }
        };
        recycle_confirm_order.setLayoutManager(new LinearLayoutManager(this));
        recycle_confirm_order.setAdapter(adapter);
    }

    /** The group joined (places missing, its end, members) or the one being opened. */
    private void showGroup() {
        ImageView[] avatars = {ivOne11, ivOne12, ivOne13, ivOne14};
        List<JoinDto> members = join != null && join.followers != null && join.followers.data != null
                ? join.followers.data : new ArrayList<>();
        for (int i = 0; i < avatars.length; i++) {
            if (i < members.size() && members.get(i).user != null && members.get(i).user.getData() != null) {
                GlideUtils.getInstances().loadRoundImg(this, avatars[i], members.get(i).user.getData().avatar, R.drawable.core_default_user_icon_light);
                avatars[i].setVisibility(View.VISIBLE);
            } else {
                avatars[i].setVisibility(View.GONE);
            }
        }
        if (groupNo != null && join != null) {
            int missing = Integer.parseInt(join.group_count) - Integer.parseInt(join.current_count);
            tvMan.setText("还差" + missing + "人成团");
            tvTime.setText(join.expired_at + "结束");
        } else {
            tvMan.setText(TextUtil.isEmpty(groupCount) ? "发起拼团" : groupCount + "人团");
            tvTime.setText(TextUtil.isEmpty(groupEnd) ? "" : groupEnd + "前有效");
        }
    }

    @Override
    public void initData() {
        if (address != null) {
            showAddress();
            preview();
            return;
        }
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addresses) {
                for (AddressDto item : addresses) {
                    if (address == null || "1".equals(item.getIs_default())) {
                        address = item;
                    }
                }
                showAddress();
                preview();
            }

            @Override
            public void onError(Throwable error) {
                showAddress();
                preview();
            }
        });
    }

    private void showAddress() {
        if (address == null) {
            tv_order_to_name.setText("请添加收货地址");
            return;
        }
        tv_order_to_name.setText(address.getName());
        tv_order_to_phone.setText(address.getMobile());
        tv_order_address_title.setText(address.getArea() + address.getDetail());
    }

    /** The goods and the group of this order, as both the preview and the checkout take them. */
    private Map<String, Object> goods() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        if (stock_id != null) {
            map.put("stock_id", stock_id);
        }
        map.put("qty", TextUtil.isEmpty(countBuy) ? "1" : countBuy);
        map.put("is_group", "1");
        if (groupNo != null) {
            map.put("group_order_id", groupNo);
        }
        if (address != null) {
            map.put("address_id", address.getId());
        }
        return map;
    }

    private void preview() {
        DataManager.getInstance().orderPreview(new DefaultSingleObserver<HttpResult<ShopCartDto>>() {
            @Override
            public void onSuccess(HttpResult<ShopCartDto> result) {
                ShopCartDto cart = result.getData();
                List<ShopCartDto.Product> items = new ArrayList<>();
                double goods = 0;
                for (ShopCartDto.Shop shop : cart.shops) {
                    for (ShopCartDto.Product row : shop.products) {
                        items.add(row);
                        goods += Double.parseDouble(row.price) * row.qty;
                    }
                }
                adapter.setNewData(items);
                tv_price_sum.setText("¥" + String.format("%.2f", goods));
                tv_confirm_order_price.setText("¥" + cart.total);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, mall_type, goods());
    }

    @Override
    public void initListener() {
        iv_confirm_order_back.setOnClickListener(v -> finish());
        tv_shop_cart_submit.setOnClickListener(v -> {
            if (address == null) {
                ToastUtil.showToast("请添加收货地址");
            } else if (!orderNumbers.isEmpty()) {
                askPassword();
            } else {
                checkout();
            }
        });
    }

    private void checkout() {
        DataManager.getInstance().orderCheckout(new DefaultSingleObserver<HttpResult<List<CheckOutOrderResult>>>() {
            @Override
            public void onSuccess(HttpResult<List<CheckOutOrderResult>> result) {
                for (CheckOutOrderResult order : result.getData()) {
                    orderNumbers.add(order.getNo());
                }
                askPassword();
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, mall_type, goods());
    }

    private void askPassword() {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> submitWalletOrder(input.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void submitWalletOrder(String pwd) {
        if (pwd.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < orderNumbers.size(); i++) {
            map.put("order_no[" + i + "]", orderNumbers.get(i));
        }
        map.put("platform", "wallet");
        map.put("scene", "balance");
        map.put("payment_password", pwd);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                paid();
            }

            @Override
            public void onError(Throwable error) {
                if (ApiException.getInstance().isSuccess()) {
                    paid();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }
        }, map);
    }

    private void paid() {
        Intent intent = new Intent(this, SureGrabActivity.class);
        intent.putExtra("join", join);
        startActivity(intent);
        finish();
    }
}
