/*
 * Supplies the threading transformer that requests apply with compose.
 */
package cn.qualerel.app.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread.
 */
public class SchedulersCompat {

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        // subscribeOn moves the request work off the main thread, and observeOn brings results
        // back so views can be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same io-then-main transformer as applyIoSchedulers.
     */
    public static <T> ObservableTransformer<T, T> applyApiSchedulers() {
        return applyIoSchedulers();
    }
}
