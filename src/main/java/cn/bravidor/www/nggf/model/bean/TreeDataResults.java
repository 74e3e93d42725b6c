/*
 * Top-level tree response: Gson reads the JSON key Results into firstBeen as a list of
 * TreeFirstBean roots, and leaves it null when the key is absent.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreeDataResults extends BaseResults {

    @SerializedName("Results")
    List<TreeFirstBean> firstBeen;

    public List<TreeFirstBean> getFirstBeen() {
        return firstBeen;
    }

    public void setFirstBeen(List<TreeFirstBean> firstBeen) {
        this.firstBeen = firstBeen;
    }

}
