package cn.bravidor.www.nggf.base.contact;

import android.view.ViewGroup;
import android.widget.EditText;

import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.ColorBean;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.UnitBean;
import cn.bravidor.www.nggf.ui.fragment.dialog.GongShiListDialog;

import java.util.List;

/**
 * Contract between the data screen's presenter and the view it drives; BasePresenter ties each
 * Presenter to a DataContact.View.
 */
public interface DataContact {

    interface Presenter extends BasePresenter<View> {
        void _init(ViewGroup llGongshi);

        void getTitleLine(TreeFifthBean item, String titleName, int type);

        void getMultiTitleLine(String startDate, String endDate, List<TreeFifthBean> fifthBeens, TreeCommonDataBean treeCommonDataBean);

        void getDataDetail(String a1, int a2, String a3, boolean a4);

        void getDataDetails(String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8);

        void Yzdt(int a1, int a2);

        void resetPinZhongData(int a1);

        void getMyDataPic(final MyData data, String name, String remark);

        void getCommonData(String a1, String a2, String a3);

        void getGongShiList();

        void addGongShiItem(List<GongShiBean.ResultsBean> results);

        void deleteGongShi(String remoteId);

        void saveGongShi(String a1, String a2, String a3);

        /**
         * Only this call and View.showGongShiList carry a GongShiListDialog, so the dialog
         * instance travels with the update request.
         */
        void updateGongShi(String remoteId, String class_name, String ken_gongshi, String unit, GongShiListDialog dialog);

        /**
         * This saveMydata takes a different parameter list from HomeContact.Presenter.saveMydata,
         * so the two are not interchangeable.
         */
        void saveMydata(String file_argument, String bz, String key, String user_yhbh, String data_lx, String file, String file_id, String data_typeI, String mType, String show, String remoteId);

        void getAllMyData();

        void delMyData(String a1,int a2);

        void AddCustomColor(String a, String b, String c, String d);
    }

    interface View extends BaseView {
        void showConditionViewValue(TreeFifthBean item, TreeCommonDataBean newCommon, MyData data);

        void hideDialog();

        void showWebView(String a1, String a2, String a3);

        void showPicAndRemark(DataBean data);

        void getGongShiUnit(UnitBean unit);

        /**
         * Hands the view's input field to the presenter, which can then read and change it
         * directly instead of through callbacks.
         */
        EditText getEtGongshi();

        /**
         * The same query is declared on HomeContact.View, so a view implementing both contracts
         * supplies it once.
         */
        int getTuiShiSelectPosition();

        void showAllMyData(MyDataBean data);

        void showGongShiList(GongShiBean results, GongShiListDialog dialog);

        void getCustomColor(ColorBean bean);

        void updateMyData(int a1);
    }
}
