package cn.bravidor.www.nggf.ui.Activity;

import android.widget.ImageView;

import butterknife.BindView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.component.ImageLoader;

/**
 * Shows the chart picture given in the extra "picUrl". A tap or back closes it.
 */
public class ShowImager extends SimpleActivity {

    @BindView(R.id.iv_show)
    ImageView ivShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_imager;
    }

    @Override
    protected void _init() {
        ImageLoader.load(this, getIntent().getStringExtra("picUrl"), ivShow);
    }
}
