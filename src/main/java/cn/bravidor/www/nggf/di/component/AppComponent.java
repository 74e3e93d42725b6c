/*
 * Application-wide singleton component built from AppModule and DbModule. Only the types returned
 * by these provision methods are visible to dependent components such as ActivityComponent. Each
 * call returns the same instance for the component's lifetime because the providers are
 * @Singleton.
 */
package cn.bravidor.www.nggf.di.component;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.di.module.AppModule;
import cn.bravidor.www.nggf.di.module.DbModule;
import cn.bravidor.www.nggf.model.CreatorHelper;
import cn.bravidor.www.nggf.model.MenuTreeHelper;
import cn.bravidor.www.nggf.model.ParamsHelper;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * 全局单例：偏好、请求参数、数据库等帮助类
 */
@Singleton
@Component(modules = {AppModule.class, DbModule.class})
public interface AppComponent {

    App getContext();

    PreferencesHelper getPreferencesHelper();

    ParamsHelper getParamsHelper();

    CreatorHelper getCreatorHelper();

    MenuTreeHelper getMenuTreeHelper();

    // Comes from DbModule; it is the only member here that AppModule does not supply.
    GreenDaoHelper getDbHelper();
}
