/*
 * Turns a tree of Node objects into a flat list adapter. nodeLinkedList holds the rows currently
 * shown, in pre-order, so each expanded node is followed directly by its shown descendants. A row
 * tap goes through expandOrCollapse, which inserts the node's direct children after it or removes
 * its whole shown subtree, refreshes the list, and then reports the tap to the
 * OnNodeItemClickListener. getView indents each row by depth, colours labels that contain every
 * search term, and numbers the root rows. setData swaps in a new row list and clears the chosen
 * leaf.
 */
package cn.bravidor.www.nggf.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BasePresenter;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.util.XiangSuTranslated;
import cn.bravidor.www.nggf.view.treeview.Node;
import cn.bravidor.www.nggf.view.treeview.PinMingNode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NodeTreeAdapter extends BaseAdapter {

    private static final String TAG = "NodeTreeAdapter";
    private LayoutInflater inflater;
    private LinkedList<Node> nodeLinkedList;
    /**
     * Indent per tree level in pixels: 10dp scaled by the screen density and rounded. For example,
     * density 2.0 gives (int)(20 + 0.5) = 20.
     */
    private int retract;
    /**
     * Search terms. When the array is non-empty, a label gets the match colour only if it contains
     * all of them.
     */
    private String[] strMatchers;
    private int type;
    private String chooseTitle;
    protected BasePresenter mPresenter;
    private TextView tvHasClick;
    private Context context;
    private int defalutColor, matcherColor;
    /**
     * Counter used to number root rows. It is reset to 0 on every toggle and advanced each time
     * getView binds a root node.
     */
    private int rootPosition = 0;
    /**
     * Every position passed to a toggle of a non-leaf node, whether it expands or collapses, in
     * call order. Duplicates accumulate, and getChoosePositions returns this same list.
     */
    private List<Integer> choosePositions = new ArrayList<>();

    public NodeTreeAdapter(Context context, ListView listView, LinkedList<Node> allNodes, BasePresenter mPresenter, int type) {
        _init(context, listView, allNodes, mPresenter, type);
    }

    public NodeTreeAdapter(Context context, LinkedList<Node> allNodes, int type) {
        _init(context, null, allNodes, null, type);
    }

    /**
     * The presenter is optional.
     */
    private void _init(Context context, ListView listView, LinkedList<Node> allNodes, BasePresenter mPresenter, int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.nodeLinkedList = allNodes;
        this.type = type;
        if (mPresenter != null) {
            this.mPresenter = mPresenter;
        }
        retract = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
        if ("pad".equals("pad")) {
            defalutColor = Color.WHITE;
            matcherColor = Color.YELLOW;
        } else {
            defalutColor = Color.BLACK;
            matcherColor = Color.RED;
        }

    }

    public List<Integer> getChoosePositions() {
        return choosePositions;
    }

    /**
     * Leaves and null entries are ignored, so tapping a leaf changes neither the rows nor
     * choosePositions.
     */
    public void expandOrCollapse(int position) {
        Node node = nodeLinkedList.get(position);
        if (node != null && !node.isLeaf()) {
            choosePositions.add(position);
            expandOrCollapse(node, position);
        }

    }

    /**
     * Relies on the node's children starting at position + 1. Example: a node at 3 has children A
     * (expanded, showing A1 and A2) and B, so the rows are 3, A, A1, A2, B. Collapsing calls
     * collapse(A, 4), which removes index 5 twice (A1, A2). Index 4 is then removed once for A and
     * once more for B.
     */
    private void expandOrCollapse(Node<String> node, int position) {
        rootPosition = 0;

        boolean old = node.isExpand();

        if (old) {
            List<Node> nodeList = node.get_childrenList();
            int size = nodeList.size();
            for (int i = 0; i < size; i++) {
                Node tmp = nodeList.get(i);
                if (tmp.isExpand()) {
                    collapse(tmp, position + 1);
                }
                nodeLinkedList.remove(position + 1);
            }
        } else {
            nodeLinkedList.addAll(position + 1, node.get_childrenList());
        }

        node.setIsExpand(!old);
        notifyDataSetChanged();
    }

    /**
     * Clears the node's expand flag and removes its shown descendants, which must sit from
     * position + 1 onward. It recurses into expanded children first, so each child's own subtree
     * is removed before the child itself. It does not refresh the list; the caller must call
     * notifyDataSetChanged.
     */
    public void collapse(Node node, int position) {
        node.setIsExpand(false);
        List<Node> nodes = node.get_childrenList();
        int size = nodes.size();
        for (int i = 0; i < size; i++) {
            Node tmp = nodes.get(i);
            if (tmp.isExpand()) {
                collapse(tmp, position + 1);
            }
            nodeLinkedList.remove(position + 1);
        }
    }

    @Override
    public int getCount() {
        return nodeLinkedList.size();
    }

    @Override
    public Object getItem(int position) {
        return nodeLinkedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Positions at or past the end skip binding and return convertView unchanged.
        if (position < nodeLinkedList.size()) {
            final Node node = nodeLinkedList.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflated without a parent. The holder is stored as the view's tag, so recycled
                // rows reuse the child views already looked up.
                convertView = inflater.inflate(R.layout.tree_listview_item_srcoll, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.id_treenode_icon);
                holder.label = (TextView) convertView.findViewById(R.id.id_treenode_label);
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                convertView.setTag(holder);
                if ("pad".equals("pad")) {
                    holder.ll_item.setBackgroundColor(context.getResources().getColor(R.color.colorTopMeun));
                    holder.label.setTextColor(context.getResources().getColor(R.color.colorWhite));
                } else {
                    holder.ll_item.setBackgroundColor(context.getResources().getColor(R.color.colorTopMeun1));
                    holder.label.setTextColor(context.getResources().getColor(R.color.colorBlack));
                }

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Records on the node the row it was last drawn at. Root nodes also take the next
            // counter value, so root numbering follows bind order since the last toggle.
            node.setParentPosition(position);
            if (node.isRoot()) {
                node.setRootPosition(rootPosition++);
            }

            // Expansion is toggled before the leaf check. For a leaf, the clicked label turns
            // yellow and the previous one goes back to white. chooseTitle keeps the clicked node's
            // id, even on a recycled row view, so rows repaint correctly. The listener is called
            // without a null check, so it must be set before any click.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandOrCollapse(position);
                    if (node.isLeaf()) {
                        if ("pad".equals("pad")) {
                            TextView textView = (TextView) v.findViewById(R.id.id_treenode_label);
                            textView.setTextColor(Color.YELLOW);
                            chooseTitle = "" + node.get_id();
                            if (tvHasClick != textView) {
                                if (tvHasClick != null) {
                                    tvHasClick.setTextColor(Color.WHITE);
                                }
                                tvHasClick = textView;
                            }

                        }

                    }
                    listener.onItemClick(position, node, type);

                }

            });
            if (strMatchers != null && strMatchers.length > 0) {
                setLableColor(holder.label, node.get_label());
            } else {
                holder.label.setText(node.get_label());
            }

            // An icon value of -1 hides the image; any other value is used as a drawable resource
            // id.
            if (node.get_icon() == -1) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(node.get_icon());
            }
            // Every node in the list must be a PinMingNode, or this cast throws
            // ClassCastException.
            PinMingNode pinMingNode = (PinMingNode) node;
            int iconId = pinMingNode.getIconId();
            setDrawble(holder.label, iconId);
            // Indents by depth: level 3 with retract 20 gives 60 px of left padding. The other
            // sides get 5 px.
            convertView.setPadding(node.get_level() * retract, 5, 5, 5);
            if ("pad".equals("pad")) {
                if (chooseTitle != null && chooseTitle.equals("" + node.get_id())) {
                    holder.label.setTextColor(Color.YELLOW);
                } else {
                    holder.label.setTextColor(Color.WHITE);
                }

            }
        }

        return convertView;
    }

    /**
     * Follows the first child at each level down to a leaf, then reports that leaf to the
     * listener. The position passed is 10 when the adapter type is 10 and 0 otherwise. No rows are
     * expanded and the list is not refreshed.
     */
    public void autoExpand(Node node) {
        if (node.isLeaf()) {
            if (type == 10) {
                listener.onItemClick(10, node, type);
            }else{
                listener.onItemClick(0, node, type);
            }

        } else {
            List<Node> childNodes = node.get_childrenList();
            Node tmpNode = childNodes.get(0);
            autoExpand(tmpNode);
        }

    }

    /**
     * Colours the whole label, not just the matched parts. It counts terms found as substrings and
     * stops at the first one missing. Example: terms {"ab", "x"} on "abc" find "ab" but miss "x",
     * giving 1 of 2 and the default colour; on "xabc" the count is 2 of 2, giving the match
     * colour.
     */
    private void setLableColor(TextView textView, String tarStr) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tarStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(matcherColor);
        ForegroundColorSpan defalutSpan = new ForegroundColorSpan(defalutColor);
        int matcherCount = 0;
        int length = strMatchers.length;

        for (int index = 0; index < length; index++) {
            String strMatcher = strMatchers[index];
            if (tarStr.indexOf(strMatcher) > -1) {
                matcherCount++;
                continue;
            } else {
                break;
            }
        }
        if (matcherCount != length) {
            builder.setSpan(defalutSpan, 0, tarStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(redSpan, 0, tarStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * An iconId of 0 clears all compound drawables, so a recycled row drops an earlier icon.
     * Otherwise the drawable goes on the left at its intrinsic size, with 5dp of padding before
     * the text.
     */
    private void setDrawble(TextView tv, int iconId) {
        if (iconId == 0) {
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(iconId);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv.setCompoundDrawablePadding(XiangSuTranslated.dip2px(context, 5));
        }

    }

    /**
     * Replaces the row list, clears the chosen leaf and turns the last tapped label white again
     * before refreshing. For expanding to work, the new list must follow the same pre-order
     * layout.
     */
    public void setData(LinkedList<Node> nodeLinkedList, int type) {
        this.chooseTitle = null;
        this.nodeLinkedList = nodeLinkedList;
        this.type = type;

        if (tvHasClick != null && "pad".equals("pad")) {
            tvHasClick.setTextColor(Color.WHITE);
        }
        notifyDataSetChanged();
    }

    public void setStrMatchers(String[] strMatchers) {
        this.strMatchers = strMatchers;
    }

    static class ViewHolder {
        public ImageView imageView;
        public TextView label;
        public LinearLayout ll_item;

        public HorizontalScrollView scrollView;
    }

    public interface OnNodeItemClickListener {

        void onItemClick(int position, Node node, int type);
    }

    private OnNodeItemClickListener listener;

    public void setOnNodeItemClickListener(OnNodeItemClickListener listener) {
        this.listener = listener;
    }

}
