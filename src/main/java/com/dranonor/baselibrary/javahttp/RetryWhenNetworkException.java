/*
 * Retry handler for Observable.retryWhen. Each upstream error becomes either a delayed signal,
 * which makes retryWhen resubscribe, or an error that ends the stream. Only IOException is
 * retried, at most maxConnectCount times, and the wait grows by 500 ms with each attempt.
 */
package com.dranonor.baselibrary.javahttp;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, Observable<?>> {


     /**
      * The only constructor overwrites this initial value.
      */
     private int maxConnectCount = 4;
     /**
      * The count lives on the instance and is never reset, so every error this handler sees draws
      * on one shared count.
      */
     private int currentRetryCount = 0;
     private int  waitRetryTime = 0;
     public RetryWhenNetworkException(int maxConnectCount){
         this.maxConnectCount = maxConnectCount;
    }

    @Override
    public Observable <?> apply(Observable<? extends Throwable>observable) throws Exception {

        //其本质就是对Observable<? extends Throwable>进行变换处理
        //使用Function、flatMap 对Observable<? extends Throwable>里的每个异常进行拦截统一处理  就是将每个异常转换为Observable对象
        //若返回的Observable对象呈onError事件，则回调Observer的 onError（）方法

        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource <?> apply(Throwable throwable) throws Exception {
                Log.d("garsano","發生異常 = " +throwable.toString());

                //根据异常类型进行判断 & 分发
                if(throwable instanceof IOException){
                    Log.d("garsano","屬於網絡異常，需重試");

                    //判断重试次数 & 决定分发
                    if (currentRetryCount < maxConnectCount){
                        // The wait is 500 + count × 500 ms: the first retry waits 1000 ms and the
                        // second 1500 ms, so with the factory's limit of 2, a third IOException is
                        // not retried.
                        currentRetryCount ++;
                        Log.d("garsano","重試次數 = " + currentRetryCount );

                        //设置等待时间
                        waitRetryTime = 500 + currentRetryCount * 500;
                        // Emitting any item tells retryWhen to resubscribe, and the delay sets the
                        // gap between attempts.
                        Log.d("garsano","等待時間 =" + waitRetryTime);

                        //返回被观察者对象，等待指定的time后，重新发送事件
                        return Observable.just(1).delay(waitRetryTime, TimeUnit.MILLISECONDS);

                    }else{
                        // Downstream receives a plain Throwable rather than an IOException, with
                        // the last exception's toString in its message.
                        return Observable.error(new Throwable("重試次數已超過設置次數 = "+ currentRetryCount + "，即 不再重試;" + throwable));
                    }
                }
                // Errors that are not IOExceptions pass through unchanged and end the stream
                // without a retry.
                Log.d("garsano",new Throwable("發生了非網絡異常（非I/O異常）")+"");
                //不属于ioException统一直接使用发送onError事件
                return Observable.error(throwable);
            }
        });
    }
}
