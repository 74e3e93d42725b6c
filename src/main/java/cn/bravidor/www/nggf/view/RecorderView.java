/*
 * Shows record details in a popup sized from the screen width, listing the given Recoder items
 * through RecorderDetailAdapter in a vertical RecyclerView with dividers. Building the popup dims
 * the host activity window to alpha 0.7 at once, before show is called. Dismissing it by the
 * cancel icon, the back key or an outside touch sets the alpha back to 1 and releases
 * MediaManager.
 */
package cn.bravidor.www.nggf.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.manager.MediaManager;
import cn.bravidor.www.nggf.model.bean.RecorderResults;
import cn.bravidor.www.nggf.ui.adapter.RecorderDetailAdapter;

import java.util.List;

public class RecorderView extends PopupWindow {
    private View view;

    private WindowManager.LayoutParams lp;

    @BindView(R.id.rv_recorder_detail)
    RecyclerView rvRecorderDetail;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    List<RecorderResults.Recoder> datas;
    private RecorderDetailAdapter recorderDetailAdapter;
    private LinearLayoutManager layoutManager;
    private Activity mContext;
    private String type;
    private int recorder = 0;

    public RecorderView(Activity context, List<RecorderResults.Recoder> datas, String type, int recorder) {
        // The layout is inflated with no parent because the PopupWindow supplies its own
        // container.
        this.view = LayoutInflater.from(context).inflate(R.layout.popwindow_recorder_detail, null);

        setContentView(view);
        // Binding must come before _init, which uses rvRecorderDetail and ivCancel.
        ButterKnife.bind(this, view);
        this.datas = datas;
        this.mContext = context;
        this.type = type;
        this.recorder = recorder;

        _init();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void _init() {
        //设置高度、宽度
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both sizes come from the screen width: a screen 1920 px wide gives a height of 864 and,
        // on the branch taken, a width of 960.
        setHeight((int) (dm.widthPixels * 0.45));
        // 设备类型固定为 pad
        if ("pad".equals("phone")) {
            setWidth((int) (dm.widthPixels * 0.8));
        } else {
            setWidth((int) (dm.widthPixels * 0.5));
        }

        //设置半透明
        lp = mContext.getWindow().getAttributes();
        // The same attributes object stays in lp, so onDismiss can set alpha back to 1 on it.
        lp.alpha = 0.7f;

        //设置外部区域可点击
        this.setOutsideTouchable(true);

        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable());

        mContext.getWindow().setAttributes(lp);

        recorderDetailAdapter = new RecorderDetailAdapter(mContext, datas, type, recorder);
        layoutManager = new LinearLayoutManager(mContext);

        //设置纵向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvRecorderDetail.setLayoutManager(layoutManager);
        rvRecorderDetail.addItemDecoration(new RecyclerViewDividerItemDecoration(mContext, 0));
        rvRecorderDetail.setAdapter(recorderDetailAdapter);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置透明度为不透明
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
                // The release runs on every dismiss path, after the window alpha has been
                // restored.
                MediaManager.release();

            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
