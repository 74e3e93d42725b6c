/*
 * Declares the contract for the data screen, pairing a Presenter that the screen calls with a View
 * it reports back to. The Presenter fetches title lines, data details, common data and saved
 * items, and manages formula (GongShi) entries, saved MyData entries and custom colors. The View
 * shows those results, exposes widgets such as the formula EditText, and reports its selected
 * position. Presenter extends BasePresenter<View>, so one presenter is typed to this contract's
 * own View.
 */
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

public interface DataContact {

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the container view that the presenter builds or fills its formula controls into.
         */
        void _init(ViewGroup llGongshi);

        void getTitleLine(TreeFifthBean fifthBean, String subId, int position);

        void getMultiTitleLine(String startDate, String endDate, List<TreeFifthBean> fifthBeens, TreeCommonDataBean treeCommonDataBean);

        void getDataDetail(String fifthId, int position, String subId, boolean connect);

        void getDataDetails(String startDate, String endDate, String imageType, String title, String isbg, String isjz, String color, String isfg);

        void Yzdt(int tuShi, int position);

        void resetPinZhongData(int item);

        void getMyDataPic(final MyData data, String startDate, String endDate);

        void getCommonData(String startDate, String endDate, String treeCommonId);

        void getGongShiList();

        /**
         * Takes the same ResultsBean type that View.showGongShiList receives inside a GongShiBean.
         */
        void addGongShiItem(List<GongShiBean.ResultsBean> results);

        void deleteGongShi(String remoteId);

        void saveGongShi(String name, String gongShi, String unit);

        /**
         * Takes a GongShiListDialog, the same dialog type that View.showGongShiList accepts.
         */
        void updateGongShi(String gongShiId, String name, String unit, String gongShi, GongShiListDialog dialog);

        /**
         * Takes the same fields, in the same order, as HomeContact.Presenter.saveMydata.
         */
        void saveMydata(String SDID, String ID, String dtname, String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg);

        void getAllMyData();

        void delMyData(String sdid,int position);

        void AddCustomColor(String color1, String color2, String color3, String color4);
    }

    interface View extends BaseView {
        void showConditionViewValue(TreeFifthBean item, TreeCommonDataBean newCommon, MyData data);

        void hideDialog();

        void showWebView(String url, String type, String satt);

        void showPicAndRemark(DataBean data);

        void getGongShiUnit(UnitBean unit);

        /**
         * Hands the View's formula EditText to the presenter, which can then read or change it
         * directly.
         */
        EditText getEtGongshi();

        /**
         * Lets the presenter ask the View which option is selected, rather than receiving it as a
         * parameter.
         */
        int getTuiShiSelectPosition();

        void showAllMyData(MyDataBean data);

        void showGongShiList(GongShiBean results, GongShiListDialog dialog);

        void getCustomColor(ColorBean bean);

        void updateMyData(int position);
    }
}
