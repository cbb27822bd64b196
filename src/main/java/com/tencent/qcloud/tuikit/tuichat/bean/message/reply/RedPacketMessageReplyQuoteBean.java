/*
 * Fills a reply's quote preview with the quoted red packet's title; for any other message type the
 * text is left unset.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;

public class RedPacketMessageReplyQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessage) {
        if (quoteMessage instanceof RedPacketMessageBean) {
            setText(((RedPacketMessageBean) quoteMessage).getTitle());
        }
    }
}
