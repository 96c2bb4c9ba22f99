// Stand-in for the app-update library's DownlaodCallback: the outcome of an update (codes in UpdateWrapper).
package com.boge.update.widget;

public interface DownlaodCallback {
    void callback(int code, String msg);
}
