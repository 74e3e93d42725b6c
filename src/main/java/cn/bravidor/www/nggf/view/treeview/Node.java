/*
 * Base for tree-menu entries: subclasses supply the id, parent id, label and the two relation
 * tests, and this class holds the parent link, children list, expanded flag and positions that
 * NodeHelper fills in and reads. Level and the arrow icon are worked out again on every call from
 * the parent chain and the children list, so they follow any relinking at once.
 */
package cn.bravidor.www.nggf.view.treeview;

import cn.bravidor.www.nggf.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 树形菜单的节点。父子关系由 NodeHelper 按 id/parentId 建立；展开状态由 NodeTreeAdapter 维护。
 */
public abstract class Node<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Node _parent;
    /**
     * Live list handed out by get_childrenList; NodeHelper adds to it directly, and while it is
     * empty the node counts as a leaf.
     */
    private List<Node> _childrenList = new ArrayList<>();
    private boolean isExpand = false;
    /**
     * 在可见列表中的位置，以及根节点的序号（由 NodeTreeAdapter 绘制时设置）
     */
    protected int parentPosition;
    private int rootPosition;

    public abstract T get_id();

    public abstract T get_parentId();

    public abstract String get_label();

    public abstract String get_IsDta();

    public abstract String get_Sod();

    /**
     * 子数据的位置，-1 表示不是子数据
     */
    public abstract int get_subDataPosition();

    /**
     * dest 是否是本节点的子节点
     */
    public abstract boolean parent(Node dest);

    /**
     * dest 是否是本节点的父节点
     */
    public abstract boolean child(Node dest);

    public boolean isRoot() {
        return _parent == null;
    }

    public boolean isLeaf() {
        return _childrenList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * 层级，根节点为 0
     */
    public int get_level() {
        // Counts parent links by recursion: a root gives 0, its child 1, a grandchild 2; the
        // parent links must not form a cycle.
        return _parent == null ? 0 : _parent.get_level() + 1;
    }

    /**
     * 展开/收起图标，叶子节点没有图标（-1）
     */
    public int get_icon() {
        // A leaf gets -1 even when its expanded flag is set, so callers must treat -1 as no icon.
        if (isLeaf()) {
            return -1;
        }
        return isExpand ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right;
    }

    public void set_parent(Node parent) {
        this._parent = parent;
    }

    public List<Node> get_childrenList() {
        return _childrenList;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setRootPosition(int rootPosition) {
        this.rootPosition = rootPosition;
    }
}
