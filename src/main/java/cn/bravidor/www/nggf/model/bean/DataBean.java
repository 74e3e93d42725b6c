/*
 * Carries an image URL, a title, a description, picUrl and dataUrl as strings, on top of the
 * inherited status fields.
 */
package cn.bravidor.www.nggf.model.bean;

public class DataBean extends BaseResults{

    private String ImageURL;
    private String ShowTitle;
    private String ShowDesc;

    /**
     * picUrl and dataUrl use lower-case names separate from ImageURL; with name-based mapping such
     * as Gson's default, a response key fills a field only when its case matches exactly.
     */
    private String picUrl;

    private String dataUrl;

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String ImageURL) {
        this.ImageURL = ImageURL;
    }

    public String getShowDesc() {
        return ShowDesc;
    }

    public void setShowDesc(String ShowDesc) {
        this.ShowDesc = ShowDesc;
    }

    public String getShowTitle() {
        return ShowTitle;
    }

    public void setShowTitle(String ShowTitle) {
        this.ShowTitle = ShowTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
