package cn.bravidor.www.nggf.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回为 List<String>的Helper
 */
public class CreatorHelper {

    private final static String DEFAULT_TEXT = "暂无";
    private Gson gson;


    public CreatorHelper() {
        gson = new Gson();
    }

    /**
     * Null or no arguments give just the placeholder DEFAULT_TEXT. Otherwise null and empty strings are
     * dropped, so all-empty arguments give an empty list.
     */
    public List<String> multString2List(String... strings) {
        List<String> datas = new ArrayList<>();
        if (strings == null || strings.length == 0) {
            datas.add(DEFAULT_TEXT);
        } else {
            datas.clear();
            for (String string : strings) {
                if (!TextUtils.isEmpty(string)) {
                    datas.add(string);
                }

            }
        }

        return datas;

    }


}
