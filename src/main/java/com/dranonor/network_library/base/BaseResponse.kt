package com.dranonor.network_library.base

/**
 * The server's envelope {code, msg, data}; code 200 is success.
 */
class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
