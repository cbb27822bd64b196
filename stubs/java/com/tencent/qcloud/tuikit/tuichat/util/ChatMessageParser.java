// Stand-in for TUIKit tuichat: turns V2TIMMessages into message beans. A custom element's JSON
// "businessID" picks the bean class registered in TUIChatService; anything else becomes a bean
// showing the unsupported-message text.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {
    private static final String TAG = "ChatMessageParser";

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> v2TIMMessageList) {
        List<TUIMessageBean> beans = new ArrayList<>();
        if (v2TIMMessageList != null) {
            for (V2TIMMessage m : v2TIMMessageList) {
                beans.add(parseMessage(m));
            }
        }
        return beans;
    }

    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        TUIMessageBean bean = null;
        V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
        if (elem != null && elem.getData() != null) {
            try {
                String businessID = new JSONObject(new String(elem.getData(), StandardCharsets.UTF_8)).optString("businessID");
                Class<? extends TUIMessageBean> type = TUIChatService.getMessageBeanClass(businessID);
                if (type != null) {
                    bean = type.newInstance();
                }
            } catch (Exception e) {
                TUIChatLog.e(TAG, "custom message not parsed: " + e);
            }
        }
        // Every message that is not a registered custom one, plain text included, falls to the
        // unsupported bean in this stub, while the kit's parser builds a bean for each element
        // type such as text, image and sound.
        if (bean == null) {
            bean = new UnsupportedMessageBean();
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    private static class UnsupportedMessageBean extends TUIMessageBean {
        @Override
        public String onGetDisplayString() {
            return getExtra();
        }

        @Override
        public void onProcessMessage(V2TIMMessage v2TIMMessage) {
            Context context = TUIChatService.getAppContext();
            setExtra(context == null ? null : context.getString(R.string.no_support_msg));
        }
    }
}
