/*
 * Shows one news article in a web view created in code, with the title and date from the arguments
 * above it and buttons that zoom the page text. _init builds the web view, restores the saved zoom
 * and then calls _initData, which fills the header, sets the comment hint and loads the URL;
 * InformationFragment also calls _initData directly when the shared instance is reused. The zoom
 * level is stored in preferences under "webfontsize", so one value serves every article. Tapping
 * the comment field opens CommentFragment with this fragment's arguments.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.ui.Activity.v2.NewsActivity;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

import com.tencent.smtt.sdk.WebSettings;

import java.io.UnsupportedEncodingException;

public class NewsDetailHTMLFragment extends BaseFragment {
    public static final String BUNDLE_URL = "url";
    public static final String BUNDLE_NEWS_TITLE = "newstitle";
    public static final String BUNDLE_NEWS_DATE = "newsdate";
    private static final String TAG = "NewsDetailHTMLFragment";
    /**
     * Single shared instance from newInstance, reused for every article.
     */
    private static NewsDetailHTMLFragment fragment;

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_date)
    TextView tvNewsDate;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    /**
     * Returns the shared instance after swapping its arguments, so _initData reads the article
     * chosen last.
     */
    public static NewsDetailHTMLFragment newInstance(Bundle data) {
        if (fragment == null) {
            fragment = new NewsDetailHTMLFragment();
        }
        fragment.setArguments(data);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail_html, null);
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void _init() {
        webview = new Html5Webview(getContext());
        webSettings = webview.getSettings();
        // A saved zoom, if any, is applied before the first load; with none the web view keeps its
        // default zoom.
        Object webFontSize = App.getAppComponent().getPreferencesHelper().getObj("webfontsize", Integer.class);
        if (webFontSize != null) {
            webSettings.setTextZoom((Integer) webFontSize);
        }
        // Inserted at index 0 so the frame's other children are drawn over it.
        flWebview.addView(webview, 0);
        _initTitle();
        _initData();
    }

    private void _initTitle() {
        if (!"pad".equals("pad")) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_information_detail));
        }
    }

    @Override
    public void _initData() {
        // The arguments must hold BUNDLE_URL; a missing title or date just leaves that text view
        // empty.
        Bundle data = getArguments();
        String url = data.getString(BUNDLE_URL);
        String ntitle = data.getString(BUNDLE_NEWS_TITLE);
        String ndate = data.getString(BUNDLE_NEWS_DATE);
        tvNewsTitle.setText(ntitle);
        tvNewsDate.setText(ndate);
        try {
            setPingLunInfo();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "_initData: " + url);
        webview.loadUrl(url);
    }

    /**
     * 初始化评论信息
     */
    private void setPingLunInfo() throws UnsupportedEncodingException {
        // Without a GUID the hint addresses the reader generically; otherwise it names the company
        // from the login info saved in preferences, which must then be present.
        if (App.mGUID == null) {
            pingjia.setHint(getResources().getString(R.string.hint_pingjia, "您"));
        } else {
            LoginResult result = (LoginResult) App.getAppComponent().getPreferencesHelper().getObj("loginInfo", LoginResult.class);
            pingjia.setHint(getResources().getString(R.string.hint_pingjia, SystemUtil.decode2String(result.getResult().getComName())));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The web view is destroyed on detach rather than in onDestroyView, so it stays alive as
        // long as the fragment is attached.
        if (webview != null) {
            webview.destroy();
            webview.removeAllViews();
        }
    }

    @OnClick({R.id.pingjia, R.id.btnFD, R.id.btnSX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pingjia:
                Bundle bundle = getArguments();
                // The comment screen receives this fragment's own arguments, so newsId, newsType
                // and pingjia set by the caller reach it unchanged.
                CommentFragment fragment = CommentFragment.newInstance(bundle);
                screenOrientation();
                if (fragment.isAdded()) {
                    showFragment(fragment);
                    fragment._initData();
                } else {
                    if (getActivity() instanceof NewsActivity || "pad".equals("pad")) {
                        startFragment(R.id.fl_data_content, fragment, true);
                    } else {
                        startFragment(R.id.hotnews_data, fragment, true);
                    }
                }
                break;
            case R.id.btnFD:
                // Zoom rises in steps of 10 while it is at most 200, so the highest reachable
                // value is 210: 200 becomes 210, and the next tap only shows the toast. Each
                // change is saved at once.
                if (webSettings.getTextZoom() <= 200) {
                    webSettings.setTextZoom(webSettings.getTextZoom() + 10);
                    App.getAppComponent().getPreferencesHelper().save(webSettings.getTextZoom(), "webfontsize");
                } else {
                    ToastUtil.showMsg_By_String(getActivity(), "字体已经最大了,不能再放大了", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.btnSX:
                // Zoom falls in steps of 10 while above 100, so from 130 it goes to 120, 110 and
                // 100, and the next tap only shows the toast.
                if (webSettings.getTextZoom() > 100) {
                    webSettings.setTextZoom(webSettings.getTextZoom() - 10);
                    App.getAppComponent().getPreferencesHelper().save(webSettings.getTextZoom(), "webfontsize");
                } else {
                    ToastUtil.showMsg_By_String(getActivity(), "字体已经最小了,不能再缩小了", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    private void screenOrientation() {
        if (!"pad".equals("pad")){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        screenOrientation();
    }
}
