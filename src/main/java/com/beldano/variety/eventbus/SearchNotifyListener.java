/*
 * Single-method callback taking a content string and an integer.
 */
package com.beldano.variety.eventbus;

/**
 * 搜索使用
 */
public interface SearchNotifyListener {
    void searchContent(String content, int i);
}
