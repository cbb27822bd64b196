package com.beldano.variety.bean;

/**
 * What Commented holds under "data"; its callers read no field of it.
 */
public class CommentTopic {
}
