/*
 * Plain holder for a content string and an integer state.
 */
package com.beldano.variety.eventbus;

/**
 * 搜索使用
 */
public class LiveSearch {
    public String content;
    public int state;
}
