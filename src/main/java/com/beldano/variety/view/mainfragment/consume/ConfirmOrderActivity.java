/*
 * Builds the confirm-order screen from the intent extras and hands the order work to an
 * OrderCheckout, acting as its Order. initView reads the extras and creates the checkout, initData
 * starts its load, and the listeners route submit and the address row to it. goods() turns the
 * extras into the request body the checkout sends for both the preview and the order, and paid()
 * takes over once the wallet payment succeeds. An address picked on ShippingAddressActivity comes
 * back through onActivityResult and resets the checkout's address, while subclasses change the
 * checkout by overriding checkout().
 */
package com.beldano.variety.view.mainfragment.consume;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.activity.ShippingAddressActivity;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a mall order: the address (the one handed over, else the default one; the address row
 * picks another on ShippingAddressActivity), the goods (cart rows, or product_id / stock_id /
 * countBuy for buying now) and the totals of the server's preview. Submit places the order, then
 * pays it from the wallet with the pay password; success opens PaySuccessActivity, a refused
 * payment shows the server's message and asks again.
 */
public class ConfirmOrderActivity extends BaseActivity implements OrderCheckout.Order {
    @BindView(R.id.iv_confirm_order_back)
    ImageView iv_confirm_order_back;
    @BindView(R.id.tv_order_to_name)
    TextView tv_order_to_name;
    @BindView(R.id.tv_order_to_phone)
    TextView tv_order_to_phone;
    @BindView(R.id.tv_price_sum)
    TextView tv_price_sum;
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
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    /**
     * Request code for the address picker; onActivityResult only accepts a result that carries
     * this code.
     */
    private static final int PICK_ADDRESS = 1;

    /**
     * Cart row ids; when non-empty they win over the single-product extras in goods().
     */
    private ArrayList<String> rows;
    private String product_id;
    private String stock_id;
    private String countBuy;
    private OrderCheckout checkout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        // Extras are read before checkout() runs so an overriding subclass already sees them; with
        // no extras all four stay null and goods() takes the buy-now branch with qty 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rows = bundle.getStringArrayList("rows");
            product_id = bundle.getString("product_id");
            stock_id = bundle.getString("stock_id");
            countBuy = bundle.getString("countBuy");
        }
        // checkout() is overridable, and PointOrderActivity returns its own checkout here.
        checkout = checkout();
    }

    /** The checkout of this page: the address, the preview of the goods, the order and its payment. */
    OrderCheckout checkout() {
        return new OrderCheckout(this, this, tv_order_to_name, tv_order_to_phone, tv_order_address_title,
                recycle_confirm_order, tv_price_sum, tv_confirm_order_price);
    }

    @Override
    public void initData() {
        checkout.load();
    }

    /** The goods of this order, as both the preview and the checkout take them. */
    @Override
    public Map<String, Object> goods() {
        // A new map on every call, since OrderCheckout adds address_id to it and
        // PointOrderActivity adds comment.
        Map<String, Object> map = new HashMap<>();
        if (rows != null && !rows.isEmpty()) {
            map.put("rows", rows);
        } else {
            map.put("product_id", product_id);
            if (stock_id != null) {
                map.put("stock_id", stock_id);
            }
            // Example: countBuy null or empty sends qty "1", and countBuy "3" sends "3"; stock_id
            // is left out entirely when absent rather than sent as null.
            map.put("qty", TextUtil.isEmpty(countBuy) ? "1" : countBuy);
        }
        return map;
    }

    @Override
    public void initListener() {
        iv_confirm_order_back.setOnClickListener(v -> finish());
        tv_shop_cart_submit.setOnClickListener(v -> checkout.submit());
        rlAddress.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("select", true);
            // The request code ties the address that comes back to the PICK_ADDRESS branch of
            // onActivityResult.
            gotoActivity(ShippingAddressActivity.class, false, bundle, PICK_ADDRESS);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current address and preview untouched; a
        // chosen one is shown and the preview is asked again with its address_id.
        if (requestCode == PICK_ADDRESS && resultCode == RESULT_OK && data != null) {
            checkout.setAddress((AddressDto) data.getSerializableExtra("address_detail"));
        }
    }

    @Override
    public void paid() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("state", 1);
        intent.putExtra("orderType", "Mall");
        startActivity(intent);
        // finish() takes this screen off the stack, so going back from the success page does not
        // return to an order that is already paid.
        finish();
    }
}
