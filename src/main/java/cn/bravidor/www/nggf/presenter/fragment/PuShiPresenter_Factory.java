/*
 * Dagger factory whose get() builds a new PuShiPresenter on every call. create() always returns
 * the same shared factory instance, which holds no state.
 */
package cn.bravidor.www.nggf.presenter.fragment;

import dagger.internal.Factory;

public final class PuShiPresenter_Factory implements Factory<PuShiPresenter> {
    private static final PuShiPresenter_Factory INSTANCE = new PuShiPresenter_Factory();

    @Override
    public PuShiPresenter get() {
        return provideInstance();
    }

    public static PuShiPresenter provideInstance() {
        return new PuShiPresenter();
    }

    public static PuShiPresenter_Factory create() {
        return INSTANCE;
    }

    public static PuShiPresenter newPuShiPresenter() {
        return new PuShiPresenter();
    }
}
