/*
 * Sends fire-and-forget statistics reports to the paths in StatisticsApi through EasyHttp. Each
 * method turns its arguments into string fields and sends them in one of three ways: as a JSON
 * body built from a String map, as query parameters on a GET, or as request parameters on a POST.
 * Every callback body is empty, so both results and errors are dropped and no method returns
 * anything. The object keeps no state, so the calls can be made in any order.
 */
package com.dranonor.statistics_library

import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult

import org.json.JSONObject

object StatisticsManager {
    /**
     * 轮播图点击统计
     * @param bannerID Int
     */
    fun bannerClickStatistics(bannerID:Int){
        // Values go into the map as strings, so an id of 42 is sent as "bannerId":"42" rather than
        // as a JSON number.
        val map= HashMap<String,String>()
        map["bannerId"]=bannerID.toString()
        val json = JSONObject(map)
        val url = StatisticsApi.SAVE_BANNER_CLICK
        // The CallBackProxy reads the response as ApiResult<Boolean?> and passes the unwrapped
        // Boolean to the inner SimpleCallBack; both handlers are empty.
        EasyHttp.post(url)
                .upJson(json.toString())
                .execute(object :
                    CallBackProxy<ApiResult<Boolean?>?, Boolean?>(object :
                        SimpleCallBack<Boolean?>() {
                        override fun onSuccess(data: Boolean?) {

                        }
                        override fun onError(e: ApiException) {

                        }
                    }) {})
    }

    /**
     * 点击vip入口
     */
    fun toPayPageStatistics(){
        val map= HashMap<String,String>()
        // The body carries only this constant account value; nothing from the caller is sent.
        map["account"] = "";
        val json = JSONObject(map)
        val url = StatisticsApi.SAVE_VIP_PAGE_SAVE
        EasyHttp.post(url)
                .upJson(json.toString())
                .execute(object :
                    CallBackProxy<ApiResult<Boolean?>?, Boolean?>(object :
                        SimpleCallBack<Boolean?>() {
                        override fun onSuccess(data: Boolean?) {

                        }
                        override fun onError(e: ApiException) {

                        }
                    }) {})
    }

    /**
     * 下载游戏（1、开始下载2、下载完成）
     */
    fun downloadGameStatistics(gameID: Int, type: Int, isSuccess: Boolean=false){
        // isSuccess is read only when type is 2. For example, (7, 2, true) posts
        // {"gameId":"7","os":"1","isComplete":"true"}, while (7, 1) posts only gameId and os.
        val map= HashMap<String,String>()
        map["gameId"]=gameID.toString()
        // os is the fixed string "1" here and in startGameStatistics.
        map["os"]="1"
        // Any type other than 2, including 1, leaves out isComplete.
        if (type==2){
            map["isComplete"]=isSuccess.toString()
        }
        val json = JSONObject(map)
        val url = StatisticsApi.SAVE_GAME_DOWNLOAD
        EasyHttp.post(url)
                .upJson(json.toString())
                .execute(object :
                    CallBackProxy<ApiResult<Boolean?>?, Boolean?>(object :
                        SimpleCallBack<Boolean?>() {
                        override fun onSuccess(data: Boolean?) {

                        }
                        override fun onError(e: ApiException) {

                        }
                    }) {})
    }

    /**
     * 应用开始统计
     */
    fun startGameStatistics(gameID: Int){
        val url = StatisticsApi.SAVE_GAME_START
        // This is the only GET: gameId and os travel as query parameters and no JSON body is
        // built.
        EasyHttp.get(url)
                .params("gameId", gameID.toString())
                .params("os", "1")
                .execute(object :
                    SimpleCallBack<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {

                    }
                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * 推广来源统计
     */
    fun promotionStatistics(type: String){
        val url = StatisticsApi.PROMOTION_STATICS
        // With params and no upJson, type is sent as a request parameter instead of a JSON field.
        EasyHttp.post(url)
                .params("type",type)
                .execute(object :
                    SimpleCallBack<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {

                    }
                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * 广告统计
     */
    fun adStatistics(advertisementId: Int){
        val map= HashMap<String,String>()
        map["advertisementId"]=advertisementId.toString()
        val json = JSONObject(map)
        val url = StatisticsApi.AD_STATICS
        // From here on, the SimpleCallBack is passed directly, without a CallBackProxy wrapper.
        EasyHttp.post(url)
                .upJson(json.toString())
                .execute(object :
                    SimpleCallBack<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {

                    }
                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * 快游戏进入游戏广告统计
     */
    fun quickAppGameStatistics(gameRecommendId: Int){
        val map= HashMap<String,String>()
        map["gameRecommendId"]=gameRecommendId.toString()
        val json = JSONObject(map)
        // This shares AD_STATICS with adStatistics; only the gameRecommendId key sets this report
        // apart.
        val url = StatisticsApi.AD_STATICS
        EasyHttp.post(url)
                .upJson(json.toString())
                .execute(object :
                        SimpleCallBack<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {

                    }
                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * 快游戏退出游戏广告统计
     */
    fun quickGameStatistics(quitManageAdvId:Int){
        val map= HashMap<String,String>()
        map["quitManageAdvId"]=quitManageAdvId.toString()
        val json = JSONObject(map)
        // This also posts to AD_STATICS; the quitManageAdvId key is what identifies it as a quit
        // report.
        val url = StatisticsApi.AD_STATICS
        EasyHttp.post(url)
                .upJson(json.toString())
                .execute(object :
                        SimpleCallBack<Boolean?>() {
                    override fun onSuccess(data: Boolean?) {

                    }
                    override fun onError(e: ApiException) {

                    }
                })
    }

}
