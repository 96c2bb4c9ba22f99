/*
 * Loads pages of game lists from five server queries (by category, name search, recent updates,
 * module id and simulator name) and publishes each result on one LiveData. Every fetch sends
 * `limit` and `page` query parameters, with the page taken from one shared `PageInfo`. A refresh
 * resets that pager before the request is built. A successful response posts the list and then
 * advances the pager, so the next non-refresh call asks for the following page. Because all five
 * methods share the pager and the LiveData, switching to another query without `isRefresh = true`
 * continues from the previous query's page.
 */
package com.dranonor.main_module.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.common.model.GameInfos
import com.dranonor.main_module.data.PageInfo
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

class CategoryGamesViewModel(repository: CategoryGamesRepository) : ViewModel() {
    /**
     * The single output for every fetch method; `isSuccess` tells observers whether the posted
     * list came from a response or from an error.
     */
    var mCategoryGameLiveData = MutableLiveData<CategoryGameData>()
    /**
     * The page counter shared by all five methods; it is read when a request is built and advanced
     * only in `onSuccess`.
     */
    var currentPageSizeInfo: PageInfo = PageInfo()

    /**
     * On failure, only `isSuccess = false` is given, so observers get an empty list and a fresh
     * `PageInfo` rather than the current pager.
     */
    data class CategoryGameData(var isSuccess: Boolean = false,val GameInfoss:ArrayList<GameInfos> = ArrayList(), var pageSizeInfo: PageInfo = PageInfo())

    /**
     * 获取游戏分类下的游戏数据
     * @param isRefresh 是否刷新,为false时加载更多
     * @param pageLimit 分页大小
     * @param gameTypeId 游戏类型id
     */
    fun getCategoryGameInfo(isRefresh: Boolean, pageLimit: Int, gameTypeId: Int) {
        // The reset must come before `params("page", ...)` reads the page, or a refresh would
        // request the page left over from earlier loads.
        if (isRefresh) { currentPageSizeInfo.reset() }
        EasyHttp.get("/mobile/gameType/getTypeGameList")
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .params("gameTypeId", gameTypeId.toString())
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(object : SimpleCallBack<ArrayList<GameInfos>>() {
                // The pager is not advanced here, so a retry without refresh requests the same
                // page again.
                override fun onError(e: ApiException) {
                    mCategoryGameLiveData.value = CategoryGameData(false)
                }
                override fun onSuccess(data: ArrayList<GameInfos>?) {
                    // A null body becomes an empty list. `pageSizeInfo` is the same `PageInfo`
                    // object as the pager, not a copy, so the `nextPage()` call that follows also
                    // changes what this posted value holds.
                    mCategoryGameLiveData.value = CategoryGameData(true, data ?: ArrayList(),currentPageSizeInfo)
                    // The page moves on only after a successful post, so two calls made before the
                    // first succeeds both send the same page number.
                    currentPageSizeInfo.nextPage()
                }
            }) {})
    }

    /**
     * 根据游戏名查询游戏
     * @param isRefresh 是否刷新,为false时加载更多
     * @param pageLimit 分页大小
     * @param gameName 游戏名
     */
    fun getSearchGameList(isRefresh: Boolean, pageLimit: Int, gameName: String) {
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }
        // This is the same endpoint that `getEmulatorGameList` uses, filtered here by `gameName`
        // instead of `simulatorName`.
        EasyHttp.get("/mobile/game/getGameList")
            .params("gameName", gameName)
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(object : SimpleCallBack<ArrayList<GameInfos>>() {
                override fun onError(e: ApiException) {
                    mCategoryGameLiveData.value = CategoryGameData(false)
                }
                override fun onSuccess(data: ArrayList<GameInfos>?) {
                    // This works like the category success path: post the list, then advance the
                    // shared page.
                    mCategoryGameLiveData.value = CategoryGameData(true,data ?: ArrayList(),currentPageSizeInfo)
                    currentPageSizeInfo.nextPage()
                }
            }) {})
    }

    /**
     * 获取最近上新游戏
     * @param isRefresh 是否刷新,为false时加载更多
     * @param pageLimit 分页大小
     */
    fun getRecentlyGameInfo(isRefresh: Boolean, pageLimit: Int) {
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }
        // No filter parameter is sent, so only `limit` and `page` select the results.
        EasyHttp.get("mobile/game/getRecentUpdatesGames")
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(object : SimpleCallBack<ArrayList<GameInfos>>() {
                override fun onError(e: ApiException) {
                    mCategoryGameLiveData.value = CategoryGameData(false)
                }
                override fun onSuccess(data: ArrayList<GameInfos>?) {
                    mCategoryGameLiveData.value = CategoryGameData(true, data ?: ArrayList(),currentPageSizeInfo)
                    currentPageSizeInfo.nextPage()
                }
            }) {})
    }

    /**
     * 根据模块id请求游戏信息
     * @param isRefresh 是否刷新,为false时加载更多
     * @param pageLimit 分页大小
     * @param moduleID 模块id
     */
    fun getGamesByModuleID(isRefresh: Boolean, pageLimit: Int, moduleID: Int) {
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }
        // The module is selected through the `id` query parameter.
        EasyHttp.get("mobile/lmGameModular/getIndexModularGameByModularId")
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .params("id", moduleID.toString())
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(object : SimpleCallBack<ArrayList<GameInfos>>() {
                override fun onError(e: ApiException) {
                    mCategoryGameLiveData.value = CategoryGameData(false)
                }

                override fun onSuccess(data: ArrayList<GameInfos>?) {
                    // An empty list is still posted as a success, and the page still advances.
                    mCategoryGameLiveData.value = CategoryGameData(true, data ?: ArrayList(),currentPageSizeInfo)
                    currentPageSizeInfo.nextPage()
                }
            }) {})
    }

    /**
     * 获取模拟器游戏数据
     * @param isRefresh 是否刷新,为false时加载更多
     * @param pageLimit 分页大小
     * @param simulatorName 模拟器名称
     */
    fun getEmulatorGameList(isRefresh: Boolean, pageLimit: Int, simulatorName: String) {
        if (isRefresh) {
            currentPageSizeInfo.reset()
        }
        // The filter here is `simulatorName`, while `getSearchGameList` filters the same endpoint
        // by `gameName`.
        EasyHttp.get("/mobile/game/getGameList")
            .params("limit", pageLimit.toString())
            .params("page", currentPageSizeInfo.page.toString())
            .params("simulatorName", simulatorName)
            .execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(object : SimpleCallBack<ArrayList<GameInfos>>() {
                override fun onError(e: ApiException) {
                    mCategoryGameLiveData.value = CategoryGameData(false)
                }

                override fun onSuccess(data: ArrayList<GameInfos>?) {
                    // This follows the same post-then-advance order as the other four methods.
                    mCategoryGameLiveData.value = CategoryGameData(true, data ?: ArrayList(), currentPageSizeInfo)
                    currentPageSizeInfo.nextPage()
                }
            }) {})
    }
}
