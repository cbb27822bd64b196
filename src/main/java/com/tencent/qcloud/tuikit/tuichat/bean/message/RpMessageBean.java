/*
 * Parses a custom message's JSON into RpMessageInfo and uses its sayText as both the stored extra
 * and the display string. If the payload is empty or fails to parse, the extra becomes the
 * localized unsupported-message text, and getSayText falls back to it. Quoted replies are built
 * with CustomLinkReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.RpMessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class RpMessageBean extends TUIMessageBean {
    private RpMessageInfo rpMessage;

    @Override
    public String onGetDisplayString() {
        return getSayText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                this.rpMessage = new Gson().fromJson(data, RpMessageInfo.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (rpMessage != null) {
            setExtra(rpMessage.sayText);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Before onProcessMessage runs, or after a failed parse, this returns the extra instead of
     * sayText.
     */
    public String getSayText() {
        if (rpMessage != null) {
            return rpMessage.sayText;
        }
        return getExtra();
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
