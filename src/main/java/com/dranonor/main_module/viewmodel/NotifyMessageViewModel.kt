/*
 * Loads notification messages page by page. currentPageSizeInfo tracks which page to ask for next,
 * and a refresh resets it. Each response, success or failure, is wrapped in NotifyMessageData and
 * posted to mNotifyMessageLiveData.
 */
package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.ad_module.bean.NotifyMessage
import com.dranonor.main_module.data.PageInfo
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

class NotifyMessageViewModel : ViewModel() {

    /**
     * State kept across calls: a success advances it and a refresh resets it; errors leave it
     * alone.
     */
    var currentPageSizeInfo = PageInfo()

    data class NotifyMessageData(
        var isSuccess: Boolean = false,
        val notifyMessages: ArrayList<NotifyMessage> = arrayListOf(),
        var pageSizeInfo: PageInfo = PageInfo()
    )

    var mNotifyMessageLiveData = MutableLiveData<NotifyMessageData>()

    fun getNotifyMessageList(isRefresh: Boolean, pageLimit: Int) {
        if (isRefresh) {
            // reset runs before the request reads page, so a refresh always asks for the starting
            // page.
            currentPageSizeInfo.reset()
        }
        EasyHttp.get("/mobile/message/getMobileMessageList")
            .params("limit", "$pageLimit")
            .params("page", "${currentPageSizeInfo.page}")
            .execute(object :
                CallBackProxy<ApiResult<ArrayList<NotifyMessage>>, ArrayList<NotifyMessage>>(
                    object : SimpleCallBack<ArrayList<NotifyMessage>>() {
                        override fun onError(e: ApiException) {
                            // The page is not advanced on error, so the next call asks for the
                            // same page again.
                            mNotifyMessageLiveData.value = NotifyMessageData(false)
                        }

                        override fun onSuccess(data: ArrayList<NotifyMessage>?) {
                            // pageSizeInfo is the same object that nextPage is called on right
                            // after, not a copy. A null body becomes an empty list.
                            mNotifyMessageLiveData.value =
                                NotifyMessageData(true, data ?: arrayListOf(), currentPageSizeInfo)
                            currentPageSizeInfo.nextPage()
                        }
                    }) {
            })
    }
}
