/*
 * Defines a custom chat message for order shipping notices with six text fields, sent as UTF-8
 * JSON and carried between processes through a Parcel. obtain fills the fields for sending, and
 * encode turns them into JSON bytes. On receipt, the byte[] constructor keeps the whole JSON text
 * as content and then copies any known keys into the fields. writeToParcel and the Parcel
 * constructor move the same six fields plus content and must use the same order.
 * DeliveryNoticeProvider re-parses content to render the message.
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
 * 发货通知消息
 */
@MessageTag(value = "RC:UserOrderShipping", flag = 3)
public class DeliveryNoticeMesssage extends MessageContent {
    private static final String TAG = UserOrderCreateProvider.class.getSimpleName();
    private String unityExtra;
    private String title;
    private String cash_coupon_id;
    private String conversationType;
    private String targetId;
    /**
     * content is not one of the encoded keys: it is set only from the raw received JSON or from a
     * Parcel, so keys outside the six fields stay reachable through it.
     */
    private String content;
    private String extra;

    public String getUnityExtra() {
        return unityExtra;
    }

    public void setUnityExtra(String unityExtra) {
        this.unityExtra = unityExtra;
    }

    @Override
    public byte[] encode() {
        // The JSON key order differs from the Parcel order below, and only the keys matter here.
        // put drops a key whose value is null, so absent fields are left out instead of being sent
        // as null.
        JSONObject object = new JSONObject();
        try {
            object.put("title", getTitle());
            object.put("unityExtra", getUnityExtra());
            object.put("cash_coupon_id", getCash_coupon_id());
            object.put("targetId", getTargetId());
            object.put("extra", getExtra());
            object.put("conversationType", getConversationType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // content is not written, so a message built by obtain and then encoded carries only
            // the six fields.
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected DeliveryNoticeMesssage() {

    }

    /**
     * 对外公开的构造方法.
     */
    public static DeliveryNoticeMesssage obtain(String cash_coupon_id, String targetId,
                                                String title, String unityExtra,
                                                String extra, String conversationType) {
        // content stays null on a message built here until one is decoded from bytes.
        DeliveryNoticeMesssage model = new DeliveryNoticeMesssage();
        model.setTitle(title);
        model.setUnityExtra(unityExtra);
        model.setCash_coupon_id(cash_coupon_id);
        model.setTargetId(targetId);
        model.setExtra(extra);
        model.setConversationType(conversationType);
        return model;
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承至Parcelable.Creator接口
     */
    public static final Parcelable.Creator<DeliveryNoticeMesssage> CREATOR = new Parcelable.Creator<DeliveryNoticeMesssage>() {
        @Override
        public DeliveryNoticeMesssage createFromParcel(Parcel source) {
            return new DeliveryNoticeMesssage(source);
        }

        @Override
        public DeliveryNoticeMesssage[] newArray(int size) {
            return new DeliveryNoticeMesssage[size];
        }
    };


    /**
     * 如果MessageContent有接收自定义消息的构造方法，必须实现这个方法
     */
    public DeliveryNoticeMesssage(byte[] data) {
        String jsonStr = null;
        try {
            // The raw JSON text is stored as content before field parsing, so it is kept even if
            // the JSON parse below fails.
            jsonStr = new String(data, "UTF-8");
            Log.d("UserOrderCreateMessage2", jsonStr);
            setContent(jsonStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is checked with has, so a missing key leaves its field null instead of the
            // empty string that optString would return.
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
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values are written in a fixed order: title, unityExtra, cash_coupon_id, targetId,
        // conversationType, extra, content. The Parcel constructor reads them back in exactly this
        // order, so any field that is added or moved must be changed in both places.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getUnityExtra());
        ParcelUtils.writeToParcel(dest, getCash_coupon_id());
        ParcelUtils.writeToParcel(dest, getTargetId());
        ParcelUtils.writeToParcel(dest, getConversationType());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getContent());
    }

    /**
     * 读取派系，这里按照Constructor的读取顺序来
     *
     * @param in 参数中in为传入的Parcel，从Parcel中读取数据
     */
    public DeliveryNoticeMesssage(Parcel in) {
        // Reads must follow the order of writeToParcel; swapping two lines would silently put one
        // field's value into another field.
        setTitle(ParcelUtils.readFromParcel(in));
        setUnityExtra(ParcelUtils.readFromParcel(in));
        setCash_coupon_id(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setConversationType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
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
