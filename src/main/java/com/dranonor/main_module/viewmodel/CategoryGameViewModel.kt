/*
 * Loads paged game lists either by category or by name search, and publishes each result through
 * mCategoryGameData. Both loaders share currentPageSizeInfo. A refresh resets it before the
 * request, and each success calls nextPage() after publishing, so the next call without refresh
 * asks for the following page. An error publishes a failed CategoryGameData and does not advance
 * the page, so a retry asks for the same page again. Because both loaders write to the same
 * LiveData and page state, mixing them in one instance mixes their paging.
 */
package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.data.PageInfo
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

class CategoryGameViewModel : ViewModel() {

    companion object {
        /**
         * The request methods take pageLimit as a parameter and do not read this value themselves.
         */
        val PAGE_LIMIT = 10
    }

    /**
     * Page cursor shared by both loaders and read at the moment each request is built.
     */
    var currentPageSizeInfo = PageInfo()

    /**
     * A failed result carries an empty list and a new PageInfo.
     */
    data class CategoryGameData(
        var isSuccess: Boolean = false,
        val GameInfoss: ArrayList<GameInfos> = arrayListOf(),
        var pageSizeInfo: PageInfo = PageInfo()
    )

    var mCategoryGameData = MutableLiveData<CategoryGameData>()

    fun getCategoryGameInfo(isRefresh: Boolean, pageLimit: Int, gameTypeId: Int) {
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }
        // All query values are sent as strings. The page number is taken from currentPageSizeInfo
        // after any reset.
        EasyHttp.get("/mobile/gameType/getTypeGameList")
            .params("limit", "$pageLimit")
            .params("page", "${currentPageSizeInfo.page}")
            .params("gameTypeId", "$gameTypeId")
            .execute(object :
                CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(
                    object : SimpleCallBack<ArrayList<GameInfos>>() {
                        override fun onError(e: ApiException) {
                            // Sets value rather than calling postValue, so this relies on the
                            // callback running on the main thread.
                            mCategoryGameData.value =
                                CategoryGameData(false)
                        }

                        override fun onSuccess(data: ArrayList<GameInfos>?) {
                            // Passes currentPageSizeInfo itself, not a copy, so the published data
                            // shares the object on which nextPage() is called next.
                            mCategoryGameData.value =
                                CategoryGameData(
                                    true,
                                    data ?: arrayListOf(),
                                    currentPageSizeInfo
                                )

                            currentPageSizeInfo.nextPage()
                        }
                    }) {

            })
    }

    // 搜索游戏
    fun getGameList(isRefresh: Boolean, pageLimit: Int, gameName: String) {
        // Same reset-then-request paging as getCategoryGameInfo, using the same cursor.
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }
        EasyHttp.get("/mobile/game/getGameList")
            .params("gameName", gameName)
            .params("limit", "$pageLimit")
            .params("page", "${currentPageSizeInfo.page}")
            .execute(object :
                CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(
                    object : SimpleCallBack<ArrayList<GameInfos>>() {
                        override fun onError(e: ApiException) {
                            mCategoryGameData.value =
                                CategoryGameData(false)
                        }

                        // A null body is published as a successful empty list.
                        override fun onSuccess(data: ArrayList<GameInfos>?) {
                            mCategoryGameData.value =
                                CategoryGameData(
                                    true,
                                    data ?: arrayListOf(),
                                    currentPageSizeInfo
                                )

                            currentPageSizeInfo.nextPage()
                        }
                    }) {

            })
    }
}
