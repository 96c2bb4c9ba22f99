/*
 * Base for repositories that turn network calls into BaseResult values. safeApiCall runs a call
 * and converts any thrown Exception into Error. executeResponse maps a server envelope to Success
 * or Error by its code, running a caller block for each outcome.
 */
package com.dranonor.network_library.base

import com.elvishew.xlog.XLog
import java.io.IOException

open class BaseRepository {
    /**
     * Runs the call; a failure (no answer, unreadable answer) becomes an Error logged under tag.
     */
    suspend fun <T> safeApiCall(tag: String, call: suspend () -> BaseResult<T>): BaseResult<T> {
        return try {
            call()
        } catch (e: Exception) {
            // Logs only the tag and message at info level, not the stack trace.
            XLog.i("$tag: ${e.message}")
            BaseResult.Error(e)
        }
    }

    suspend fun <T> executeResponse(
        response: BaseResponse<T>,
        successBlock: suspend () -> Unit,
        errorBlock: suspend () -> Unit
    ): BaseResult<T> {
        // Only code 200 counts as success; successBlock runs before Success is built, and data may
        // be null. Any other code runs errorBlock and wraps msg in an IOException, whose message
        // is null when msg is.
        return if (response.code == 200) {
            successBlock()
            BaseResult.Success(response.data)
        } else {
            errorBlock()
            BaseResult.Error(IOException(response.msg))
        }
    }
}
