/*
 * Connects the views of PsFragment's layout to its fields and sends clicks on three views to its
 * onViewClicked(View): news search, data search and data clear. The constructor does all lookups
 * and listener wiring at bind time. unbind later nulls the same fields and detaches the same
 * listeners. The three clickable views are kept in this object's own fields, because unbind needs
 * them after the fragment's references are cleared.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bravidor.www.nggf.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to tell whether the bindings have already been cleared.
     */
    private PsFragment target;

    /**
     * These click targets are held here so unbind can remove their listeners; the data clear view
     * has no fragment field, so this is the only reference to it.
     */
    private View tvNewsSearchView;
    private View tvDataSearchView;
    private View tvDataClearView;

    @UiThread
    public PsFragment_ViewBinding(final PsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails here at bind time rather than later as a null
        // field.
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", EditText.class);
        target.tvPsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ps_title, "field 'tvPsTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_news_search, "field 'tvNewsSearch' and method 'onViewClicked'");
        target.tvNewsSearch = Utils.castView(view, R.id.tv_news_search, "field 'tvNewsSearch'", TextView.class);
        tvNewsSearchView = view;
        // The debouncing listener drops a repeat click that arrives before the next frame; all
        // three handlers pass the clicked view on, so onViewClicked must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field is typed only as ViewGroup, so any container the layout puts under this id
        // passes the type check.
        target.llPsNews = Utils.findRequiredViewAsType(source, R.id.rv_ps_news_search, "field 'llPsNews'", ViewGroup.class);
        target.tvPsSymbol = Utils.findRequiredViewAsType(source, R.id.tv_ps_symbol, "field 'tvPsSymbol'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_data_search, "field 'tvDataSearch' and method 'onViewClicked'");
        target.tvDataSearch = Utils.castView(view, R.id.tv_data_search, "field 'tvDataSearch'", TextView.class);
        tvDataSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llPsDataNews = Utils.findRequiredViewAsType(source, R.id.ll_ps_data_news, "field 'llPsDataNews'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", XRecyclerView.class);
        target.llPushiTitle = Utils.findRequiredViewAsType(source, R.id.ll_pushi_title, "field 'llPushiTitle'", LinearLayout.class);
        target.tvPsMdc = Utils.findRequiredViewAsType(source, R.id.tv_ps_mdc, "field 'tvPsMdc'", TextView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        // This view gets only a click handler and no fragment field.
        view = Utils.findRequiredView(source, R.id.tv_data_clear, "method 'onViewClicked'");
        tvDataClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PsFragment target = this.target;
        // target is nulled before the views, so a second unbind throws instead of working on
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSource = null;
        target.tvPsTitle = null;
        target.tvNewsSearch = null;
        target.llPsNews = null;
        target.tvPsSymbol = null;
        target.tvDataSearch = null;
        target.llPsDataNews = null;
        target.rvData = null;
        target.llPushiTitle = null;
        target.tvPsMdc = null;
        target.tvLink = null;
        target.tvStartDate = null;
        target.tvEndDate = null;

        // Removing the listeners means these views no longer reach the fragment through the click
        // handlers.
        tvNewsSearchView.setOnClickListener(null);
        tvNewsSearchView = null;
        tvDataSearchView.setOnClickListener(null);
        tvDataSearchView = null;
        tvDataClearView.setOnClickListener(null);
        tvDataClearView = null;
    }
}
