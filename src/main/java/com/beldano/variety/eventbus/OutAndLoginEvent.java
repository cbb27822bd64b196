/*
 * Empty class; an instance carries no data, only its type.
 */
package com.beldano.variety.eventbus;

public class OutAndLoginEvent  {
   //退出登录
}
