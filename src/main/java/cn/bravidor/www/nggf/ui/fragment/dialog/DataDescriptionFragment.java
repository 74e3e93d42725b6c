/*
 * Shows a web page in a near-full-screen dialog. onCreateView builds a web view in code and loads
 * the URL from the arguments, onStart sizes the window, and onDestroyView destroys the web view,
 * so each created view gets a fresh one.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

/**
 * The enlarged data table: a large dialog with a web view loading the "dataUrl" argument.
 */
public class DataDescriptionFragment extends DialogFragment {

    private Html5Webview webview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_data_description, container, false);
        // Index 0 puts the web view first in the frame, so other children of fl_data_description
        // draw over it.
        webview = new Html5Webview(getContext());
        ((FrameLayout) view.findViewById(R.id.fl_data_description)).addView(webview, 0);
        webview.loadUrl(getArguments().getString("dataUrl"));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 对话框占屏幕的九成
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: 1080×1920 pixels give a 972×1728 window; the casts drop any fractions.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.9));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field afterwards keeps a destroyed web view from being reused or held.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }
}
