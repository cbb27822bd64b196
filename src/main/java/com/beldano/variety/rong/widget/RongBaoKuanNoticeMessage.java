/*
 * Defines a RongCloud message content type sent under the tag RC:RongBaoKuanNotice. It carries six
 * string fields plus content. Senders build it with obtain, and encode turns it into a UTF-8 JSON
 * object. Received bytes pass through the byte[] constructor, which keeps the whole JSON text in
 * content and copies each known key into its field. writeToParcel and the Parcel constructor carry
 * all seven strings in one fixed order, and CREATOR rebuilds instances from a Parcel.
 * RongBaoKuanNoticeProvider renders the item from content.
 */
package com.beldano.variety.rong.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string must match the one the sender uses, or incoming messages are not decoded into
 * this class. The flags ask the SDK to store the message and count it toward unread totals.
 */
@MessageTag(value = "RC:RongBaoKuanNotice", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongBaoKuanNoticeMessage extends MessageContent {

    private static final String TAG = RongBaoKuanNoticeProvider.class.getSimpleName();

    private String title;
    private String unityExtra;
    private String cash_coupon_id;
    private String targetId;
    private String conversationType;
    private String extra;
    /**
     * Filled only from received bytes or a Parcel, and holds the full raw JSON payload. encode
     * does not write it, and obtain leaves it null.
     */
    private String content;

    public String getUnityExtra() {
        return unityExtra;
    }

    public void setUnityExtra(String unityExtra) {
        this.unityExtra = unityExtra;
    }


    /**
     * org.json removes a key whose value is null, so unset fields are left out rather than written
     * as null. A message with only title set encodes to {"title":"..."}.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", getTitle());
            jsonObject.put("unityExtra", getUnityExtra());
            jsonObject.put("cash_coupon_id", getCash_coupon_id());
            jsonObject.put("targetId", getTargetId());
            jsonObject.put("extra", getExtra());
            jsonObject.put("conversationType", getConversationType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after an UnsupportedEncodingException, and the Java platform always
        // supports UTF-8.
        return null;
    }

    protected RongBaoKuanNoticeMessage() {

    }

    /**
     * Arguments come in this order, which differs from the field order: cash_coupon_id, targetId,
     * title, unityExtra, extra, conversationType. Swapping two of these strings still compiles, so
     * callers must follow it.
     */
    public static RongBaoKuanNoticeMessage obtain(String cash_coupon_id, String targetId, String title, String unityExtra, String extra,String conversationType) {
        RongBaoKuanNoticeMessage message = new RongBaoKuanNoticeMessage();
        message.setTitle(title);
        message.setUnityExtra(unityExtra);
        message.setCash_coupon_id(cash_coupon_id);
        message.setTargetId(targetId);
        message.setExtra(extra);
        message.setConversationType(conversationType);
        return message;
    }

    /**
     * data must be non-null, since only the encoding exception is caught here.
     */
    public RongBaoKuanNoticeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            Log.d("RongBaoKuanNoticeMessage1", jsonStr);
            // content is set before parsing, so it keeps the raw text even when the JSON below is
            // malformed and every other field stays null.
            setContent(jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // An absent key leaves its field null. optString turns a non-string value into text,
            // so "extra":{"a":1} is stored as the string {"a":1}.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("title")) {
                setTitle(jsonObject.optString("title"));
            }
            if (jsonObject.has("unityExtra")) {
                setUnityExtra(jsonObject.optString("unityExtra"));
            }
            if (jsonObject.has("cash_coupon_id")) {
                setCash_coupon_id(jsonObject.optString("cash_coupon_id"));
            }
            if (jsonObject.has("targetId")) {
                setTargetId(jsonObject.optString("targetId"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
            if (jsonObject.has("conversationType")) {
                setConversationType(jsonObject.optString("conversationType"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, where conversationType comes before extra,
     * unlike the JSON order. Reordering only one of the two lists would shift every later field.
     */
    public RongBaoKuanNoticeMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setUnityExtra(ParcelUtils.readFromParcel(in));
        setCash_coupon_id(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setConversationType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<RongBaoKuanNoticeMessage> CREATOR = new Parcelable.Creator<RongBaoKuanNoticeMessage>() {

        @Override
        public RongBaoKuanNoticeMessage createFromParcel(Parcel source) {
            return new RongBaoKuanNoticeMessage(source);
        }

        @Override
        public RongBaoKuanNoticeMessage[] newArray(int size) {
            return new RongBaoKuanNoticeMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getUnityExtra());
        ParcelUtils.writeToParcel(dest, getCash_coupon_id());
        ParcelUtils.writeToParcel(dest, getTargetId());
        ParcelUtils.writeToParcel(dest, getConversationType());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getCash_coupon_id() {
        return cash_coupon_id;
    }

    public void setCash_coupon_id(String cash_coupon_id) {
        this.cash_coupon_id = cash_coupon_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
