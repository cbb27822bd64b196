/*
 * Parses a custom IM message's JSON payload into a red-packet record and exposes its fields to the
 * chat UI. onProcessMessage decodes the custom element's bytes with Gson into RedPacketMessage,
 * then sets the extra text to a fixed notice on success or to the localized unsupported-message
 * string on failure. onGetDisplayString returns that extra, so it depends on onProcessMessage
 * having run first. Every accessor reads or writes the parsed record, falling back to empty or
 * zero and ignoring writes when nothing was parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.RedPacketMessageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.Serializable;

public class RedPacketMessageBean extends TUIMessageBean {
    /**
     * Null until onProcessMessage parses a payload; every accessor checks it, so a failed parse
     * leaves the bean readable but inert.
     */
    public RedPacketMessage redPacketMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The custom element's raw bytes are decoded with the platform default charset before
        // parsing.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("RedPacketMessageBean", "data = " + data);
        // An empty payload skips parsing, leaving redPacketMessage null so the unsupported-message
        // text is chosen below.
        if (!TextUtils.isEmpty(data)) {
            try {
                // Gson builds the object through its no-argument constructor, so keys missing from
                // the JSON keep the initial values declared in RedPacketMessage, for example type
                // stays empty. Malformed JSON throws and is only logged.
                this.redPacketMessage = new Gson().fromJson(data, RedPacketMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("RedPacketMessageBean", "exception e = " + e);
            }
        }
        // The extra chosen here also serves as the preview text through onGetDisplayString.
        if (redPacketMessage != null) {
            setExtra("[你收到了一个百变红包]");
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }


    /**
     * The getters return an empty string only when no payload was parsed; a parsed payload lacking
     * a key returns null for fields with no initial value, such as receiveName.
     */
    public String getReceiveName() {
        if (redPacketMessage != null) {
            return redPacketMessage.receiveName;
        }
        return "";
    }

    /**
     * The setters change the parsed record in place and do nothing when parsing failed.
     */
    public void setReceiveName(String receiveName) {
        if (redPacketMessage != null) {
            redPacketMessage.receiveName = receiveName;
        }
    }

    public String getSendID() {
        if (redPacketMessage != null) {
            return redPacketMessage.sendID;
        }
        return "";
    }

    public void setSendID(String sendID) {
        if (redPacketMessage != null) {
            redPacketMessage.sendID = sendID;
        }
    }

    public String getRpTips() {
        if (redPacketMessage != null) {
            return redPacketMessage.rpTips;
        }
        return "";
    }

    public void setRpTips(String rpTips) {
        if (redPacketMessage != null) {
            redPacketMessage.rpTips = rpTips;
        }
    }

    /**
     * Returns 0 when nothing was parsed, the same value the int field keeps when the JSON omits
     * rpStatus, so the two cases cannot be told apart here.
     */
    public int getRpStatus() {
        if (redPacketMessage != null) {
            return redPacketMessage.rpStatus;
        }
        return 0;
    }

    public void setRpStatus(int rpStatus) {
        if (redPacketMessage != null) {
            redPacketMessage.rpStatus = rpStatus;
        }
    }

    public String getReceiveId() {
        if (redPacketMessage != null) {
            return redPacketMessage.receiveId;
        }
        return "";
    }

    public String getHasReceiveId() {
        if (redPacketMessage != null) {
            return redPacketMessage.hasReceiveId;
        }
        return "";
    }

    /**
     * Writes hasReceiveId, not receiveId, despite the parameter's name.
     */
    public void setHasReceiveId(String receiveId) {
        if (redPacketMessage != null) {
            redPacketMessage.hasReceiveId = receiveId;
        }
    }

    public String getRedPacketId() {
        if (redPacketMessage != null) {
            return redPacketMessage.redPacketId;
        }
        return "";
    }

    public String getSendName() {
        if (redPacketMessage != null) {
            return redPacketMessage.sendName;
        }
        return "";
    }

    public String getSendFaceUrl() {
        if (redPacketMessage != null) {
            return redPacketMessage.sendFaceUrl;
        }
        return "";
    }

    public void setSendFaceUrl(String sendFaceUrl) {
        if (redPacketMessage != null) {
            redPacketMessage.sendFaceUrl = sendFaceUrl;
        }
    }

    public String getType() {
        if (redPacketMessage != null) {
            return redPacketMessage.type;
        }
        return "";
    }

    public String getTotal() {
        if (redPacketMessage != null) {
            return redPacketMessage.total;
        }
        return "";
    }

    public String getCount() {
        if (redPacketMessage != null) {
            return redPacketMessage.count;
        }
        return "";
    }

    public String getImageUrl() {
        if (redPacketMessage != null) {
            return redPacketMessage.imageUrl;
        }
        return "";
    }

    public String getDescription() {
        if (redPacketMessage != null) {
            return redPacketMessage.description;
        }
        return "";
    }

    public String getTitle() {
        if (redPacketMessage != null) {
            return redPacketMessage.title;
        }
        return "";
    }

    public String getPrice() {
        if (redPacketMessage != null) {
            return redPacketMessage.price;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return RedPacketMessageReplyQuoteBean.class;
    }

    /**
     * Gson maps JSON keys to these fields by name, so renaming a field changes which key it reads.
     * businessID and version keep their initial values when the JSON omits them.
     */
    public static class RedPacketMessage implements Serializable {
        public String businessID = "red_pocket";
        public String receiveName;
        public String sendID;
        public String rpTips;
        public int rpStatus;
        public String receiveId;
        public String hasReceiveId = "";
        public String redPacketId;
        public String sendName;
        public String sendFaceUrl;
        public String type = "";
        public String total;
        public String count;
        public String imageUrl = "";
        public String title = "";
        public String description = "";
        public String price = "";
        public int version = 0;
    }
}
