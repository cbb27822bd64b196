// Stand-in for Tencent IMSDK v2: callback that gets the code, description and value at once.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
