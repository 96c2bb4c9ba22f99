/*
 * Loads data for the pay page over EasyHttp and hands every result to the page through LiveData
 * fields. getGoodsList publishes the sorted goods with the first one marked selected. statistics
 * posts a click record and keeps the returned page ID in vipPageID. pay later sends that ID with
 * its order request to the Alipay or WeChat endpoint and publishes the order info. getOrderStatus
 * and getAd fill payStatus and adInfo, so statistics must answer before pay if the order is to
 * carry the page ID.
 */
package com.dranonor.pay_module.paypage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.ad_module.routeservice.AdRouterService
import com.dranonor.baselibrary.basemodel.CustomApiResult
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.pay_module.entity.H5GoodsOrderInfo
import com.dranonor.pay_module.entity.TmpData
import com.dranonor.pay_module.entity.VipGoods
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult
import org.json.JSONObject

class PayViewModel : ViewModel() {

    /**
     * Written only by the statistics callback and read only by pay.
     */
    var vipPageID = ""
    companion object {
        /**
         * pay compares payMode against these two values; any other value sends no request at all.
         */
        val ALIPAY = 1;
        val WECHATPAY = 2
    }

    /**
     * Supplies the user code and account that statistics sends.
     */
    val service: ILoginRouterService = ARouter.getInstance()
        .build("/login/LoginService")
        .navigation() as ILoginRouterService

    /**
     * On a failed WeChat order request this is set to null, so observers must treat null as
     * failure.
     */
    val wechatOrderResult = MutableLiveData<H5GoodsOrderInfo>()
    /**
     * Set to null on a failed Alipay order request, like wechatOrderResult.
     */
    val aliOrderResult = MutableLiveData<H5GoodsOrderInfo>()

    val vipGoods = MutableLiveData<List<VipGoods>>()


    fun getGoodsList() {
        EasyHttp.get("/mobile/lmGoods/getMobileGoodsList")
            .params("type", "1")
            .execute(object : CallBackProxy<ApiResult<ArrayList<VipGoods>>, ArrayList<VipGoods>>(
                object : SimpleCallBack<ArrayList<VipGoods>>() {
                    // Errors are dropped, so vipGoods keeps whatever list it held before.
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(data: ArrayList<VipGoods>?) {
                        data?.let {
                            // sortBy sorts the list in place and is stable, so goods with equal
                            // sort values keep the server's order.
                            if (it.size > 1) {
                                //按照sort字段正序排列
                                data.sortBy { goods -> goods.sort }
                            }

                            // For example, three sorted goods end up with selected true, false,
                            // false; an empty list is still published as an empty list.
                            for (i in 0 until it.size) {
                                if (i == 0) {
                                    //默认选中第一个充值项目
                                    it[i].selected = true
                                } else {
                                    it[i].selected = false
                                }
                            }
                            // Setting value rather than calling postValue means this callback has
                            // to run on the main thread.
                            vipGoods.value = it
                        }
                    }

                }
            ) {})
    }

    val payStatus = MutableLiveData<Boolean>()

    fun getOrderStatus(outTradeNo: String) {
        EasyHttp.get("/mobile/order/getUserOrderStatus")
            .params("outTradeNo", outTradeNo)
            .execute(object : SimpleCallBack<Boolean>() {
                // An error or a null answer leaves payStatus unchanged, so observers only ever see
                // a definite paid or unpaid value.
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(isPayed: Boolean?) {
                    isPayed?.let {
                        payStatus.value = isPayed
                    }
                }

            })
    }


    val adInfo = MutableLiveData<AdBean>()

    /**
     * 提交一次点击统计
     */
    fun statistics(mainEnter: String, assistantEnter: String) {
        // The user code and account are read at call time, so the record reflects whoever is
        // logged in now.
        val params = HashMap<String, String>()
        params.put("mainEnter", mainEnter)
        params.put("assistantEnter", assistantEnter)
        params.put("userCode", service.getUserCode())
        params.put("account", service.getAccount())
        val par = JSONObject(params)
        // The data string inside the CustomApiResult reply is itself JSON, which is parsed a
        // second time into TmpData.
        EasyHttp.post("/mobile/vipPageSummary/save")
            .upJson(par.toString())
            .execute(object :
                CallBackProxy<CustomApiResult<String>, String>(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                    }

                    override fun onSuccess(data: String?) {
                        data?.let {
                            try {
                                val tmp = GsonUtils.fromJson(data, TmpData::class.java)
                                // A parse failure is swallowed, leaving vipPageID empty or at its
                                // previous page ID.
                                vipPageID = tmp.data
                            } catch (e: Exception) {
                            }

                        }
                    }
                }) {})
    }

    /**
     * 支付
     * @param payMode 支付类型
     * @param payment 金额
     * @param goodsID 商品ID
     */
    public fun pay(payment: Double, payMode: Int, goodsID: Int) {

        XLog.i("支付金额 ${payment} 支付类型：${payMode} goodsID:${goodsID}")
        // This repeats the lookup behind the service field; here it also supplies the phone number
        // sent as userAccount.
        val service: ILoginRouterService = ARouter.getInstance()
            .build("/login/LoginService")
            .navigation() as ILoginRouterService
        val params = HashMap<String, String>()
        params.put("goodsId", goodsID.toString())
        params.put("userAccount", service.getPhoneNum())
        params.put("userCode", service.getUserCode())
        // Empty until statistics has answered.
        params.put("vipPageId", vipPageID)
        val par = JSONObject(params)

        if (payMode == ALIPAY) {

            //支付宝支付
            EasyHttp.post("/mobile/pay/aliPay/v1")
                .upJson(par.toString())
                .execute(object : SimpleCallBack<H5GoodsOrderInfo>() {

                    // Only the Alipay path also shows a failure toast.
                    override fun onError(e: ApiException) {
                        aliOrderResult.value = null
                        ToastUtils.showLong("获取订单信息失败")
                    }

                    // A null success response leaves the previous order info in place, unlike
                    // onError.
                    override fun onSuccess(response: H5GoodsOrderInfo?) {
                        response?.let {
                            aliOrderResult.value = response
                        }
                    }
                })

        } else if (payMode == WECHATPAY) {

            //微信支付
            EasyHttp.post("/mobile/pay/weChatPay/v1")
                .upJson(par.toString())
                .execute(object : SimpleCallBack<H5GoodsOrderInfo>() {

                    override fun onError(e: ApiException) {
                        // The WeChat path clears the result on error but shows no toast.
                        wechatOrderResult.value = null
                    }

                    override fun onSuccess(response: H5GoodsOrderInfo?) {
                        response?.let {
                            wechatOrderResult.value = response
                        }
                    }
                })
        }
    }


    fun getAd() {
        // Passes 3 unchanged and publishes whatever the callback delivers, setting value directly
        // just as the other callbacks do.
        AdRouterService.getAdInfo(3) {
            adInfo.value = it
        }
    }
}
