/*
 * Base RxJava observer for NetError streams. onSubscribe keeps the Disposable, creates an
 * ErrorBusiness and calls onStart, and onNext sends certain failure codes to reLogin. onError maps
 * the throwable to an ExceptionReason, hands it to the subclass through responseException, then
 * builds an error report. Subclasses implement only responseException and may override onStart,
 * which runs on each subscription.
 */
package com.dranonor.baselibrary.javahttp;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.dranonor.baselibrary.javahttp.entity.NetError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseNetErrorObserver implements Observer<NetError> {
    protected Disposable disposable;

    private ErrorBusiness errorBusiness;

    protected abstract void responseException(ExceptionReason reason);

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        this.errorBusiness = new ErrorBusiness();
        onStart();
    }

    @Override
    public void onNext(NetError netError) {
        // Successful NetErrors and failures with other codes do nothing, and only codes 102, 103
        // and 10002 reach reLogin.
        if (!NetError.isSuccess(netError)) {
            switch (netError.getErrorCode()) {
                case 102:
                case 103:
                case 10002:
                    reLogin();
                    break;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // 按异常类型分类处理
        if (e instanceof HttpException) {
            responseException(ExceptionReason.BAD_NETWORK);
            reportError(e.toString());
        } else if (e instanceof ConnectException ||
                e instanceof UnknownHostException) {
            responseException(ExceptionReason.CONNECT_ERROR);
            reportError(e.toString());
        } else if (e instanceof InterruptedIOException) {
            responseException(ExceptionReason.CONNECT_TIMEOUT);
            reportError(e.toString());
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            responseException(ExceptionReason.PARSE_ERROR);
            reportError(e.toString());
        } else {
            responseException(ExceptionReason.UNKNOWN_ERROR);
            reportError(e.toString());
        }

    }

    @Override
    public void onComplete() {
    }

    public void onStart() {
    }

    //登录已过期，请重新登录
    private void reLogin() {
    }

    /**
     * 拼接错误信息、响应数据和当前时间
     */
    private synchronized void reportError(String error) {
        // Null or empty error text skips the report. Otherwise, for two stored responses, the text
        // reads "E|r1|r2|now".
        if (TextUtils.isEmpty(error)) {
            return;
        }
        StringBuffer errorReason = new StringBuffer(error);
        for (String response : ErrorBusiness.getResponseDataList()) {
            errorReason.append("|").append(response);
        }
        errorReason.append("|").append(DateUtil.getCurrentDateTime());
    }

    public enum ExceptionReason {
        PARSE_ERROR,
        BAD_NETWORK,
        CONNECT_ERROR,
        CONNECT_TIMEOUT,
        UNKNOWN_ERROR

    }
}
