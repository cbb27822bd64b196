// Stand-in for TUIKit tuicontact: helpers of the contact module.
package com.tencent.qcloud.tuikit.tuicontact.util;

import com.tencent.imsdk.v2.V2TIMManager;

public class ContactUtils {

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
