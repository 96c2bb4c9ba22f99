// Stand-in for RxEasyHttp's CallBackProxy: names the envelope type T (an ApiResult subclass, whose
// isOk decides success) and the data type R. Subclass it anonymously ({}) so both stay readable
// from the generic superclass.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final SimpleCallBack<? super R> callBack;

    /** {@code ? super R}: a callback for a nullable R (Kotlin {@code SimpleCallBack<R?>}) fits too. */
    public CallBackProxy(SimpleCallBack<? super R> callBack) {
        this.callBack = callBack;
    }

    public SimpleCallBack<? super R> getCallBack() {
        return callBack;
    }
}
