/*
 * Sends a feedback entry to the server and publishes the outcome through mFeedBackResult for the
 * UI to observe. submitFeedback puts the three fields into a JSON body and posts it with EasyHttp,
 * and the callback writes the LiveData.
 */
package com.garsano.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.common.model.api.WebApi
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import org.json.JSONObject

class FeedbackViewModel : ViewModel() {
    /** true once the server has saved a feedback, false when sending failed. */
    val mFeedBackResult = MutableLiveData<Boolean>()

    fun submitFeedback(way: String, content: String, contact: String) {
        val params = HashMap<String, String>()
        params["feedbackWay"] = way
        params["feedbackContent"] = content
        params["contactInformation"] = contact
        EasyHttp.post(WebApi.FEEDBACK_SAVE)
            .upJson(JSONObject(params).toString())
            .execute(object : SimpleCallBack<Boolean>() {
                override fun onError(e: ApiException) {
                    mFeedBackResult.value = false
                }

                override fun onSuccess(saved: Boolean?) {
                    // A null or false body counts as failure, so observers get true or false,
                    // never null.
                    mFeedBackResult.value = saved == true
                }
            })
    }
}
