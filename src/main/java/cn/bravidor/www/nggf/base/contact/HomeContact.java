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

/**
 * Contract between the home screen's presenter and its view. The presenter loads menus and data,
 * and the view renders them.
 */
public interface HomeContact {

    interface Presenter extends BasePresenter<View> {
        /**
         * The fully qualified android.view.View is needed because View inside this interface names
         * the nested contract type.
         */
        void _initMenu(android.view.View iv);

        void setHasChooseData(String title, boolean isMutl, boolean isPinZhong, int handlerPosition, String handlerString, boolean isCommondata);

        void getDataByFifthMenuOrSubData(TreeFifthBean item, int position, String menu);

        void getCommonData(String ggfgdmc, String yhjd_md, TreeCommonDataBean newCommon);

        void getData(String filterString, String item_ggfgdbhtmp, String item_gfdmstmp, String ssjd_bj, String md, String item_gfdms, String item_ggfgdbh, String bzs);

        void resetPinZhong(int a);

        void getMyData();

        /**
         * This overload takes no view and declares UnsupportedEncodingException, so callers must
         * catch or propagate it, unlike the View-taking _initMenu.
         */
        void _initMenu() throws UnsupportedEncodingException;

        /**
         * The parameter list differs from DataContact.Presenter.saveMydata, so the argument order
         * must be matched to this signature.
         */
        void saveMydata(String filestr, String tm, String bm, String bz, String yhbh, String yhmc, String ylbh,
                        String pinzhong, String guige, String hardness, String remoteId);

        void getMyDataPic(MyData data, String name, String remark);

        void setMenu(TreeFirstBean fristMenu,int postion);

        void clearData();

        void delMyData(String a1,int a2);

        void setCommonDataMenu(TreeFirstBean fristMenu);

        void setCommmonDataView(String filterString, boolean a);
    }

    interface View extends BaseView {
        void showTopMainMeun(List<TreeFirstBean> fristMenu);

        void showSecondMenu(LinkedList<Node> allNodes);

        void showCommonData(TreeCommonDataBean newCommon);

        int getTuiShiSelectPosition();

        void showConditionViewValue(TreeFifthBean item, TreeCommonDataBean newCommon, MyData data);

        void showCommonDataMenu(LinkedList<Node> allNodes, int beanId);

        void showPicAndRemark(DataBean data);

        void showMyData(MyDataBean data);

        void updateMyData(int a1);

        void showType(String a1,int flag);

        void showWebView(String a1,String a2,String a3);
    }
}
