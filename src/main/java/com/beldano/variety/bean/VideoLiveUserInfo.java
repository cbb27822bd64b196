/*
 * Mixes public user fields with a private data field that has a getter and setter; followers_count
 * and is_followed are typed VideoLiveUserBean rather than number or boolean.
 */
package com.beldano.variety.bean;

public class VideoLiveUserInfo {
    public String avatar;
    private VideoLiveUserBean data;
    public VideoLiveUserBean followers_count;
    public VideoLiveUserBean is_followed;
    public String id;
    public String name;


    public VideoLiveUserBean getData() {
        return data;
    }

    public void setData(VideoLiveUserBean data) {
        this.data = data;
    }
}
