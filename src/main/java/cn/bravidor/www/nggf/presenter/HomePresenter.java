/*
 * Drives the home screen: it reads the menu hierarchy from the local database helper, turns it
 * into tree nodes for the view, keeps the chosen data attributes in a HasChooseDataAdapterHelper,
 * and turns those choices into chart image and detail URLs that the view displays. Saved searches
 * are listed, saved and deleted through HttpManager requests, whose results come back to anonymous
 * OnNextBaseAdapter callbacks. One of the _initMenu overloads must run before any method that
 * touches the adapter helper, because the helper is created only there. Menu building and keyword
 * search run on plain background threads. These threads fill allNodes (and, for search, dataMap
 * and nodeMap) and then post a message code to the handler, which hands the result to the view.
 * The view is cast to HomeActivity or RxAppCompatActivity in several places, so it must be an
 * activity of those types.
 */
package cn.bravidor.www.nggf.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.HomeContact;
import cn.bravidor.www.nggf.model.api.DcsystemApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.DataBean;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.Activity.HomeActivity;
import cn.bravidor.www.nggf.ui.adapter.HasChooseDataAdapterHelper;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.StringUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.view.treeview.Node;
import cn.bravidor.www.nggf.view.treeview.NodeHelper;
import cn.bravidor.www.nggf.view.treeview.PinMingNode;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 主页工具箱
 */

public class HomePresenter extends RxPresenter<HomeContact.View> implements HomeContact.Presenter {

    private static final String TAG = "HomePresenter";
    /**
     * Created by the first _initMenu call and reused afterwards, and every method that
     * dereferences it assumes that call has happened. It holds the chosen data attributes and
     * supplies the request parameter map through getDatas.
     */
    private HasChooseDataAdapterHelper hasChooseDataAdapterHelper;
    /**
     * Holds the node list most recently built by setMenu or searchMenu. It is written on a
     * background thread and read by the handler after message 1 or 4, and each writer assigns a
     * new list before posting.
     */
    private LinkedList<Node> allNodes = new LinkedList<>();
    /**
     * Both maps are replaced at the start of each searchMenu run and are filled only by that run's
     * thread, through the add*Menu and _init* helpers. The add helpers skip an id that nodeMap
     * already holds, so a node stays under the first parent it was attached to.
     */
    Map<String, List<Node>> dataMap;  //key 父ID
    Map<String, Node> nodeMap;        //key 节点ID


    /**
     * dbHelper, used for every menu and attribute lookup below, is not declared here and comes
     * from the superclass chain that receives this injected helper.
     */
    @Inject
    public HomePresenter(GreenDaoHelper greenDaoHelper) {
        super(greenDaoHelper);
    }

    @Override
    public void attachView(HomeContact.View view) {
        super.attachView(view);
    }

    @Override
    public void _initMenu() {
        // Only the first call creates the helper, bound to the activity's ll_childDataType
        // container, and the cast requires the view to be a HomeActivity. Later calls keep the
        // existing helper and only reload the top menu.
        if (hasChooseDataAdapterHelper == null) {
            hasChooseDataAdapterHelper = new HasChooseDataAdapterHelper((ViewGroup) ((HomeActivity) mView).findViewById(R.id.ll_childDataType), dbHelper, mView);
        }
        if ("pad".equals("pad")) {
            setTopMenu();
        }
    }

    @Override
    public void _initMenu(View view) {
        // Works like the no-argument overload, but here the caller supplies the container the
        // helper renders into, so no HomeActivity cast is needed.
        if (hasChooseDataAdapterHelper == null) {
            hasChooseDataAdapterHelper = new HasChooseDataAdapterHelper((ViewGroup) view, dbHelper, mView);
        }
        if ("pad".equals("pad")) {
            setTopMenu();
        }
    }

    /**
     * 初始化顶部菜单
     */
    private void setTopMenu() {
        // The whole first-level list from the database becomes the top menu.
        List<TreeFirstBean> treeFirstBeen = dbHelper.getAllTreeFirstBeans();
        mView.showTopMainMeun(treeFirstBeen);
    }


