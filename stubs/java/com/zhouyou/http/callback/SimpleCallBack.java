// Stand-in for RxEasyHttp's SimpleCallBack: the result callback; both methods run on the main thread.
// Subclass it anonymously: T is read from the subclass's generic superclass.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> {
    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
