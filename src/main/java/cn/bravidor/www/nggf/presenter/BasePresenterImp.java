package cn.bravidor.www.nggf.presenter;

import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;

import javax.inject.Inject;

/**
 * The plain presenter of screens that need only RxPresenter's shared work.
 */
public class BasePresenterImp extends RxPresenter<BaseView> {

    @Inject
    public BasePresenterImp(GreenDaoHelper dbHelper) {
        super(dbHelper);
    }
}
