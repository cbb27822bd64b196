// Stand-in for TUIKit tuichat: the reply quote of a link message, shown as text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomLinkReplyQuoteBean extends TextReplyQuoteBean {
}
