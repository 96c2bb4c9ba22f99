/*
 * Holds a Boolean LiveData that showAdView and hideAdView set directly, letting observers show or
 * hide the activity/announcement view. Both setters must run on the main thread.
 */
package com.dranonor.main_module.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 活动/公告
 */
class HomePageAdViewModel : ViewModel() {
    var mShowAdView = MutableLiveData<Boolean>()

    fun showAdView() {
        mShowAdView.value = true
    }

    fun hideAdView() {
        mShowAdView.value = false

    }

}
