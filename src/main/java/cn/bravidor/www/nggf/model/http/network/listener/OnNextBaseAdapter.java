/*
 * Implements the three lifecycle callbacks as empty bodies, so a subclass only has to supply
 * onNext for the typed result. Override the others to react to errors or cancellation.
 */
package cn.bravidor.www.nggf.model.http.network.listener;

/**
 * onNext适配器
 * 实现一个onNext由暴露给使用者
 */

public abstract class OnNextBaseAdapter<T> implements HttpOnNextListener{
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCompleted() {

    }
    public abstract void onNext(T t);
}
