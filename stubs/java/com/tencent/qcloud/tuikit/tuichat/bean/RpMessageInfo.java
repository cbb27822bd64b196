// Stand-in for the chat kit's red-packet payload read by RpMessageBean (JSON, via Gson).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class RpMessageInfo {
    public String sayText;
}
