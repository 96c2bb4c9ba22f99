/*
 * Opens the search results page through ARouter, and fetches hot search terms into mTopGameList
 * for observers.
 */
package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.main_module.home.CategoryGamesFragment
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

class HomeSearchViewModel : ViewModel() {

    companion object {
        val PAGE_LIMIT = 10
    }

    var mTopGameList = MutableLiveData<ArrayList<String>>()


    /**
     * 使用ARouter跳转到更多页面-搜索模块-具体游戏信息
     */
    fun toSearchGameResultPage(gameName: String) {
        // Opens the MoreGamePage route in SEARCH_GAME mode and passes gameName as both the title
        // and the search term.
        ARouter.getInstance().build("/main/MoreGamePage")
            .withInt("optType", CategoryGamesFragment.SEARCH_GAME)
            .withString("mTitleName", gameName)
            .withString("mSearchGameName", gameName)
            .navigation()
    }

    fun getSearchHistory() {
        EasyHttp.get("/mobile/game/getGameHotSearch").execute(object :
            CallBackProxy<ApiResult<ArrayList<String>>, ArrayList<String>>(object :
                SimpleCallBack<ArrayList<String>>() {

                override fun onSuccess(data: ArrayList<String>?) {
                    // postValue can be called from any thread; a null body is posted as null.
                    mTopGameList.postValue(data)

                }

                // Errors are ignored, so mTopGameList keeps whatever value it had before.
                override fun onError(e: ApiException) {

                }
            }) {})
    }

}
