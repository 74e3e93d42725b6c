/*
 * Declares the login contract: the Presenter logs in with a username and password and saves or
 * returns the current User, while the View reacts to saving and navigates back.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.User;

public interface LoginContact {
    interface Presenter extends BasePresenter<View> {
        void saveCurrentUser(User user);

        User getCurrentUser();

        void doLogin(String username, String password);
    }

    interface View extends BaseView {
        void isSaveCurrentUser();

        void jumpBack();

        /**
         * Redeclared from BaseView, as the annotation requires, so the login View lists its dialog
         * callbacks explicitly.
         */
        @Override
        void showInitDialog();

        @Override
        void hideInitDialog();
    }
}
