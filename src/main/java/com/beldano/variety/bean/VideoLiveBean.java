package com.beldano.variety.bean;

/**
 * A live video item of a Videos list.
 */
public class VideoLiveBean {
}
