package com.beldano.variety.bean;

/**
 * What VideoLiveUserInfo holds under "data", "followers_count" and "is_followed"; its callers read no field of it.
 */
public class VideoLiveUserBean {
}
