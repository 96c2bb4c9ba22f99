/*
 * Logs each OkHttp call under one Android log tag when enabled: the request line, the connection
 * protocol, request headers, and the body's type and length. It then logs the response code with
 * elapsed time, the response headers and the status message. When disabled, the chain proceeds
 * untouched. The response is returned as received and its body is never read here, so later
 * consumers still get the whole stream.
 */
package com.dranonor.network_library.interceptor

import android.text.TextUtils
import android.util.Log

import java.io.EOFException
import java.util.Objects
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

/**
 * 请求和相应日志输出
 */
class HttpLogInterceptor constructor(val logEnable: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With logging off, the request is forwarded unchanged and nothing is logged.
        if (!logEnable) return chain.proceed(chain.request())

        val request = chain.request()
        val method = request.method
        val url = request.url
        val tag = "HttpLogging"
        Log.i(tag, "【Http】Request start")
        Log.i(tag, "【Http】$method $url")
        // connection() is null for application interceptors, so the protocol line appears only
        // when this is installed as a network interceptor.
        if (chain.connection() != null) {
            Log.i(tag, "【Http】protocol:${chain.connection()!!.protocol()}")
        }
        for (header in request.headers) {
            Log.i(tag, "【Http】[header]${header.first}:${header.second}")
        }
        val body = request.body
        if (body != null) {
            val contentType = body.contentType()
            if (contentType != null) {
                Log.i(tag, "【Http】Content-Type:$contentType")
            }
        }
        if (body != null) {
            // contentLength() returns -1 when the length is unknown, and that value is logged as
            // is.
            Log.i(tag, "【Http】Content-Length:${body.contentLength()}")
        }
        Log.i(tag, "【Http】Request $method end")

        Log.i(tag, "【Http】Response $method start")
        // Timing starts just before proceed, so it covers the rest of the chain and the round
        // trip; toMillis truncates, so 1,500,000 ns is logged as 1 ms.
        val startNs = System.nanoTime()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.i(tag, "【Http】Failed, e:${e.message}")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Log.i(tag, "【Http】" + "code:${response.code} ($tookMs ms)")

        for (header in response.headers) {
            Log.i(tag, "【Http】[header]${header.first}:${header.second}")
        }

        val responseBody = response.body
        val message = response.message
        if (!TextUtils.isEmpty(message)) Log.i(tag, "【Http】message:$message")
        val contentLength = responseBody?.contentLength()
        if (contentLength != -1L) {
            Objects.toString(contentLength)
        }
        return response
    }

    private fun isEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }
}
