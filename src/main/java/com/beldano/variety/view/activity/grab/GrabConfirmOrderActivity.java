/*
 * Collects the order's inputs from the intent in initView, draws the group panel, and hands the
 * address, list and price views to an OrderCheckout. From then on OrderCheckout drives the flow:
 * initData starts its load, and the submit button calls its submit. It calls back through the
 * OrderCheckout.Order hooks: goods for the request fields, and paid once payment succeeds. groupNo
 * is the one piece of state that changes behaviour. When it is set the order joins an existing
 * group; when it is null the order opens a new one.
 */
package com.beldano.variety.view.activity.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.JoinDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.mainfragment.consume.OrderCheckout;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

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
public class GrabConfirmOrderActivity extends BaseActivity implements OrderCheckout.Order {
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

    private String product_id;
    private String stock_id;
    /**
     * Holds the quantity as passed. An empty or null value means one unit in goods.
     */
    private String countBuy;
    /**
     * Together with groupEnd, this is the size and end of a new group, used only for the panel
     * text.
     */
    private String groupCount;
    private String groupEnd;
    /**
     * This is set only when the caller's state is 3. It selects the joined-group text and adds
     * group_order_id to the order.
     */
    private String groupNo;
    /**
     * The group as the caller passed it. Its followers fill the avatars, and it is forwarded to
     * SureGrabActivity after payment.
     */
    private JoinDto join;
    private OrderCheckout checkout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_confirm_order;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            product_id = bundle.getString("product_id");
            stock_id = bundle.getString("stock_id");
            countBuy = bundle.getString("countBuy");
            groupCount = bundle.getString("count");
            groupEnd = bundle.getString("time");
            join = (JoinDto) bundle.getSerializable("join");
            // getInt returns 0 when state is absent, so a missing state is treated as opening a
            // new group.
            if (bundle.getInt("state") == 3) {
                groupNo = bundle.getString("group_no");
            }
        }
        // showGroup reads only the fields set above, so it must come after them.
        showGroup();
        checkout = new OrderCheckout(this, this, tv_order_to_name, tv_order_to_phone, tv_order_address_title,
                recycle_confirm_order, tv_price_sum, tv_confirm_order_price);
    }

    /** The group joined (places missing, its end, members) or the one being opened. */
    private void showGroup() {
        ImageView[] avatars = {ivOne11, ivOne12, ivOne13, ivOne14};
        // If any link of the followers chain is missing, the list is empty, which hides all four
        // avatars.
        List<JoinDto> members = join != null && join.followers != null && join.followers.data != null
                ? join.followers.data : new ArrayList<>();
        for (int i = 0; i < avatars.length; i++) {
            // Avatars fill in order. With two members the first two show and the other two are
            // hidden. A fifth member or later is never shown.
            if (i < members.size() && members.get(i).user != null && members.get(i).user.getData() != null) {
                GlideUtils.getInstances().loadRoundImg(this, avatars[i], members.get(i).user.getData().avatar, R.drawable.core_default_user_icon_light);
                avatars[i].setVisibility(View.VISIBLE);
            } else {
                avatars[i].setVisibility(View.GONE);
            }
        }
        if (groupNo != null && join != null) {
            // Both counts arrive as strings. For example, a group_count of 5 and a current_count
            // of 3 give 还差2人成团. A non-numeric count throws NumberFormatException.
            int missing = Integer.parseInt(join.group_count) - Integer.parseInt(join.current_count);
            tvMan.setText("还差" + missing + "人成团");
            tvTime.setText(join.expired_at + "结束");
        } else {
            // Without a count the text is 发起拼团. With a count of 3 it reads 3人团.
            tvMan.setText(TextUtil.isEmpty(groupCount) ? "发起拼团" : groupCount + "人团");
            tvTime.setText(TextUtil.isEmpty(groupEnd) ? "" : groupEnd + "前有效");
        }
    }

    @Override
    public void initData() {
        // Runs after initView, so the checkout already exists.
        checkout.load();
    }

    /** The goods and the group of this order, as both the preview and the checkout take them. */
    @Override
    public Map<String, Object> goods() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        // stock_id is left out of the map when it is null.
        if (stock_id != null) {
            map.put("stock_id", stock_id);
        }
        // For example, a countBuy of "2" sends qty 2, and an empty countBuy sends 1.
        map.put("qty", TextUtil.isEmpty(countBuy) ? "1" : countBuy);
        // Marks every request built from this map as a group order, whether the preview or the
        // checkout uses it.
        map.put("is_group", "1");
        if (groupNo != null) {
            map.put("group_order_id", groupNo);
        }
        return map;
    }

    @Override
    public void initListener() {
        iv_confirm_order_back.setOnClickListener(v -> finish());
        // Submitting is left to the checkout, which calls paid once the wallet payment goes
        // through.
        tv_shop_cart_submit.setOnClickListener(v -> checkout.submit());
    }

    @Override
    public void paid() {
        Intent intent = new Intent(this, SureGrabActivity.class);
        // join may be null when a new group was opened. It is forwarded as it is.
        intent.putExtra("join", join);
        startActivity(intent);
        // Finishing here means back from SureGrabActivity does not return to this page.
        finish();
    }
}
