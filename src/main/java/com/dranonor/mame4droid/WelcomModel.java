/*
 * Wraps two asynchronous fetches for the welcome screen. GetIndexData runs the index request on an
 * IO thread and hands the response to the caller's observer on the main thread. getAd asks the ad
 * routing service for ad info and publishes what comes back into adInfoLiveData, which
 * WelcomeActivity observes to choose between a server ad and the SDK splash ad.
 */
package com.dranonor.mame4droid;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranonor.ad_module.bean.AdBean;
import com.dranonor.ad_module.routeservice.AdRouterService;
import com.dranonor.baselibrary.javahttp.AppNetApi;
import com.dranonor.baselibrary.javahttp.BaseNetResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WelcomModel extends ViewModel {
    /**
     * Holds the latest ad result; observers that register after it is set still receive it when
     * they become active.
     */
    public MutableLiveData<AdBean> adInfoLiveData = new MutableLiveData<AdBean>();

    public void GetIndexData(Observer<BaseNetResponse<String>> observer) {
        AppNetApi.getInstanse()
                .GetIndexData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getAd() {
        AdRouterService.getAdInfo(1, new Function1<AdBean, Unit>() {
            @Override
            public Unit invoke(AdBean adBean) {
                // A null bean is passed through unchanged; the activity's observer treats null as
                // "no server ad" and loads the SDK splash ad instead.
                adInfoLiveData.setValue(adBean);
                // Kotlin's Function1 must return Unit; returning null from Java is ignored by the
                // caller.
                return null;
            }
        });
    }
}
