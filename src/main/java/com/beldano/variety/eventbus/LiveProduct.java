/*
 * Plain holder for one public content string, with no behavior.
 */
package com.beldano.variety.eventbus;

/**
 * 添加商品
 */
public class LiveProduct {
    public String content;
}
