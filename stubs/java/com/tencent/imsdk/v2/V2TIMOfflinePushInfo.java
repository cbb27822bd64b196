// Stand-in for Tencent IMSDK v2: offline push settings of a sent message (no push here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
