// Stand-in for the chat kit's red-packet receiver picker: lists the members of the group in extra
// "groupId" (from the IMSDK stand-in); a tap reopens the group red-packet screen with that member
// as receiver (extras groupId, receiveId, receiveName, receiveUrl), handing it the request this
// picker was opened with (so its result reaches the chat page), and closes. Needs a manifest entry.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectRpPersonActivity extends BaseLightActivity {
    /** The screen that sends a group red packet; the picker hands the receiver back to it. */
    static final String RED_PACKET_SCREEN = "com.beldano.variety.tuikit.rp.GroupChatRedPacketActivity";

    private final List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("groupId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle("选择领取人", ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());
        root.addView(titleBar);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(members.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        members.clear();
                        adapter.clear();
                        for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                            members.add(m);
                            adapter.add(TextUtils.isEmpty(m.getNickName()) ? m.getUserID() : m.getNickName());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage(desc);
                    }
                });
    }

    private void pick(V2TIMGroupMemberFullInfo member) {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), RED_PACKET_SCREEN);
        intent.putExtra("groupId", groupId);
        intent.putExtra("receiveId", member.getUserID());
        intent.putExtra("receiveName", TextUtils.isEmpty(member.getNickName()) ? member.getUserID() : member.getNickName());
        intent.putExtra("receiveUrl", member.getFaceUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