    /**
     * 设置左边子菜单
     *
     * @param treeFirstBean
     */
    @Override
    public void setMenu(TreeFirstBean treeFirstBean, int position) {
        String scode = null;
        // With no bean given, the top first-level bean is used. That group's first data attribute
        // is then selected with connect set, which also requests its chart for the default date
        // range.
        if (treeFirstBean == null) {
            treeFirstBean = dbHelper.getTopTreeFirstBean();
            scode = treeFirstBean.getScode();
            TreeFifthBean fifthBean = dbHelper.getFirstTreeFifthBean(scode);
            setHasChooseData(fifthBean, true, false, -1, null, true);
        } else {
            scode = treeFirstBean.getScode();
        }
        // The second-level beans under the chosen scode feed the background menu builder, and the
        // view receives the result later through handler message 1.
        List<TreeSecondBean> treeSecondBeens = dbHelper.getAllTreeSecondBeans(scode);
        setMenu(treeSecondBeens);
        if ("pad".equals("pad")) {
            // position indexes Constants.pics, so it must lie within that array, even when
            // treeFirstBean was null on entry.
            mView.showType(treeFirstBean.getSname(), Constants.pics[position]);
        }
    }

    /**
     * Builds the second-level node list off the calling thread. Message 0 opens the loading
     * dialog, and message 1 shows allNodes and closes it. allNodes is a copy: setSecondMenu
     * refills one list, which a later search refills again off the main thread.
     */
    private void setMenu(final List<TreeSecondBean> treeSecondBeens) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                allNodes = new LinkedList<>(setSecondMenu(treeSecondBeens));
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    public void setCommonDataMenu(TreeFirstBean firstBean) {
        if ("pad".equals("pad")) {
            setCommonDataMenuPad();
        } else {
            _initCommonDataMenuPhone(firstBean);
        }
    }

    private void setCommonDataMenuPad() {
        List<Node> data = new ArrayList<>();
        List<TreeFirstBean> firstBeans = dbHelper.getAllTreeFirstBeans();
        LinkedList<Node> mLinkedList = new LinkedList<>();

        for (int i = 0; i < firstBeans.size(); i++) {
            TreeFirstBean treeFirstBean = firstBeans.get(i);
            // Common-data groups are keyed by the first-level scode joined to its ID. That string
            // is the group node's id and the parent id of each child node, and the group node
            // itself has "0" as its parent.
            List<TreeCommonDataBean> treeCommonDataBeens = dbHelper.getTreeCommonDatas(treeFirstBean.getScode() + treeFirstBean.getID());
            data.add(new PinMingNode(treeFirstBean.getScode() + treeFirstBean.getID(), "0", treeFirstBean.getSname()));
            for (int j = 0; j < treeCommonDataBeens.size(); j++) {
                data.add(new PinMingNode(treeCommonDataBeens.get(j).getID(), treeFirstBean.getScode() + treeFirstBean.getID(), treeCommonDataBeens.get(j).getDtnameshort()));
            }
            mLinkedList.addAll(NodeHelper.sortNodes(data));
        }
        // This pad path passes 1 as the second argument, while the search result reaches
        // showCommonDataMenu with 0 through handler message 4.
        mView.showCommonDataMenu(mLinkedList, 1);
    }

