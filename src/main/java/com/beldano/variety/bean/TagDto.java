package com.beldano.variety.bean;

/**
 * One entry of TagListBean's "st" list; its callers read no field of it.
 */
public class TagDto {
}
