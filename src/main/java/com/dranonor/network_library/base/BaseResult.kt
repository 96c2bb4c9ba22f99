/*
 * Outcome of a repository call: Success carries data that may be null, and Error carries the
 * exception that ended the call.
 */
package com.dranonor.network_library.base

sealed class BaseResult<out T> {
    class Success<out T>(val data: T?) : BaseResult<T>()
    class Error(val exception: Exception) : BaseResult<Nothing>()
}
