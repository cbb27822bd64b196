/*
 * Parcelable holder of a photo's id, thumbnail URI and full URI, so it can be passed in Intents or
 * Bundles; CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.zalrelia.baselibrary;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoItem implements Parcelable {
    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        @Override // android.os.Parcelable.Creator
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override // android.os.Parcelable.Creator
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
    protected String id;
    protected String thumbUri;
    protected String uri;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Falls back to the full uri when no thumbnail is set.
     */
    public String getThumbUri() {
        return this.thumbUri == null ? this.uri : this.thumbUri;
    }

    public void setThumbUri(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.thumbUri);
        dest.writeString(this.uri);
    }

    public PhotoItem() {
    }

    protected PhotoItem(Parcel in) {
        this.id = in.readString();
        this.thumbUri = in.readString();
        this.uri = in.readString();
    }
}
