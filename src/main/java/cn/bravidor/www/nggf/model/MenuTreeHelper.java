/*
 * Reads the menu tree held by App.getInstance().getTree() and turns its menu and indicator data
 * into list positions, numeric codes and name maps. The first four public methods index into that
 * shared tree by first-level position, so a position outside its results list throws
 * IndexOutOfBoundsException. getFirstLineZhiBiaoSpItem and getZhiBiaoPoistionByValue list a
 * TreeFifthBean's non-empty fields in one fixed order: ndata1 to ndata20, then npredata,
 * naddsubdata and naddsubhundcore. Because empty fields are skipped, a field's position depends on
 * how many earlier fields are filled. getChildDataPositions relies on the private getChildPosition
 * scan, and no state is kept between calls.
 */
package cn.bravidor.www.nggf.model;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.model.bean.MenuTreeBean;
import cn.bravidor.www.nggf.model.bean.TreeFifthBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MenuTreeHelper {

    public MenuTreeHelper() {
    }

    /**
     * 获取指定一级菜单下的所有二级菜单
     *
     * @return
     */
    public List<MenuTreeBean.ResultsBean.SubResultsBeanX> getAllSecondMenus(int position) {
        // Each call re-reads the tree from App.getInstance() and picks results[position].
        return App.getInstance().getTree().getResults().get(position).getSubResults();
    }

    /**
     * 获取所有常用品种的集合
     *
     * @return
     */
    public List<MenuTreeBean.ResultsBean.SearchResultsBean> getAllCommonDatas(int position) {
        return App.getInstance().getTree().getResults().get(position).getSearchResults();
    }

    /**
     * 获取指定的常用品种
     *
     * @param firstPosition
     * @param position
     * @return
     */
    public MenuTreeBean.ResultsBean.SearchResultsBean getCommonData(int firstPosition, int position) {
        // firstPosition picks the first-level entry and position picks the item in its
        // searchResults list; either one out of range throws IndexOutOfBoundsException.
        return App.getInstance().getTree().getResults().get(firstPosition).getSearchResults().get(position);
    }


    /**
     * 获取对应的 dtname
     *
     * @param position 一级菜单position
     * @param ids      品种id数组
     * @return
     */
    public Map<String, String> getDtNameByIds(int position, List<String> ids) {

        // Only IDs found under the given first-level menu become keys, so an ID in ids with no
        // match is simply absent. An ID found in several groups keeps the dtname of the last one
        // visited.
        Map<String, String> dtNamesById = new HashMap<>();

        List<MenuTreeBean.ResultsBean.SubResultsBeanX> subResultsBeanXes = getAllSecondMenus(position);
        for (MenuTreeBean.ResultsBean.SubResultsBeanX subResultsBeanX : subResultsBeanXes) {
            for (MenuTreeBean.ResultsBean.SubResultsBeanX.SubResultsBean subResultsBean : subResultsBeanX.getSubResults()) {
                // ids.contains is a linear scan, so the cost grows with the number of leaf items
                // times the number of ids.
                if (ids.contains(subResultsBean.getID())) {
                    dtNamesById.put(subResultsBean.getID(), subResultsBean.getDtname());
                }
            }
        }
        return dtNamesById;

    }

    /**
     * 返回目标指标在第一行指标列表中的位置
     *
     * @param subResultsBean
     * @return
     */

    public int getZhiBiaoPosition(TreeFifthBean subResultsBean, String target) throws UnsupportedEncodingException {

        // Maps each non-empty field's name to its text, for the key looked up at the end.
        Map<String, String> map = new HashMap<>();
        // Holds the texts in the shared field order; the index found in this list is the result.
        List<String> list = getFirstLineZhiBiaoSpItem(subResultsBean);

        // Each field must be non-null, since equals is called on it; a null field throws
        // NullPointerException.
        if (!subResultsBean.getNdata1().equals("")) {
            map.put("ndata1", subResultsBean.getNdata1());
        }
        if (!subResultsBean.getNpredata().equals("")) {
            map.put("npredata", subResultsBean.getNpredata());
        }
        if (!subResultsBean.getNaddsubdata().equals("")) {
            map.put("naddsubdata", subResultsBean.getNaddsubdata());
        }
        if (!subResultsBean.getNaddsubhundcore().equals("")) {
            map.put("naddsubhundcore", subResultsBean.getNaddsubhundcore());
        }
        if (!subResultsBean.getNdata2().equals("")) {
            map.put("ndata2", subResultsBean.getNdata2());
        }
        if (!subResultsBean.getNdata3().equals("")) {
            map.put("ndata3", subResultsBean.getNdata3());
        }
        if (!subResultsBean.getNdata4().equals("")) {
            map.put("ndata4", subResultsBean.getNdata4());
        }
        if (!subResultsBean.getNdata5().equals("")) {
            map.put("ndata5", subResultsBean.getNdata5());
        }
        if (!subResultsBean.getNdata6().equals("")) {
            map.put("ndata6", subResultsBean.getNdata6());
        }
        if (!subResultsBean.getNdata7().equals("")) {
            map.put("ndata7", subResultsBean.getNdata7());
        }
        if (!subResultsBean.getNdata8().equals("")) {
            map.put("ndata8", subResultsBean.getNdata8());
        }
        if (!subResultsBean.getNdata9().equals("")) {
            map.put("ndata9", subResultsBean.getNdata9());
        }
        if (!subResultsBean.getNdata10().equals("")) {
            map.put("ndata10", subResultsBean.getNdata10());
        }
        if (!subResultsBean.getNdata11().equals("")) {
            map.put("ndata11", subResultsBean.getNdata11());
        }
        if (!subResultsBean.getNdata12().equals("")) {
            map.put("ndata12", subResultsBean.getNdata12());
        }
        if (!subResultsBean.getNdata13().equals("")) {
            map.put("ndata13", subResultsBean.getNdata13());
        }
        if (!subResultsBean.getNdata14().equals("")) {
            map.put("ndata14", subResultsBean.getNdata14());
        }
        if (!subResultsBean.getNdata15().equals("")) {
            map.put("ndata15", subResultsBean.getNdata15());
        }
        if (!subResultsBean.getNdata16().equals("")) {
            map.put("ndata16", subResultsBean.getNdata16());
        }
        if (!subResultsBean.getNdata17().equals("")) {
            map.put("ndata17", subResultsBean.getNdata17());
        }
        if (!subResultsBean.getNdata18().equals("")) {
            map.put("ndata18", subResultsBean.getNdata18());
        }
        if (!subResultsBean.getNdata19().equals("")) {
            map.put("ndata19", subResultsBean.getNdata19());
        }
        if (!subResultsBean.getNdata20().equals("")) {
            map.put("ndata20", subResultsBean.getNdata20());
        }

        // The value Constants.ZHIBIAO gives for target is used as a field-name key into map, and
        // that field's text is then found in the text list. Example: ndata1 "A", ndata2 empty,
        // ndata3 "B", npredata "C" gives [A, B, C], and a target mapped to npredata returns 2. A
        // target with no entry, or one naming an empty field, yields null, and indexOf(null) is -1
        // because the list holds no nulls. If two fields share the same text, the index of the
        // first one is returned.
        return list.indexOf(map.get(Constants.ZHIBIAO.get(target)));
    }


    /**
     * Collects the texts of the non-empty fields in the shared order. getZhiBiaoPoistionByValue
     * builds its name list in this same order, so the two must change together or their indexes
     * stop agreeing.
     */
    public List<String> getFirstLineZhiBiaoSpItem(TreeFifthBean subResultsBean) throws UnsupportedEncodingException {
        List<String> list = new ArrayList<>();
        if (!subResultsBean.getNdata1().equals("")) {
            list.add(subResultsBean.getNdata1());
        }
        if (!subResultsBean.getNdata2().equals("")) {
            list.add(subResultsBean.getNdata2());
        }
        if (!subResultsBean.getNdata3().equals("")) {
            list.add(subResultsBean.getNdata3());
        }
        if (!subResultsBean.getNdata4().equals("")) {
            list.add(subResultsBean.getNdata4());
        }
        if (!subResultsBean.getNdata5().equals("")) {
            list.add(subResultsBean.getNdata5());
        }
        if (!subResultsBean.getNdata6().equals("")) {
            list.add(subResultsBean.getNdata6());
        }
        if (!subResultsBean.getNdata7().equals("")) {
            list.add(subResultsBean.getNdata7());
        }
        if (!subResultsBean.getNdata8().equals("")) {
            list.add(subResultsBean.getNdata8());
        }
        if (!subResultsBean.getNdata9().equals("")) {
            list.add(subResultsBean.getNdata9());
        }
        if (!subResultsBean.getNdata10().equals("")) {
            list.add(subResultsBean.getNdata10());
        }
        if (!subResultsBean.getNdata11().equals("")) {
            list.add(subResultsBean.getNdata11());
        }
        if (!subResultsBean.getNdata12().equals("")) {
            list.add(subResultsBean.getNdata12());
        }
        if (!subResultsBean.getNdata13().equals("")) {
            list.add(subResultsBean.getNdata13());
        }
        if (!subResultsBean.getNdata14().equals("")) {
            list.add(subResultsBean.getNdata14());
        }
        if (!subResultsBean.getNdata15().equals("")) {
            list.add(subResultsBean.getNdata15());
        }
        if (!subResultsBean.getNdata16().equals("")) {
            list.add(subResultsBean.getNdata16());
        }
        if (!subResultsBean.getNdata17().equals("")) {
            list.add(subResultsBean.getNdata17());
        }
        if (!subResultsBean.getNdata18().equals("")) {
            list.add(subResultsBean.getNdata18());
        }
        if (!subResultsBean.getNdata19().equals("")) {
            list.add(subResultsBean.getNdata19());
        }
        if (!subResultsBean.getNdata20().equals("")) {
            list.add(subResultsBean.getNdata20());
        }
        // The three non-ndata fields always come last, after ndata20, whatever their place in
        // getZhiBiaoPosition's map.
        if (!subResultsBean.getNpredata().equals("")) {
            list.add(subResultsBean.getNpredata());
        }
        if (!subResultsBean.getNaddsubdata().equals("")) {
            list.add(subResultsBean.getNaddsubdata());
        }
        if (!subResultsBean.getNaddsubhundcore().equals("")) {
            list.add(subResultsBean.getNaddsubhundcore());
        }

        return list;
    }


    /**
     * 根据指标名称返回对应的指标编号，未匹配时返回0
     */
    public int getFirstLineZhiBiaoName(String textValue, TreeFifthBean targetBean) throws UnsupportedEncodingException {
        // 0 is the no-match result; textValue must be non-null, since equals is called on it.
        int value = 0;

        // The chain tests fields in order and stops at the first equal one, so a text held by both
        // ndata3 and npredata gives 13, not 2.
        if (textValue.equals(targetBean.getNdata1()))
        {
            // ndata1 gives 1, ndata2 to ndata20 give their number plus 10 (12 to 30), and
            // npredata, naddsubdata and naddsubhundcore give 2, 3 and 4, so the codes do not
            // follow the field order.
            value = 1;
        } else if (textValue.equals(targetBean.getNdata2()))
        {
            value = 12;
        } else if (textValue.equals(targetBean.getNdata3()))
        {
            value = 13;
        } else if (textValue.equals(targetBean.getNdata4()))
        {
            value = 14;
        } else if (textValue.equals(targetBean.getNdata5()))
        {
            value = 15;
        } else if (textValue.equals(targetBean.getNdata6()))
        {
            value = 16;
        } else if (textValue.equals(targetBean.getNdata7()))
        {
            value = 17;
        } else if (textValue.equals(targetBean.getNdata8()))
        {
            value = 18;
        } else if (textValue.equals(targetBean.getNdata9()))
        {
            value = 19;
        } else if (textValue.equals(targetBean.getNdata10()))
        {
            value = 20;
        } else if (textValue.equals(targetBean.getNdata11()))
        {
            value = 21;
        } else if (textValue.equals(targetBean.getNdata12()))
        {
            value = 22;
        } else if (textValue.equals(targetBean.getNdata13()))
        {
            value = 23;
        } else if (textValue.equals(targetBean.getNdata14()))
        {
            value = 24;
        } else if (textValue.equals(targetBean.getNdata15()))
        {
            value = 25;
        } else if (textValue.equals(targetBean.getNdata16()))
        {
            value = 26;
        } else if (textValue.equals(targetBean.getNdata17()))
        {
            value = 27;
        } else if (textValue.equals(targetBean.getNdata18()))
        {
            value = 28;
        } else if (textValue.equals(targetBean.getNdata19()))
        {
            value = 29;
        } else if (textValue.equals(targetBean.getNdata20()))
        {
            value = 30;
        } else if (textValue.equals(targetBean.getNpredata()))
        {
            value = 2;
        } else if (textValue.equals(targetBean.getNaddsubdata()))
        {
            value = 3;
        } else if (textValue.equals(targetBean.getNaddsubhundcore()))
        {
            value = 4;
        }
        return value;
    }

    /**
     * 由指标判断指标的点击Position
     *
     * @param textValue
     * @return
     * @throws UnsupportedEncodingException
     */
    public int getZhiBiaoPoistionByValue(String textValue, TreeFifthBean targetBean) throws UnsupportedEncodingException {

        // Holds field names, not texts, in the order used by getFirstLineZhiBiaoSpItem. The index
        // found here therefore equals the position of that field's text in that list, as long as
        // no two fields share a text.
        List<String> list = new ArrayList<>();
        if (!targetBean.getNdata1().equals("")) {
            list.add("ndata1");
        }
        if (!targetBean.getNdata2().equals("")) {
            list.add("ndata2");
        }
        if (!targetBean.getNdata3().equals("")) {
            list.add("ndata3");
        }
        if (!targetBean.getNdata4().equals("")) {
            list.add("ndata4");
        }
        if (!targetBean.getNdata5().equals("")) {
            list.add("ndata5");
        }
        if (!targetBean.getNdata6().equals("")) {
            list.add("ndata6");
        }
        if (!targetBean.getNdata7().equals("")) {
            list.add("ndata7");
        }
        if (!targetBean.getNdata8().equals("")) {
            list.add("ndata8");
        }
        if (!targetBean.getNdata9().equals("")) {
            list.add("ndata9");
        }
        if (!targetBean.getNdata10().equals("")) {
            list.add("ndata10");
        }
        if (!targetBean.getNdata11().equals("")) {
            list.add("ndata11");
        }
        if (!targetBean.getNdata12().equals("")) {
            list.add("ndata12");
        }
        if (!targetBean.getNdata13().equals("")) {
            list.add("ndata13");
        }
        if (!targetBean.getNdata14().equals("")) {
            list.add("ndata14");
        }
        if (!targetBean.getNdata15().equals("")) {
            list.add("ndata15");
        }
        if (!targetBean.getNdata16().equals("")) {
            list.add("ndata16");
        }
        if (!targetBean.getNdata17().equals("")) {
            list.add("ndata17");
        }
        if (!targetBean.getNdata18().equals("")) {
            list.add("ndata18");
        }
        if (!targetBean.getNdata19().equals("")) {
            list.add("ndata19");
        }
        if (!targetBean.getNdata20().equals("")) {
            list.add("ndata20");
        }
        if (!targetBean.getNpredata().equals("")) {
            list.add("npredata");
        }
        if (!targetBean.getNaddsubdata().equals("")) {
            list.add("naddsubdata");
        }
        if (!targetBean.getNaddsubhundcore().equals("")) {
            list.add("naddsubhundcore");
        }

        // Example: ndata1 and ndata2 filled, ndata3 to ndata20 empty, and npredata filled gives
        // [ndata1, ndata2, npredata]; a textValue that Constants.ZHIBIAO maps to npredata returns
        // 2. A missing entry, or one naming an empty field, returns -1.
        return list.indexOf(Constants.ZHIBIAO.get(textValue));
    }

    /**
     * 获取曲线图类型对应的位置
     *
     * @param textValue
     * @return
     */
    public int getQuShiTuPoistionByValue(String textValue) {
        // Any code other than 1, 2, 6, 5 or 7 falls through to 0, the same result as code 1;
        // textValue must be non-null.
        int value = 0;
        if (textValue.equals("1")) {
            value = 0;
        } else if (textValue.equals("2")) {
            value = 1;
        } else if (textValue.equals("6")) {
            value = 2;
        } else if (textValue.equals("5")) {
            value = 3;
        } else if (textValue.equals("7")) {
            value = 4;
        }
        return value;
    }


    /**
     * 获取常用品种各子集对应的位置
     *
     * @return
     */
    public List<Integer> getChildDataPositions(List<MenuTreeBean.ResultsBean.SubResultsBeanX.SubResultsBean> subResultsBeanX, MenuTreeBean.ResultsBean.SearchResultsBean searchResultsBean) {


        // Always four entries, one each for DTID1Sub to DTID4Sub in that order; each is an index
        // inside one group, or -1.
        List<Integer> childPositions = new ArrayList<>();
        childPositions.add(getChildPosition(subResultsBeanX, searchResultsBean.getDTID1Sub()));
        childPositions.add(getChildPosition(subResultsBeanX, searchResultsBean.getDTID2Sub()));
        childPositions.add(getChildPosition(subResultsBeanX, searchResultsBean.getDTID3Sub()));
        childPositions.add(getChildPosition(subResultsBeanX, searchResultsBean.getDTID4Sub()));
        return childPositions;

    }


    /**
     * Scans the groups in order and returns the index of searchId inside the first group holding
     * it. The group's own index is not returned, so equal indexes from different groups look
     * alike. Example: groups [[x, y], [z, w]] and searchId w give 1.
     */
    private int getChildPosition(List<MenuTreeBean.ResultsBean.SubResultsBeanX.SubResultsBean> subResultsBeanX, String searchId) {

        int position = -1;
        for (MenuTreeBean.ResultsBean.SubResultsBeanX.SubResultsBean subResultBean : subResultsBeanX) {
            List<MenuTreeBean.ResultsBean.SubResultsBeanX.SubResultsBean.SubResultsBeanXx> subResultsBean = subResultBean.getSubResults();
            for (int i = 0; i < subResultsBean.size(); i++) {
                // A null searchId never matches, since String.equals(null) is false; each item's
                // ID must be non-null.
                if (subResultsBean.get(i).getID().equals(searchId)) {
                    position = i;
                    // break only leaves the inner loop; the check below ends the outer scan once a
                    // match is found.
                    break;
                }
            }
            if (position != -1) {
                break;
            }
        }
        return position;
    }


}
