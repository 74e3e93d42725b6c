/*
 * Wraps the category list of the realtime numbers. Each ListsBean pairs an MDC code with a Name.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * 普氏实时数据的分类（ps.php?view=GetPsNumType），每项成为菜单的一个节点。
 */
public class PuShiMDCBean extends BaseResults {

    /**
     * Null when the response has no Lists key, so check it before building menu nodes.
     */
    private List<ListsBean> Lists;

    public List<ListsBean> getLists() {
        return Lists;
    }

    public static class ListsBean {
        /**
         * Name 是 Base64 编码的分类名，显示前要解码。
         */
        private String MDC;
        private String Name;

        public String getMDC() {
            return MDC;
        }

        public String getName() {
            return Name;
        }
    }
}
