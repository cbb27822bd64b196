/*
 * Lets the user ask for a refund on a ticket order. The screen shows the amount passed in the
 * launching intent, takes a refund reason from a bottom popup and a written explanation, and
 * submits them with the order id through DataManager. cause_type carries the chosen reason between
 * showTuiPiao, which sets it to a value from 0 to 5, and onClick, which refuses to submit while it
 * is still -1 or while the explanation is empty. getTicketRefundOrder shows a loading dialog,
 * dismisses it on either outcome, and closes the screen only when the request succeeds.
 */
package com.beldano.variety.tuniu.order;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.entitys.MenPiaoInfoEntity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenPiaoTuiPiaoOrderActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.tuikuan_yuanyin_tv)
    TextView tuikuan_yuanyin_tv;
    @BindView(R.id.shengqing_shuoming_tv)
    EditText shengqing_shuoming_tv;
    @BindView(R.id.tuikuan_yuanyin_rl)
    RelativeLayout tuikuan_yuanyin_rl;

    /**
     * -1 means no reason has been picked yet. The popup items set 0 through 5, and the value is
     * sent as its decimal string.
     */
    private int cause_type=-1;
    /**
     * Overwritten in initData from the "order_id" intent extra; the empty default applies only
     * until then.
     */
    private String order_id="";
    /**
     * The popup built by the latest showTuiPiao call. Every item listener reads this field at
     * click time to dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_tuipiao_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the matching
        // ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The back arrow is not in the @OnClick list, so it gets its own listener here. finish
        // leaves the screen without sending anything.
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleText.setText("申请退票");
    }

    @Override
    public void initData() {
        order_id = getIntent().getStringExtra("order_id");
        String price = getIntent().getStringExtra("price");
        // The extra is shown as it arrives, prefixed with a yuan sign and not reformatted: "58.00"
        // displays as "¥58.00".
        price_tv.setText("¥"+price);
    }

    @Override
    public void initListener() {
        
    }
    //获得收藏列表数据
    private void getCollectData() {
        // Requests page 1 of the collection list. The loading dialog shown here is dismissed in
        // both onSuccess and onError, so it cannot stay on screen after the call ends.
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        // The doubled backslashes are Java escapes, so the value actually sent contains single
        // backslashes between the segments.
        params.put("object", "Modules\\Difeng\\Entities\\DifengProduct");
        params.put("page", "1");

        DataManager.getInstance().getCollectionListMenPiao(new DefaultSingleObserver<HttpResult<List<MenPiaoInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<MenPiaoInfoEntity>> response) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                List<MenPiaoInfoEntity> rowsBean = response.getData();

            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                dissLoadDialog();
            }
        }, params);

    }

    //退票
    private void getTicketRefundOrder() {
        // Reads the explanation text at the moment of submission. cause_type is sent as a string,
        // so reason 2 is sent as "2".
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("cause_content", shengqing_shuoming_tv.getText().toString()); //退款原因说明
        params.put("order_id", order_id);
        params.put("cause_type", cause_type+""); //退款原因类型

        DataManager.getInstance().getTicketRefundOrder(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // On success the dialog goes first, then a confirmation toast, then finish returns
                // to the previous screen.
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                ToastUtil.showToast("退票成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                dissLoadDialog();
                // The toast text is derived from the throwable by ApiException, and the screen
                // stays open so the user can retry.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        },params);

    }

    /**
     * One handler serves both the submit button and the reason row; the ViewBinding routes their
     * clicks here through a debouncing listener.
     */
    @OnClick({R.id.tuipiao_tv,R.id.tuikuan_yuanyin_rl})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tuipiao_tv:
                    // Validation runs in a fixed order: reason first, then explanation. Each
                    // failure shows its own toast and returns before any request is made.
                    if(cause_type==-1){
                        ToastUtil.showToast("请选择退票原因");
                        return;

                    }
                    // Any text that TextUtil.isEmpty reports as empty blocks submission.
                    if(TextUtil.isEmpty(shengqing_shuoming_tv.getText().toString())){
                        ToastUtil.showToast("请详细填写您的退票原因");
                        return;
                    }
                    getTicketRefundOrder();
                break;
            case R.id.tuikuan_yuanyin_rl:
                showTuiPiao(view);
                break;
        }
    }
    /**
     * Builds a new popup on every call, inflating the reason list without a parent because the
     * popup itself hosts it.
     */
    private void showTuiPiao(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.tuniu_menpiao_tuipiao_pop, null);

        // All six items follow the same pattern: dismiss the popup, show the label, and set
        // cause_type to the item's index. For example, picking tag3 shows its label and sets
        // cause_type to 3, and the next submission sends "3".
        contentView.findViewById(R.id.tuikuan_tag0_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomPopWindow is assigned only at the end of showTuiPiao, but this line runs
                // on a click after the popup is shown, so the field is already set.
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("行程变更");
                cause_type=0;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("价格不优惠");
                cause_type=1;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag2_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("门票预订错误");
                cause_type=2;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag3_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("未收到入园凭证");
                cause_type=3;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag4_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("景区闭园");
                cause_type=4;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag5_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("其他原因");
                cause_type=5;
            }
        });
        // The popup spans the full width with its height wrapped to content, appears at the bottom
        // of the window containing the clicked row, and dims the background to alpha 0.3. The
        // chain returns the popup itself, which is what gets stored.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
