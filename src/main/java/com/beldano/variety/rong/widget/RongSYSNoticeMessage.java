/*
 * Defines a RongCloud message content type sent under the tag RC:UserAnnouncement, with six string
 * fields and content. obtain builds outgoing messages, and encode writes them as a UTF-8 JSON
 * object. The byte[] constructor keeps the decoded JSON text in content and copies each known key
 * into its field. writeToParcel and the Parcel constructor move all seven strings in a fixed
 * order, and CREATOR rebuilds instances. RongSYSNoticeProvider reads content when rendering.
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
 * The tag must match the sender's tag for incoming messages to decode into this class. The flags
 * ask the SDK to persist the message and count it as unread.
 */
@MessageTag(value = "RC:UserAnnouncement", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RongSYSNoticeMessage extends MessageContent {

    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();

    private String title;
    private String unityExtra;
    private String cash_coupon_id;
    private String targetId;
    private String conversationType;
    private String extra;
    /**
     * Holds the raw received JSON, set only by the byte[] and Parcel constructors; encode never
     * writes it.
     */
    private String content;

    public String getUnityExtra() {
        return unityExtra;
    }

    public void setUnityExtra(String unityExtra) {
        this.unityExtra = unityExtra;
    }


    /**
     * Fields left null are dropped by org.json's put rather than written as JSON null. With only
     * targetId set, the output is {"targetId":"..."}.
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
        // Returned only on an UnsupportedEncodingException, which the Java platform's guaranteed
        // UTF-8 support never raises.
        return null;
    }

    protected RongSYSNoticeMessage() {

    }

    /**
     * Parameter order differs from field order: cash_coupon_id, targetId, title, unityExtra,
     * extra, conversationType. content is left null.
     */
    public static RongSYSNoticeMessage obtain(String cash_coupon_id, String targetId, String title, String unityExtra, String extra, String conversationType) {
        RongSYSNoticeMessage message = new RongSYSNoticeMessage();
        message.setTitle(title);
        message.setUnityExtra(unityExtra);
        message.setCash_coupon_id(cash_coupon_id);
        message.setTargetId(targetId);
        message.setExtra(extra);
        message.setConversationType(conversationType);
        return message;
    }

    /**
     * Requires non-null data, since only the encoding exception is caught.
     */
    public RongSYSNoticeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            Log.d("RongSYSNoticeMessage1", jsonStr);
            // Storing content before parsing keeps the raw payload available even if the JSON is
            // malformed and the other fields stay null.
            setContent(jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Missing keys leave fields null. optString renders non-string values as text, so
            // "extra":{"a":1} becomes the string {"a":1}.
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
     * The read order must match writeToParcel exactly, with conversationType before extra.
     * Changing one list alone shifts every later field.
     */
    public RongSYSNoticeMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setUnityExtra(ParcelUtils.readFromParcel(in));
        setCash_coupon_id(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setConversationType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<RongSYSNoticeMessage> CREATOR = new Parcelable.Creator<RongSYSNoticeMessage>() {

        @Override
        public RongSYSNoticeMessage createFromParcel(Parcel source) {
            return new RongSYSNoticeMessage(source);
        }

        @Override
        public RongSYSNoticeMessage[] newArray(int size) {
            return new RongSYSNoticeMessage[size];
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
