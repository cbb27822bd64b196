/*
 * Shows the payment outcome and leads on to the matching order list. initView reads orderType and
 * the state extra. toClick opens the list for 查看订单 and closes the screen whatever view it is
 * given. ordersScreen maps each travel order kind to an activity class name that toClick opens by
 * name. Any other kind, including null, falls back to OrderActivity's all tab.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * The payment result (state 1: paid). "查看订单" opens the order list of the kind that was paid
 * (orderType: the mall's, JiPiao, JiuDian, MenPiao or GenTuanYou); back and "返回首页" close it.
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_save_qcode)
    TextView btnSaveQcode;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_back)
    TextView tv_back;

    private String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        orderType = getIntent().getStringExtra("orderType");
        tvTitleText.setText("支付结果");
        // Only state 1 counts as paid; a missing extra reads as 0 and shows 支付未完成.
        tvState.setText(getIntent().getIntExtra("state", 0) == 1 ? "支付成功" : "支付未完成");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    void toClick(View view) {
        if (view.getId() == R.id.ll_look) {
            Intent intent = new Intent();
            String orders = ordersScreen(orderType);
            // null means no travel kind matched, so the mall's own list opens with page 0, the all
            // tab.
            if (orders == null) {
                intent.setClass(this, OrderActivity.class);
                intent.putExtra("page", 0);
            } else {
                // The target is set by class name, so this class holds no compile-time reference
                // to those screens.
                intent.setClassName(this, orders);
            }
            // The intent starts only if the system resolves an activity for it, so a class name
            // that is not in the app is skipped rather than failing to launch.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        // This runs for any view passed in, so 查看订单 opens the list and also closes this screen.
        finish();
    }

    /** The order list of a travel kind, by class name (those screens are their areas' own). */
    static String ordersScreen(String orderType) {
        if ("JiPiao".equals(orderType)) {
            return "com.beldano.variety.jipiao.JPOrderActivity";
        } else if ("JiuDian".equals(orderType)) {
            return "com.beldano.variety.jiudian.JiuDianOrderActivity";
        } else if ("MenPiao".equals(orderType)) {
            return "com.beldano.variety.tuniu.order.MenPiaoOrderActivity";
        } else if ("GenTuanYou".equals(orderType)) {
            return "com.beldano.variety.gentuanyou.GenTuanYouOrderActivity";
        }
        return null;
    }
}
