/*
 * Treats an API response as successful only when its code is 200.
 */
package com.dranonor.baselibrary.basemodel;

import com.zhouyou.http.model.ApiResult;

public class CustomApiResult<T> extends ApiResult<T> {



    @Override
    public boolean isOk() {
        return this.getCode() == 200;
    }
}
