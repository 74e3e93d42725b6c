/*
 * Checks NodeHelper.sortNodes in both of its forms on PinMingNode trees. The list form links
 * children to their parent by parentId and returns the roots in input order; an expanded node is
 * followed by its visible children. The map form takes nodes grouped by parent id plus an id
 * index, links them the same way and returns the roots in map order. Each test sorts a second time
 * to check that children are not added twice.
 */
package cn.bravidor.www.nggf.view.treeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu tree: children linked by id/parentId, roots in input order, and the visible order with
 * an expanded node's children right after it.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeHelperTest {

    @Test
    public void listIsLinkedIntoATreeAndReturnedInVisibleOrder() {
        // Steel and ore have parent id "0", which no node has as its id, so they become the roots.
        Node steel = new PinMingNode("A01", "0", "钢材");
        Node rebar = new PinMingNode("B01", "A01", "螺纹钢");
        Node price = new PinMingNode("C01", "B01", "价格");
        Node wire = new PinMingNode("B02", "A01", "线材");
        Node ore = new PinMingNode("A02", "0", "铁矿石");
        // A child comes before its parent in the input, so linking must not depend on input order.
        List<Node> nodes = new ArrayList<>(Arrays.asList(price, steel, rebar, ore, wire));

        // Nothing is expanded yet, so only the two roots come back, in the order they appear in
        // the input.
        assertEquals(Arrays.asList(steel, ore), NodeHelper.sortNodes(nodes));
        assertEquals(Arrays.asList(rebar, wire), steel.get_childrenList());
        assertEquals(Arrays.asList(price), rebar.get_childrenList());
        // Levels count from 0 at the root: steel 0, rebar 1, price 2.
        assertEquals(2, price.get_level());
        assertTrue(price.isLeaf() && ore.isLeaf() && ore.isRoot());

        // 展开的节点后面紧跟它可见的子节点
        steel.setIsExpand(true);
        // Steel is expanded, so its children follow it. Price stays hidden because rebar is
        // collapsed.
        assertEquals(Arrays.asList(steel, rebar, wire, ore),
                NodeHelper.sortNodes(new ArrayList<>(Arrays.asList(steel, rebar, price, wire, ore))));
        // Sorting again must not append rebar and wire to steel's children a second time.
        assertEquals(Arrays.asList(rebar, wire), steel.get_childrenList());
    }

    @Test
    public void mapsAreLinkedByParentIdAndRootsKeepMapOrder() {
        // LinkedHashMaps keep insertion order, which sets the order of the roots.
        Map<String, List<Node>> parentSub = new LinkedHashMap<>();
        Map<String, Node> idNode = new LinkedHashMap<>();
        Node second = add(parentSub, idNode, new PinMingNode("B17", "A", "长材"));
        Node fifth = add(parentSub, idNode, new PinMingNode("5001", "B17", "螺纹钢价格"));
        Node sub1 = add(parentSub, idNode, new PinMingNode("s1", "5001", "上海", 0));
        Node sub2 = add(parentSub, idNode, new PinMingNode("s2", "5001", "北京", 1));
        // Added last, but its parent id "A1" has no node in idNode, so it is the only root.
        Node first = add(parentSub, idNode, new PinMingNode("A", "A1", "钢铁", "1"));

        // Second's parent "A" exists, so second hangs under first, fifth under second, and the two
        // s nodes under fifth.
        assertEquals(Arrays.asList(first), NodeHelper.sortNodes(parentSub, idNode));
        assertEquals(Arrays.asList(second), first.get_childrenList());
        assertEquals(Arrays.asList(sub1, sub2), fifth.get_childrenList());
        assertTrue(first.isRoot());
        // sub2 sits four deep: first 0, second 1, fifth 2, sub2 3.
        assertEquals(3, sub2.get_level());

        // 搜索时合并已建过树的节点再排一次，子节点不重复
        NodeHelper.sortNodes(parentSub, idNode);
        assertEquals(Arrays.asList(sub1, sub2), fifth.get_childrenList());
    }

    /**
     * Appends the node to its parent id's list, creating the list on first use, and indexes it by
     * id. Returns the node for use in later assertions.
     */
    private static Node add(Map<String, List<Node>> parentSub, Map<String, Node> idNode, PinMingNode node) {
        List<Node> children = parentSub.get(node.get_parentId());
        if (children == null) {
            children = new ArrayList<>();
            parentSub.put(node.get_parentId(), children);
        }
        children.add(node);
        idNode.put(node.get_id(), node);
        return node;
    }
}
