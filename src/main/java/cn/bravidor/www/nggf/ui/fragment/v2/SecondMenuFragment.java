/*
 * Shows a second-level menu made of a title from the "firstmenuname" argument, an expandable node
 * tree and, for some data types, a two-column grid of common entries. Callers must supply data
 * through setData, and through setCommonData when a grid is wanted, before the view is created,
 * because onCreateView builds everything at once through _init. The "datatype" argument decides
 * the layout: 0 or 1 builds the grid, and 2 or 3 hides its container. Node clicks and typed search
 * text go to the host activity, which is cast to the listener in onAttach.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.presenter.MenuPresenter;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.ui.adapter.v2.CommonDataMenuAdapter;
import cn.bravidor.www.nggf.view.treeview.Node;

import java.util.LinkedList;
import java.util.List;

public class SecondMenuFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expanded_menu)
    ListView expandedMenu;
    @BindView(R.id.rv_common_data)
    RecyclerView rvCommonData;
    @BindView(R.id.llcommondata)
    LinearLayout llcommondata;

    private LinkedList<Node> secondMenuNodes;
    private List<Node> commonNodeMenus;

    private NodeTreeAdapter nodeTreeAdapter;
    private CommonDataMenuAdapter commonDataMenuAdapter;
    private MenuPresenter menuPresenter;
    private BaseActivity.OnDataExChangeFromFragmentListenser listenser;


    /**
     * Holds the instance made by the latest newInstance call; each call creates a new one.
     */
    private static SecondMenuFragment fragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement this interface, or the cast throws ClassCastException.
        listenser = (BaseActivity.OnDataExChangeFromFragmentListenser) activity;
    }

    public static SecondMenuFragment newInstance(Bundle args) {
        fragment = new SecondMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_menu, null);
        unbinder = ButterKnife.bind(this, view);
        // Setup runs here, right after binding, so the data setters must already have been called.
        _init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void _init() {
        _initData();
        _initOther();
    }

    @Override
    public void _initData() {
        Bundle data = getArguments();

        // getInt returns 0 when "datatype" is absent, which falls into the grid branch below.
        type = data.getInt("datatype");

        tvTitle.setText(data.getString("firstmenuname"));

        // Types 0 and 1, and any negative value, get the common-data grid; its container is shown
        // or hidden separately in _initOther.
        if (type < 2) {
            _initCommonRc();
        }

        _initSecondRc();
    }

    /**
     * Supplies the tree nodes and presenter for _initSecondRc. Call it before onCreateView.
     */
    public void setData(LinkedList<Node> secondMenuNodes, MenuPresenter homePresenter) {
        this.secondMenuNodes = secondMenuNodes;
        this.menuPresenter = homePresenter;
    }

    /**
     * When the data type is below 2, this must be called before onCreateView, because
     * _initCommonRc hands this list to the grid adapter.
     */
    public void setCommonData(LinkedList<Node> commonNodeMenus) {
        this.commonNodeMenus = commonNodeMenus;
    }

    /**
     * Read from the "datatype" argument in _initData and checked again in _initOther.
     */
    private int type;
    private GridLayoutManager gridlayoutManager;

    /**
     * 初始化第一个CommRecyclerView
     */
    private void _initCommonRc() {

        // Two columns, scrolling vertically.
        gridlayoutManager = new GridLayoutManager(getContext(), 2);
        gridlayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvCommonData.setLayoutManager(gridlayoutManager);
        commonDataMenuAdapter = new CommonDataMenuAdapter(getContext(), commonNodeMenus);

        rvCommonData.setAdapter(commonDataMenuAdapter);

        commonDataMenuAdapter.setOnItemClickListener(new CommonDataMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int group, Node node, int flag) {
                // Every grid click is forwarded, with no leaf check, unlike in the tree below.
                listenser.onExChangeData(group, node, flag);
            }
        });
    }

    /**
     * 初始化第二个ListView,通过动态绑定listener实现事件联动
     */
    private void _initSecondRc() {

        // Uses the nodes and presenter given to setData; both are null if setData was not called.
        nodeTreeAdapter = new NodeTreeAdapter(getContext(), null, secondMenuNodes, menuPresenter, 0);

        nodeTreeAdapter.setOnNodeItemClickListener(new NodeTreeAdapter.OnNodeItemClickListener() {
            @Override
            public void onItemClick(int group, Node node, int flag) {
                // Only leaf nodes reach the host; other clicks stop here.
                if (node.isLeaf())
                    listenser.onExChangeData(group, node, flag);
            }
        });

        expandedMenu.setAdapter(nodeTreeAdapter);
    }


    /***
     * 初始化其他的组件
     */
    private void _initOther() {
        // Types 2 and 3 hide the grid container and any other type shows it, so this check must
        // stay in step with the type branch in _initData.
        if (type == 3 || type == 2) {
            llcommondata.setVisibility(View.GONE);
        } else {
            llcommondata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(2131755206)
    public void onViewClicked() {
        inputTitleDialog();
    }

    /**
     * A one-field dialog: Cancel only closes it, while OK trims the text and passes it to the
     * host's onSearchMenu, empty or not.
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
