/*
 * Base presenter that keeps a view reference and builds a left-side menu tree from local database
 * rows. It also runs the app-update, database-update and logout requests and reports their outcome
 * to the view. _initFouceTreeData fills static maps: fifth-level rows grouped by their deepest
 * non-empty scode and by ID, and sub-data rows grouped by fifth ID. setSecondMenu and
 * setCommonDataMenu only read those maps, so they must run after it. getDbUpdate asks the server
 * for the latest database version and may download and unzip a new database on a worker thread. It
 * then refreshes permissions and the tree and hands the result to the main-thread handler.
 */
package cn.bravidor.www.nggf.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.api.SystemApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.DBSystemBean;
import cn.bravidor.www.nggf.model.bean.DetectionUpdates;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.model.bean.OrderlistBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.model.prefs.PreferencesHelper;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.util.UpdateApkUtils;
import cn.bravidor.www.nggf.view.treeview.Node;
import cn.bravidor.www.nggf.view.treeview.NodeHelper;
import cn.bravidor.www.nggf.view.treeview.PinMingNode;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public abstract class RxPresenter<T extends BaseView>
        implements BasePresenter<T> {

    /**
     * Set by attachView and cleared by detachView. The request and update methods call it without
     * a null check, so a view must be attached while they run.
     */
    protected T mView;

    private List<TreeSecondBean> treeSecondBeans;
    private List list1;
    private List list2;
    private List<TreeFifthBean> treeFifthBeans;
    private List<TreeSubDataBean> treeSubDataBeans;
    /**
     * Download outcome: "" while a download is in progress, "1" when it succeeded and "0" when it
     * failed. downloadFile assigns it just before returning.
     */
    private String copyStatus;
    /**
     * Counts MD5 mismatches in the current download flow and is reset to 0 before each flow. A
     * retry happens only while the incremented value is below 3: mismatches raise it to 1, 2 and
     * then 3, which stops after three downloads in total.
     */
    private int downloadTimes;
    /**
     * Progress dialog shown for a database download and dismissed by the worker thread when the
     * download finishes or fails.
     */
    private ProgressDialog pd;
    private final static String TAG = "RxPresenter";

    /**
     * Source of every tree row and the target of database copies. It stays null when the
     * no-argument constructor is used and a subclass never assigns it.
     */
    protected GreenDaoHelper dbHelper;

    private Gson gson = new Gson();
    //标识：树第5层数据对象
    private TreeSubDataBean treeSubDataBean = null;
    private TreeSecondBean treeSecondBean = null;
    private TreeFifthBean fifthBean = null;

    public RxPresenter() {
    }

    /**
     * A null helper falls back to the one supplied by the application component, so the tree
     * methods always have a database to read.
     */
    public RxPresenter(GreenDaoHelper dbHelper) {
        if (dbHelper == null) {
            this.dbHelper = App.getAppComponent().getDbHelper();
        } else {
            this.dbHelper = dbHelper;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    public void test(List<TreeFifthBean> treeFifthBeans) {
    }

    /**
     * Clears data, nodeMap and mLinkedList first, so each call rebuilds the tree from scratch. It
     * returns the same mLinkedList instance every time, which means a later call also changes a
     * list that a caller kept.
     */
    protected LinkedList setSecondMenu(List<TreeSecondBean> treeSecondBean) {
        data.clear();
        nodeMap.clear();
        mLinkedList.clear();
        long start = System.currentTimeMillis();
        readMenuFromDB(treeSecondBean);
        long end = System.currentTimeMillis();
        LogUtil.e(TAG, "查询时间：" + (end - start));
        // NodeHelper.sortNodes receives the parent-to-children map and the id-to-node map, and its
        // result is appended to the cleared list.
        mLinkedList.addAll(NodeHelper.sortNodes(data, nodeMap));
        return mLinkedList;
    }

    /**
     * 查询第5级别有节点的第2层的左侧树结构
     */
    protected LinkedList setSecondMenu(List<TreeSecondBean> treeSecondBean, String scode) {
        data.clear();
        nodeMap.clear();
        mLinkedList.clear();
        long start = System.currentTimeMillis();
        readMenuFromDB(treeSecondBean);
        // After the normal walk, this also attaches the fifth-level rows stored under scode
        // itself, as children of their deepest scode.
        readHasLeavesMenuFromDB(scode);
        long end = System.currentTimeMillis();
        LogUtil.e(TAG, "查询时间：" + (end - start));
        mLinkedList.addAll(NodeHelper.sortNodes(data, nodeMap));
        return mLinkedList;
    }

    /**
     * 对常用数据进行查询，返回各级DTID都能在第五层数据中找到的常用数据主键ID
     */
    protected Map<String, String> setCommonDataMenu(List<TreeCommonDataBean> treeCommonDataBeans) {
        // Each row's ID is kept only when DTID1 is not "0" and every following level is found in
        // treeFifthBeanMap1 until a level equal to "0" ends the check. For example, DTID1="a"
        // found and DTID2="0" keeps the ID without looking at DTID3 or DTID4. DTID1 found and
        // DTID2 missing clears it, so the row is skipped.
        Map<String, String> ListID = new HashMap<>();
        String ID = "";
        for (int index = 0; index < treeCommonDataBeans.size(); index++) {
            if (!treeCommonDataBeans.get(index).getDTID1().equals("0")) {
                TreeFifthBean fifthBeans = treeFifthBeanMap1.get(treeCommonDataBeans.get(index).getDTID1());
                if (fifthBeans != null) {
                    ID = treeCommonDataBeans.get(index).getID();
                    if (!treeCommonDataBeans.get(index).getDTID2().equals("0")) {
                        TreeFifthBean fifthBeans1 = treeFifthBeanMap1.get(treeCommonDataBeans.get(index).getDTID2());
                        if (fifthBeans1 != null) {
                            ID = treeCommonDataBeans.get(index).getID();
                            if (!treeCommonDataBeans.get(index).getDTID3().equals("0")) {
                                TreeFifthBean fifthBeans2 = treeFifthBeanMap1.get(treeCommonDataBeans.get(index).getDTID3());
                                if (fifthBeans2 != null) {
                                    ID = treeCommonDataBeans.get(index).getID();
                                    if (!treeCommonDataBeans.get(index).getDTID4().equals("0")) {
                                        TreeFifthBean fifthBeans3 = treeFifthBeanMap1.get(treeCommonDataBeans.get(index).getDTID4());
                                        if (fifthBeans3 != null) {
                                            ID = treeCommonDataBeans.get(index).getID();
                                        } else {
                                            ID = "";
                                        }
                                    }
                                } else {
                                    ID = "";
                                }
                            }
                        } else {
                            ID = "";
                        }
                    }
                } else {
                    ID = "";
                }
            }
            if (!ID.equals("")) {
                // ID is used as both key and value, so duplicate IDs collapse into one entry.
                ListID.put(ID, ID);
            }
        }
        return ListID;
    }

    /**
     * Parent key to ordered child list. LinkedHashMap keeps parents in the order they were first
     * seen during the walk.
     */
    private Map<String, List<Node>> data = new LinkedHashMap<String, List<Node>>();

    protected Map<String, List<Node>> getParentSubMap() {
        return data;
    }

    /**
     * Node id to node. A later put with the same id replaces the earlier node.
     */
    private Map<String, Node> nodeMap = new LinkedHashMap<String, Node>();

    protected Map<String, Node> getIdNode() {
        return nodeMap;
    }

    LinkedList<Node> mLinkedList = new LinkedList<Node>();

    /**
     * readFifMenuFromDB does not read fifthId, pinMingNode or sCode. It recomputes mCode for each
     * row, so the null mCode passed here stays only for a row whose five scode fields are all
     * empty.
     */
    private void readHasLeavesMenuFromDB(String scode) {
        String fifthId = null;
        PinMingNode pinMingNode = null;
        String sCode = null;
        String mCode = null;
        List<TreeFifthBean> fifthBeans = treeFifthBeanMap.get(scode);
        if (fifthBeans != null) {
            readFifMenuFromDB(fifthBeans, fifthId, mCode, pinMingNode, sCode);
        }
    }

    /**
     * Depth-first walk over second-level rows. Each row becomes a node whose id is its scode and
     * whose parent is its mcode, and its children are loaded from the database and walked by a
     * recursive call.
     */
    private void readMenuFromDB(List<TreeSecondBean> treeSecondBeans) {
        String fifthId = null;
        for (int index = 0; index < treeSecondBeans.size(); index++) {
            if (treeSecondBeans.get(index).getScode().equals("B17")){
                System.out.println("到问题节点了");
            }
            treeSecondBean = treeSecondBeans.get(index);
            String mCode = treeSecondBean.getMcode();
            String sCode = treeSecondBean.getScode();
            PinMingNode pinMingNode = new PinMingNode(sCode, mCode, treeSecondBean.getSname(), treeSecondBean.getSod());
            List<Node> fNodes = data.get(mCode);
            String hasNode = treeSecondBean.getHasnode();
            String hasleave = treeSecondBean.getHasleaves();
            String sod=null;
            // Looks for the first existing sibling whose _IsDta is "1" so that the new menu node
            // can be inserted in front of it. For example, [A, B, D1(flag "1"), D2] plus C gives
            // [A, B, C, D1, D2].
            if (fNodes != null) {
                for (int z=0;z<fNodes.size();z++) {
                    if (fNodes.get(z).get_IsDta().equals("1")) {
                        sod = z + "";
                        break;
                    }
                }
            } else {
                fNodes = new ArrayList<Node>();
                data.put(mCode, fNodes);
            }
            nodeMap.put(pinMingNode.get_id(), pinMingNode);
            if (sod != null) {
                fNodes.add(Integer.valueOf(sod), pinMingNode);
            } else {
                fNodes.add(pinMingNode);
            }
            // A hasnode value that is non-empty and not "0" means the row has child rows. When
            // hasleaves is "1", its fifth-level rows are attached before those children are
            // walked. Otherwise only its fifth-level rows are attached.
            if (hasNode != null && !hasNode.equals("") && !hasNode.equals("0")) {
                if (hasleave.equals("1")) {
                    List<TreeFifthBean> fifthBeans = treeFifthBeanMap.get(treeSecondBean.getScode());
                    if (fifthBeans != null) {
                        readFifMenuFromDB(fifthBeans, fifthId, mCode, pinMingNode, sCode);
                    }
                }
                readMenuFromDB(dbHelper.getAllTreeSecondBeans(treeSecondBean.getScode()));
            } else {
                List<TreeFifthBean> fifthBeans = treeFifthBeanMap.get(treeSecondBean.getScode());
                if (fifthBeans != null) {
                    readFifMenuFromDB(fifthBeans, fifthId, mCode, pinMingNode, sCode);
                }
            }
        }
    }

    /**
     * Turns fifth-level rows into nodes and their sub-data rows into child nodes. Both are added
     * to data and nodeMap so that sortNodes can link them.
     */
    private void readFifMenuFromDB(List<TreeFifthBean> fifthBeans, String fifthId, String mCode, PinMingNode pinMingNode, String sCode) {
        for (int index2 = 0; index2 < fifthBeans.size(); index2++) {
            fifthBean = fifthBeans.get(index2);
            String id = fifthBean.getID();
            // The parent is the deepest non-empty scode, checked from 5 down to 1, which is the
            // same rule used to group the rows in treeFifthBeanMap. For example, scode1="A",
            // scode2="A01" and the rest "" gives parent "A01".
            if (!fifthBean.getScode5().equals("")) {
                mCode = fifthBean.getScode5();
            } else if (!fifthBean.getScode4().equals("")) {
                mCode = fifthBean.getScode4();
            } else if (!fifthBean.getScode3().equals("")) {
                mCode = fifthBean.getScode3();
            } else if (!fifthBean.getScode2().equals("")) {
                mCode = fifthBean.getScode2();
            } else if (!fifthBean.getScode1().equals("")) {
                mCode = fifthBean.getScode1();
            }
            PinMingNode pinMingNode1 = new PinMingNode(id, mCode, fifthBean.getDtname(), "1", fifthBean.getDtod());
            List<Node> sNodes = data.get(mCode);
            if (sNodes == null) {
                sNodes = new ArrayList<Node>();
                data.put(mCode, sNodes);
            }
            nodeMap.put(pinMingNode1.get_id(), pinMingNode1);
            sNodes.add(pinMingNode1);
            // Sub-data rows are grouped under the fifth row's own ID, so they become its children.
            List<TreeSubDataBean> subDataBeans = treeSubDataBeanMap.get(id);
            if (subDataBeans != null) {
                for (int index3 = 0; index3 < subDataBeans.size(); index3++) {
                    treeSubDataBean = subDataBeans.get(index3);
                    String id1 = treeSubDataBean.getID();
                    String dataTitleName;
                    // A targetFlagVar of "0" titles the child with the row's msg. Any other value
                    // uses its sname. index3 passes the row's position within the group.
                    if (fifthBean.getTargetFlagVar().equals("0")) {
                        dataTitleName = treeSubDataBean.getMsg();
                    } else {
                        dataTitleName = treeSubDataBean.getSname();
                    }
                    PinMingNode pinMingNode2 = new PinMingNode(id1, id, dataTitleName, index3);
                    List<Node> childNodes = data.get(id);
                    if (childNodes == null) {
                        childNodes = new ArrayList<Node>();
                        data.put(id, childNodes);
                    }
                    nodeMap.put(pinMingNode2.get_id(), pinMingNode2);
                    childNodes.add(pinMingNode2);
                }
            }
        }
    }

    /**
     * Rebuilds the static lookup maps from the database. The maps are static, so the rebuild
     * replaces the data seen by every presenter instance.
     */
    public void _initFouceTreeData() {
        long start = System.currentTimeMillis();
        setTreeFifthDataBean();
        long end = System.currentTimeMillis();
        Log.e(TAG, "_initFouceTreeData: 读取时间" + (end - start));
    }

    int itt1 = 0;

    /**
     * 将第五层数据的ID拼成带引号的列表（每批一万余个），分批查询子数据并按fifthID归组
     */
    private void setTreeSubDataBeans(List<TreeFifthBean> fifthBeans) {
        List<StringBuilder> list = new ArrayList<>();
        long start1 = System.currentTimeMillis();
        System.out.println("---------------------------itt1 = " + itt1);
        int sum = 0;
        StringBuilder str = new StringBuilder("");
        for (int i = 0; i < fifthBeans.size(); i++) {
            String fifth_id = fifthBeans.get(i).getID();
            if (sum != 0) {
                str.append(",");
            }
            str.append("'");
            str.append(fifth_id);
            str.append("'");
            sum++;
            if (sum > 10000 || i == fifthBeans.size() - 1) {
                list.add(str);
                str = new StringBuilder("");
                sum = 0;
            }
        }
        long end1 = System.currentTimeMillis();
        System.out.println("---------------------------itt1 = " + itt1 + " spent = " + ((end1 - start1) / 1000.0));
        long start = System.currentTimeMillis();
        for (int j = 0; j < list.size(); j++) {
            // Each batch is queried separately, and the results are appended to treeSubDataBeanMap
            // under each row's fifthID. Groups therefore accumulate across batches.
            List<TreeSubDataBean> subDataBeans = dbHelper.getTreeSubDataBeans2(list.get(j));
            Iterator iterator = subDataBeans.iterator();
            String fifthId;
            TreeSubDataBean subDataBean;
            while (iterator.hasNext()) {
                subDataBean = (TreeSubDataBean) iterator.next();
                fifthId = subDataBean.getFifthID();
                List<TreeSubDataBean> tmpSubDataBeans = treeSubDataBeanMap.get(fifthId);
                if (tmpSubDataBeans == null) {
                    tmpSubDataBeans = new ArrayList<>();
                    treeSubDataBeanMap.put(fifthId, tmpSubDataBeans);
                }
                tmpSubDataBeans.add(subDataBean);
            }
        }
        long end = System.currentTimeMillis();
        Log.e(TAG, "setTreeSubDataBeans: 读取时间1" + (end - start));
    }


    static Map<String, List<TreeSecondBean>> treeSecondBeanMap;
    /**
     * Deepest non-empty scode to the fifth-level rows under it, filled by setTreeFifthDataBean.
     */
    static Map<String, List<TreeFifthBean>> treeFifthBeanMap;
    /**
     * Fifth-level ID to its row. When two rows share an ID, the last one read wins.
     */
    static Map<String, TreeFifthBean> treeFifthBeanMap1;
    /**
     * Fifth-level ID to its sub-data rows, filled by setTreeSubDataBeans.
     */
    static Map<String, List<TreeSubDataBean>> treeSubDataBeanMap;

    /**
     * 所有树结构的第五层数据保存在内存对象treeFifthBeanMap、treeFifthBeanMap1中
     */
    private void setTreeFifthDataBean() {
        treeFifthBeanMap = new HashMap<>();
        treeFifthBeanMap1 = new HashMap<>();
        treeSubDataBeanMap = new HashMap<>();

        List<TreeFifthBean> treeFifthBeans = dbHelper.getAllTreeFifthBeans();
        TreeFifthBean treeFifthBean;
        for (Iterator iterator = treeFifthBeans.iterator(); iterator.hasNext(); ) {
            treeFifthBean = (TreeFifthBean) iterator.next();
            String ID = treeFifthBean.getID();
            treeFifthBeanMap1.put(ID, treeFifthBean);
            String scode = treeFifthBean.getScode1();
            String scode2 = treeFifthBean.getScode2();
            String scode3 = treeFifthBean.getScode3();
            String scode4 = treeFifthBean.getScode4();
            String scode5 = treeFifthBean.getScode5();
            // The continue statements file each row under exactly one key, its deepest non-empty
            // scode.
            if (!scode5.equals("")) {
                setTreeFifthDataBean(scode5, treeFifthBean);
                continue;
            }
            if (!scode4.equals("")) {
                setTreeFifthDataBean(scode4, treeFifthBean);
                continue;
            }
            if (!scode3.equals("")) {
                setTreeFifthDataBean(scode3, treeFifthBean);
                continue;
            }
            if (!scode2.equals("")) {
                setTreeFifthDataBean(scode2, treeFifthBean);
                continue;
            }
            if (!scode.equals("")) {
                setTreeFifthDataBean(scode, treeFifthBean);
            }
        }
        setTreeSubDataBeans(treeFifthBeans);
    }

    /**
     * 将该级的树节点对象，放入以当前节点parentScode为key的map对象中
     *
     * @param scode:父节点标识
     * @param treeFifthBean：树节点对象
     */
    private void setTreeFifthDataBean(String scode, TreeFifthBean treeFifthBean) {
        List<TreeFifthBean> tmpStreeFifthBeans;
        // Null keys and whitespace-only keys are ignored, so such rows never reach
        // treeFifthBeanMap.
        if (scode != null && scode.trim().length() > 0) {
            if (scode == null && scode.trim().length() <= 0) {
                return;
            }
            tmpStreeFifthBeans = treeFifthBeanMap.get(scode);
            if (tmpStreeFifthBeans == null) {
                tmpStreeFifthBeans = new ArrayList<>();
                treeFifthBeanMap.put(scode, tmpStreeFifthBeans);
            }
            tmpStreeFifthBeans.add(treeFifthBean);
        }
    }

    /**
     * 更新成功时提示并跳转，退出时清空GUID，失败时显示错误信息
     */
    @Override
    public void updateOrLogout(int status, String msg, int type) {
        if (status == 1) {
            if (type == 1) {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_update_success));
                mView.jump2NextAc(true);
            } else {
                clearGUID();
            }
        } else {
            mView.showErrorMsg(msg);
        }
    }

    /**
     * 清空GUID
     */
    protected void clearGUID() {
        // Clears both the in-memory GUID and the saved "loginUser" entry before telling the view
        // to continue with false.
        App.mGUID = null;
        App.getAppComponent().getPreferencesHelper().save(null, "loginUser");
        mView.jump2NextAc(false);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter. The
     * download worker sends messages here so that the view calls run on that thread. Code 1 means
     * success, 2 means an exception, and 3 means the download failed while the existing database
     * stays in use. Code 0 matches no case.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    updateOrLogout(1, null,1);
                    break;
                case 2:
                    updateOrLogout(0, "下载数据库失败", 1);
                    break;
                case 3://下载失败，用现有的库继续
                    mView.showErrorMsg("下载数据库失败");
                    mView.jump2NextAc(true);
                    break;
            }
        }
    };
    /**
     * Day-precision format, so comparing parsed values compares calendar days only.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Checks for an app update at most once per calendar day. It checks when nothing is stored or
     * the stored day is earlier than today. Today is saved whether or not the check succeeds. A
     * stored value that does not parse throws ParseException.
     */
    protected void forceUpDate() throws ParseException {
        PreferencesHelper preferencesHelper = App.getAppComponent().getPreferencesHelper();
        String lastUpdata_date = (String) preferencesHelper.getObj("lastUpdate", String.class);
        if (lastUpdata_date != null) {
            long lastDate = sdf.parse(lastUpdata_date.toString()).getTime();
            long nowDate = sdf.parse(sdf.format(new Date())).getTime();
            if (lastDate < nowDate) {
                getUpdateApk();
            }
        } else {
            getUpdateApk();
        }
        preferencesHelper.save(sdf.format(new Date()), "lastUpdate");
    }

    protected void getUpdateApk() {
        getUpdateApk(false);
    }

    /**
     * 更新app   Apk
     * toast决定是否弹出已经是最新版本的toast，
     */
    protected void getUpdateApk(boolean toast) {
        mView.showInitDialog();
        OnNextBaseAdapter<DetectionUpdates> onNextBaseAdapter = new OnNextBaseAdapter<DetectionUpdates>() {
            @Override
            public void onNext(DetectionUpdates detectionUpdates) {
                // A success flag of 1 passes the response to UpdateApkUtils along with the toast
                // flag. Any other value shows the server message after SystemUtil.decode2String.
                if (detectionUpdates.getSuccess() == 1) {
                    UpdateApkUtils.detectionUpdate((Context) mView, detectionUpdates, toast);
                } else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(detectionUpdates.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCompleted() {
                //成功
                mView.hideInitDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError:扑街了");
                mView.hideInitDialog();
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(SystemApi.class)
                        .GetCheckLastVersion(App.getAppComponent().getParamsHelper().setCheckLastVersionParmas());
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (BaseActivity) mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the server's database version. When appUpgraded is true, it first restores the
     * database bundled in the assets, then downloads a newer one if the bundled version differs.
     * Otherwise it downloads only when the server version differs from App.mDbVersion. Permissions
     * and the tree are refreshed on every success path.
     */
    protected void getDbUpdate(final boolean appUpgraded, final String appVersion,Context context) {
        OnNextBaseAdapter<DBSystemBean> onNextBaseAdapter = new OnNextBaseAdapter<DBSystemBean>() {
            @Override
            public void onNext(final DBSystemBean result) {
                if (result.getSuccess() == 1) {
                    if (appUpgraded) {
                        //拷贝并连接本地数据库
                        App.mDbVersion = result.getVersionLast();
                        // The server version is saved before the bundled copy is checked. The
                        // download thread reverts it to the bundled CD when the download fails, so
                        // the next run tries again.
                        App.getAppComponent().getPreferencesHelper().saveDBVersion(result.getVersionLast());
                        App.getAppComponent().getPreferencesHelper().setAppVersion(appVersion);
                        long start = System.currentTimeMillis();
                        File path = context.getFilesDir();
                        try {
                            File zipfile = CopyFiles("yun_android.zip",context);
                            SystemUtil.upZipFile(zipfile, String.valueOf(path));
                            //复制数据库
                            dbHelper.copyDataBase("menu_db",context);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //对比数据库版本号，不一致则重新下载数据库
                        TreeFirstBean firstBean = dbHelper.getTopTreeFirstBean();
                        boolean isUpdate = firstBean.getCD().equals(result.getVersionLast())?false:true;
                        if (isUpdate) {
                            copyStatus = "";
                            downloadTimes = 0;
                            final Context cxt = (Context) mView;
                            pd = new ProgressDialog(cxt);
                            pd.setCancelable(false);
                            // copyStatus was just set to "", so the title here is always the
                            // loading string.
                            pd.setTitle(copyStatus.equals("") ? cxt.getResources().getString(R.string.info_loding) : copyStatus);
                            pd.show();
                            new Thread() {
                                @Override
                                public void run() {
                                    //子线程请求网络下载
                                    try {
                                        downloadFile(context, result.getAndroidSystemVersionUrl(), result.getAndroidSystemVersionUrlMd5(), pd);
                                        // downloadFile runs synchronously on this thread and
                                        // assigns copyStatus before returning, so this loop finds
                                        // it non-empty.
                                        while (true) {
                                            if (!copyStatus.equals("")) {
                                                break;
                                            }
                                        }
                                        if (!copyStatus.equals("1")) {
                                            //库仍是apk内的版本，下次登录重新下载
                                            App.mDbVersion = firstBean.getCD();
                                            App.getAppComponent().getPreferencesHelper().saveDBVersion(firstBean.getCD());
                                        }
                                        //更新权限
                                        updateQunxian();
                                        //更新树结构
                                        _initFouceTreeData();
                                        //关闭dialog
                                        pd.dismiss();
                                        // Permissions and the tree are refreshed before the dialog
                                        // closes. Only then is message 1 or 3 sent, so the view
                                        // continues with the refreshed data.
                                        handler.sendEmptyMessage(0);
                                        Message message=new Message();
                                        message.what=copyStatus.equals("1") ? 1 : 3;
                                        handler.sendMessage(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        pd.dismiss();
                                        handler.sendEmptyMessage(2);
                                    }
                                }
                            }.start();
                        } else {
                            //更新权限
                            updateQunxian();
                            //更新树结构
                            _initFouceTreeData();
                            updateOrLogout(1,null,1);
                        }
                        long end = System.currentTimeMillis();
                        System.out.println("从apk内加载数据库时间" + (end - start));
                    } else {
                        // A differing version starts a download. The new version is recorded only
                        // after copyStatus is "1", so a failed download is retried on the next
                        // check.
                        if (!result.getVersionLast().equals(App.mDbVersion)) {
                            copyStatus = "";
                            downloadTimes = 0;
                            final Context cxt = (Context) mView;
                            pd = new ProgressDialog(cxt);
                            pd.setCancelable(false);
                            pd.setTitle(copyStatus.equals("") ? cxt.getResources().getString(R.string.info_loding) : copyStatus);
                            pd.show();
                            new Thread() {
                                @Override
                                public void run() {
                                    //子线程请求网络下载
                                    try {
                                        downloadFile(context, result.getAndroidSystemVersionUrl(), result.getAndroidSystemVersionUrlMd5(), pd);
                                        while (true) {
                                            if (!copyStatus.equals("")) {
                                                break;
                                            }
                                        }
                                        //更新权限
                                        updateQunxian();
                                        //更新树结构
                                        _initFouceTreeData();
                                        //下载成功后才记录新版本
                                        if (copyStatus.equals("1")) {
                                            App.mDbVersion = result.getVersionLast();
                                            App.getAppComponent().getPreferencesHelper().saveDBVersion(result.getVersionLast());
                                            App.getAppComponent().getPreferencesHelper().setAppVersion(appVersion);
                                        }
                                        //关闭dialog
                                        pd.dismiss();
                                        handler.sendEmptyMessage(0);
                                        Message message=new Message();
                                        message.what=copyStatus.equals("1") ? 1 : 3;
                                        handler.sendMessage(message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        pd.dismiss();
                                        handler.sendEmptyMessage(2);
                                    }
                                }
                            }.start();
                        } else {
                            // When the versions match, an isNeedUpdateDB value of "1" still
                            // refreshes permissions, which are stored in the fifth-level data, and
                            // re-saves the version before the view continues.
                            if (result.getIsNeedUpdateDB().equals("1")) {//当前权限(故障树数据)需要更新
                                //更新权限
                                updateQunxian();
                                //更新树结构
                                _initFouceTreeData();
                                App.mDbVersion = result.getVersionLast();
                                App.getAppComponent().getPreferencesHelper().saveDBVersion(result.getVersionLast());
                                mView.jump2NextAc(true);
                            } else {
                                _initFouceTreeData();
                                mView.jump2NextAc(true);
                            }
                        }
                    }
                    // Runs right after a download thread is started, not after it finishes, so the
                    // update flag is set while the download may still be in progress.
                    App.isUpdate = true;
                    App.getAppComponent().getPreferencesHelper().setUpdateState(true);
                } else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(result.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(SystemApi.class)
                        .getSystemVersion(App.getAppComponent().getParamsHelper().setSystemVersionGetParams());
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (BaseActivity) mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved login info and sends its pinzhong and scode lists to the database. Level "1"
     * and level "2" order entries are joined with "','", so A and B give "A','B" without outer
     * quotes. Entries with other levels are ignored, and an empty list gives "" for both.
     */
    public void updateQunxian() {
        String pingzhong;
        LoginResult.ResultBean userResult = ((LoginResult) App.getAppComponent().getPreferencesHelper().getObj("loginInfo", LoginResult.class)).getResult();
        pingzhong = userResult.getPinzhong();
        List<OrderlistBean> orderlistBeans = userResult.getOrderlistResults();
        String scode1 = "", scode2 = "";
        for (int index = 0; index < orderlistBeans.size(); index++) {
            if (orderlistBeans.get(index).getLevel().equals("1")) {
                if (scode1 == "") {
                    scode1 = orderlistBeans.get(index).getScode();
                } else {
                    scode1 = scode1 + "','" + orderlistBeans.get(index).getScode();
                }
            } else if (orderlistBeans.get(index).getLevel().equals("2")) {
                if (scode2 == "") {
                    scode2 = orderlistBeans.get(index).getScode();
                } else {
                    scode2 = scode2 + "','" + orderlistBeans.get(index).getScode();
                }
            }
        }
        // Arguments are passed in the order level-2 list, level-1 list, pinzhong.
        dbHelper.updateTreeFifBean(scode2, scode1, pingzhong);
        System.out.println("更新数据库权限");
    }

    /**
     * Downloads the database zip into the files directory, overwriting any earlier copy, then
     * verifies its MD5. A match unzips it and copies "menu_db". A mismatch retries recursively
     * until downloadTimes reaches 3. An IOException ends the flow with "0" and no retry.
     */
    public void downloadFile(final Context context, String databaseUrl, final String UrlMd5, final ProgressDialog pd) {
        long start = System.currentTimeMillis();
        System.out.println("开始下载数据" + start);
        File path = context.getFilesDir();
        String status = "0";//下载失败
        try {
            // The timestamp query parameter makes every request URL different.
            URL url = new URL(databaseUrl + "?v=" + System.currentTimeMillis());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();
            byte[] buffer = new byte[2048];
            int length = -1;
            File outFileName = context.getFilesDir();
            outFileName.getParentFile().mkdirs();
            OutputStream myOutput = new FileOutputStream(outFileName + "/" + "yun_android.zip");
            while ((length = is.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            is.close();
            is.close();
            long start1 = System.currentTimeMillis();
            System.out.println("重新连接" + start1);
            //判断MD5
            int matched = downloadEnd(context, UrlMd5);
            if (matched == 1) {//下载成功
                File zipfile = new File(context.getFilesDir() + "/yun_android.zip");
                SystemUtil.upZipFile(zipfile, String.valueOf(path));
                dbHelper.copyDataBase("menu_db",context);
                System.out.println("下载成功");
                status = "1";
            } else if (++downloadTimes < 3) {//失败，重新下载（共下载3次）
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(), "下载数据库失败，正在重新下载", Toast.LENGTH_SHORT);
                    }
                });
                downloadFile(context, databaseUrl, UrlMd5, pd);
                System.out.println("下载失败，强制重新下载");
                status = copyStatus;
            }
            long end2 = System.currentTimeMillis();
            System.out.println("下载数据完成2" + end2);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        System.out.println("下载数据完成" + end);
        copyStatus = status;//表示下载流程结束："1"成功，"0"失败
    }

    /**
     * Returns 1 when the MD5 of the saved yun_android.zip equals UrlMd5 under String.equals, which
     * is case-sensitive, and 0 otherwise.
     */
    public int downloadEnd(Context context, String UrlMd5) {
        int matched = 0;
        InputStream is1 = null;
        try {
            is1 = context.openFileInput("yun_android.zip");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String ZipMd5 = SystemUtil.md5ForFile(is1);
        if (ZipMd5.equals(UrlMd5)) {
            matched = 1;
            System.out.println("MD5加密匹配成功" + ZipMd5 + "   " + UrlMd5);
        }
        try {
            is1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return matched;
    }

    /**
     * 退出
     **/
    protected void doLogout() {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults data) {
                if (data.getSuccess() == 1) {
                    //成功
                    updateOrLogout(1, null,0);
                } else {
                    try {
                        mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) throws JSONException {
                return retrofit.create(SystemApi.class)
                        .doLoginOut(App.getAppComponent().getParamsHelper().setLoginOutParams());
            }
        };
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, (RxAppCompatActivity) mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the named asset into the app's files directory under the same name, overwriting any
     * existing file, and returns that file. getDbUpdate unzips the result next.
     */
    public File CopyFiles(String dbname, Context context) throws IOException {
        long start = System.currentTimeMillis();
        System.out.println("开始拷贝至本地库" + start);
        // Open the asset file as the input stream
        InputStream myInput = context.getAssets().open(dbname);
        byte[] buffer = new byte[2048];
        int length = -1;
        File outFileName = context.getFilesDir();
        // Creates the parent folders of the files directory before the output stream opens.
        outFileName.getParentFile().mkdirs();
        OutputStream myOutput = new FileOutputStream(outFileName + "/" + dbname);
        // transfer bytes from the inputfile to the outputfile
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
        File file = new File(context.getFilesDir() + "/" + dbname);
        long end = System.currentTimeMillis();
        System.out.println("拷贝至本地库结束" + end);
       return file;
    }
}
