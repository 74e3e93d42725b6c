/*
 * Inflates the same news-detail layout as NewsDetailHTMLFragment, binds its views and creates an
 * Html5Webview whose settings are kept in webSettings. Instances come from newInstance, which
 * reuses one static fragment and replaces its arguments, and the bundle keys match those of
 * NewsDetailHTMLFragment.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

import com.tencent.smtt.sdk.WebSettings;

public class NotifyNewsFragment extends BaseFragment {
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_NEWS_TITLE = "newstitle";
    public static final String BUNDLE_NEWS_DATE = "newsdate";
    private static final String TAG = "NotifyNewsFragment";
    /**
     * Static, so every newInstance call returns this same object once it exists.
     */
    private static NotifyNewsFragment fragment;


    private Html5Webview webview;
    private WebSettings webSettings;

    @BindView(R.id.btnFD)
    ImageView btnFD;
    @BindView(R.id.btnSX)
    ImageView btnSX;
    @BindView(R.id.pingjia)
    TextView pingjia;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    /**
     * Creates the fragment only on first use; later calls just replace its arguments.
     */
    public static NotifyNewsFragment newInstance(Bundle data) {
        if (fragment == null) {
            fragment = new NotifyNewsFragment();
        }
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail_html, null);
        // Views are bound before _init so the bound fields are already set when it runs.
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    private void _init() {
        // The web view is built from the fragment's context, and its settings are read straight
        // away and kept for later use.
        webview = new Html5Webview(getContext());
        System.out.println("---------webview="+webview);
        webSettings = webview.getSettings();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
