/*
 * Opens a group-buy order's detail screen with only its title and order number filled in. onCreate
 * binds the views with ButterKnife after super.onCreate, then writes the title and the id extra.
 * initListener wires the back arrow to finish.
 */
package com.beldano.variety.view.activity.grab;

import android.os.Bundle;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.widgets.autoview.NoScrollGridView;

/**
 * A group-buy order: shows the order number it is opened with (extra "id").
 */
public class MyGrabOrderDetailActivity extends BaseActivity {
    /**
     * These are references to the layout's views. This class uses only tvTitleText, tvDetailNumber
     * and ivTitleBack.
     */
    TextView tvOrderStatus;
    TextView tvOrderTip;
    ImageView imgOrderStatus;
    TextView tvMyorderConsignee;
    TextView tvMyorderPhone;
    ImageView imgItemAddress;
    TextView tvMyorderAddress;
    RecyclerView recyMyOrder;
    TextView tvDetailPrice;
    TextView tvDetailExpressMoney;
    TextView tvDetailPayMoney;
    LinearLayout llDetailMoney;
    TextView tvDetailNumber;
    TextView tvDetailCreatTime;
    TextView tvDetailShippedTime;
    TextView btnDetailOperationOne;
    TextView btnDetailOperationTwo;
    LinearLayout llDetailBottom;
    TextView tvTitleText;
    TextView tvTotalNum;
    ImageView ivTitleBack;
    RelativeLayout rl_adress;
    RelativeLayout rl_bg;
    TextView tv_chat;
    TextView tvTitleRight;
    RelativeLayout layoutTop;
    TextView tvOne;
    TextView tvMan;
    TextView tvTime;
    NoScrollGridView gridContent;
    LinearLayout llBg;
    TextView tvTitle1;
    TextView tvTab1;
    RelativeLayout rlCoupon1;
    TextView tvTitle2;
    TextView tvTab2;
    RelativeLayout rlCoupon2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the two setText calls, which reach the views through these
        // fields.
        ButterKnife.bind(this);
        tvTitleText.setText("订单详情");
        // A missing id extra gives null, which the TextView shows as empty text.
        tvDetailNumber.setText(getIntent().getStringExtra("id"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_grab_order_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Back closes this screen, and nothing else here reacts to input.
        ivTitleBack.setOnClickListener(v -> finish());
    }
}
