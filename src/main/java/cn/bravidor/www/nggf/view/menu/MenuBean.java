package cn.bravidor.www.nggf.view.menu;

/**
 * One menu item: its title, its icon's drawable id and its index in the caller's channel arrays.
 */
public class MenuBean {

    private String titleName;
    private int drawableName;
    private int poistion;

    public MenuBean(String titleName, int drawableName, int poistion) {
        this.titleName = titleName;
        this.drawableName = drawableName;
        this.poistion = poistion;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getDrawableName() {
        return drawableName;
    }

    public int getPoistion() {
        return poistion;
    }
}
