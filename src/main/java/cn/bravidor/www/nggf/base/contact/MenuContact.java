/*
 * Defines the contract for the home menu tree. _initMenu fills the top menu through showMainMeun.
 * setMenu, setCommonDataMenu and searchMenu build lists of tree nodes for the second level.
 * getFragment turns a chosen leaf into a BaseFragment passed back through showFragment.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;
import java.util.List;

/**
 * The menu tree of the home screen: top menu, its tree, common data, search, and the page a leaf
 * opens.
 */
public interface MenuContact {

    interface Presenter extends BasePresenter<View> {
        void _initMenu();

        void setMenu(TreeFirstBean bean, int position);

        void setCommonDataMenu(TreeFirstBean bean);

        /**
         * The view gets the same keys back in showSearchDataMenu along with the matching nodes.
         */
        void searchMenu(String[] keys);

        /**
         * The answer comes through View.showFragment rather than as a return value.
         */
        void getFragment(int position, Node<String> node, int type);
    }

    interface View extends BaseView {
        void showMainMeun(List<TreeFirstBean> list);

        /**
         * showSecondMenu presents a node list, while UpdateSecondMenu refreshes a list already
         * shown; both take the same type argument.
         */
        void showSecondMenu(LinkedList<Node> nodes, int type);

        void UpdateSecondMenu(LinkedList<Node> nodes, int type);

        void showType(String name, int picId);

        void showCommonDataMenu(LinkedList<Node> nodes, int type);

        void showFragment(BaseFragment fragment);

        void showSearchDataMenu(LinkedList<Node> nodes, String[] keys);
    }
}
