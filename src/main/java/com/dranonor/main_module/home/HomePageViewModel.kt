/*
 * Backs a home screen with three LiveData streams: an ad, the home page content and a new-message
 * flag. Home page content comes either from a JSON cache file in the internal files directory or
 * from a network request. A successful network load sets isLoadDataFromNet, so a later cache read
 * no longer posts its result, and then rewrites the cache.
 */
package com.dranonor.main_module.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.elvishew.xlog.XLog
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.utill.SpSettings
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomePageViewModel: ViewModel() {

    var mAdLiveData = MutableLiveData<AdBean?>()

    var mHomePageLiveData = MutableLiveData<HomePageData?>()

    var mHasNewMessageLiveData = MutableLiveData<Boolean>()

    /**
     * Set only by a successful network load; once true, getHomePageDataFromLocal parses the cache
     * but does not post it.
     */
    var isLoadDataFromNet = false

    companion object {
        /**
         * Appended directly to PathUtils.getInternalAppFilesPath(); saving and loading build the
         * same path.
         */
        val HOME_PAGE_DATA_FILE = "HomePageData"
    }

    fun getAdInfo() {
        AdRouterService.getAdInfo(4){ adBean-> mAdLiveData.value = adBean }
    }

    fun getFirstPageInfo() {
        getHomePageDataFromNet()
    }

    fun saveHomePageDataData(data: HomePageData){
        viewModelScope.launch(Dispatchers.IO) {
            // Blocks an IO thread for ten seconds, then overwrites the file with the Gson JSON of
            // data.
            Thread.sleep(10_000L)
            File(PathUtils.getInternalAppFilesPath() + HOME_PAGE_DATA_FILE).writeText(GsonUtils.toJson(data))
        }
    }

    fun getHomePageDataFromLocal() {
        viewModelScope.launch {
            if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + HOME_PAGE_DATA_FILE)) {
                val firstPageData = GsonUtils.fromJson(
                    File(PathUtils.getInternalAppFilesPath() + HOME_PAGE_DATA_FILE).readText(),
                    HomePageData::class.java
                )
                if (!isLoadDataFromNet){
                    mHomePageLiveData.value = firstPageData
                    XLog.i("firstpagedata load by local file")
                }
            }
        }
    }

    fun getHomePageDataFromNet() {
        EasyHttp
            .get("/mobile/game/getMobileIndex")
            .params("type", "1")
            .execute(object : CallBackProxy<ApiResult<HomePageData>, HomePageData>(object : SimpleCallBack<HomePageData?>() {
                override fun onError(e: ApiException) {
                    // A failed request posts null, so observers must treat null as a load failure.
                    mHomePageLiveData.value = null
                }

                override fun onSuccess(data: HomePageData?) {
                    // Set before posting so a cache read that finishes afterwards is dropped.
                    isLoadDataFromNet = true
                    mHomePageLiveData.value = data
                    data?.let {
                        saveHomePageDataData(it)
                    }
                }
            }) {
            })
    }

    fun hasNewMessage(){
        EasyHttp.get("mobile/message/getMessageUpdateTime")
            .execute(object : CallBackProxy<ApiResult<Int?>, Int?>(object : SimpleCallBack<Int?>(){
                override fun onError(e: ApiException) {
                    mHasNewMessageLiveData.value = false
                }

                override fun onSuccess(data: Int?) {
                    // A null number leaves both the flag and the stored number unchanged.
                    data?.let {newNumber->
                        mHasNewMessageLiveData.value = isShowBadge(newNumber)
                        // Stored after the comparison: stored 5 and server 6 gives true and stores
                        // 6, so a repeat call with 6 gives false.
                        SpSettings.setNewMessageSelfIncreasingNumber(newNumber)
                    }
                }
            }){})
    }

    fun isShowBadge(number: Int): Boolean{
        // True for any difference, whether the number went up or down.
        return number != SpSettings.getNewMessageSelfIncreasingNumber()
    }
}
