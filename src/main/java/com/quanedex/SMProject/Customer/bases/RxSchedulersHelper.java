/*
 * Supplies a transformer for compose(...). It runs an Observable's subscription work on the io
 * scheduler and delivers its items, errors and completion on the Android main thread.
 */
package com.quanedex.SMProject.Customer.bases;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程执行，结果回到主线程
 */
public class RxSchedulersHelper {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
