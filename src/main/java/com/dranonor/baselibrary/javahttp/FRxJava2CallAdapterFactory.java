/*
 * Retrofit call adapter factory that delegates to RxJava2CallAdapterFactory, returns the
 * Completable, Flowable, Single and Maybe adapters unchanged, and wraps the Observable adapter in
 * FCallAdapter. FCallAdapter first lets the wrapped adapter adapt the call. It then subscribes on
 * the io scheduler and delivers results on the Android main thread. Unless the request's
 * retryOnFailure header turns retry off, it retries IOException failures through
 * RetryWhenNetworkException.
 */
package com.dranonor.baselibrary.javahttp;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit adapter factory that wraps the standard RxJava2 factory and adds threading and network
 * retry to every call adapted to an Observable; other Rx types keep the wrapped adapter.
 */
public class FRxJava2CallAdapterFactory extends CallAdapter.Factory {

    private RxJava2CallAdapterFactory wrappedCallAdapterFactory;

    private FRxJava2CallAdapterFactory() {
        // The wrapped factory is built with the io scheduler, so the calls it adapts already
        // subscribe on io before adapt adds its own threading.
        wrappedCallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    public static FRxJava2CallAdapterFactory createWithScheduler() {
        return new FRxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = this.wrappedCallAdapterFactory.get(returnType, annotations, retrofit);
        // Null means the return type is not an Rx type the wrapped factory handles, which tells
        // Retrofit to try the next registered factory.
        if (wrapped == null) {
            return null;
        }
        Class<?> rawType = getRawType(returnType);
        boolean isCompletable = rawType == Completable.class;
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (isCompletable || isFlowable || isSingle || isMaybe) {
            return wrapped;
        }
        // Only the Observable case reaches this line, so all four flags passed here are false.
        return new FCallAdapter(wrapped, isCompletable, isFlowable, isMaybe, isSingle);
    }

    private static class FCallAdapter<R> implements CallAdapter<R, io.reactivex.Observable> {

        private final boolean isFlowable;

        private final boolean isSingle;

        private final boolean isMaybe;

        private CallAdapter wrapped;

        private final boolean isCompletable;

        FCallAdapter(CallAdapter wrapped, boolean isCompletable, boolean isFlowable, boolean isMaybe, boolean isSingle) {
            this.wrapped = wrapped;
            this.isCompletable = isCompletable;
            this.isFlowable = isFlowable;
            this.isMaybe = isMaybe;
            this.isSingle = isSingle;
        }

        @Override
        public Type responseType() {
            // Delegating keeps the body type the converter must produce the same as the wrapped
            // adapter's.
            return wrapped.responseType();
        }

        @Override
        public io.reactivex.Observable<?> adapt(Call<R> call) {
            boolean isRetry = true;
            String retryHeader = call.request().header("retryOnFailure");
            if (retryHeader != null) {
                // Boolean.valueOf gives true only for "true" in any letter case, so a present
                // header such as "no" or "1" turns retry off, while an absent header leaves it on.
                isRetry = Boolean.valueOf(retryHeader);
            }
            io.reactivex.Observable adaptedObservable = (io.reactivex.Observable) wrapped.adapt(call);
            io.reactivex.Observable observable = adaptedObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterNext(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {

                        }
                    });
            if (isRetry) {
                // retryWhen sits after observeOn, and each retry resubscribes upstream, so the
                // wrapped adapter sends the request again on io.
                observable = observable.retryWhen(new RetryWhenNetworkException(2));
            }
            return observable;

        }
    }
}
