// Stand-in for TUIKit tuicontact: loads the logged-in user's friend list from the IMSDK stand-in
// into a ContactListView.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    private ContactListView contactListView;

    public void setContactListView(ContactListView contactListView) {
        this.contactListView = contactListView;
    }

    /**
     * The kit refreshes on friend-list changes from the server; here friends change only through
     * this process's addFriend, and each loadDataSource reads the current list, so there is
     * nothing to listen to.
     */
    public void setFriendListListener() {
    }

    public void loadDataSource(int dataSource) {
        // Every source but the friend list yields an empty list in this stub, unlike the kit's
        // presenter, which also loads black lists, groups and group members.
        if (dataSource != ContactListView.DataSource.FRIEND_LIST) {
            show(new ArrayList<>());
            return;
        }
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> items = new ArrayList<>();
                for (V2TIMFriendInfo f : friends) {
                    V2TIMUserFullInfo profile = f.getUserProfile();
                    ContactItemBean item = new ContactItemBean(f.getUserID());
                    item.setNickName(profile.getNickName());
                    item.setAvatarUrl(profile.getFaceUrl());
                    items.add(item);
                }
                show(items);
            }

            @Override
            public void onError(int code, String desc) {
                show(new ArrayList<>());
            }
        });
    }

    private void show(List<ContactItemBean> items) {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(items);
        }
    }
}
