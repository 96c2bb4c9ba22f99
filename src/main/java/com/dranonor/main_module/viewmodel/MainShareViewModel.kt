/*
 * Requests page one of the recommended game list and posts the result to firstPageLiveData as
 * GamePageData. The page size comes from CategoryGameViewModel.PAGE_LIMIT and the page number from
 * a fresh PageInfo, so the request always targets the starting page.
 */
package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.data.PageInfo
import com.dranonor.main_module.ui.dialog.RecommendationDialogWhenExit.GamePageData
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

/**
 * Shared by MainActivity and the exit dialog: the first page of recommended games, loaded ahead.
 */
class MainShareViewModel : ViewModel() {
    val firstPageLiveData = MutableLiveData<GamePageData>()

    fun getFirstPageRecommendationGames() {
        EasyHttp.get("/mobile/gameRecommend/getMobileGameRecommendList")
            .params("limit", CategoryGameViewModel.PAGE_LIMIT.toString())
            .params("page", PageInfo().page.toString())
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(
                object : SimpleCallBack<ArrayList<GameInfos>>() {
                    override fun onError(e: ApiException) {
                        // A failure posts GamePageData with only the false flag given, so
                        // observers can tell it from an empty success.
                        firstPageLiveData.value = GamePageData(false)
                    }

                    override fun onSuccess(data: ArrayList<GameInfos>?) {
                        // A null body becomes an empty list, and a fresh PageInfo is attached
                        // along with it.
                        firstPageLiveData.value = GamePageData(true, data ?: arrayListOf(), PageInfo())
                    }
                }) {})
    }
}
