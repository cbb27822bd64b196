// Stand-in for TUIKit tuichat: the chat module's context and its custom message types (the
// payload's businessID names the bean class that reads it).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;

import java.util.HashMap;
import java.util.Map;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> CUSTOM_MESSAGE_TYPES = new HashMap<>();

    static {
        // Only the red-packet type is registered in this stub, while the kit's own service also
        // registers its built-in custom message types, such as link messages.
        CUSTOM_MESSAGE_TYPES.put(new RedPacketMessageBean.RedPacketMessage().businessID, RedPacketMessageBean.class);
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return CUSTOM_MESSAGE_TYPES.get(businessID);
    }
}