    private void _initCommonDataMenuPhone(TreeFirstBean firstBean) {
        // A null group falls back to the top first-level bean, as in setMenu.
        if (firstBean == null) {
            firstBean = dbHelper.getTopTreeFirstBean();
        }
        List<TreeCommonDataBean> treeCommonDataBeens = dbHelper.getTreeCommonDatas(firstBean.getScode() + firstBean.getID());

        // A group without common data entries shows toast_error_5 and leaves the menu and the
        // helper untouched.
        if (treeCommonDataBeens == null || treeCommonDataBeens.size() == 0) {
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_5));
        } else {
            List<Node> data = new ArrayList<>();
            for (int i = 0; i < treeCommonDataBeens.size(); i++) {
                // Entries form a flat list: each node gets the fixed parent id "1" and the full
                // dtname as its title.
                data.add(new PinMingNode(treeCommonDataBeens.get(i).getID(), "1", treeCommonDataBeens.get(i).getDtname()));
            }
            LinkedList<Node> mLinkedList = new LinkedList<>();
            mLinkedList.addAll(NodeHelper.sortNodes(data));
            mView.showCommonDataMenu(mLinkedList, 1);

            // The helper is cleared before the first entry's attributes are loaded, so earlier
            // choices do not mix with them.
            hasChooseDataAdapterHelper.clearData();
            //显示所选数据属性
            try {
                hasChooseDataAdapterHelper.setCommonData(dbHelper.getTreefifthBeansByCommonData(treeCommonDataBeens.get(0)), treeCommonDataBeens.get(0));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The first entry is preselected in the view, which matches the attributes just loaded
            // into the helper.
            mView.showCommonData(treeCommonDataBeens.get(0));
        }
    }

    @Override
    public void setCommonDataView(String commonDataId, boolean connect) {
        // With connect set, the view is asked to show the entry. Without it, only the helper is
        // loaded with the entry's data attributes, and nothing is displayed or requested.
        if (connect) {
            mView.showCommonData(dbHelper.getTreeCommonDataBean(commonDataId));
        } else {
            try {
                TreeCommonDataBean treeCommonDataBean = dbHelper.getTreeCommonDataBean(commonDataId);
                List<TreeFifthBean> fifthBeens = dbHelper.getTreefifthBeansByCommonData(treeCommonDataBean);
                hasChooseDataAdapterHelper.setCommonData(fifthBeens, treeCommonDataBean);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取常用指标图片和描述
     *
     * @param DateStart
     * @param DateEnd
     * @param treeCommonDataBean
     */
    @Override
    public void getCommonData(String DateStart, String DateEnd, TreeCommonDataBean treeCommonDataBean) {
        //设置常用指标和下面的数据属性
        if (treeCommonDataBean == null) {
            // A null entry shows toast_error_5, and no lookup or request follows.
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_5));
        } else {
            //常用指标设置数据属性
            List<TreeFifthBean> fifthBeens = dbHelper.getTreefifthBeansByCommonData(treeCommonDataBean);
            try {
                //数据属性有权限
                if (fifthBeens.isEmpty()) {
                    mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_5));
                    return;
                }
                // Only the first attribute's isbuy flag decides access for the whole entry. Any
                // value other than "1" shows the unbought message and skips the request.
                if (!fifthBeens.get(0).getIsbuy().equals("1")) {
                    mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
                } else {
                    // With access granted, the condition area is switched to this entry and the
                    // helper takes its attributes. The chart is then requested with the entry's
                    // image type, its dtname as title, a fixed color value and empty flag strings.
                    mView.showConditionViewValue(null, treeCommonDataBean, null);
                    hasChooseDataAdapterHelper.setCommonData(fifthBeens, treeCommonDataBean);
                    getPicAndDesc(hasChooseDataAdapterHelper.getDatas(true), DateStart, DateEnd, treeCommonDataBean.getImageType(), treeCommonDataBean.getDtname(), "", "", "彩色", "");
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clearData() {
        hasChooseDataAdapterHelper.clearData();
    }

    @Override
    public void getData(String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg) {
        try {
            // getDatas(true) may return null, in which case getPicAndDesc shows toast_error_2
            // instead of requesting a chart.
            getPicAndDesc(hasChooseDataAdapterHelper.getDatas(true), DateStart, DateEnd, ImageType, ImageTitle, isbg, isjz, color, isfg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataByFifthMenuOrSubData(TreeFifthBean fifthBean, int childDataPosition, String childDataPositionId) {

    }

    @Override
    public void saveMydata(String SDID, String ID, String dtname, String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg) {
        try {
            // Nothing is sent when the helper has no chosen data; toast_error_3 is shown instead.
            if (hasChooseDataAdapterHelper.getDatas(true) != null) {

                OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
                    @Override
                    public void onNext(BaseResults data) {
                        try {
                            // The server message is decoded before display. A success value other
                            // than 1 appends errorType in parentheses, so a failed save reads as
                            // message(type).
                            if (data.getSuccess() != 1) {
                                mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()) + "(" + data.getErrorType() + ")");
                            } else {
                                mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                };

                DataApi dataApi = new DataApi() {
                    @Override
                    public Observable getObservable(Retrofit retrofit) throws JSONException {
                        Observable<BaseResults> observable = null;
                        try {
                            // getDatas(true) is evaluated again inside getObservable, so the saved
                            // parameters reflect the helper when the observable is built, not at
                            // the earlier null check.
                            observable = retrofit.create(DcsystemApi.class).doSaveSearchList(App.getAppComponent().getParamsHelper().setSearchListSaveParmas(SDID, ID, dtname, DateStart, DateEnd, ImageType, ImageTitle, isbg, isjz, color, isfg, hasChooseDataAdapterHelper.getDatas(true)));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return observable;
                    }
                };

                // The cast ties the request to the view activity, which must be an
                // RxAppCompatActivity.
                HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxAppCompatActivity) mView);
                httpManager.doHttpApiActivity(dataApi);
            } else {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delMyData(final String sdid, final int position) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults data) {
                try {
                    // The decoded server message is shown for success and failure alike.
                    mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Only a success value of 1 tells the view to drop the row at position, so a
                // failed delete leaves the list as it was.
                if (data.getSuccess() == 1) {
                    mView.updateMyData(position);
                }
            }
        };

        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsystemApi.class).doDelMydata(App.getAppComponent().getParamsHelper().setDelMyDataParams(sdid));
            }
        };

        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxAppCompatActivity) mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMyData() {
        OnNextBaseAdapter<MyDataBean> onNextBaseAdapter = new OnNextBaseAdapter<MyDataBean>() {
            @Override
            public void onNext(MyDataBean data) {
                // An empty list shows the toast_error_4 hint, but the result is still passed to
                // showMyData.
                if (data.mydatas.isEmpty()) {
                    mView.showErrorMsg(App.getAppComponent().getContext().getResources().getString(R.string.toast_error_4));
                }
                mView.showMyData(data);
            }
        };

        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(DcsystemApi.class).getSearchList(App.getAppComponent().getParamsHelper().setSearchListGetParmas());
            }
        };

        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxAppCompatActivity) mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMyDataPic(MyData myData, String startDate, String endDate) {
        //显示我的数据图片
        List<TreeFifthBean> fifthBeens = dbHelper.getTreefifthBeansByCommonData(myData);
        try {
            // Attributes are looked up from the saved search itself, and an empty result stops
            // here with toast_error_5.
            if (fifthBeens.isEmpty()) {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_5));
                return;
            }
            //数据属性有权限
            if (!fifthBeens.get(0).getIsbuy().equals("1")) {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
            } else {
                // With access granted, the helper and the condition area are set from myData
                // rather than from a common-data entry.
                hasChooseDataAdapterHelper.setCommonData(fifthBeens, myData);
                mView.showConditionViewValue(null, null, myData);

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The chart URL is built from myData's own dates and parameters through
        // setCommonSearchParmasByMyData, not from the helper's getDatas map.
        Map<String, Object> tmp = App.getAppComponent().getParamsHelper().setCommonSearchParmasByMyData(startDate, endDate, myData);

        showPicAndDesc(setDataBean(tmp));
    }


    @Override
    public void setHasChooseData(String fifthBeanId, boolean isChoose, boolean isMydata, int subDataPosition, String subDataId, boolean connect) {
        TreeFifthBean fifthBean = dbHelper.getTreeFifthBean(fifthBeanId);
        // A stored targetFlagVar of "1" sends the choice to a web page instead of a chart. A
        // missing bean or any other flag goes down the chart path, which reports a null bean with
        // toast_error_5.
        if (fifthBean != null && fifthBean.getTargetFlagVar() != null && fifthBean.getTargetFlagVar().equals("1")) {
            showHasChooseDataByWebView(fifthBean, subDataId);
        } else {
            // isChoose and isMydata are not forwarded; fixed true and false values are passed in
            // their place.
            setHasChooseData(fifthBean, true, false, subDataPosition, subDataId, connect);
        }
    }

    private void showHasChooseDataByWebView(TreeFifthBean fifthBean, String subDataId) {
        // A missing or unbought bean shows the unbought message, and no page is opened.
        if (fifthBean == null || !fifthBean.getIsbuy().equals("1")) {
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
        } else {
            // The page address combines the sub data's satt1 as the action, its scode as the type
            // and the application's GUID. scode and satt1 are also passed to the view separately.
            TreeSubDataBean treeSubDataBean = dbHelper.getSubData(subDataId);
            mView.showWebView("http://dc.chartdata.example/v1.5/web/dcwebviewentry.php?action=" + treeSubDataBean.getSatt1() + "&mode=3&Type=" + treeSubDataBean.getScode() + "&GUID=" + App.mGUID, treeSubDataBean.getScode(), treeSubDataBean.getSatt1());
        }
    }


    /**
     * With connect set, the chart is requested for a default range ending today. When dtymd is
     * "1", the range starts on January 1 six years back: current year Y gives (Y-6)-1-1. Otherwise
     * it starts thirteen months back on the same day of month, or on that month's last day when it
     * is shorter (January of Y starts in December of Y-2).
     */
    private void setHasChooseData(TreeFifthBean fifthBean, boolean isChoose, boolean isMydata, int subDataPosition, String subDataId, boolean connect) {
        //设置数据属性
        if (fifthBean != null) {
            if (fifthBean.getIsbuy() == null) {
                Log.e(TAG, "setHasChooseData: " + fifthBean.getDtname());
            }

            //是否数据属性有权限
            if (!fifthBean.getIsbuy().equals("1")) {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
            } else {
                try {
                    // The helper records the chosen attribute together with the sub data position
                    // and id, and the condition area is switched to this attribute.
                    hasChooseDataAdapterHelper.setData(fifthBean, subDataPosition, subDataId);
                    mView.showConditionViewValue(fifthBean, null, null);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The date range is written back onto the bean through setStartdate and setEnddata
            // before the chart request uses it.
            if (connect) {
                try {
                    if (fifthBean.getDtymd().equals("1")) {
                        fifthBean.setStartdate((DateUtil.getCurrentYear() - 6) + "-1-1");
                    } else {
                        Calendar start = Calendar.getInstance();
                        start.add(Calendar.MONTH, -13);
                        // Calendar.MONTH is zero-based, so one is added before formatting. Parts
                        // are not zero-padded, so a start on the ninth day of the third month
                        // prints as Y-3-9.
                        fifthBean.setStartdate(start.get(Calendar.YEAR) + "-" + (start.get(Calendar.MONTH) + 1) + "-" + start.get(Calendar.DAY_OF_MONTH));
                    }
                    // The end date is today from DateUtil, in the same unpadded year-month-day
                    // form.
                    fifthBean.setEnddata(DateUtil.getCurrentYear() + "-" + DateUtil.getCurrentMonth() + "-" + DateUtil.getCurrentDay());
                    // This request uses getDatas(false), while the other chart requests in this
                    // class pass true.
                    getPicAndDesc(hasChooseDataAdapterHelper.getDatas(false), fifthBean.getStartdate(), fifthBean.getEnddata(), "", "", "", "", "彩色", "");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_5));
        }
    }

    private void getPicAndDesc(Map<String, Object> params, String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg) {
        // A null parameter map means nothing usable is chosen, and toast_error_2 is shown.
        // Otherwise the params helper merges the date, image and style values with the map, and
        // the result is turned into URLs.
        if (params == null) {
            mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_2));
        } else {
            Map<String, Object> tmp = App.getAppComponent().getParamsHelper().getPicAndDescParams(DateStart, DateEnd, ImageType, ImageTitle, isbg, isjz, color, isfg, params);
            showPicAndDesc(setDataBean(tmp));
        }
    }

    /**
     * 获取图片和描述的路径
     *
     * @param params
     * @return
     */
    private DataBean setDataBean(Map<String, Object> params) {
        String baseUrl = "http://dc.chartdata.example/v1.5/dcsearch.php?";
        String picUrl = "";
        // Entries are appended as key=value& in the map's own iteration order, using each value's
        // string form. For a map {a=1, b=2}, the picture URL ends with a=1&b=2&ChartsType=1&, and
        // an empty map leaves only ChartsType=1& after the base.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            picUrl += entry.getKey() + "=" + entry.getValue() + "&";
        }
        picUrl = baseUrl + picUrl + "ChartsType=1&";
        DataBean data = new DataBean();
        data.setPicUrl(picUrl);
        // The detail URL is the picture URL plus ShowDetails=1. No separator is added, because the
        // picture URL already ends with &.
        data.setDataUrl(picUrl + "ShowDetails=1");
        return data;
    }

    /**
     * 显示图片
     *
     * @param data
     */
    private void showPicAndDesc(final DataBean data) {
        mView.showPicAndRemark(data);
    }


    /**
     * 重置品种、处理子数据属性
     */
    @Override
    public void resetPinZhong(int position) {
        hasChooseDataAdapterHelper.reset(position);
    }

    /**
     * The handler binds to the looper of the thread that constructs the presenter, so the view
     * calls below run there, while the background threads only post message codes. Codes 0 and 3
     * open the loading dialog with different texts; 1 shows the second-level menu and 4 the search
     * result, and both of these close the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Because dispatchMessage is overridden, super is called first so that normal callback
            // and handleMessage handling still run before the switch.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    mView.showInitDialog(App.getInstance().getResources().getString(R.string.dialog_data_loading));
                    break;
                case 1:
                    mView.showSecondMenu(allNodes);
                    mView.hideInitDialog();
                    break;
                case 3:
                    mView.showInitDialog(App.getInstance().getResources().getString(R.string.dialog_search_data));
                    break;

                case 4: {
                    mView.showCommonDataMenu(allNodes, 0);
                    mView.hideInitDialog();
                    break;
                }

            }
        }
    };

    public void searchMenu(final String[] keys) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
                // Each search starts with fresh maps, so nodes from an earlier search do not carry
                // over into this tree.
                dataMap = new LinkedHashMap<>();
                nodeMap = new LinkedHashMap<>();
                // Four queries match every key against a different column: sub data by msg, data
                // attributes by dtname, and second- and first-level beans by sname.
                String sql = getSql(keys, "msg");
                long start = System.currentTimeMillis();
                List<TreeSubDataBean> subDataBeans = dbHelper.getFifIdGroupByCondition(sql);
                sql = getSql(keys, "dtname");
                List<TreeFifthBean> fifthBeans = dbHelper.getTreeFifthBeansByDtname(sql);
                sql = getSql(keys, "sname");
                List<TreeSecondBean> treeSecondBeans = dbHelper.getTreeSecondBeansBySname(sql);
                sql = getSql(keys, "sname");
                List<TreeFirstBean> firstBeans = dbHelper.getTreeFirstBeansBySname(sql);
                //子数据属性
                if (!subDataBeans.isEmpty()) {
                    // Sub data hits are processed first, and each one also brings in its owning
                    // data attribute and that attribute's ancestors.
                    _initSubDataMenu(subDataBeans, null);
                }

                //数据属性
                if (!fifthBeans.isEmpty()) {
                    for (int i = 0; i < fifthBeans.size(); i++) {
                        TreeFifthBean fifthBean = fifthBeans.get(i);
                        String fifthId = fifthBean.getID();
                        // An attribute already placed, for example through a sub data hit, is
                        // skipped. Otherwise all of its sub data and its ancestor chain are added.
                        if (nodeMap.get(fifthId) == null) {
                            //查询并添加子数据属性
                            List<TreeSubDataBean> treeSubDataBeans = dbHelper.getTreeSubDataBeans(fifthId);
                            _initSubDataMenu(treeSubDataBeans, fifthBean);

                            //添加父菜单
                            _initSecondeBean(fifthBean);

                        }
                    }
                }

                //二级菜单
                if (!treeSecondBeans.isEmpty()) {
                    // Matching second-level beans are added together with their first-level
                    // parents.
                    _initSecondeBean(treeSecondBeans);
                }

                //一级菜单
                if (!firstBeans.isEmpty()) {
                    // A matching first-level bean brings in its entire second-level menu, not just
                    // the part that matched.
                    for (int i = 0; i < firstBeans.size(); i++) {
                        TreeFirstBean treeFirstBean = firstBeans.get(i);
                        addFirstMenu(treeFirstBean.getScode(), treeFirstBean.getScode() + treeFirstBean.getID(), treeFirstBean.getSname());
                        //查询二级菜单
                        List<TreeSecondBean> tmpTreeSecondBeans = dbHelper.getAllTreeSecondBeans(treeFirstBean.getScode());
                        _initSecondeBean(tmpTreeSecondBeans);
                    }
                }
                // allNodes is replaced, not refilled in place: the adapter still shows the old list
                // until message 4 hands this one to showCommonDataMenu.
                allNodes = new LinkedList<>(NodeHelper.sortNodes(dataMap, nodeMap));
                long end = System.currentTimeMillis();
                LogUtil.e(TAG, "查询时间:" + (end - start));


                handler.sendEmptyMessage(4);
            }
        }).start();
    }

    /**
     * Builds a condition fragment that requires every key to appear in target. For keys {"ab","c"}
     * and target msg it yields msg like '%ab%'  and msg like '%c%'  (two trailing spaces after
     * each term), and an empty array yields an empty string.
     */
    private String getSql(String[] arr, String target) {
        String sql = "";
        for (int i = 0; i < arr.length; i++) {
            //转义单引号
            String key = String.valueOf(arr[i]).replace("'", "''");
            if (i == arr.length - 1) {
                sql += target + " like '%" + key + "%'  ";
            } else {
                sql += target + " like '%" + key + "%'  and ";
            }
        }
        return sql;
    }


    /**
     * 初始化子数据Menu
     *
     * @param treeSubDataBean
     */
    private void _initSubDataMenu(List<TreeSubDataBean> treeSubDataBean, TreeFifthBean treeFifthBean) {
        String fifthId;
        String tmpFifthId = null;
        TreeFifthBean tmpTreeFifthBean = treeFifthBean;
        for (int i = 0; i < treeSubDataBean.size(); i++) {
            TreeSubDataBean subDataBean = treeSubDataBean.get(i);
            if (treeFifthBean == null) {
                // Without a given attribute, the owning attribute id is the part of fifthID before
                // its first comma. It is looked up again only when it differs from the previous
                // row's id, so rows for the same attribute arriving next to each other share one
                // lookup.
                fifthId = subDataBean.getFifthID().split(",")[0];
                if (tmpFifthId == null || !fifthId.equals(tmpFifthId)) {
                    //添加祖爷菜单
                    tmpFifthId = fifthId;
                    tmpTreeFifthBean = dbHelper.getTreeFifthBean(fifthId);
                    if (tmpTreeFifthBean != null) {
                        _initSecondeBean(tmpTreeFifthBean);
                    }
                }
            } else {
                fifthId = treeFifthBean.getID();
            }
            if (tmpTreeFifthBean == null) {//第五层数据不在库中，不列出其子数据
                continue;
            }
            //添加子数据属性
            String dataTitleName;
            // A targetFlagVar of "0" titles the entry by msg; any other value (or none) titles it by sname.
            if ("0".equals(tmpTreeFifthBean.getTargetFlagVar())) {
                dataTitleName = subDataBean.getMsg();
            } else {
                dataTitleName = subDataBean.getSname();
            }
            // The entry is attached under its attribute id, which is also the id of the
            // attribute's own node.
            addSubDataMenu(subDataBean.getID(), fifthId, dataTitleName);
        }
    }

    /**
     * 初始化二级菜单Node
     *
     * @param treeSecondBeans
     */
    private void _initSecondeBean(List<TreeSecondBean> treeSecondBeans) {
        //创建树形结构
        List<PinMingNode> secondNodes = setSecondMenu(treeSecondBeans);

        for (int j = 0; j < secondNodes.size(); j++) {
            PinMingNode node = secondNodes.get(j);
            // The parent id is turned into a string for the lookup. When it names a first-level
            // bean, that bean is added directly; otherwise _initSecondeBean(String) climbs the
            // mcode chain until it reaches one.
            String pid = (node.get_parentId()) + "";
            //查询父菜单,添加一级
            TreeFirstBean treeFirstBean = dbHelper.getTreeFirstBean(pid);  //一级菜单
            if (treeFirstBean != null) {
                addFirstMenu(treeFirstBean.getScode(), treeFirstBean.getScode() + treeFirstBean.getID(), treeFirstBean.getSname());
            } else {
                _initSecondeBean(node.get_parentId());
            }
        }
        // Lists and nodes produced by getParentSubMap and getIdNode are merged only for keys not
        // already present. Children already collected for a parent are kept, and the new list for
        // that key is dropped.
        Map<String, List<Node>> tmpParentSubMap = getParentSubMap();
        for (Map.Entry<String, List<Node>> entry : tmpParentSubMap.entrySet()) {
            if (!dataMap.containsKey(entry.getKey())) {
                dataMap.put(entry.getKey(), entry.getValue());
            }
        }

        Map<String, Node> tmpIdNode = getIdNode();
        for (Map.Entry<String, Node> entry : tmpIdNode.entrySet()) {
            if (!nodeMap.containsKey(entry.getKey())) {
                nodeMap.put(entry.getKey(), entry.getValue());
            }
        }
    }


    /**
     * 初始化二级菜单Node
     *
     * @param mCode
     */
    private void _initSecondeBean(String mCode) {
        TreeSecondBean tmpTreeSecondBean = dbHelper.getTreeSecondBean(mCode);
        // A missing bean or a blank mcode marks the top of the chain, and mCode is then read as a
        // first-level id. Otherwise the bean becomes a node under its mcode and the climb
        // continues one level up, so the recursion ends only when the chain reaches such a top.
        if (tmpTreeSecondBean == null || tmpTreeSecondBean.getMcode().trim().length() <= 0) {
            TreeFirstBean treeFirstBean = dbHelper.getTreeFirstBean(mCode);
            addFirstMenu(treeFirstBean.getScode(), treeFirstBean.getScode() + treeFirstBean.getID(), treeFirstBean.getSname());

        } else {
            addOrdinaryMenu(tmpTreeSecondBean.getScode(), tmpTreeSecondBean.getMcode(), tmpTreeSecondBean.getSname());
            _initSecondeBean(tmpTreeSecondBean.getMcode());
        }
    }

    /**
     * 初始化二级菜单Node
     *
     * @param treeFifthBean
     */
    private void _initSecondeBean(TreeFifthBean treeFifthBean) {
        // scode1 to scode4 name the levels from the top down to the deepest. The attribute becomes
        // a leaf under the deepest level found in the database, and each higher level that exists
        // gets a node linking the level below to it.
        String scode = treeFifthBean.getScode1();
        String scode2 = treeFifthBean.getScode2();
        String scode3 = treeFifthBean.getScode3();
        String scode4 = treeFifthBean.getScode4();
        TreeSecondBean secondBean2 = null;
        TreeSecondBean secondBean3 = null;
        TreeSecondBean secondBean4 = null;
        String titleName = treeFifthBean.getDtname();
        String fifthId = treeFifthBean.getID();

        if (!StringUtil.isEmpty(scode4)) {
            secondBean4 = dbHelper.getTreeSecondBean(scode4);  //三级菜单
            if (secondBean4 != null) {
                addLastMenu(fifthId, scode4, titleName);
            }
        }
        if (!StringUtil.isEmpty(scode3)) {
            secondBean3 = dbHelper.getTreeSecondBean(scode3);  //二级菜单
            // Example: with scode4 absent from the database and scode3 and scode2 present, the
            // leaf goes under scode3. The scode3 node then goes under scode2, and the scode2 node
            // goes under scode1 if scode1 names a first-level bean.
            if (secondBean4 == null && secondBean3 != null) {
                addLastMenu(fifthId, scode3, titleName);
            } else if (secondBean4 != null && secondBean3 != null) {
                addOrdinaryMenu(secondBean4.getScode(), scode3, secondBean4.getSname());
            }
        }
        if (!StringUtil.isEmpty(scode2)) {
            secondBean2 = dbHelper.getTreeSecondBean(scode2);  //一级菜单
            if (secondBean3 == null && secondBean2 != null) {
                addLastMenu(fifthId, scode2, titleName);
            } else if (secondBean3 != null && secondBean2 != null) {
                addOrdinaryMenu(secondBean3.getScode(), scode2, secondBean3.getSname());
            }
        }
        if (!StringUtil.isEmpty(scode)) {
            TreeFirstBean firstBean = dbHelper.getTreeFirstBean(scode);    //添加一级菜单
            if (secondBean2 == null && firstBean != null) {
                addLastMenu(fifthId, scode, titleName);
            } else if (secondBean2 != null && firstBean != null) {
                addOrdinaryMenu(secondBean2.getScode(), scode, secondBean2.getSname());
            }
            // The first-level entry is added whenever scode1 names a first-level bean. This is
            // independent of which level the bean itself was attached to.
            if (firstBean != null) {
                addFirstMenu(firstBean.getScode(), firstBean.getScode() + firstBean.getID(), firstBean.getSname());
            }
        }
    }

    /**
     * 添加子数据属性菜单
     *
     * @param id
     * @param pid
     * @param titleName
     */
    private void addSubDataMenu(String id, String pid, String titleName) {
        // The parent's child list is created even when the id is already known, so the parent key
        // appears in dataMap either way. A repeated id keeps its first node.
        PinMingNode pinMingNode = new PinMingNode(id, pid, titleName, "");
        List<Node> childNodes = dataMap.get(pid);
        if (childNodes == null) {
            childNodes = new ArrayList<>();
            dataMap.put(pid, childNodes);
        }
        if (!nodeMap.containsKey(id)) {
            nodeMap.put(id, pinMingNode);
            childNodes.add(pinMingNode);
        }
    }

    /**
     * 添加最后一条菜单
     *
     * @param id
     * @param pid
     * @param titleName
     */
    private void addLastMenu(String id, String pid, String titleName) {
        // Follows the same rules as addSubDataMenu, but builds the node with the three-argument
        // constructor used for menu entries.
        PinMingNode pinMingNode = new PinMingNode(id, pid, titleName);
        List<Node> nodes = dataMap.get(pid);
        if (nodes == null) {
            nodes = new ArrayList<>();
            dataMap.put(pid, nodes);
        }
        if (!nodeMap.containsKey(id)) {
            nodeMap.put(id, pinMingNode);
            nodes.add(pinMingNode);
        }
    }

    /**
     * 添加普通菜单
     *
     * @param id
     * @param pid
     * @param titleName
     */
    private void addOrdinaryMenu(String id, String pid, String titleName) {
        // An id already in nodeMap keeps its node and its original parent; only a new id is
        // created under pid.
        PinMingNode pinMingNode = (PinMingNode) nodeMap.get(id);
        if (pinMingNode == null) {
            pinMingNode = new PinMingNode(id, pid, titleName);
            List<Node> nodes = dataMap.get(pid);
            if (nodes == null) {
                nodes = new ArrayList<>();
                dataMap.put(pid, nodes);
            }
            if (!nodeMap.containsKey(id)) {
                nodeMap.put(id, pinMingNode);
                nodes.add(pinMingNode);
            }
        }

    }

    /**
     * 添加一级菜单
     *
     * @param scode
     * @param id
     * @param sname
     */
    private void addFirstMenu(String scode, String id, String sname) {
        // Acts only when no child list exists for id yet. It then registers a list and places the
        // node for scode in it, with id (scode plus ID) as that node's parent. Later calls for the
        // same id change nothing, and if scode is already a node, the new list stays empty.
        List<Node> nodes = dataMap.get(id);
        if (nodes == null) {
            nodes = new ArrayList<>();
            //添加一级菜单
            if (!dataMap.containsKey(id)) {
                dataMap.put(id, nodes);
            }
            if (!nodeMap.containsKey(scode)) {
                PinMingNode pinMingNode = new PinMingNode(scode, id, sname);
                nodeMap.put(pinMingNode.get_id(), pinMingNode);
                nodes.add(pinMingNode);
            }
        }
    }


}
