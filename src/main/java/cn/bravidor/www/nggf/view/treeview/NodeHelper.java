/*
 * Turns flat collections of nodes into trees by filling each node's parent link and children list,
 * then flattens the roots into display order. Both entry points link first and then hand the roots
 * to visible, which walks depth-first and descends only into expanded nodes.
 */
package cn.bravidor.www.nggf.view.treeview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 把平铺的节点整理成树：按 id/parentId 建立父子关系，返回可见顺序的列表
 * （根节点依次排列，展开的节点后面紧跟它可见的子节点）。
 */
public class NodeHelper {

    /**
     * 节点之间两两比较建立父子关系；父节点不在列表里的是根节点，顺序与列表中一致。
     * 排好后清空传入的列表：调用方（常用数据菜单）在循环里接着往同一个列表加节点，每次只取新的根节点
     */
    public static List<Node> sortNodes(List<Node> nodeList) {
        int size = nodeList.size();
        for (int i = 0; i < size; i++) {
            Node m = nodeList.get(i);
            // Starting j at i + 1 visits each pair once, so both directions are tested: m may be
            // n's parent or its child.
            for (int j = i + 1; j < size; j++) {
                Node n = nodeList.get(j);
                if (m.parent(n)) {
                    link(m, n);
                } else if (m.child(n)) {
                    link(n, m);
                }
            }
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodeList) {
            if (node.isRoot()) {
                roots.add(node);
            }
        }
        nodeList.clear();
        return visible(roots);
    }

    /**
     * parentSubMap：parentId -> 子节点（按显示顺序）；idNodeMap：id -> 节点。
     * parentId 找不到节点的那些子节点是根节点，按 parentSubMap 的顺序排列
     */
    public static List<Node> sortNodes(Map<String, List<Node>> parentSubMap, Map<String, Node> idNodeMap) {
        List<Node> roots = new ArrayList<>();
        for (Map.Entry<String, List<Node>> entry : parentSubMap.entrySet()) {
            Node parent = idNodeMap.get(entry.getKey());
            for (Node child : entry.getValue()) {
                // An unknown parent id makes the child a root, and its parent link is reset to
                // null so that isRoot agrees.
                if (parent == null) {
                    child.set_parent(null);
                    roots.add(child);
                } else {
                    link(parent, child);
                }
            }
        }
        return visible(roots);
    }

    private static void link(Node parent, Node child) {
        // The contains check keeps a child from being listed twice when the same pair is linked
        // again.
        if (!parent.get_childrenList().contains(child)) {
            parent.get_childrenList().add(child);
        }
        child.set_parent(parent);
    }

    /**
     * Pre-order walk in which each node is followed by its descendants only if it is expanded;
     * roots A (expanded, with B collapsed over D, then C) and E give A, B, C, E.
     */
    private static List<Node> visible(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            result.add(node);
            if (node.isExpand()) {
                result.addAll(visible(node.get_childrenList()));
            }
        }
        return result;
    }
}
