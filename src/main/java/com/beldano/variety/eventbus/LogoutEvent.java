package com.beldano.variety.eventbus;

/**
 * 通知退出登录
 */
public class LogoutEvent {
}
