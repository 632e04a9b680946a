/*
 * Runs a per-second countdown on RxJava and reports each step to an optional listener. An interval
 * stream supplies ticks, take limits how many there are, and map turns each tick into a remaining
 * count before observeOn hands it to the main thread.
 */
package com.quanedex.SMProject.Customer.utils.permission;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 倒计时
 * Counts down from seconds to 0, one step a second on the main thread: onCountDownNext gets
 * seconds, seconds - 1, ... 1, then onCountDownComplete runs. Disposing the Disposable handed to
 * onCountDownStart stops it.
 */
public class RxCountDown {

    public interface onCountDownListener {
        void onCountDownStart(Disposable d);

        void onCountDownNext(int remaining);

        void onCountDownComplete();
    }

    public static void countDownSceond(final int seconds, final onCountDownListener listener) {
        // take throws on a negative count, so negative input is clamped to 0; with 0, the listener
        // gets start and then complete, with no number in between.
        final int count = Math.max(0, seconds);
        // The initial delay is 0, so the first tick comes at once; ticks 0, 1, 2 for seconds = 3
        // map to 3, 2, 1.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(tick -> count - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // A null listener is allowed; every callback checks it first.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onCountDownStart(d);
                        }
                    }

                    @Override
                    public void onNext(Integer remaining) {
                        if (listener != null) {
                            listener.onCountDownNext(remaining);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onCountDownComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onCountDownComplete();
                        }
                    }
                });
    }
}
