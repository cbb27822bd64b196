// Stand-in for TUIKit timcommon: base of the bean that shows a quoted message in a reply.
package com.tencent.qcloud.tuikit.timcommon.bean;

public abstract class TUIReplyQuoteBean {
    public abstract void onProcessReplyQuoteBean(TUIMessageBean quoteMessage);
}
