/*
 * Shows a web page in a WebView subclass that is created in code and placed in a frame layout. The
 * URL, and whether to show the title row, come from the arguments and are read once when the view
 * is created. The web view is destroyed when the fragment detaches.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

public class SimpleHTMLFragment extends BaseFragment {
    /**
     * Argument key for the page address passed to loadUrl.
     */
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_NEEDPINGJIA = "pingjia";
    /**
     * Argument key for a boolean; when it is true, the title row is made visible.
     */
    public static final String BUNDLE_SHOW_TITLE = "show";
    private static final String TAG = "SimpleHTMLFragment";
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private Html5Webview webview;
    /**
     * The instance newInstance made last.
     */
    private static SimpleHTMLFragment fragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Returns a new instance on each call, so one still shown or kept on the back stack is not
     * reused.
     */
    public static SimpleHTMLFragment newInstance(Bundle args) {
        fragment = new SimpleHTMLFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_html, null);
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }


    private void _init() {
        // Created in code rather than in the layout, and released in onDetach.
        webview = new Html5Webview(getContext());
        // Index 0 puts it first among the frame's children, so views declared in the layout draw
        // over it.
        flWebview.addView(webview, 0);
        _initData();
    }

    @Override
    public void _initData() {
        Bundle bundle = getArguments();
        String url = bundle.getString(BUNDLE_URL);
        // getBoolean defaults to false, so the title row keeps its layout visibility unless the
        // flag is set.
        if (bundle.getBoolean(BUNDLE_SHOW_TITLE)) {
            rlTitle.setVisibility(View.VISIBLE);
        }
        // Logs the URL at error level every time a page is loaded.
        Log.e(TAG, "_initData: " + url);
        webview.loadUrl(url);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (webview != null) {
            // Destroyed before its child views are removed; after this the view must not be used
            // again.
            webview.destroy();
            webview.removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
