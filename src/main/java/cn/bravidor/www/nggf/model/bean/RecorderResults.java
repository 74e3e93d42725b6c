/*
 * Response that Gson fills with a canRecord int and a list of Recoder entries, each holding an id
 * and a URL, read from the JSON key playURLs. The two int constants, 0 and 1, name the unplayed
 * and played states.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecorderResults extends BaseResults {

    //未播放
    public static final int UNPLAY = 0;
    //已播放
    public static final int ENPLAY = 1;

    private int canRecord;

    /**
     * Gson fills this list from the JSON key playURLs, not from the field name; the list stays
     * null when that key is missing.
     */
    @SerializedName("playURLs")
    private List<Recoder> recoderList;

    public int getCanRecord() {
        return canRecord;
    }

    public void setCanRecord(int canRecord) {
        this.canRecord = canRecord;
    }

    public List<Recoder> getRecoderList() {
        return recoderList;
    }

    public void setRecoderList(List<Recoder> recoderList) {
        this.recoderList = recoderList;
    }

    /**
     * This class is not static, so each Recoder instance is tied to an enclosing RecorderResults
     * instance.
     */
    public final class Recoder {

        private String URL;

        private String id;

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
