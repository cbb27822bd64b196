/*
 * Holds an error's cause, code, verification code and raw data as strings, and can travel in an
 * Intent or Bundle through Android's Parcelable mechanism.
 */
package com.beldano.variety.tuikit.circle.util;

import android.os.Parcel;
import android.os.Parcelable;

public class AppErrorInfo implements Parcelable {

    private String cause;
    private String errorCode;
    private String verifyCode;
    private String data;


    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public AppErrorInfo() {
    }


    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order, so adding a field means changing both places; null strings come back as null.
        dest.writeString(this.cause);
        dest.writeString(this.errorCode);
        dest.writeString(this.verifyCode);
        dest.writeString(this.data);
    }

    protected AppErrorInfo(Parcel in) {
        this.cause = in.readString();
        this.errorCode = in.readString();
        this.verifyCode = in.readString();
        this.data = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<AppErrorInfo> CREATOR = new Creator<AppErrorInfo>() {
        @Override
        public AppErrorInfo createFromParcel(Parcel source) {
            return new AppErrorInfo(source);
        }

        @Override
        public AppErrorInfo[] newArray(int size) {
            return new AppErrorInfo[size];
        }
    };
}
