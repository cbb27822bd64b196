/*
 * Carries an order-completion chat message for the Rong IM library under the type tag
 * "RC:UserOrderCompleted". It moves between three forms: a JSON byte payload, read by the
 * byte-array constructor and produced by encode; an Android Parcel, handled by writeToParcel, the
 * Parcel constructor and CREATOR; and direct construction through obtain. The six named string
 * fields travel in all three forms. The content field holds the raw decoded JSON text and travels
 * only through the Parcel.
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

@MessageTag(value = "RC:UserOrderCompleted", flag = 3)
public class OrderCompletionMessage extends MessageContent {
    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();


    private String title;                      //标题

    private String unityExtra;

    private String cash_coupon_id;

    private String targetId;

    private String conversationType;

    private String extra;

    /**
     * Not a JSON field of its own: the byte constructor stores the whole decoded payload here, and
     * OrderCompletionProvider parses it to fill the chat bubble.
     */
    private String content;

    public String getUnityExtra() {
        return unityExtra;
    }

    public void setUnityExtra(String unityExtra) {
        this.unityExtra = unityExtra;
    }

    /**
     * Decodes a received payload: the bytes become a UTF-8 string, kept whole as content, then
     * parsed to fill the individual fields.
     */
    public OrderCompletionMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            Log.d("OrderCompletionMessage", jsonStr);
            // Stored before the JSON parse, so the raw text is still available to the provider
            // even when parsing throws a JSONException.
            setContent(jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // Each key is read only if present, so a missing key leaves its field null instead of
            // an empty string. This mirrors encode, which drops null fields from its output.
            if (jsonObject.has("title"))
                setTitle(jsonObject.optString("title"));
            if (jsonObject.has("unityExtra"))
                setUnityExtra(jsonObject.optString("unityExtra"));
            if (jsonObject.has("cash_coupon_id"))
                setCash_coupon_id(jsonObject.optString("cash_coupon_id"));
            if (jsonObject.has("targetId"))
                setTargetId(jsonObject.optString("targetId"));
            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));
            if (jsonObject.has("conversationType"))
                setConversationType(jsonObject.optString("conversationType"));

        } catch (JSONException e) {
            // A malformed payload is only logged, so the object is built with whichever fields
            // were set before the failure, possibly none.
            Log.d("JSONException", e.getMessage());
        }
    }


    /**
     * Builds the outgoing payload from the six named fields; content is not written. Android's
     * JSONObject.put removes a key when its value is null. For example, with only title "A" set,
     * the result is {"title":"A"}, and decoding it yields title "A" with every other field null.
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
            // The only path that returns null is an UnsupportedEncodingException for UTF-8.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Leaves every field null; obtain uses it and then fills all six named fields.
     */
    protected OrderCompletionMessage() {

    }

    /**
     * The parameter order (coupon id first) differs from the field order, so callers must pass
     * arguments by this signature and not by the JSON key order.
     */
    public static OrderCompletionMessage obtain(String cash_coupon_id, String targetId, String title, String unityExtra, String extra, String conversationType) {
        OrderCompletionMessage addGoodsMessage = new OrderCompletionMessage();
        addGoodsMessage.setTitle(title);
        addGoodsMessage.setUnityExtra(unityExtra);
        addGoodsMessage.setCash_coupon_id(cash_coupon_id);
        addGoodsMessage.setTargetId(targetId);
        addGoodsMessage.setExtra(extra);
        addGoodsMessage.setConversationType(conversationType);
        return addGoodsMessage;
    }

    /**
     * Reads seven values in exactly the order writeToParcel writes them: title, unityExtra,
     * cash_coupon_id, targetId, conversationType, extra, content. Changing either side alone
     * shifts every later field.
     */
    public OrderCompletionMessage(Parcel in) {

        setTitle(ParcelUtils.readFromParcel(in));//该类为工具类，消息属性
        setUnityExtra(ParcelUtils.readFromParcel(in));
        setCash_coupon_id(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setConversationType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here (conversationType before extra, content last) is the contract the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, getTitle());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getUnityExtra());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getCash_coupon_id());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getTargetId());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getConversationType());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getExtra());//该类为工具类，对消息中的属性进行序列化
        ParcelUtils.writeToParcel(dest, getContent());//该类为工具类，对消息中的属性进行序列化

    }

    /**
     * Lets Android rebuild the message from a Parcel by delegating to the Parcel constructor.
     */
    public static final Parcelable.Creator<OrderCompletionMessage> CREATOR = new Parcelable.Creator<OrderCompletionMessage>() {

        @Override
        public OrderCompletionMessage createFromParcel(Parcel source) {
            return new OrderCompletionMessage(source);
        }

        @Override
        public OrderCompletionMessage[] newArray(int size) {
            return new OrderCompletionMessage[size];
        }
    };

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
