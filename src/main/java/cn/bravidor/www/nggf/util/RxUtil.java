/*
 * Supplies a reusable transformer, applied with compose(), that subscribes on the io scheduler and
 * delivers results on the Android main thread.
 */
package cn.bravidor.www.nggf.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * 统一线程处理：在 io 线程订阅，结果回到主线程
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
