/*
 * Tree node keyed by a string id and parentId, carrying a display name, a data flag, a sod string
 * and an integer sub-data position. parent and child relate two nodes by comparing one node's id
 * with the other's parentId, and the get_ overrides expose the fields to Node. Each constructor
 * with arguments sets subDataPosition and IsData, so after construction only the setters change
 * them.
 */
package cn.bravidor.www.nggf.view.treeview;

public class PinMingNode extends Node<String> {

    private String id;
    private String parentId;
    private String name;
    private int subDataPosition;
    private int iconId;
    private String IsData;
    private String sod;

    /**
     * Leaves every string null and subDataPosition at 0, so parent and child throw
     * NullPointerException until id and parentId are set.
     */
    public PinMingNode() {
    }

    public PinMingNode(String id, String parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.subDataPosition = -1;
        this.IsData = "0";
        this.sod = "";
    }

    public PinMingNode(String id, String parentId, String name, String sod) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.subDataPosition = -1;
        this.IsData = "0";
        this.sod = sod;
    }

    public PinMingNode(String id, String parentId, String name, String IsData, String sod) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.IsData = IsData;
        this.subDataPosition = -1;
        this.sod = sod;
    }

    /**
     * Unlike the other constructors, this one sets IsData to an empty string instead of "0" and
     * leaves sod null, so get_Sod returns null for nodes built here.
     */
    public PinMingNode(String id, String parentId, String name, int subDataPosition) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.IsData = "";
        this.subDataPosition = subDataPosition;
    }

    @Override
    public String get_id() {
        return id;
    }

    @Override
    public String get_parentId() {
        return parentId;
    }

    @Override
    public String get_IsDta() {
        return IsData;
    }

    @Override
    public String get_Sod() {
        return sod;
    }

    @Override
    public String get_label() {
        return name;
    }

    /**
     * True when this node is dest's parent, that is when dest's parentId equals this id; a null id
     * throws NullPointerException.
     */
    @Override
    public boolean parent(Node dest) {
        return id.equals(dest.get_parentId());
    }

    /**
     * True when dest is this node's parent, comparing in the opposite direction to parent; a null
     * parentId throws NullPointerException.
     */
    @Override
    public boolean child(Node dest) {
        return parentId.equals(dest.get_id());
    }

    @Override
    public int get_subDataPosition() {
        return subDataPosition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSubDataPosition() {
        return subDataPosition;
    }

    public void setSubDataPosition(int subDataPosition) {
        this.subDataPosition = subDataPosition;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIsData() {
        return IsData;
    }

    public void setIsData(String isData) {
        IsData = isData;
    }

    public String getSod() {
        return sod;
    }

    public void setSod(String sod) {
        this.sod = sod;
    }

    @Override
    public int getParentPosition() {
        return parentPosition;
    }

    @Override
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
