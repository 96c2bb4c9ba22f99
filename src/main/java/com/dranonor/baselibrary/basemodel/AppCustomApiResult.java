/*
 * Treats an API response as successful only when its code is 0.
 */
package com.dranonor.baselibrary.basemodel;

import com.zhouyou.http.model.ApiResult;

public class AppCustomApiResult<T> extends ApiResult<T> {


    @Override
    public boolean isOk() {
        return this.getCode() == 0;
    }
}
