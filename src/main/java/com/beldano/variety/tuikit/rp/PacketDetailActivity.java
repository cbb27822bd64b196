/*
 * Shows one red packet's details. On open it claims the packet for the current user and reads the
 * packet's detail from the server. The detail fills the header, the user's own amount, the claim
 * counter and the list of receivers. The detail is requested twice: once straight away without
 * touching the chat, and again when the claim call returns (on success with data, or on error).
 * The second request passes the flag that lets the code rewrite the local chat message. That
 * rewrite finds the message by the passed messageId, sets its status and tips from the detail,
 * writes the packet payload back into the message's custom data and saves it through the IM
 * message manager.
 */
package com.beldano.variety.tuikit.rp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.bean.RedPacketInfo;
import com.beldano.variety.utils.ShareUtil;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PacketDetailActivity extends BaseActivity {
    private ImageView back;
    private LinearLayout llAcceptRp;
    private ImageView avatarImageView;
    private ImageView ivMoneySender;
    private TextView tvMoneySender;
    private ImageView ivType;
    private TextView sayTextView;
    private TextView moneyAmountTextView;
    private TextView moneyUseTextView;
    private LinearLayout statusLayout;
    private TextView moneyStatusTextView;
    private RecyclerView recyclerView;
    private TextView checkRecordsTextView;
    private RedPacketIMListAdapter adapter;
    /**
     * Filled from intent extras in onCreate; getStringExtra yields null for a missing extra, so
     * these can become null despite the empty defaults, which is why sendUrl is checked before the
     * avatar load.
     */
    private String packetId = "";
    private String sendName = "";
    private String sendUrl = "";
    private String  messageId = "";
    private String groupId = "";
    /**
     * Message found by getRedPacketMsgInfo; it is set and replaced only inside that method's
     * lookup callback.
     */
    private TUIMessageBean msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before getRedPacket and getRedPacketInfo run, since both send
        // packetId.
        final Intent intent = getIntent();
        if (intent != null) {
            packetId = intent.getStringExtra("redPacketId");
            sendName = intent.getStringExtra("sendName");
            sendUrl = intent.getStringExtra("sendUrl");
            messageId = intent.getStringExtra("messageId");
            groupId = intent.getStringExtra("groupId");
        }


        back = findViewById(R.id.iv_title_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llAcceptRp = findViewById(R.id.ll_accept_rp);
        avatarImageView = findViewById(R.id.iv_avatar);
        ivMoneySender = findViewById(R.id.tv_money_sender);
        tvMoneySender = findViewById(R.id.tv_send_user_name);
        ivType = findViewById(R.id.iv_rp_type);
        sayTextView = findViewById(R.id.tv_rp_say);
        moneyAmountTextView = findViewById(R.id.tv_money_amount);
        moneyUseTextView = findViewById(R.id.tv_money_use);
        statusLayout = findViewById(R.id.status_layout);
        moneyStatusTextView = findViewById(R.id.tv_money_status);
        recyclerView = findViewById(R.id.recyclerView);
        checkRecordsTextView = findViewById(R.id.tv_check_records);

        // Starts the claim request; its callbacks request the detail again with true, which is the
        // only path that rewrites the local chat message.
        getRedPacket();

        tvMoneySender.setText(getString(R.string.send_rp_info, sendName));
        adapter = new RedPacketIMListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        checkRecordsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current user's list of received packets.
                gotoActivity(ReceivedRecordActivity.class,false);
            }
        });

        if(sendUrl!=null) {
            GlideEngine.loadUserIcon(ivMoneySender, sendUrl, 10);
        }

        // First detail load with false: it fills the screen without touching the local message,
        // whatever the claim's outcome.
        getRedPacketInfo(false);
    }

    /**
     * 获取红包详情
     */
    private void getRedPacketInfo(boolean isNeedCHangeMergeMsg) {
        // Requests the detail for packetId; isNeedCHangeMergeMsg only decides whether a status of
        // 1, 2 or 3 is written back into the local chat message.
        DataManager.getInstance().getIMRedPacketInfo(new DefaultSingleObserver<HttpResult<RedPacketInfo>>() {
            @Override
            public void onSuccess(HttpResult<RedPacketInfo> HttpResult) {
                PacketDetailActivity.this.dissLoadDialog();

                // The receivers list is set before the null-data return below, and only when every
                // level of getusers is present; otherwise the list keeps its previous rows.
                if (HttpResult.getData() != null && HttpResult.getData().getGetusers() != null && HttpResult.getData().getGetusers().getData() != null) {
                    //显示多人红包记录
                    adapter.setNewData(HttpResult.getData().getGetusers().getData());
                }

                if (HttpResult.getData() == null) return;
                // Type 0 shows the type icon; any other type hides it.
                if (HttpResult.getData().getType() == 0) {
                    ivType.setVisibility(View.VISIBLE);
                }else{
                    ivType.setVisibility(View.GONE);
                }

                // getself present means the current user holds a share, so the claim block is
                // shown with its total, e.g. total 1.5 gives "1.5元"; without it the block is
                // hidden.
                if (HttpResult.getData() != null && HttpResult.getData().getGetself() != null) {
                    llAcceptRp.setVisibility(View.VISIBLE);
                    sayTextView.setText("" + HttpResult.getData().getGetself().getData().getTotal());
                    moneyAmountTextView.setText(HttpResult.getData().getGetself().getData().getTotal() + "元");
                }else{
                    llAcceptRp.setVisibility(View.GONE);
                }

                if (HttpResult.getData() != null) {
                    // say replaces the text set above whenever data is present.
                    sayTextView.setText(HttpResult.getData().getSay());
                }

                // Counter text: with receive_count 5 and count 5 it reads "5个红包，被抢光了"; with 3 of 5
                // it reads "领取3/5".
                if (HttpResult.getData().getReceive_count() == HttpResult.getData().getCount()) {
                    moneyStatusTextView.setText(HttpResult.getData().getReceive_count() + "个红包，被抢光了");
                }else{
                    moneyStatusTextView.setText("领取"+HttpResult.getData().getReceive_count()+"/"+ HttpResult.getData().getCount());
                }

                // Only the call made after the claim passes true; status 0 or any value outside 1
                // to 3 leaves the message as it is.
                if (isNeedCHangeMergeMsg && (HttpResult.getData().getStatus() == 1 || HttpResult.getData().getStatus() == 2 || HttpResult.getData().getStatus() == 3)) {
                    //按红包详情修改本地红包消息
                    getRedPacketMsgInfo(HttpResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The toast text comes from the shared ApiException instance, not from e.
                PacketDetailActivity.this.dissLoadDialog();
                ToastUtil.showToast(ApiException.getInstance().getErrorMsg());
            }
        }, packetId);
    }

    /**
     * 请求红包，结束后重新获取红包详情
     */
    private void getRedPacket() {
        HashMap<String, String> params = new HashMap<>();
        // Claim request for packetId; on error the detail is still fetched again with true so the
        // chat message can reflect the current state.
        DataManager.getInstance().getImRedPacket(new DefaultSingleObserver<HttpResult<RedPacketInfo>>() {
            @Override
            public void onSuccess(HttpResult<RedPacketInfo> HttpResult) {
                PacketDetailActivity.this.dissLoadDialog();
                // A success with null data does not refetch the detail, leaving only the earlier
                // false load on screen.
                if(HttpResult.getData()!=null){
                    getRedPacketInfo(true);
                }

            }

            @Override
            public void onError(Throwable e) {

                ToastUtil.showToast(ApiException.getInstance().getErrorMsg());
                getRedPacketInfo(true);
                PacketDetailActivity.this.dissLoadDialog();
            }
        }, packetId);
    }

    /**
     * 查找本地红包消息，并按红包详情修改
     */
    private void getRedPacketMsgInfo(final RedPacketInfo packetInfo) {
        // Looks up a single message by the messageId extra.
        List<String> msgIdList = new ArrayList<>();
        msgIdList.add(messageId);
        V2TIMManager.getMessageManager().findMessages(msgIdList, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgList) {
                List<TUIMessageBean> messageInfos = ChatMessageParser.parseMessageList(msgList);

                // No match (null or empty list) ends here and nothing is written.
                if (messageInfos == null || messageInfos.isEmpty()) return;
                msg = messageInfos.get(0);
                // Only red packet messages are rewritten; any other message type found under this
                // id is left alone.
                if (msg instanceof RedPacketMessageBean) {
                    String receiveId = ((RedPacketMessageBean) msg).getReceiveId();
                    String userId = ShareUtil.getInstance().get("user_id");
                    msg = updateRedPacketInfo((RedPacketMessageBean) msg, packetInfo, receiveId, userId);
                    V2TIMMessage v2TIMMessage = msg.getV2TIMMessage();
                    Gson gson = new Gson();
                    // The updated payload is turned into JSON with Gson and stored as UTF-8 bytes
                    // in the custom element, so the saved message carries the new status and tips;
                    // modifyMessage then saves it and its result is ignored.
                    String redPacketJsonInfo = gson.toJson(((RedPacketMessageBean) msg).redPacketMessage);
                    v2TIMMessage.getCustomElem().setData(redPacketJsonInfo.getBytes(StandardCharsets.UTF_8));
                    V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                        @Override
                        public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                        }
                    });
                }
            }

            // A failed lookup is dropped without any message to the user.
            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Copies the server state into the message. The server status is set first, then replaced by 4
     * when the current user has no share (getself null). Tips become "已过期" for status 3 and "已领取"
     * when getself is present. On a claim the current user id is appended between commas, e.g.
     * hasReceiveId "7" and user id 42 give "7,42,". A null hasReceiveId becomes "null,42," by
     * string concatenation. A null packetInfo returns msg unchanged.
     */
    private RedPacketMessageBean updateRedPacketInfo(RedPacketMessageBean msg, RedPacketInfo packetInfo, String receiveId, String userId) {
        if (packetInfo != null) {
            int rpStatus = packetInfo.getStatus();
            String hasReceiveId = msg.getHasReceiveId();
            msg.setRpStatus(rpStatus);
            if(packetInfo.getGetself()==null){
                msg.setRpStatus(4);
            }
            // rpStatus still holds the server value here, so status 3 with no getself is stored as
            // 4 yet tagged "已过期".
            if (rpStatus == 3) {
                msg.setRpTips("已过期");
            }
            if(packetInfo.getGetself()!=null){
                msg.setRpTips("已领取");
                msg.setHasReceiveId(hasReceiveId + "," + ShareUtil.getInstance().get("user_id") + ",");
            }
        }
        return msg;
    }


    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void initView() {


    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {


    }

    /**
     * The ids looked up in onCreate must exist in this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.rp_single_packet_detail;
    }
}
