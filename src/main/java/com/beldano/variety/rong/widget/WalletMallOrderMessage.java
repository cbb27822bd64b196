/*
 * Carries a wallet mall order notice as chat message content. It can be encoded to UTF-8 JSON
 * bytes, rebuilt from those bytes, and passed between Android components in a Parcel. obtain and
 * the byte constructor fill the same six string fields. The byte constructor also keeps the whole
 * received JSON text in content, which the matching provider parses for display. encode writes the
 * six fields but not content, while the Parcel methods write and read all seven in one fixed order
 * that both sides must share.
 */
package com.beldano.variety.rong.widget;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * -------------------------------
 * Description:支付通知
 * -------------------------------
 */

@MessageTag(value = "RC:WalletMallOrder", flag = MessageTag.ISCOUNTED)
public class WalletMallOrderMessage extends MessageContent {

    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();
    private String title;

    public String getUnityExtra() {
        return unityExtra;
    }

    public void setUnityExtra(String unityExtra) {
        this.unityExtra = unityExtra;
    }

    /**
     * Filled from the code argument of obtain and from the "unityExtra" JSON key.
     */
    private String unityExtra;
    private String cash_coupon_id;
    private String targetId;
    private String conversationType;
    private String extra;
    /**
     * Holds the full JSON text the message was decoded from, not the value of any single key.
     */
    private String content;

    @Override
    public byte[] encode() {
        // org.json's put removes the key when given a null value, so fields that are still null
        // are simply absent from the encoded output.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", this.getTitle());
            jsonObj.put("unityExtra", this.getUnityExtra());
            jsonObj.put("cash_coupon_id", this.getCash_coupon_id());
            jsonObj.put("targetId", this.getTargetId());
            jsonObj.put("extra", this.getExtra());
            jsonObj.put("conversationType", this.getConversationType());
        } catch (JSONException e) {
            // A failed put is only logged, and encoding continues with the keys already added.
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is unavailable, in which case the caller receives null.
        return null;
    }

    /**
     * Leaves every field null; obtain fills them in afterwards.
     */
    protected WalletMallOrderMessage() {

    }

    /**
     * The code argument is stored in unityExtra. content stays null because it is only set when
     * decoding from bytes or from a Parcel.
     */
    public static WalletMallOrderMessage obtain(String cash_coupon_id, String targetId, String title, String code, String extra,
                                                String conversationType) {
        WalletMallOrderMessage model = new WalletMallOrderMessage();
        model.setTitle(title);
        model.setUnityExtra(code);
        model.setCash_coupon_id(cash_coupon_id);
        model.setTargetId(targetId);
        model.setExtra(extra);
        model.setConversationType(conversationType);
        return model;
    }

    public WalletMallOrderMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // Logs the raw JSON of every decoded message at debug level.
            Log.d("WalletMallOrderMessage", jsonStr);
            // The raw text is stored before the keys are parsed, so content is kept even if
            // parsing then fails.
            setContent(jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is read only if present, so a missing key leaves its field null; optString
            // turns a non-string value, such as the number 7, into its text "7".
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
            // Malformed JSON is only logged. Fields set before the failure keep their values, and
            // the rest stay null.
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Lets Android rebuild a message from a Parcel through the Parcel constructor below.
     */
    public static final Creator<WalletMallOrderMessage> CREATOR = new Creator<WalletMallOrderMessage>() {

        @Override
        public WalletMallOrderMessage createFromParcel(Parcel source) {
            return new WalletMallOrderMessage(source);
        }

        @Override
        public WalletMallOrderMessage[] newArray(int size) {
            return new WalletMallOrderMessage[size];
        }

    };

    public WalletMallOrderMessage(Parcel in) {
        // Reads must follow writeToParcel's exact order: title, unityExtra, cash_coupon_id,
        // targetId, conversationType, extra, content. Changing one side alone shifts every later
        // field into the wrong setter.
        setTitle(ParcelUtils.readFromParcel(in));
        setUnityExtra(ParcelUtils.readFromParcel(in));
        setCash_coupon_id(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setConversationType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor. Unlike encode, this includes
        // content, so the raw JSON survives parceling.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getUnityExtra());
        ParcelUtils.writeToParcel(dest, getCash_coupon_id());
        ParcelUtils.writeToParcel(dest, getTargetId());
        ParcelUtils.writeToParcel(dest, getConversationType());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getContent());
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
