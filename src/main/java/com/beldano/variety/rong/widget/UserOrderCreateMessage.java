/*
 * Defines a RongCloud message content type sent under the tag RC:UserOrderCreate, carrying six
 * string fields and content. obtain builds outgoing messages, which encode turns into a UTF-8 JSON
 * object. The byte[] constructor decodes incoming bytes, keeps the whole JSON text in content, and
 * copies each known key into its field. writeToParcel and the Parcel constructor transfer all
 * seven strings in one fixed order, and CREATOR rebuilds instances from a Parcel.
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
 * The tag must match the sender's for incoming messages to decode into this class. The flags ask
 * the SDK to persist the message and count it toward unread totals.
 */
@MessageTag(value = "RC:UserOrderCreate", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UserOrderCreateMessage extends MessageContent {

    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();

    private String title;
    private String unityExtra;
    private String cash_coupon_id;
    private String targetId;
    private String conversationType;
    private String extra;
    /**
     * Set only when decoding bytes or reading a Parcel, and holds the full raw payload. encode
     * does not emit it, and obtain leaves it null.
     */
    private String content;

    public String getUnityExtra() {
        return unityExtra;
    }

    public void setUnityExtra(String unityExtra) {
        this.unityExtra = unityExtra;
    }


    /**
     * org.json's put removes a key whose value is null, so unset fields are absent from the
     * output. With only title and extra set, the output has just those two keys.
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
        // Only reached after an UnsupportedEncodingException, and Java always supports UTF-8.
        return null;
    }

    protected UserOrderCreateMessage() {

    }

    /**
     * Arguments follow this order, not the field order: cash_coupon_id, targetId, title,
     * unityExtra, extra, conversationType. Swapping two strings still compiles.
     */
    public static UserOrderCreateMessage obtain(String cash_coupon_id, String targetId, String title, String unityExtra, String extra,String conversationType) {
        UserOrderCreateMessage message = new UserOrderCreateMessage();
        message.setTitle(title);
        message.setUnityExtra(unityExtra);
        message.setCash_coupon_id(cash_coupon_id);
        message.setTargetId(targetId);
        message.setExtra(extra);
        message.setConversationType(conversationType);
        return message;
    }

    /**
     * data must be non-null, since only the encoding exception is caught.
     */
    public UserOrderCreateMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            Log.d("UserOrderCreateMessage1", jsonStr);
            // content is set before parsing, so the raw text survives even when the JSON is
            // malformed and every other field stays null.
            setContent(jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Absent keys leave their fields null. optString stringifies non-string values, so
            // "extra":{"a":1} is kept as the string {"a":1}.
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
     * Mirrors writeToParcel's order exactly, with conversationType before extra, unlike the JSON
     * order. Altering one side alone shifts every later field.
     */
    public UserOrderCreateMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setUnityExtra(ParcelUtils.readFromParcel(in));
        setCash_coupon_id(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setConversationType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    /**
     * Parcelable requires this creator; it rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<UserOrderCreateMessage> CREATOR = new Parcelable.Creator<UserOrderCreateMessage>() {

        @Override
        public UserOrderCreateMessage createFromParcel(Parcel source) {
            return new UserOrderCreateMessage(source);
        }

        @Override
        public UserOrderCreateMessage[] newArray(int size) {
            return new UserOrderCreateMessage[size];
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
