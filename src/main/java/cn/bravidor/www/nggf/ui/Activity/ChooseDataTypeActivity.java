/*
 * First step of data selection. It shows the top-level categories from the local database in a
 * three-column staggered grid, plus a search box, and both lead to DataChooseSecondActivity.
 * Tapping a category passes its list position as firstMenuPosition. Pressing Enter with text that
 * is not blank passes -1 and the raw text under search_info, which the next screen reads as search
 * mode.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.base.BaseView;
import cn.bravidor.www.nggf.model.bean.TreeFirstBean;
import cn.bravidor.www.nggf.presenter.BasePresenterImp;
import cn.bravidor.www.nggf.ui.adapter.TopMenuAdapter;
import cn.bravidor.www.nggf.util.ToastUtil;

public class ChooseDataTypeActivity extends BaseActivity<BasePresenterImp> implements BaseView {

    @BindView(R.id.gv_dataType)
    RecyclerView rcDataType;

    @BindView(R.id.etSearchInfo)
    EditText etSearchInfo;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    private TopMenuAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_data;
    }

    @Override
    protected void _init() {
        // mPresenter is filled by this injection, so it must run before attachView.
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
        // 设置每隔item的排列方式
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcDataType.setLayoutManager(mStaggeredGridLayoutManager);
        // Positions in this list are the indexes that the next screen uses to look up the same
        // getAllTreeFirstBeans list, so both screens depend on its order staying the same.
        adapter = new TopMenuAdapter(this, App.getAppComponent().getDbHelper().getAllTreeFirstBeans());
        adapter.setOnItemClickListener(new TopMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TreeFirstBean data, int position) {
                jump(position, null);
            }
        });
        rcDataType.setAdapter(adapter);

        _initSearch();
    }

    /**
     * 初始化搜索事件
     */
    private void _initSearch() {
        etSearchInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacting only to ACTION_UP means one Enter press starts one search, not one on
                // key down and another on key up. Enter is consumed even for blank text, and other
                // keys return false and pass through.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String msg = etSearchInfo.getText() + "";
                    if (msg.trim().length() > 0) {
                        // The text is sent untrimmed; the next screen splits it on runs of
                        // whitespace.
                        jump(-1, msg);
                    } else {
                        ToastUtil.showMsg_By_String(ChooseDataTypeActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 跳转
     *
     * @param position
     * @param searchKeys
     */
    private void jump(int position, String searchKeys) {
        // search_info is added only for a search, so a category tap carries just its position, and
        // a search carries position -1.
        Intent intent = new Intent();
        intent.setClass(ChooseDataTypeActivity.this, DataChooseSecondActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("firstMenuPosition", position);
        if (searchKeys != null)
            mBundle.putString("search_info", searchKeys);
        intent.putExtras(mBundle);
        startActivity(intent);
    }
}
