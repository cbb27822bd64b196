/*
 * Lets the user pick friends from the contact list, shows the picks in a horizontal strip, and
 * hands the result on when confirmed. onCreate records the logged-in user as selfInfo, then init
 * wires the title bar, join-type row, contact list and confirm button, and reads the "type" extra
 * through setGroupType. Each selection change edits mMembers and refreshes the strip.
 * toCreateGroupChat is reached from either the title bar's right action or the confirm button. It
 * prepends selfInfo, builds a short display name, and either starts VisibilitySelectionActivity
 * for type 2 or 3 or posts a CircleSeeInfoListEvent, then finishes.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.eventbus.CircleSeeInfoListEvent;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.activities.SelectionActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SelectPersonActivity extends BaseLightActivity {
    private static final String TAG = SelectPersonActivity.class.getSimpleName();
    private TitleBarLayout mTitleBar;
    private LineControllerView mJoinType;
    private TextView confirmButton;
    private ContactListView mContactListView;
    private ContactPresenter presenter;
    /**
     * Contacts picked so far, in selection order; the selected-strip adapter is handed this same
     * list on each change. selfInfo is put at index 0 only inside toCreateGroupChat.
     */
    private ArrayList<GroupMemberInfo> mMembers = new ArrayList<>();
    private RecyclerView selectedList;
    private StartGroupMemberSelectActivity.SelectedAdapter selectedListAdapter;
    private boolean mCreating;
    private GroupMemberInfo selfInfo;
    /**
     * Copied from the "type" intent extra. Values 2 and 3 choose the "选择朋友" title and the hand-off
     * to VisibilitySelectionActivity; any other value chooses the "提醒谁看" title and the event post.
     */
    private int mGroupType = -1;
    private boolean communitySupportTopic = false;
    /**
     * Index into mJoinTypes. It starts at 2 to agree with the row text set in init and is replaced
     * by whatever index the picker returns.
     */
    private int mJoinTypeIndex = 2;
    private ArrayList<String> mJoinTypes = new ArrayList<>();
    private ArrayList<String> mGroupTypeValue = new ArrayList<>();
    private int limit;//个数限制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_start_group_chat_activity);
        // Built before init so toCreateGroupChat can always prepend it and use its display name as
        // the start of the group name.
        selfInfo = new GroupMemberInfo();
        selfInfo.setAccount(ContactUtils.getLoginUser());
        selfInfo.setNickName(TUIConfig.getSelfNickName());
        init();
    }


    private void init() {
        limit = getIntent().getIntExtra("limit", Integer.MAX_VALUE);
        String[] groupTypes = getResources().getStringArray(R.array.group_type);
        mGroupTypeValue.addAll(Arrays.asList(groupTypes));
        String[] joinTypes = getResources().getStringArray(R.array.group_join_type);
        mJoinTypes.addAll(Arrays.asList(joinTypes));
        mTitleBar = (TitleBarLayout) findViewById(R.id.group_create_title_bar);
        mTitleBar.setTitle(getResources().getString(R.string.sure), ITitleBarLayout.Position.RIGHT);
        mTitleBar.getRightIcon().setVisibility(View.GONE);
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateGroupChat();
            }
        });
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mJoinType = (LineControllerView) findViewById(R.id.group_type_join);
        mJoinType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showJoinTypePickerView();
            }
        });
        mJoinType.setCanNav(true);
        // Shows the third join type so the row matches the default mJoinTypeIndex of 2.
        mJoinType.setContent(mJoinTypes.get(2));
        mContactListView = (ContactListView) findViewById(R.id.group_create_member_list);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        selectedList = (RecyclerView) findViewById(R.id.selected_list);
        selectedListAdapter = new StartGroupMemberSelectActivity.SelectedAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedList.setLayoutManager(manager);
        selectedList.setAdapter(selectedListAdapter);
        presenter = new ContactPresenter();
        presenter.setFriendListListener();
        mContactListView.setPresenter(presenter);
        presenter.setContactListView(mContactListView);
        // Marking the logged-in user as already selected keeps them out of the picks; they are
        // added separately as selfInfo when confirming.
        ArrayList<String> alreadySelectedList = new ArrayList<>();
        alreadySelectedList.add(TUILogin.getLoginUser());
        mContactListView.setAlreadySelectedList(alreadySelectedList);
        mContactListView.loadDataSource(1);
        mContactListView.setOnSelectChangeListener(new ContactListView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(ContactItemBean contact, boolean isSelected) {
                if (isSelected) {
                    GroupMemberInfo member = new GroupMemberInfo();
                    member.setAccount(contact.getId());
                    member.setNickName(contact.getNickName());
                    member.setIconUrl(contact.getAvatarUrl());
                    mMembers.add(member);
                } else {
                    // Walks backwards so that removing index i does not shift the entries still to
                    // be checked. Every entry carrying the deselected contact's id is removed, not
                    // just the first.
                    for (int i = mMembers.size() - 1; i >= 0; i--) {
                        if (mMembers.get(i).getAccount().equals(contact.getId())) {
                            mMembers.remove(i);
                        }
                    }
                }
                selectedListAdapter.setMembers(mMembers);
                selectedListAdapter.notifyDataSetChanged();
                // The confirm button is dimmed to half opacity and disabled while nothing is
                // picked, matching the initial state set further down.
                if (mMembers.size() > 0) {
                    confirmButton.setAlpha(1f);
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setAlpha(0.5f);
                    confirmButton.setEnabled(false);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCreateGroupChat();
            }
        });
        confirmButton.setAlpha(0.5f);
        confirmButton.setEnabled(false);
        Intent intent = getIntent();
        communitySupportTopic = intent.getBooleanExtra("communitySupportTopic",false);
        int type = intent.getIntExtra("type" , 0);
        setGroupType(type);
    }

    public void setGroupType(int type) {
        mGroupType = type;
        if (mGroupType == 2 || mGroupType == 3){
            mTitleBar.setTitle("选择朋友", ITitleBarLayout.Position.MIDDLE);
        }else {
            mTitleBar.setTitle("提醒谁看", ITitleBarLayout.Position.MIDDLE);
        }
    }

    private void showJoinTypePickerView() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.group_join_type));
        bundle.putStringArrayList("list", mJoinTypes);
        bundle.putInt("default_select_item_index", mJoinTypeIndex);
        // The picker returns the chosen position as an Integer. That value both updates the row
        // text and becomes the index sent on as "joinTypeIndex".
        SelectionActivity.startListSelection(this, bundle, new SelectionActivity.OnResultReturnListener() {
            @Override
            public void onReturn(Object text) {
                mJoinType.setContent(mJoinTypes.get((Integer) text));
                mJoinTypeIndex = (Integer) text;
            }
        });
    }

    private void toCreateGroupChat() {
        // Self goes first so the name always starts with the current user and the member list
        // passed on begins with them.
        mMembers.add(0, selfInfo);
        // Size 1 means only self is present. The title bar's right action stays clickable even
        // with no picks, so this branch undoes the insert and shows a toast instead of going on.
        if (mMembers.size() == 1) {
            ToastUtil.toastLongMessage(getResources().getString(R.string.tips_empty_group_member));
            mMembers.remove(0);
        } else {
            String groupName = selfInfo.getDisplayName();
            for (int i = 1; i < mMembers.size(); i++) {
                groupName = groupName + "、" + mMembers.get(i).getDisplayName();
            }

            // Names of 10 or more characters keep their first 7 plus "..". For example,
            // "Ann、Bob、Carol" (13 characters) becomes "Ann、Bob..".
            if (groupName.length() >= 10) {
                groupName = groupName.substring(0, 7) + "..";
            }

            Bundle bundle = new Bundle();
            bundle.putString("groupName", groupName);
            bundle.putInt("joinTypeIndex", mJoinTypeIndex);
            bundle.putInt("type" , mGroupType);
            // mMembers still holds selfInfo at index 0 here, so both the bundle and the event
            // carry the current user first.
            bundle.putSerializable("groupMemberIdList", mMembers);
            if (mGroupType == 2 || mGroupType == 3){
                Intent intent = new Intent(this , VisibilitySelectionActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                // For types other than 2 and 3, the member list is delivered only through this
                // EventBus post, with -1 as the event's first argument.
                CircleSeeInfoListEvent event = new CircleSeeInfoListEvent(-1 , mMembers);
                EventBus.getDefault().post(event);
            }
            // The activity closes in both branches once a non-empty selection has been passed on.
            this.finish();
        }
    }
}
