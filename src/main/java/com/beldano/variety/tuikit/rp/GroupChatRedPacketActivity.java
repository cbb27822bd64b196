/*
 * Lets the user compose and pay for a red packet in a group chat, then hands the resulting message
 * back to the calling screen. On start it reads the group and an optional receiver from the
 * intent, pages through the group's members to count them, and loads the wallet balance. The type
 * picker, the count field and the amount field all write shared fields (type, count, amount,
 * balance, member count), and refreshTotal turns those fields into the shown total and a warning
 * banner. While that banner is visible the send button does nothing. Otherwise the button asks for
 * the pay password, posts the packet to the server, and on success returns it as JSON in the
 * activity result and closes.
 */
package com.beldano.variety.tuikit.rp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.common.utils.StringUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.bean.RedPacketInfo;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.widgets.InputPwdDialog;
import com.beldano.variety.view.widgets.RpSelectPop;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.SelectRpPersonActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：群聊发红包
 */
public class GroupChatRedPacketActivity extends BaseActivity {
    /**
     * Warning banner. Its visibility also acts as the send guard that the send button's click
     * handler checks.
     */
    private RelativeLayout popLayout;
    private TextView tvPopMsg, tvTypeInfo, tvGroupCount, tvMoney, tvTotalAmount, tvTotalMoney, tvReceiveName;
    private TitleBarLayout titleBarLayout;
    private Button btnPutMoney;
    private EditText etMoneyCount, etGreetings;
    private MoneyEditText etMoneyAmount;
    private ImageView ivRandomIcon, ivIcon, ivSelectIcon;
    private LinearLayout llTypeInfo;
    /**
     * moneyAmountStr holds the last amount reported by etMoneyAmount's listener, in a double's
     * string form (12.5 becomes "12.5", empty text becomes "0.0"). It stays null until the balance
     * has loaded and the listener is attached.
     */
    private String groupId, moneyCount, moneyAmountStr;
    /**
     * Wallet balance from the server. It is 0 until getBalance succeeds, and it also becomes the
     * amount field's maximum.
     */
    private double gdBalance = 0;
    /**
     * rpType is 0 for a random split of a total, 1 for the same amount per packet, and 2 for a
     * packet exclusive to one member, with the count forced to 1. groupUserCount stays 0 until
     * every member page has loaded, so until then any count of 1 or more shows the count warning
     * for types 0 and 1.
     */
    private int rpType = 0, rpCount = 0, groupUserCount = 0;
    private String rpTypeText = "拼手气红包";
    private String sayStr = "恭喜发财，大吉大利";
    RpSelectPop rpSelectPopHistory, rpSelectPop;
    private RelativeLayout rlLayoutMembers, rlCount;
    InputPwdDialog inputPasswordDialog = null;
    /**
     * Exclusive receiver passed in by the member picker. The intent values replace these defaults
     * and are null when the extra is absent.
     */
    String receiveId = "", receiveName = "", receiveUrl = "";
    boolean canConfirm = false;

    @Override
    public int getLayoutId() {
        return R.layout.rp_group_chat_packet;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the window draws the bars itself. The status bar takes the theme's header
        // start color, and the light flags ask for dark icons on both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(TUIThemeManager.getAttrResId(this, R.attr.core_header_start_color)));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
            int vis = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            receiveUrl = intent.getStringExtra("receiveUrl");
            receiveName = intent.getStringExtra("receiveName");
            receiveId = intent.getStringExtra("receiveId");
            Log.d("sendRedPacketMsg1", "receiveUrl" + receiveUrl + "receiveName" + receiveName + "receiveId" + receiveId);
            getGroupCount();
        }
        getBalance();

        popLayout = (RelativeLayout) findViewById(R.id.pop_layout);
        tvPopMsg = (TextView) findViewById(R.id.tv_popup_msg);

