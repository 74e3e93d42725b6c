package cn.bravidor.www.nggf.view.menu;

/**
 * One menu item: its title, its icon's drawable id and its index in the caller's channel arrays.
 */
public class MenuBean {

    private String titleName;
    private int drawableId;
    private int position;

    public MenuBean(String titleName, int drawableId, int position) {
        this.titleName = titleName;
        this.drawableId = drawableId;
        this.position = position;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getPosition() {
        return position;
    }
}
