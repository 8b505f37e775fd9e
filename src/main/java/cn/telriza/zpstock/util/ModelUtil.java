/*
 * Runs an RxJava request on the io scheduler and delivers its outcome to a shared view callback on
 * the Android main thread, tagging each success with the caller's id and code so one view can tell
 * several requests apart.
 */
package cn.telriza.zpstock.util;

import cn.telriza.zpstock.interfaces.IConmmonView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求工具：请求在 io 线程执行，结果回到主线程交给 view
 */
public class ModelUtil {

    /**
     * The answer reaches view.onRespose(id, code, result) on the main thread; a failure reaches
     * view.onError.
     */
    public static <T> void netRequest(Observable<T> observable, final IConmmonView view, final int id, final int code) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        // Each emitted item is passed on, so an observable that emits several
                        // values calls onRespose once per value.
                        view.onRespose(id, code, t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }
}
