// Stand-in for TUIKit tuicontact: one row of the contact list.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import android.text.TextUtils;

/**
 * This stub holds only the ID, nickname and avatar, while TUIKit's contact row also carries a
 * remark and a selection state.
 */
public class ContactItemBean {
    private String id;
    private String nickName;
    private String avatarUrl;

    public ContactItemBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(nickName) ? id : nickName;
    }
}
