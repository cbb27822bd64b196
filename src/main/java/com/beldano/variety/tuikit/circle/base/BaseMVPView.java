/*
 * View contract: report an AppErrorInfo, or show a plain message string.
 */
package com.beldano.variety.tuikit.circle.base;

import com.beldano.variety.tuikit.circle.util.AppErrorInfo;

public interface BaseMVPView {

    void showErrorMessage(AppErrorInfo errorInfo);

    void showToast(String msg);
}
