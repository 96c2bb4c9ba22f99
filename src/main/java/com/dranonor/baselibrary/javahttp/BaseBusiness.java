/*
 * Helpers that wrap a BaseNetResponse, or a code and a message, into a NetError. Each result is
 * emitted from a new Observable when it is subscribed, producing the type that
 * BaseNetErrorObserver consumes.
 */
package com.dranonor.baselibrary.javahttp;

import com.dranonor.baselibrary.javahttp.entity.NetError;

import io.reactivex.Observable;

public class BaseBusiness {
    protected boolean checkNetResponse(BaseNetResponse baseNetResponse) {
        // Only an error code of exactly 200 counts as a successful response.
        return baseNetResponse.getErrorCode() == 200;
    }

    protected Observable<NetError> getSuccessNetError(BaseNetResponse baseNetResponse) {
        return Observable.create(emitter -> {
            // The response data must be a String here, because any other payload type makes the
            // cast throw at subscription.
            emitter.onNext(new NetError(baseNetResponse.getErrorCode(), (String) baseNetResponse.getData()));
        });
    }

    protected Observable<NetError> getNetErrorObservable(BaseNetResponse response) {
        return Observable.create(emitter -> {
            emitter.onNext(new NetError(response.getErrorCode(), response.getMsg()));
        });
    }

    protected Observable<NetError> getNetErrorObservable(String errorCode, String error) {
        return Observable.create(emitter -> {
            // errorCode must be a decimal integer string, or parseInt throws NumberFormatException
            // at subscription.
            emitter.onNext(new NetError(Integer.parseInt(errorCode), error));
        });
    }

    protected Observable<NetError> getSuccessNetError() {
        return Observable.create(emitter -> {
            emitter.onNext(NetError.getSuccessNetError());
        });
    }

    protected Observable<NetError> getSuccessNetError(String msg) {
        return Observable.create(emitter -> {
            emitter.onNext(new NetError(0, msg));
        });
    }

}
