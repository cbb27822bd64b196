/*
 * Shows an order confirmation screen. It sets the title, makes baoxiao_info_ll visible and lists
 * three fixed JiPiaoEditListBean rows in a vertical RecyclerView through JPEditListQueRenAdapter.
 * Views are bound with ButterKnife in onCreate. A tap on the title back button reaches onClick,
 * which closes the screen. The incoming intent extras are read only to log whether any were
 * passed.
 */
package com.beldano.variety.jipiao;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.jipiao.adapter.JPEditListQueRenAdapter;
import com.beldano.variety.jipiao.entity.JiPiaoEditListBean;

import java.util.ArrayList;
import java.util.List;

public class JPQueRenActivity extends BaseActivity {


    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.baoxiao_info_ll)
    LinearLayout baoxiao_info_ll;
    @BindView(R.id.fapiao_address_tv)
    EditText fapiao_address_tv;
    @BindView(R.id.fapiao_diqu_tv)
    TextView fapiao_diqu_tv;
    @BindView(R.id.shoujianren_et)
    EditText shoujianren_et;
    @BindView(R.id.phone_et)
    TextView phone_et;
    @BindView(R.id.xingchengdan_price_tv)
    TextView xingchengdan_price_tv;


    private JPEditListQueRenAdapter mEditListAdapter;

    /**
     * This is the list handed to the adapter. The rows added to it before setAdapter show up at
     * the first layout without a separate notify call.
     */
    private List<JiPiaoEditListBean> mEditListBeans = new ArrayList<>();

    private double priceTotal;

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_queren;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's views, so it has to follow super.onCreate, where the
        // content layout is expected to be in place. Every @BindView field stays null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleText.setText("确认订单");
        baoxiao_info_ll.setVisibility(View.VISIBLE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        mEditListBeans.add(new JiPiaoEditListBean("010101", "020202", "03030303",1));
        mEditListBeans.add(new JiPiaoEditListBean("212121", "220202", "23030303",1));
        mEditListBeans.add(new JiPiaoEditListBean("312121", "320202", "33030303",1));
        mEditListAdapter = new JPEditListQueRenAdapter(this, mEditListBeans);
        recyclerview.setAdapter(mEditListAdapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // getExtras returns null when the intent carries no extras, so in that case the log prints
        // false.
        Bundle bundleOrder = getIntent().getExtras();
        Log.e("TAG", "=========GenTuanYouSelectHotelActivity======bundle=========" + (bundleOrder != null));
    }

    @OnClick({R.id.iv_title_back,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;


        }
    }
}
