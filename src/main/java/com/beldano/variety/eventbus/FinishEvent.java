package com.beldano.variety.eventbus;

/**
 * 通知退出
 */
public class FinishEvent {
}
