// Stand-in for TUIKit tuicore: result of a TUILogin call.
package com.tencent.qcloud.tuicore;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
