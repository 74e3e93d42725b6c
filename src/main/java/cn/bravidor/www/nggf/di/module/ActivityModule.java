/*
 * Provides one RxPermissions per activity scope, wrapped around the activity given to the
 * constructor.
 */
package cn.bravidor.www.nggf.di.module;

import android.app.Activity;

import cn.bravidor.www.nggf.di.scope.ActivityScope;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    RxPermissions providePermissions() {
        // Because of @ActivityScope, repeated injections within one ActivityComponent share this
        // instance.
        return new RxPermissions(mActivity);
    }
}
