/*
 * Lifecycle callbacks for a request: failure, cancellation and completion.
 */
package cn.bravidor.www.nggf.model.http.network.listener;

public interface HttpOnNextListener{
    void onError(Throwable e);

    void onCancel();

    void onCompleted();

}
