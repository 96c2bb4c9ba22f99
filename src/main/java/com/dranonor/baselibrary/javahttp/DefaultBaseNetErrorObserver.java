/*
 * Maps each ExceptionReason from a failed request to a long toast message shown to the user.
 */
package com.dranonor.baselibrary.javahttp;

import com.blankj.utilcode.util.ToastUtils;

public class DefaultBaseNetErrorObserver extends BaseNetErrorObserver {
    @Override
    protected void responseException(ExceptionReason reason) {
        // Each case breaks after its toast, so one call shows at most one message.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.showLong("請檢查網絡連接");
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.showLong("網絡連接超時");
                break;
            case PARSE_ERROR:
                ToastUtils.showLong("解析數據錯誤");
                break;
            case BAD_NETWORK:
                ToastUtils.showLong("連接出錯，請重試");
                break;
            case UNKNOWN_ERROR:
                ToastUtils.showLong("未知錯誤");
                break;
            // Any reason without its own case lands in this empty default and shows no toast.
            default:
        }
    }

}
