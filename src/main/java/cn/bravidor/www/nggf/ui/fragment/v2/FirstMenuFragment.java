/*
 * Shows a three-column grid of top-level menu entries and a search box, and passes the user's
 * choices to the host activity. The host must implement
 * BaseActivity.OnDataExChangeFromFragmentListenser because onAttach casts it. Item taps call
 * onExChangeSecondeMenu, and a non-blank search submitted with Enter calls onSearchMenu. setData
 * must be called before the view is created, because _initRc hands the current topMenus list to
 * the adapter only once. A separate button opens HotNewsActivity.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.ui.Activity.v2.HotNewsActivity;
import cn.bravidor.www.nggf.ui.adapter.TopMenuAdapter;
import cn.bravidor.www.nggf.util.ToastUtil;

import java.util.List;

public class FirstMenuFragment extends BaseFragment {

    @BindView(R.id.etSearchInfo)
    EditText etSearchInfo;
    @BindView(R.id.gv_dataType)
    RecyclerView gvDataType;
    private List<TreeFirstBean> topMenus;
    private TopMenuAdapter adapter;
    /**
     * Holds the most recent instance made by newInstance; each call replaces it.
     */
    private static FirstMenuFragment fragment;
    @BindView(R.id.xg_btn)
    Button xg_btn;
    private BaseActivity.OnDataExChangeFromFragmentListenser listenser;

    public static FirstMenuFragment newInstance(Bundle args) {
        fragment = new FirstMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement the listener
        // interface, so a host without it fails as soon as the fragment attaches.
        listenser = (BaseActivity.OnDataExChangeFromFragmentListenser) activity;
    }

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, null);
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    private void _init() {
        // The arguments are read and discarded, so the menu content comes only from setData.
        initData();
        _initRc();
        _initSearch();

        xg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HotNewsActivity.class);
                startActivity(intent);
            }
        });

    }

    private void _initRc() {
        // Three columns laid out vertically, so entries fill rows of three.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gvDataType.setLayoutManager(mStaggeredGridLayoutManager);
        // The adapter keeps the list reference passed here; a later setData changes only the field
        // and leaves the adapter's list as it was.
        adapter = new TopMenuAdapter(getContext(), topMenus);
        adapter.setOnItemClickListener(new TopMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TreeFirstBean treeFirstBean, int position) {
                listenser.onExChangeSecondeMenu(treeFirstBean, position);
            }
        });
        gvDataType.setAdapter(adapter);
    }

    private void initData() {
        getArguments();
    }

    /**
     * Must run before onCreateView; a null list at that point reaches the adapter as null.
     */
    public void setData(List<TreeFirstBean> topMenu) {
        this.topMenus = topMenu;
    }

    private void _initSearch()
    {
        etSearchInfo.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-up of Enter triggers a search, so one press searches once; all
                // other keys return false and keep their default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    String msg = etSearchInfo.getText() + "";
                    // Whitespace-only input counts as empty and shows a toast instead; both
                    // branches return true, consuming the Enter key.
                    if (msg.trim().length() > 0)
                    {
                        listenser.onSearchMenu(msg);
                    } else
                    {
                        ToastUtil.showMsg_By_String(getContext(), "请输入搜索关键字", Toast.LENGTH_SHORT);
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
