/*
 * Builds the app's menus from the local database, fixed config arrays and two remote lookups, and
 * hands them to the attached view. The top menu lists stored first-level beans plus local entries
 * tagged "m_menu"; picking one routes either to database second-level menus built on a worker
 * thread, or to fixed channel lists, one of which is extended with a remote list. Search runs four
 * LIKE queries on a worker thread, assembles a tree in the shared dataMap and nodeMap, and returns
 * it through the Handler. Worker threads reach the view only via Handler message codes 0, 1, 3 and
 * 4. Choosing a leaf checks the purchase flag, then opens a web view or a data fragment.
 */
package cn.bravidor.www.nggf.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.base.RxPresenter;
import cn.bravidor.www.nggf.base.contact.MenuContact;
import cn.bravidor.www.nggf.model.api.PuShiApi;
import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.PuShiMDCBean;
import cn.bravidor.www.nggf.model.bean.TreeCommonDataBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.model.bean.TreeSecondBean;
import cn.bravidor.www.nggf.model.bean.TreeSubDataBean;
import cn.bravidor.www.nggf.model.db.GreenDaoHelper;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.Activity.v2.HomeActivity;
import cn.bravidor.www.nggf.ui.fragment.DataMainFragment;
import cn.bravidor.www.nggf.ui.fragment.WebViewFragment;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.StringUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.view.treeview.Node;
import cn.bravidor.www.nggf.view.treeview.NodeHelper;
import cn.bravidor.www.nggf.view.treeview.PinMingNode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public class MenuPresenter extends RxPresenter<MenuContact.View> implements MenuContact.Presenter {
    private static final String TAG = "MenuPresenter";
    /**
     * Holds the terms of the latest search; it is set on the calling thread before the worker
     * starts, and Handler case 4 reads it to pass the terms along with the results.
     */
    private String[] searchKey = null;


    /**
     * The injected database helper is handed to the base presenter, which exposes it as dbHelper
     * for every query below.
     */
    @Inject
    public MenuPresenter(GreenDaoHelper dbHelper) {
        super(dbHelper);
    }

    @Override
    public void attachView(MenuContact.View view) {
        super.attachView(view);
    }

    @Override
    public void _initMenu() {
        setTopMenu();
    }

    /**
     * Appends the fixed local menus after the stored first-level beans, giving each a scode of
     * "m_menu" plus its index (index 0 gives "m_menu0"); setMenu later uses that marker to tell
     * local entries from database ones.
     */
    private void setTopMenu() {
        List<TreeFirstBean> treeFirstBeens = dbHelper.getAllTreeFirstBeans();
        for (int i = 0; i < ProjectConfig.M_MENU.length; i++) {
            TreeFirstBean treeFirstBean = new TreeFirstBean();
            treeFirstBean.setID(ProjectConfig.M_MENU_ID[i]);
            treeFirstBean.setSname(ProjectConfig.M_MENU[i]);
            treeFirstBean.setScode("m_menu" + i);
            treeFirstBeens.add(treeFirstBean);
        }
        if(treeFirstBeens.size()<11){
        }
        mView.showMainMeun(treeFirstBeens);
    }

    /**
     * Routes a top-menu selection: null means the default (top) database entry, a scode without
     * "m_menu" means a database entry, and a scode containing it means one of the local menus from
     * setTopMenu; position indexes Constants.pics for the header image.
     */
    @Override
    public void setMenu(TreeFirstBean treeFirstBean, int position) {

        if (treeFirstBean == null) {
            // Setting the status to "0" makes Handler case 1 call showSecondMenu rather than
            // UpdateSecondMenu once the worker thread delivers the nodes.
            HomeActivity.defaultStatus = "0";
            TreeFirstBean topTreeFirstBean = dbHelper.getTopTreeFirstBean();
            setNetMenu(topTreeFirstBean);
            mView.showType(topTreeFirstBean.getSname(), Constants.pics[position]);
        } else if (treeFirstBean != null && !treeFirstBean.getScode().contains("m_menu")) {
            setNetMenu(treeFirstBean);
            mView.showType(treeFirstBean.getSname(), Constants.pics[position]);
        } else if (treeFirstBean != null && treeFirstBean.getScode().contains("m_menu")) {

            setMmenu(treeFirstBean,position);
        }
    }

    /**
     * Matches the entry's ID against the first three configured local menu IDs: the first builds
     * the channel menu that needs a remote list, the second the information menu, the third the
     * market menu. The header is shown at once, before any remote reply.
     */
    private void setMmenu(final TreeFirstBean treeFirstBean,final int position) {
        if (treeFirstBean.getID().equals(ProjectConfig.M_MENU_ID[0])) {
            final String[] secondMenus = Constants.PS_CHANNEL;
            setPsMenu(treeFirstBean,secondMenus);
        } else if (treeFirstBean.getID().equals(ProjectConfig.M_MENU_ID[1])) {
            String[] secondMenus = null;
            if("pad".equals("pad")){
                secondMenus = Constants.INFORMATION_CHANNEL_PAD;
            }else{
                secondMenus = Constants.INFORMATION_CHANNEL;
            }
            // The type 65536 is the value setInfomationAndMarketMenu tests to choose the
            // information ID and icon arrays; any other value, such as 1048577 below, selects the
            // market arrays.
            setInfomationAndMarketMenu(secondMenus, 65536,treeFirstBean.getID());
        } else if (treeFirstBean.getID().equals(ProjectConfig.M_MENU_ID[2])) {
            final String[] secondMenus = Constants.HQ_CHANNEL;
            setInfomationAndMarketMenu(secondMenus, 1048577, treeFirstBean.getID());
        }
        mView.showType(treeFirstBean.getSname(), Constants.pics[position]);
    }

    private void getCanUsePs(final TreeFirstBean treeFirstBean, final String[] secondMenus, final int position) {
        OnNextBaseAdapter<BaseResults> onNextBaseAdapter = new OnNextBaseAdapter<BaseResults>() {
            @Override
            public void onNext(BaseResults data) {
                try {
                    if(data.getSuccess()==1){
                        setPsMenu(treeFirstBean,secondMenus);
                        mView.showType(treeFirstBean.getSname(), Constants.pics[position]);
                    }else{
                        mView.showErrorMsg(SystemUtil.decode2String(data.getMessage()));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        };

        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(PuShiApi.class).getCanUsePs(App.getAppComponent().getParamsHelper().CanUsePs());
            }
        };
        dataApi.setBaseUrl("http://dc.datacenter.example/v1.5/web/");
        HttpManager httpManager = new HttpManager(onNextBaseAdapter,(BaseActivity)mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each channel becomes a node whose ID comes from PS_CHANNEL_ID at the same index and whose
     * parent is the top entry's scode, so PS_CHANNEL_ID has to be at least as long as secondMenus.
     */
    private void setPsMenu(final TreeFirstBean treeFirstBean,final String[] secondMenus) {
        final LinkedList<Node> nodes = new LinkedList<>();
        for (int i = 0; i < secondMenus.length; i++) {
            PinMingNode pinMingNode = new PinMingNode(Constants.PS_CHANNEL_ID[i], treeFirstBean.getScode(), secondMenus[i]);
            nodes.add(pinMingNode);
        }
        // The second channel's ID becomes the parent of every entry fetched remotely, so the
        // channel list needs at least two elements or get(1) throws.
        getPsMDC(nodes,""+nodes.get(1).get_id());
    }
    /**
     * Requests the remote list asynchronously; only a reply with success == 1 produces a menu, and
     * any other reply leaves the view without a second menu. The view is cast to BaseActivity for
     * HttpManager, so a view of another type throws ClassCastException.
     */
    private void getPsMDC(final LinkedList<Node> nodes, final String pid) {
        OnNextBaseAdapter<PuShiMDCBean> onNextBaseAdapter = new OnNextBaseAdapter<PuShiMDCBean>() {
            @Override
            public void onNext(PuShiMDCBean data) {
                if(data.getSuccess()==1){
                    setPsMdc(nodes,data.getLists(),pid);
                }
            }
        };

        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(PuShiApi.class).GetPsNumType(App.getAppComponent().getParamsHelper().GetPsNumType());
            }
        };
        dataApi.setBaseUrl("http://dc.datacenter.example/v1.5/web/");
        HttpManager httpManager = new HttpManager(onNextBaseAdapter,(BaseActivity)mView);
        try {
            httpManager.doHttpApiActivity(dataApi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds one node per remote entry under pid, decoding each name first, then sorts the whole
     * list with NodeHelper and shows it as a level-2 menu. If any name fails to decode, the loop
     * stops and nothing is shown.
     */
    private void setPsMdc(final LinkedList<Node> nodes,List<PuShiMDCBean.ListsBean>  datas,final String pid){
        try {
            for(PuShiMDCBean.ListsBean MDC : datas){
                String name = SystemUtil.decode2String(MDC.getName());
                PinMingNode pinMingNode = new PinMingNode(MDC.getMDC(),pid, name);
                nodes.add(pinMingNode);
            }
            LinkedList<Node> allNodes = new LinkedList<>();
            allNodes.addAll(NodeHelper.sortNodes(nodes));
            mView.showSecondMenu(allNodes,2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     *  设置资讯和行情菜单
     */
    public void setInfomationAndMarketMenu(final String[] secondMenus, final int type, final String pid) {
        // Builds nodes from parallel arrays: name, ID and icon share the same index i, so each ID
        // and icon array must be at least as long as secondMenus. Nodes are shown in array order
        // without sorting, all under pid.
        final LinkedList<Node> nodes = new LinkedList<>();
        for (int i = 0; i < secondMenus.length; i++) {
            String id;
            int iconId;
            if (type == 65536) {
                if("pad".equals("pad")){
                    id = Constants.INFORMATION_ID_PAD[i];
                    iconId = Constants.INFORMATION_PIC_ID_PAD[i];
                }else{
                    id = Constants.INFORMATION_ID[i];
                    iconId = Constants.INFORMATION_PIC_ID[i];
                }

            } else {
                id = Constants.MARKET_ID[i];
                iconId = Constants.MARKET_PIC_ID[i];
            }

            PinMingNode pinMingNode = new PinMingNode(id, pid, secondMenus[i]);
            pinMingNode.setIconId(iconId);
            nodes.add(pinMingNode);
        }

        mView.showSecondMenu(nodes,2);
    }

    /**
     * Loads the stored second-level beans under the entry's scode and builds the menu on a worker
     * thread; hasleaves "1" selects the variant that also passes scode to setSecondMenu.
     */
    public void setNetMenu(final  TreeFirstBean treeFirstBean) {
        //设置网络下载数据
        String hasleaves = null;
        String scode;
        if (treeFirstBean == null) {
            scode = treeFirstBean.getScode();
        } else {
            hasleaves = treeFirstBean.getHasleaves();
            scode = treeFirstBean.getScode();
        }

        final List<TreeSecondBean> treeSecondBeens = dbHelper.getAllTreeSecondBeans(scode);
        if (hasleaves.equals("1")) {
            setMenu(treeSecondBeens, scode);
        } else {
            setMenu(treeSecondBeens);
        }

    }

    /**
     * Runs on a new thread: message 0 opens the loading dialog before the build, and message 1
     * carries the nodes back. Handler case 1 casts obj to LinkedList<Node>, so setSecondMenu has
     * to return a LinkedList.
     */
    private void setMenu(final List<TreeSecondBean> treeSecondBeens) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                List<Node> allNodes = setSecondMenu(treeSecondBeens);
                Message message = new Message();
                message.obj = allNodes;
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Same as the one-argument variant, except that scode is passed to setSecondMenu.
     */
    private void setMenu(final List<TreeSecondBean> treeSecondBeens, final String scode) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                List<Node> allNodes = setSecondMenu(treeSecondBeens, scode);

                Message message = new Message();
                message.obj = allNodes;
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void setCommonDataMenu(TreeFirstBean firstBean) {
        if("pad".equals("pad")){
            _initCommonDataMenuPad();
        }else{
            _initCommonDataMenuPhone(firstBean);
        }
    }

    /**
     * For each first-level bean, adds a root node whose ID is scode plus ID and whose parent is
     * "0", then adds its common data entries under that root, keeping only those whose ID is a key
     * in the map from setCommonDataMenu. The result is shown as a level-1 menu.
     */
    private void _initCommonDataMenuPad() {
        List<Node> data = new ArrayList<>();
        List<TreeFirstBean> firstBeans = dbHelper.getAllTreeFirstBeans();

        LinkedList<Node> mLinkedList = new LinkedList<>();
        for (int index = 0; index < firstBeans.size(); index++) {
            TreeFirstBean treeFirstBean = firstBeans.get(index);
            List<TreeCommonDataBean> treeCommonDataBeens = dbHelper.getTreeCommonDatas(treeFirstBean.getID());
            data.add(new PinMingNode(treeFirstBean.getScode() + treeFirstBean.getID(), "0", treeFirstBean.getSname()));
            Map<String, String> ListID = setCommonDataMenu(treeCommonDataBeens);
            for (int i = 0; i < treeCommonDataBeens.size(); i++) {
                if (ListID.get(treeCommonDataBeens.get(i).getID()) != null)
                    data.add(new PinMingNode(treeCommonDataBeens.get(i).getID(), treeFirstBean.getScode() + treeFirstBean.getID(), treeCommonDataBeens.get(i).getDtnameshort()));
            }
            mLinkedList.addAll(NodeHelper.sortNodes(data));
        }
        mView.showCommonDataMenu(mLinkedList, 1);

    }

    /**
     * Uses the top database entry when firstBean is null; entries that pass the same key filter
     * are placed under parent "1". A null or empty list gives an empty menu.
     */
    private void _initCommonDataMenuPhone(TreeFirstBean firstBean) {
        TreeFirstBean bean = firstBean == null ?
                dbHelper.getTopTreeFirstBean() : firstBean;
        List<TreeCommonDataBean> treeCommonDataBeens = dbHelper.getTreeCommonDatas(bean.getID());
        LinkedList<Node> mLinkedList = new LinkedList<>();
        List<Node> data = new ArrayList<>();
        if (treeCommonDataBeens != null && treeCommonDataBeens.size() != 0) {
            Map<String, String> ListID = setCommonDataMenu(treeCommonDataBeens);
            for (int i = 0; i < treeCommonDataBeens.size(); i++) {
                if (ListID.get(treeCommonDataBeens.get(i).getID()) != null)
                    data.add(new PinMingNode(treeCommonDataBeens.get(i).getID(), "1", treeCommonDataBeens.get(i).getDtnameshort()));
            }
        }
        mLinkedList.addAll(NodeHelper.sortNodes(data));
        mView.showCommonDataMenu(mLinkedList, 1);
    }


    @Override
    public void searchMenu(final String[] keys) {
        searchKey = keys;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
                dataMap = new LinkedHashMap<>();
                nodeMap = new LinkedHashMap<>();
                // The four queries look up sub-data by msg, fifth-level items by dtname, and
                // second- and first-level beans by sname, each with every key required.
                String sql = getSql(keys,"msg");
                final long start = System.currentTimeMillis();
                final List<TreeSubDataBean> subDataBeans = dbHelper.getFifIdGroupByCondition(sql);
                sql = getSql(keys,"dtname");
                final List<TreeFifthBean> fifthBeans = dbHelper.getTreeFifthBeansByDtname(sql);
                sql = getSql(keys,"sname");
                final List<TreeSecondBean> treeSecondBeans = dbHelper.getTreeSecondBeansBySname(sql);
                sql = getSql(keys,"sname");
                List<TreeFirstBean> firstBeans = dbHelper.getTreeFirstBeansBySname(sql);

                // Sub-data matches come first, so their fifth-level parents land in nodeMap as
                // leaves; the loop below then skips those fifth items and avoids loading their
                // sub-data twice.
                if (!subDataBeans.isEmpty()) {
                    _initSubDataMenu(subDataBeans, null);
                }

                if (!fifthBeans.isEmpty()) {
                    for (int index = 0; index < fifthBeans.size(); index++) {
                        TreeFifthBean fifthBean = fifthBeans.get(index);
                        String fifthId = fifthBean.getID();
                        // addLastMenu stores each fifth item under its own ID, so a non-null entry
                        // here means the item and its sub-data are already in the tree.
                        if(nodeMap.get(fifthId)==null){
                            List<TreeSubDataBean> treeSubDataBeans = dbHelper.getTreeSubDataBeans(fifthId);
                            _initSubDataMenu(treeSubDataBeans, fifthBean);
                            _initSecondeBean(fifthBean);
                        }
                    }
                }

                if (!treeSecondBeans.isEmpty()) {
                    _initSecondeBean(treeSecondBeans);
                }

                // A first-level match adds its root node and then places all of its second-level
                // beans under it.
                if (!firstBeans.isEmpty()) {
                    for (int index = 0; index < firstBeans.size(); index++) {
                        TreeFirstBean treeFirstBean = firstBeans.get(index);
                        addFirstMenu(treeFirstBean.getScode(), treeFirstBean.getScode() + treeFirstBean.getID(), treeFirstBean.getSname(), treeFirstBean.getSod());
                        List<TreeSecondBean> tmpTreeSecondBeans = dbHelper.getAllTreeSecondBeans(treeFirstBean.getScode());
                        _initSecondeBean(tmpTreeSecondBeans);
                    }
                }
                LinkedList<Node> nodes = new LinkedList<>();
                // NodeHelper flattens the parent/child map into a list, which is then reordered by
                // the string sort order.
                nodes.addAll(NodeHelper.sortNodes(dataMap, nodeMap));
                sortStringMethod(nodes);
                long end = System.currentTimeMillis();
                LogUtil.e("MenuPresenter","查询时间:"+(end-start));
                Message message = new Message();
                message.what = 4;
                message.obj = nodes;
                handler.sendMessage(message);
            }
        }).start();


    }

    /**
     * Compares the sort values as strings, so ordering is lexicographic: "10" sorts before "9".
     * The list must hold only Node instances, or the casts throw ClassCastException.
     */
    public static void sortStringMethod(List list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Node node1 = (Node)o1;
                Node node2 = (Node)o2;
				return node1.get_Sod().toString().compareTo(node2.get_Sod().toString());
            }
        });
    }


    /**
     * Joins one LIKE test per key with "and", doubling each single quote: keys {"a", "b'c"} with
     * target "msg" give msg like '%a%'  and msg like '%b''c%'. An empty array gives an empty
     * string.
     */
    private String getSql(String[] arr, String target){
        String sql = "";
        for (int index = 0; index < arr.length; index++) {
            String key = arr[index];
            if (key.contains("'")) {
                key = key.replace("'", "''");
            }
            if (index == arr.length - 1) {
                sql += target+" like '%" + key + "%'";
            } else {
                sql += target+" like '%" + key + "%'" + "  and ";
            }
        }
        return sql;
    }
    /**
     * Maps each parent ID to its child nodes; together with nodeMap it forms the search tree, is
     * rebuilt per search, and is touched only from the search worker thread.
     */
    private Map<String, List<Node>> dataMap;
    /**
     * Maps each node ID to its node and dedupes every add method, so the first node stored for an
     * ID wins.
     */
    private Map<String, Node> nodeMap;

    /**
     * With no fifth-level bean given, each row's parent is the first comma-separated part of its
     * fifth ID ("F1,F2" gives "F1"), and the bean is looked up again only when that ID changes
     * from the previous row, so rows grouped by fifth ID share one lookup.
     */
    private void _initSubDataMenu(List<TreeSubDataBean> subDataBeans, TreeFifthBean treeFifthBean) {
        String tmpFifthId = null;
        TreeFifthBean tmpTreeFifthBean = treeFifthBean;
        for (int index = 0; index < subDataBeans.size(); index++) {
            TreeSubDataBean subDataBean = subDataBeans.get(index);
            String fifthId ;
            if (treeFifthBean == null) {
                fifthId = subDataBean.getFifthID().split(",")[0];
                if (tmpFifthId == null || !fifthId.equals(tmpFifthId)) {
                    tmpFifthId = fifthId;
                    tmpTreeFifthBean = dbHelper.getTreeFifthBean(fifthId);
                    // The fifth item's chain of ancestors is added only when its purchase flag is
                    // "1".
                    if (tmpTreeFifthBean != null && tmpTreeFifthBean.getIsbuy().equals("1")) {
                        _initSecondeBean(tmpTreeFifthBean);
                    }
                }
            } else {
                fifthId = treeFifthBean.getID();
            }
            if (tmpTreeFifthBean == null) {//第五层数据不在库中，不列出其子数据
                continue;
            }
            String dataTitleName;
            // A target flag of "0" titles the entry with its msg; any other value uses its sname.
            if ("0".equals(tmpTreeFifthBean.getTargetFlagVar())) {
                dataTitleName = subDataBean.getMsg();
            } else {
                dataTitleName = subDataBean.getSname();
            }
            // The row index becomes the node's sub-data position; getFragment treats a position
            // above -1 as a sub-data node whose parent is the fifth item.
            if (tmpTreeFifthBean.getIsbuy().equals("1"))
                addSubDataMenu(subDataBean.getID(), fifthId, dataTitleName, index);
        }
    }

    /**
     * Turns second-level beans into nodes, then links each node to its root: a parent that is a
     * first-level bean is added directly, otherwise the chain is climbed through the code-based
     * overload. The maps returned by getParentSubMap and getIdNode are then merged in without
     * overwriting keys already present.
     */
    private void _initSecondeBean(List<TreeSecondBean> treeSecondBeans) {
        List<PinMingNode> secondNodes = setSecondMenu(treeSecondBeans);
        for (int index = 0; index < secondNodes.size(); index++) {
            PinMingNode node = secondNodes.get(index);
            String pid = node.get_parentId()+"";
            TreeFirstBean treeFirstBean = dbHelper.getTreeFirstBean(pid);
            if (treeFirstBean != null) {
                addFirstMenu(treeFirstBean.getScode(), treeFirstBean.getScode() + treeFirstBean.getID(), treeFirstBean.getSname(), treeFirstBean.getSod());
            } else {
                _initSecondeBean(node.get_parentId());
            }
        }
        Map<String, List<Node>> tmpParentSubMap = getParentSubMap();
        for(Map.Entry<String,List<Node>> entry:tmpParentSubMap.entrySet()){
            if(!dataMap.containsKey(entry.getKey())){
                dataMap.put(entry.getKey(),entry.getValue());
            }
        }
        Map<String, Node> tmpIdNode = getIdNode();
        for(Map.Entry<String,Node> entry:tmpIdNode.entrySet()){
            if(!nodeMap.containsKey(entry.getKey())){
                nodeMap.put(entry.getKey(),entry.getValue());
            }
        }
    }

    /**
     * Climbs one level at a time: with no second-level bean for the code, or one whose mcode is
     * blank, the code is treated as a first-level bean and added as a root; otherwise the bean is
     * added under its mcode and the climb continues from there.
     */
    private void _initSecondeBean(String mCode) {
        TreeSecondBean tmpTreeSecondBean = dbHelper.getTreeSecondBean(mCode);
        if (tmpTreeSecondBean == null||tmpTreeSecondBean.getMcode().trim().length()<=0) {
            TreeFirstBean treeFirstBean = dbHelper.getTreeFirstBean(mCode);
            addFirstMenu(treeFirstBean.getScode(), treeFirstBean.getScode() + treeFirstBean.getID(), treeFirstBean.getSname(), treeFirstBean.getSod());
        } else {
            addOrdinaryMenu(tmpTreeSecondBean.getScode(), tmpTreeSecondBean.getMcode(), tmpTreeSecondBean.getSname());
            _initSecondeBean(tmpTreeSecondBean.getMcode());
        }
    }

    /**
     * Places a fifth item along its path scode1..scode5, from the deepest level up: the item
     * becomes a leaf under the deepest level that exists in the database, and each existing level
     * is attached under the next one above it, ending at the first-level root.
     */
    private void _initSecondeBean(TreeFifthBean treeFifthBean) {
        String scode = treeFifthBean.getScode1();
        String scode2 = treeFifthBean.getScode2();
        String scode3 = treeFifthBean.getScode3();
        String scode4 = treeFifthBean.getScode4();
        String scode5 = treeFifthBean.getScode5();
        TreeSecondBean secondBean2 = null;
        TreeSecondBean secondBean3 = null;
        TreeSecondBean secondBean4 = null;
        TreeSecondBean secondBean5 = null;
        String titleName = treeFifthBean.getDtname();
        String fifthId = treeFifthBean.getID();
        if (!StringUtil.isEmpty(scode5)) {
            secondBean5 = dbHelper.getTreeSecondBean(scode5);
            if (secondBean5 != null) {
                // Because addLastMenu skips IDs already in nodeMap, only the first call for a
                // given fifth ID places the leaf; later calls under shallower codes do nothing.
                addLastMenu(fifthId, scode5, titleName);
            }
        }
        if (!StringUtil.isEmpty(scode4)) {
            secondBean4 = dbHelper.getTreeSecondBean(scode4);
            if (secondBean5 == null && secondBean4 != null) {
                addLastMenu(fifthId, scode4, titleName);
            } else if (secondBean5 != null && secondBean4 != null) {
                // When both levels exist, the level-5 bean becomes an ordinary node under scode4.
                addOrdinaryMenu(secondBean5.getScode(), scode4, secondBean5.getSname());
            }
        }

        if (!StringUtil.isEmpty(scode4)) {
            secondBean4 = dbHelper.getTreeSecondBean(scode4);
            if (secondBean4 != null) {
                addLastMenu(fifthId, scode4, titleName);
            }
        }

        if (!StringUtil.isEmpty(scode3)) {
            secondBean3 = dbHelper.getTreeSecondBean(scode3);
            if (secondBean4 == null && secondBean3 != null) {
                addLastMenu(fifthId, scode3, titleName);
            } else if (secondBean4 != null && secondBean3 != null) {
                addOrdinaryMenu(secondBean4.getScode(), scode3, secondBean4.getSname());
            }
        }

        if (!StringUtil.isEmpty(scode2)) {
            secondBean2 = dbHelper.getTreeSecondBean(scode2);
            if (secondBean3 == null && secondBean2 != null) {
                addLastMenu(fifthId, scode2, titleName);
            } else if (secondBean3 != null && secondBean2 != null) {
                addOrdinaryMenu(secondBean3.getScode(), scode2, secondBean3.getSname());
            }
        }

        // At the top, a first-level bean found for scode1 both receives the level-2 node, or the
        // leaf if no level 2 exists, and is added itself as a root.
        if (!StringUtil.isEmpty(scode)) {
            TreeFirstBean firstBean = dbHelper.getTreeFirstBean(scode);
            if (secondBean2 == null && firstBean != null) {
                addLastMenu(fifthId, scode, titleName);
            } else if (secondBean2 != null && firstBean != null) {
                addOrdinaryMenu(secondBean2.getScode(), scode, secondBean2.getSname());
            }
            if (firstBean != null) {
                addFirstMenu(firstBean.getScode(), firstBean.getScode() + firstBean.getID(), firstBean.getSname(), firstBean.getSod());
            }
        }

    }


    /**
     * Creates the parent's child list on first use and adds the node only if its ID is new; the
     * position tags it as sub-data for getFragment.
     */
    private void addSubDataMenu(String id, String pid, String titleName, int subDataPosition) {
        PinMingNode pinMingNode = new PinMingNode(id, pid, titleName, subDataPosition);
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
     * Same as addSubDataMenu but without a sub-data position, so the node is treated as a
     * fifth-level item.
     */
    private void addLastMenu(String id, String pid, String titleName) {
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

    private void addOrdinaryMenu(String id, String pid, String titleName) {
        // An existing node with this ID is left as it is, so the first parent recorded for an ID
        // is kept.
        PinMingNode object = (PinMingNode) nodeMap.get(id);
        if (object == null) {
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
    }


    /**
     * Acts only when the combined key has no child list yet; the root node, with ID scode, is
     * stored in that new list, so repeated calls for the same first-level bean do nothing.
     */
    private void addFirstMenu(String id, String pid, String titleName, String sod) {
        List<Node> nodes = dataMap.get(pid);
        if (nodes == null) {
            List<Node> nodes1 = new ArrayList<>();
            if (!dataMap.containsKey(pid)) {
                dataMap.put(pid, nodes1);
            }
            if (!nodeMap.containsKey(id)) {
                PinMingNode pinMingNode = new PinMingNode(id, pid, titleName, sod);
                nodeMap.put(pinMingNode.get_id(), pinMingNode);
                nodes1.add(pinMingNode);
            }
        }

    }

    /**
     * Runs view calls on the thread whose looper it was created with. Code 0 opens the loading
     * dialog, 1 shows or updates the second menu and closes the dialog, 3 opens the search dialog,
     * 4 shows search results with searchKey and closes the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    mView.showInitDialog(App.getInstance().getResources().getString(R.string.dialog_data_loading));
                    break;
                case 1:
                    // Any status other than "0" means a menu is already shown and is updated in
                    // place; setMenu with a null bean sets "0" to request a fresh display.
                    if(!HomeActivity.defaultStatus.equals("0")){
                        mView.UpdateSecondMenu((LinkedList<Node>) msg.obj,0);
                    }else{
                        mView.showSecondMenu((LinkedList<Node>) msg.obj,0);
                    }

                    mView.hideInitDialog();
                    break;
                case 3:
                    mView.showInitDialog(App.getInstance().getResources().getString(R.string.dialog_search_data));
                    break;
                case 4:
                    mView.showSearchDataMenu((LinkedList<Node>) msg.obj, searchKey);
                    mView.hideInitDialog();
                    break;
                default:
                    break;
            }
        }

    };

    private List<TreeFifthBean> treeFifthBeans;


    @Override
    public void getFragment(int position, Node<String> node, int type) {
        if (type == 0) {
            String fifthId;
            String subId;
            if (node.get_subDataPosition() > -1) {
                fifthId = node.get_parentId();
                subId = node.get_id();
            } else {
                fifthId = node.get_id();
                subId = "";
            }
            TreeFifthBean fifthBean = dbHelper.getTreeFifthBean(fifthId);
            if (fifthBean == null) {
                mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
            } else {
                String buy = fifthBean.getIsbuy();
                if (buy != null && buy.equals("1")) {
                    String targetFlagVar = fifthBean.getTargetFlagVar();
                    if (targetFlagVar != null && targetFlagVar.equals("1")) {
                        goWebView(subId);
                    } else {
                        goDataView(node, type);
                    }
                } else {
                    mView.showErrorMsg(App.getInstance().getResources().getString(R.string.toast_error_unbuy));
                }
            }

        } else {
            goDataView(node, type);
        }
    }

    /**
     * Looks up the sub-data row and builds the page address from its satt1 value, its scode and
     * App.mGUID; the scode and satt1 are also passed separately in the bundle.
     */
    private void goWebView(String subId) {
        TreeSubDataBean treeSubDataBean = dbHelper.getSubData(subId);

        String url = "http://dc.datacenter.example/v1.5/web/" + "dcwebviewentry.php?action=" + treeSubDataBean.getSatt1() + "&mode=3&Type=" + treeSubDataBean.getScode() + "&GUID=" + App.mGUID + "&mc_type=" + 0;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("type", treeSubDataBean.getScode());
        bundle.putString("satt", treeSubDataBean.getSatt1());
        BaseFragment fragment = WebViewFragment.newInstance(bundle);
        mView.showFragment(fragment);
    }

    private void goDataView(Node<String> node, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", type);
        // The node is handed over through a static field on the fragment class before it is
        // created, so each navigation overwrites the node seen by the previous one.
        DataMainFragment.node = node;
        BaseFragment fragment = DataMainFragment.newInstance(bundle);
        System.out.println("--------fragment="+fragment);
        System.out.println("--------mview="+String.valueOf(mView));
        mView.showFragment(fragment);
    }


}
