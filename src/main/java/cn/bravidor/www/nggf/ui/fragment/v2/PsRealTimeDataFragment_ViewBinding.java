/*
 * Connects the fields of PsRealTimeDataFragment to views in its layout and sends clicks on the
 * search text to its no-argument onViewClicked; unbind clears the same fields and the listener.
 * Each lookup is required, so a missing or wrong-typed view fails at bind time.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.MyScrollablePanel;

public class PsRealTimeDataFragment_ViewBinding implements Unbinder {
    private PsRealTimeDataFragment target;

    /**
     * Kept so unbind can detach the listener after the fragment's field has been cleared.
     */
    private View tvRealDataSearchView;

    @UiThread
    public PsRealTimeDataFragment_ViewBinding(final PsRealTimeDataFragment target, View source) {
        this.target = target;

        View view;
        // Lookups fail at once if an id is missing or has another type, so the fragment can treat
        // these fields as non-null between binding and unbind.
        target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", MyScrollablePanel.class);
        target.tabDataType = Utils.findRequiredViewAsType(source, R.id.tab_data_type, "field 'tabDataType'", TabLayout.class);
        target.etSymbol = Utils.findRequiredViewAsType(source, R.id.et_symbol, "field 'etSymbol'", EditText.class);
        target.llPsTitle = Utils.findRequiredViewAsType(source, R.id.ll_ps_title, "field 'llPsTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_real_data_search, "field 'tvRealDataSearch' and method 'onViewClicked'");
        target.tvRealDataSearch = Utils.castView(view, R.id.tv_real_data_search, "field 'tvRealDataSearch'", TextView.class);
        tvRealDataSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler calls the no-argument onViewClicked, so the clicked view is not
                // passed to the fragment.
                target.onViewClicked();
            }
        });
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PsRealTimeDataFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of working on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollablePanel = null;
        target.tabDataType = null;
        target.etSymbol = null;
        target.llPsTitle = null;
        target.tvRealDataSearch = null;
        target.tvLink = null;

        // Removing the listener means the view no longer reaches the fragment through the click
        // handler.
        tvRealDataSearchView.setOnClickListener(null);
        tvRealDataSearchView = null;
    }
}