        //红包类型
        llTypeInfo = (LinearLayout) findViewById(R.id.ll_type_info);
        tvGroupCount = (TextView) findViewById(R.id.tv_group_count);
        rlLayoutMembers = (RelativeLayout) findViewById(R.id.layout_members);
        tvReceiveName = (TextView) findViewById(R.id.tv_receive_name);
        ivSelectIcon = (ImageView) findViewById(R.id.iv_icon);
        rlCount = (RelativeLayout) findViewById(R.id.rl_count);
        rlLayoutMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle duData = new Bundle();
                duData.putString("groupId", groupId);
                // the picker reopens this screen with the receiver: the chat page's request goes along
                startActivity(new Intent(GroupChatRedPacketActivity.this, SelectRpPersonActivity.class)
                        .putExtras(duData).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                // This screen closes as soon as the picker opens, so anything typed here is
                // discarded.
                finish();
            }
        });
        //红包数量
        etMoneyCount = (EditText) findViewById(R.id.et_money_count);
        //金额
        etMoneyAmount = (MoneyEditText) findViewById(R.id.et_money_amount);

        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvTypeInfo = (TextView) findViewById(R.id.tv_type_info);
        ivRandomIcon = (ImageView) findViewById(R.id.iv_random_icon);
        //祝福语
        etGreetings = (EditText) findViewById(R.id.et_greetings);
        //总金额
        tvMoney = (TextView) findViewById(R.id.tv_money);
        //发红包
        btnPutMoney = (Button) findViewById(R.id.btn_group_put_money);
        ivIcon = (ImageView) findViewById(R.id.iv_rp_icon);

        titleBarLayout = findViewById(R.id.reply_title);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBarLayout.setTitle("发红包", ITitleBarLayout.Position.MIDDLE);
        titleBarLayout.setRightIcon(R.mipmap.icon_shop_more);
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any item in this popup opens ReceivedRecordActivity, whatever type the item
                // reports.
                rpSelectPopHistory = new RpSelectPop(GroupChatRedPacketActivity.this, 1);
                rpSelectPopHistory.setPopupGravity(Gravity.BOTTOM).setOutSideDismiss(true).showPopupWindow();
                rpSelectPopHistory.setItemOnClickListener(new RpSelectPop.ItemOnClickListener() {
                    @Override
                    public void onItemClick(int type) {
                        gotoActivity(ReceivedRecordActivity.class, false);
                    }
                });
            }
        });

        // A receiver name in the intent means a member was already chosen, so the screen starts as
        // an exclusive packet. Without one, setRpType is not called: the type stays 0 and the
        // views keep their layout defaults until a type is picked.
        if (receiveName != null) {
            tvReceiveName.setText(receiveName);
            setRpType(2);
            if (receiveUrl != null) {
                GlideEngine.loadUserIcon(ivSelectIcon, receiveUrl, 10);
            }
        }
        //这里只能输入数量，金额必须按照要求来输入
        etMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field counts as 0. The count feeds both the per-packet multiplication
                // and the member-count check in refreshTotal.
                moneyCount = etMoneyCount.getText().toString();
                if (!moneyCount.isEmpty()) {
                    rpCount = Integer.parseInt(moneyCount);
                } else {
                    rpCount = 0;
                }
                refreshTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnPutMoney.setOnClickListener(v -> {
            // An empty greeting falls back to the default wish, and sendRedPacketMsg uses this
            // same text as the message title.
            sayStr = etGreetings.getText().toString();
            if (sayStr.isEmpty()) {
                sayStr = "恭喜发财，大吉大利";
            }
            // The banner marks a count above the member count or a total above the balance.
            // Sending stays blocked until refreshTotal hides it.
            if (popLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // The params are built inside the password callback, so they use the type, count and
            // amount current when the password is confirmed, not when the button was tapped.
            getMemberBaseInfo(payPassword -> {
                Map<String, Object> params = new HashMap<>();
                params.put("type", rpType);
                // The amount field means the total for type 0 and the per-packet price for types 1
                // and 2, so it is sent as total or as price accordingly. For type 2 the count is
                // the 1 set by setRpType. Example: type 1 with amount 2.5 and count 4 sends price
                // 2.5 and count 4, for a 10.0 outlay.
                if (rpType == 0) {
                    params.put("total", moneyAmountStr);
                }
                params.put("count", rpCount);
                params.put("say", sayStr);
                params.put("cover", "");
                if (rpType == 2) {
                    params.put("exclusive_user_id", receiveId);
                }
                if (rpType == 1 || rpType == 2) {
                    params.put("price", moneyAmountStr);
                }
                params.put("group_id", groupId);
                params.put("pay_password", payPassword);
                postRedPackets(params);
            });
        });

        // The chosen type goes straight to setRpType, which updates the layout and re-runs the
        // checks.
        llTypeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rpSelectPop = new RpSelectPop(GroupChatRedPacketActivity.this, 0);
                rpSelectPop.setPopupGravity(Gravity.BOTTOM).setOutSideDismiss(true).showPopupWindow();
                rpSelectPop.setItemOnClickListener(type -> setRpType(type));
            }
        });

    }

    private void getGroupCount() {
        getGroupCount(0, 0);
    }

    private void getGroupCount(long nextSeq, int loaded) {
        // Pages through the member list from sequence 0; the member count is the total over all
        // pages. On error nothing changes.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<V2TIMGroupMemberFullInfo> memberList = result.getMemberInfoList();
                // Example: pages of 100 and 37 members make a second call with loaded 100 and give
                // a final count of 137. Only the last page writes the field and the label.
                int count = loaded + memberList.size();
                // A next sequence of 0 marks the last page.
                if (result.getNextSeq() != 0) {
                    getGroupCount(result.getNextSeq(), count);
                    return;
                }
                groupUserCount = count;
                tvGroupCount.setText("本群共有" + groupUserCount + "人");
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Each call first restores the shared defaults: member row and random icon hidden, count row
     * and group count shown. This way, switching from type 2 back to 0 or 1 undoes its changes.
     * rpType is stored before refreshTotal because both the total and the count check depend on
     * it.
     */
    private void setRpType(int type) {
        rlLayoutMembers.setVisibility(View.GONE);
        ivRandomIcon.setVisibility(View.GONE);
        rlCount.setVisibility(View.VISIBLE);
        tvGroupCount.setVisibility(View.VISIBLE);
        if (type == 0) {
            rpTypeText = "拼手气红包";
            tvTotalMoney.setText("总金额");
            ivRandomIcon.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            rpTypeText = "普通红包";
            tvTotalMoney.setText("单个金额");
        } else if (type == 2) {
            rpTypeText = "专属红包";
            tvTotalMoney.setText("金额");
            rpCount = 1;
            rlLayoutMembers.setVisibility(View.VISIBLE);
            tvGroupCount.setVisibility(View.GONE);
            rlCount.setVisibility(View.GONE);
        }
        tvTypeInfo.setText(rpTypeText);
        rpType = type;
        refreshTotal();
    }

    /**
     * The title back button, the picker hand-off and a successful send all pass through here, so
     * the keyboard is hidden before the screen closes.
     */
    @Override
    public void finish() {
        hideSoftInput();
        super.finish();
    }

    /**
     * Dismisses any popup or password dialog still open so none of them outlives the activity's
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rpSelectPopHistory != null) {
            rpSelectPopHistory.dismiss();
        }
        if (rpSelectPop != null) {
            rpSelectPop.dismiss();
        }
        if (inputPasswordDialog != null) {
            inputPasswordDialog.dismiss();
        }
    }

    /**
     * Recomputes from the shared fields. The shown total is amount times count for type 1 and the
     * amount itself otherwise, and the banner shows the first rule that fails, checking count
     * before balance. Example: type 1, amount 2.5, count 4, 20 members and balance 8 give ¥10.0
     * and the balance warning; with count 30 the count warning wins instead. Type 2 skips the
     * count rule.
     */
    private void refreshTotal() {
        double amount = moneyAmountStr == null ? 0 : Double.parseDouble(moneyAmountStr);
        double total = rpType == 1 ? amount * rpCount : amount;
        // With no amount reported yet, the shown total is left as it is.
        if (moneyAmountStr != null) {
            tvMoney.setText("¥" + (rpType == 1 ? total + "" : moneyAmountStr));
        }
        if (rpType != 2 && rpCount > groupUserCount) {
            popLayout.setVisibility(View.VISIBLE);
            tvPopMsg.setText("红包个数不可超过当前群聊人数");
        } else if (moneyAmountStr != null && total > gdBalance) {
            popLayout.setVisibility(View.VISIBLE);
            tvPopMsg.setText("余额不足");
        } else {
            popLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the decor view's token, so the keyboard closes whichever field has focus.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Window window = getWindow();
        if (window != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * The amount field gets its two-decimal limit, the balance as its maximum, and its listener
     * only once the balance arrives. On error none of these are set, so moneyAmountStr stays null.
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto balanceDto) {
                super.onSuccess(balanceDto);
                gdBalance = balanceDto.getMoney();
                etMoneyAmount.setDecimalDigits(2);
                // 设置最大金额
                etMoneyAmount.setMaxAmount(gdBalance);
                // 设置金额限制监听器
                etMoneyAmount.setAmountLimitListener(new MoneyEditText.OnAmountLimitListener() {
                    @Override
                    public void onAmountExceeded(double amount) {
                        // Above the balance, the banner is shown directly without calling
                        // refreshTotal. The shown total is the typed amount, multiplied by the
                        // count for type 1.
                        popLayout.setVisibility(View.VISIBLE);
                        tvPopMsg.setText("余额不足");
                        moneyAmountStr = amount + "";
                        if (rpType == 1) {
                            tvMoney.setText("¥" + amount * rpCount);
                        } else {
                            tvMoney.setText("¥" + moneyAmountStr);
                        }
                        //超出限制的处理逻辑，比如显示提示信息
                    }

                    @Override
                    public void onAmountBelow(double amount) {
                        // At or under the balance, or with empty text reported as 0, the banner is
                        // cleared first. refreshTotal then brings it back if the count or the
                        // multiplied total still breaks a rule. Example: type 1 with amount 3,
                        // count 4 and balance 8 gives 12 and restores the balance warning.
                        popLayout.setVisibility(View.GONE);
                        moneyAmountStr = amount + "";
                        if (rpType == 1) {
                            tvMoney.setText("¥" + rpCount * amount);
                        } else {
                            tvMoney.setText("¥" + moneyAmountStr);
                        }
                        refreshTotal();
                        Log.d("金额1", amount + moneyAmountStr);
                        //恢复正常的处理逻辑
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The dialog is built once with the first listener; every tap shows it, which still works
     * because that listener reads the fields when it runs. Without a pay password set, the user
     * goes to set one and nothing is posted.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener listener) {
        if (BaseApplication.isSetPay == 1) { // 存在直接展示支付弹窗
            if (inputPasswordDialog == null) {
                inputPasswordDialog = new InputPwdDialog(this, listener);
            }
            inputPasswordDialog.show();
        } else { // 当前尚未设置支付密码 -> 设置支付密码。
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    /**
     * The loading dialog covers the request. A success without data only closes the dialog and
     * leaves the screen open, and a failure shows the resolved error message as a toast.
     */
    private void postRedPackets(Map<String, Object> params) {
        showLoadDialog();
        DataManager.getInstance().postIMRedPackets(new DefaultSingleObserver<HttpResult<RedPacketInfo>>() {
            @Override
            public void onSuccess(HttpResult<RedPacketInfo> response) {
                dissLoadDialog();
                if (response.getData() != null) {
                    sendRedPacketMsg(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.toastLongMessage(ApiException.getHttpExceptionMessage(e));
            }
        }, params);
    }

    /**
     * Builds the chat message from the stored sender profile and the server's packet type and id.
     * The receiver fields are filled only for an exclusive packet that has a receiver id. The JSON
     * goes back under GroupRpInfo with result code 10001, and setResult must come before finish
     * for the caller to receive it.
     */
    private void sendRedPacketMsg(RedPacketInfo info) {
        Gson gson = new Gson();
        RedPacketMessageBean.RedPacketMessage carBean = new RedPacketMessageBean.RedPacketMessage();
        carBean.title = sayStr;  // 标题
        carBean.sendName = ShareUtil.getInstance().get("user_name") + ""; // 发红包人名称
        carBean.sendID = ShareUtil.getInstance().get("user_id") + ""; // 发红包人id
        carBean.sendFaceUrl = ShareUtil.getInstance().get("user_head") + ""; // 发红包人头像
        carBean.type = info.getType() + ""; // 红包类型
        carBean.redPacketId = info.getId() + ""; // 红包id
        if (rpType == 2 && !StringUtil.isEmpty(receiveId)) {
            carBean.receiveId = receiveId; // 专属接收人ID
            carBean.receiveName = receiveName; // 专属接收人名称
            carBean.rpTips = "给" + receiveName + "的专属红包"; // 专属红包提示语
        }
        String str = gson.toJson(carBean);

        Intent intent = new Intent(); // 创建一个Intent对象
        intent.putExtra("GroupRpInfo", str); // 将数据添加到Intent中
        setResult(10001, intent);
        finish();
    }
}
