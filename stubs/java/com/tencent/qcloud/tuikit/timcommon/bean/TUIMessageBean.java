// Stand-in for TUIKit timcommon: base of a chat message bean, built from a V2TIMMessage by
// ChatMessageParser.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The text shown for this message in summaries. */
    public abstract String onGetDisplayString();

    /** Reads this bean's fields from the message. */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The bean class that quotes this message in a reply; null when it cannot be quoted. */
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }
}
