/*
 * Holds view binding helpers and network error mapping. The Activity and Dialog helpers return a
 * lazy that inflates the binding on first read and sets its root as the content view. The Fragment
 * helper hands the factory to FragmentBindingDelegate, and newBindingViewHolder wraps a fresh
 * binding in an adapter holder. handleNet turns a non-OK meta into an ApiException.
 * handleException maps any Throwable to a BaseBean whose data is a display message, and
 * safeRequest runs a block and sends failures through that mapping.
 */
package com.dranonor.baselibrary.ex

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder as BindingViewHolder
import com.privelor.roombooking.lai.model.base.BaseBean
import com.privelor.roombooking.lai.model.base.Meta
import com.dranonor.baselibrary.http.exception.ApiException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import retrofit2.HttpException

inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Runs once, on the first read of the property. The SYNCHRONIZED mode means concurrent readers
    // get one binding, and setContentView is called only once.
    bindingInflater.invoke(layoutInflater)
        .also { binding ->
            setContentView(binding.root)
        }
}

inline fun <T : ViewBinding> Dialog.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Works like the activity version: the first read inflates the binding and makes its root the
    // dialog content.
    bindingInflater.invoke(layoutInflater)
        .also { binding ->
            setContentView(binding.root)
        }
}

/**
 * The factory is noinline because the delegate stores it and calls it later.
 */
inline fun <VB : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> VB
) = FragmentBindingDelegate(viewBindingFactory)

inline fun <T : ViewBinding> newBindingViewHolder(
    crossinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    parent: ViewGroup
): BindingViewHolder<T> {
    // attachToRoot is false, so the parent only supplies layout params and the adapter attaches
    // the view itself.
    return bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false).let {
        BindingViewHolder(it)
    }
}

fun handleException(e: Throwable): BaseBean<String> {
    // Each branch yields the message that becomes data in the returned bean.
    val errorMsg: String = when (e) {
        is JsonDataException -> {
            "JSON解析出错"
        }

        // 服务器接口异常
        is ApiException -> {
            e.message ?: "服务器接口异常"
        }

        is HttpException -> {
            // Only a 400 body is parsed for meta.message. A missing error body falls back to JSON
            // with an empty message. An unparsable body or a null meta falls back to the generic
            // message.
            if (e.code() == 400) {
                // 400 时从错误体中解析出 meta.message
                runCatching {
                    val result = e.response()?.errorBody()?.string()
                        ?: "{\"meta\":{\"code\":\"GENL_0000\",\"message\":\"\"}}"
                    // A new Moshi is built on each call. BaseBean<Any> is enough because only
                    // meta.message is read.
                    val moshi: Moshi = Moshi.Builder().build()
                    val type: Type = Types.newParameterizedType(BaseBean::class.java, Any::class.java)
                    val adapter: JsonAdapter<BaseBean<Any>> = moshi.adapter(type)
                    val data = adapter.fromJson(result)
                    data?.meta?.message
                }.getOrNull() ?: "未知异常1-${e.message}"
            } else {
                "未知异常1-${e.message}"
            }
        }

        is ConnectException -> {
            "网络链接失败"
        }
        is UnknownHostException -> {
            "未知服务器地址"
        }
        else -> {
            "未知异常2-${e.message}"
        }
    }
    // Meta code 2232 is the same for every mapped error. The meta message holds the raw exception
    // message, or empty if null, while data holds the mapped text.
    return BaseBean(errorMsg, Meta("2232", e.message ?: ""))
}

/**
 * 处理数据接口返回的错误
 */
fun handleNet(meta: Meta): Unit {
    // Example: code "RESP_OKAY" returns normally. Any other code, such as "GENL_0000", throws an
    // ApiException built from meta.message, which handleException later maps through its
    // ApiException branch.
    if (meta.code != "RESP_OKAY") {
        throw ApiException(meta.message)
    }
}

typealias Error = (e: String) -> Unit

/**
 * 防止异常
 *
 * 并通过 error 返回异常消息
 */
inline fun safeRequest(func: () -> Unit, error: Error = {}): Unit {
    // Catches every Throwable except coroutine cancellation, and passes the mapped message to
    // error.
    try {
        return func()
    } catch (e: Throwable) {
        // Rethrown so that coroutine cancellation keeps propagating instead of being reported as a
        // failure.
        if (e is CancellationException) throw e
        val msg: BaseBean<String> = handleException(e)
        Log.d("garsano11", msg.data)
        // For example, a ConnectException passes the network-failure text to error.
        return error.invoke(msg.data)
    }
}


/**
 * 防止异常，只打印异常消息
 */
inline fun safeRequest(func: () -> Unit): Unit {
    // Handles failures the same way as the overload with error, but only logs the mapped message.
    try {
        return func()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        val msg: BaseBean<String> = handleException(e)
        Log.d("garsano11", msg.data)
    }
}
