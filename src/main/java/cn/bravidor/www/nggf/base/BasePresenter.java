package cn.bravidor.www.nggf.base;

/**
 * A presenter drives one view between attachView and detachView.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();

    void updateOrLogout(int status, String msg, int type);
}
