/*
 * Declares the contract for the home screen: the Presenter builds the top, second-level and
 * common-data menus, records chosen items, fetches data and pictures, and saves, lists and deletes
 * MyData entries. The View receives the menus as lists of TreeFirstBean or tree Node objects and
 * shows the results. Several methods mirror DataContact, such as getMyDataPic, delMyData,
 * showConditionViewValue and showWebView, with matching parameter types.
 */
package cn.bravidor.www.nggf.base.contact;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public interface HomeContact {

    interface Presenter extends BasePresenter<View> {
        /**
         * Written as android.view.View because the nested interface named View hides the Android
         * class inside this contract.
         */
        void _initMenu(android.view.View iv);

        /**
         * Carries both the fifth-level item id and the sub-data position and id, with flags for
         * chosen, MyData and connect.
         */
        void setHasChooseData(String fifthBeanId, boolean isChoose, boolean isMydata, int subDataPosition, String subDataId, boolean connect);

        void getDataByFifthMenuOrSubData(TreeFifthBean item, int position, String menu);

        void getCommonData(String DateStart, String DateEnd, TreeCommonDataBean newCommon);

        void getData(String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg);

        void resetPinZhong(int position);

        void getMyData();

        /**
         * Overload without a view that declares UnsupportedEncodingException, so every caller must
         * catch or rethrow it.
         */
        void _initMenu() throws UnsupportedEncodingException;

        /**
         * Takes the same fields, in the same order, as DataContact.Presenter.saveMydata.
         */
        void saveMydata(String SDID, String ID, String dtname, String DateStart, String DateEnd, String ImageType, String ImageTitle,
                        String isbg, String isjz, String color, String isfg);

        void getMyDataPic(MyData data, String startDate, String endDate);

        void setMenu(TreeFirstBean fristMenu,int postion);

        void clearData();

        void delMyData(String sdid,int position);

        void setCommonDataMenu(TreeFirstBean fristMenu);

        void setCommonDataView(String commonDataId, boolean connect);
    }

    interface View extends BaseView {
        void showTopMainMeun(List<TreeFirstBean> fristMenu);

        void showSecondMenu(LinkedList<Node> allNodes);

        void showCommonData(TreeCommonDataBean newCommon);

        int getTuiShiSelectPosition();

        void showConditionViewValue(TreeFifthBean item, TreeCommonDataBean newCommon, MyData data);

        /**
         * Like showSecondMenu, but also passes an int bean id together with the node list.
         */
        void showCommonDataMenu(LinkedList<Node> allNodes, int beanId);

        void showPicAndRemark(DataBean data);

        void showMyData(MyDataBean data);

        void updateMyData(int position);

        /**
         * drawableId is an Android drawable resource id shown beside the name.
         */
        void showType(String name,int drawableId);

        void showWebView(String url,String type,String satt);
    }
}
