/*
 * Base fragment that creates an RxPermissions helper on attach and a non-cancellable progress
 * dialog on creation, and unbinds view bindings when its view is destroyed. Its fragment helpers
 * work on the manager this fragment belongs to. startFragment first hides every visible fragment
 * there, then either shows an already added fragment and pops the back stack back to it, or adds
 * it tagged with its class's simple name.
 */
package cn.bravidor.www.nggf.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Unbinder;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

public class BaseFragment extends RxFragment {

    /**
     * Set by subclasses when they bind views; onDestroyView unbinds it only when it is set.
     */
    protected Unbinder unbinder;

    protected RxPermissions rxPermissions;

    protected ProgressDialog pd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created only once, even if the fragment is attached again.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _initPd();
    }

    private void _initPd() {
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null){
            unbinder.unbind();
        }
    }


    public void _initData(){

    }


    /**
     * 添加fragment，已添加过则显示它
     */
    protected void startFragment(int layoutId, BaseFragment fragment, boolean backStack) {
        hideFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag is the class's simple name, so two instances of one class share both tag and
        // back stack name.
        String tag = fragment.getClass().getSimpleName();
        // Example: with back stack entries A, B, C and A already added, A is shown and flag 0 pops
        // B and C, leaving A's entry on top.
        if (fragment.isAdded()) {
            showFragment(fragment);
            //参数1是出栈fragment的名称，这里是fragment的类名
            fragmentManager.popBackStackImmediate(tag, 0);
        } else {
            transaction.add(layoutId, fragment, tag);
            // Without backStack the add is not recorded, so back cannot undo it.
            if (backStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        }

    }


    protected void showFragment(BaseFragment fragment) {
        hideFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }


    protected void hideFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every visible fragment in this manager is hidden in one commit, this fragment included
        // when it is visible.
        for (Fragment fragment : fragmentList) {
            if (fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }


}
