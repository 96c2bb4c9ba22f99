package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.ad_module.routeservice.AdRouterService

class MainViewModel : ViewModel() {
    /**
     * The start-up popup ad (ad type 2); null when the server has none.
     */
    val adInfo = MutableLiveData<AdBean?>()

    fun getAd() {
        AdRouterService.getAdInfo(2) { adInfo.value = it }
    }
}
