/*
 * ViewModel that starts two loads for a welcome screen. GetIndexData runs a network request on the
 * io scheduler and hands its results to an observer the caller supplies, on the main thread. getAd
 * fetches an AdBean through a service looked up by route and publishes it in adInfoLiveData for
 * observers to read.
 */
package com.dranonor.baselibrary.javahttp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranonor.common.model.bean.AdBean;
import com.dranonor.common.model.routeservice.IAdRouterService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WelcomModel  extends ViewModel {
    /**
     * Holds the latest ad delivered by getAd and stays null until the first callback runs.
     */
    public MutableLiveData<AdBean> adInfoLiveData = new MutableLiveData<>();

    public void GetIndexData(Observer<BaseNetResponse<String>> netResponseObserver) {
        AppNetApi.getInstanse().GetIndexData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netResponseObserver);
    }

    public void getAd() {
        IAdRouterService adRouterService = (IAdRouterService)ARouter.getInstance().build("/ad/AdService").navigation();
        adRouterService.getAdInfo(1, new Function1<AdBean, Unit>() {
            @Override
            public Unit invoke(AdBean adBean) {
                adInfoLiveData.setValue(adBean);
                return null;
            }
        });
    }
}
