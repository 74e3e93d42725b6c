/*
 * Fragment base with an injected presenter that implements BaseView. Its layout comes from
 * getLayoutId, and errors show as toasts on the application context. The init dialog methods reuse
 * the ProgressDialog that BaseFragment builds in onCreate, so they must not run before that.
 */
package cn.bravidor.www.nggf.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.di.component.DaggerFragmentComponent;
import cn.bravidor.www.nggf.di.component.FragmentComponent;
import cn.bravidor.www.nggf.di.module.FragmentModule;
import cn.bravidor.www.nggf.util.ToastUtil;

import javax.inject.Inject;

public abstract class RxBaseFragment<T extends BasePresenter> extends BaseFragment implements BaseView {


    /**
     * Filled by RxBaseFragment_MembersInjector through package access.
     */
    @Inject
    protected T mPresenter;

    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(getLayoutId(), null);
    }

    /**
     * get the same Fragment Component
     *
     * @return FragmentComponent
     */
    protected FragmentComponent getFragmentComponent() {
        // Each call builds a new component from a fresh FragmentModule and the app-wide component.
        return DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule())
                .appComponent(App.getAppComponent())
                .build();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Uses the application instance, so the toast does not need the fragment to be attached.
        ToastUtil.showMsg_By_String(App.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showInitDialog() {
        // The title is set only when the dialog is hidden, so a second call while it shows keeps
        // the first title.
        if (!pd.isShowing()) {
            pd.setTitle(getResources().getString(R.string.dialog_init));
            pd.show();
        }
    }

    @Override
    public void showInitDialog(String msg) {
        if (!pd.isShowing()) {
            pd.setTitle(msg);
            pd.show();
        }
    }

    @Override
    public void hideInitDialog() {
        if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void jump2NextAc(boolean logout) {

    }
}
