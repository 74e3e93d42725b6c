/*
 * Shows a tree of search-result menu nodes under a title built from the search keywords, and lets
 * the user start a new search from a dialog. The host activity is cast to the listener in
 * onAttach, and it receives both leaf-node clicks and new search text. Callers hand over the nodes
 * through setSearchMenuNodes and the keywords through the "keys" argument. onStart rebuilds the
 * title and the adapter every time the fragment starts, so the list shows whichever node list was
 * set last.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;

public class SearchMenuFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expanded_menu)
    ListView expandedMenu;
    /**
     * The single instance handed out by newInstance.
     */
    private static SearchMenuFragment fragment;


    private NodeTreeAdapter nodeTreeAdapter;
    private Activity mActivity;
    private BaseActivity.OnDataExChangeFromFragmentListenser listenser;

    private LinkedList<Node> searchMenuNodes;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement this listener interface, or the cast throws
        // ClassCastException.
        listenser = (BaseActivity.OnDataExChangeFromFragmentListenser) activity;
        mActivity = activity;
    }


    /**
     * Creates the instance on the first call only; later calls return that same object with its
     * arguments replaced by args.
     */
    public static SearchMenuFragment newInstance(Bundle args) {
        if (null == fragment) {
            fragment = new SearchMenuFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_menu, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Must be called before onStart, because _initSecondRc hands this list to the adapter.
     */
    public void setSearchMenuNodes(LinkedList<Node> searchMenuNodes) {
        this.searchMenuNodes = searchMenuNodes;
    }

    @Override
    public void onStart() {
        super.onStart();
        _init();
    }

    private void _init() {
        _initData();
    }

    @Override
    public void _initData() {
        // The arguments must hold a "keys" string array; each key is appended after a space, so
        // {"a", "b"} gives " a b" after the search-condition text.
        Bundle data = getArguments();
        String[] keys = data.getStringArray("keys");
        String key = "";
        for (int i = 0; i < keys.length; i++) {
            key += " " + keys[i];
        }
        tvTitle.setText(getResources().getString(R.string.searchConditon) + key);
        _initSecondRc(keys);
    }

    private void _initSecondRc(String[] keys) {

        // The adapter is built from the list given to setSearchMenuNodes and then gets the keys as
        // its matchers.
        nodeTreeAdapter = new NodeTreeAdapter(mActivity, searchMenuNodes, 0);

        nodeTreeAdapter.setStrMatchers(keys);

        nodeTreeAdapter.setOnNodeItemClickListener(new NodeTreeAdapter.OnNodeItemClickListener() {
            @Override
            public void onItemClick(int group, Node node, int flag) {
                // Only leaf nodes are forwarded to the host; clicks on inner nodes stop here.
                if (node.isLeaf())
                    listenser.onExChangeData(group, node, flag);
            }
        });

        expandedMenu.setAdapter(nodeTreeAdapter);
    }

    @OnClick(2131755206)
    public void onViewClicked() {
        inputTitleDialog();
    }

    /**
     * Builds a dialog with one text field: Cancel just closes it, while OK trims the input and
     * sends it to the host's onSearchMenu, even when it is empty.
     */
    protected void inputTitleDialog() {
        final EditText etKeywords = new EditText(getContext());
        etKeywords.setFocusable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.dialog_custom_name_title2)).setView(etKeywords)
                .setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.setPositiveButton(getString(R.string.dialog_sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String inputName = etKeywords.getText().toString().trim();

                if (listenser != null) {
                    listenser.onSearchMenu(inputName);
                }
            }
        });
        builder.show();
    }

}
