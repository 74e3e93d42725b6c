/*
 * Wraps the list of saved my-data items under the mydatas key.
 */
package cn.bravidor.www.nggf.model.bean;

import java.util.List;

/**
 * SearchListGet 的结果：保存过的"我的数据"列表。
 */
public class MyDataBean extends BaseResults {

    /**
     * Public and not copied; null if the response had no list.
     */
    public List<MyData> mydatas;
}
