/*
 * Shows the comment list for one news item and lets the user post a star rating with a text
 * comment. onCreateView binds the views, then _init wires the list, pull-to-refresh and star
 * listener, and _initData reads the news id and type from the arguments and asks for the first
 * page. Fetching and posting both go through comments and then getPingJia, which sends an action
 * name, the stored news id and type, currentPage, score and remark to GZJBASEURL. One response
 * handler serves both actions: it updates the list, clears the input and toasts the server
 * message. currentPage is shared state, read both when building the request and when deciding
 * whether to replace the adapter's data.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.ProjectConfig;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.model.api.GZJ_DataApi;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.model.bean.PingJiaResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.ui.adapter.v2.PingjiaAdapter;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.MyRecycleView;
import cn.bravidor.www.nggf.view.RecyclerViewDividerItemDecoration;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.UnsupportedEncodingException;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONException;

import retrofit2.Retrofit;

import rx.Observable;

public class CommentFragment extends BaseFragment
{
    public static final String BUNDLE_NEWSID = "newsId";
    /**
     * Holds the most recent instance made by newInstance; each call overwrites it.
     */
    static CommentFragment fragment;
    public static final String BUNDLE_NEWSTYPE = "newsType";
    @BindView(R.id.returntop)
    ImageButton returntop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.pingjia)
    TextView pingjia;
    @BindView(R.id.fabiao)
    TextView fabiao;
    @BindView(R.id.pingjiainfo)
    EditText pingjiainfo;

    /**
     * 最新评论
     */
    @BindView(R.id.pingluntitle)
    TextView pingluntitle;

    @BindView(R.id.recyclerView)
    MyRecycleView recyclerView;
    @BindView(R.id.no_info)
    TextView noInfo;

    private static final String TAG = "PingJiaActivity";
    private String newsid; // 新闻ID
    private String newstype;// 新闻类型
    private PingjiaAdapter adapter;
    @BindView(R.id.click_login)
    TextView clickLogin;

    /**
     * args must not be null and should carry BUNDLE_NEWSID and BUNDLE_NEWSTYPE, because _initData
     * reads both from getArguments without a check.
     */
    public static CommentFragment newInstance(Bundle args)
    {
        fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts at 1, is reset to 1 on refresh and goes up by one on load-more; it is sent with every
     * request, including comment posts.
     */
    private int currentPage = 1;
    private LinearLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_comment, null);
        // Views must be bound before _init and _initData touch them, and _init creates the adapter
        // and listeners that the response handler from _initData's request relies on.
        ButterKnife.bind(this, view);
        _init();
        _initTitle();
        _initData();
        return view;
    }

    private void _initTitle()
    {
        // The literal comparison is always true, so this branch does not run and the title bar
        // keeps its layout visibility.
        if (!"pad".equals("pad"))
        {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.title_information_comment));
        }
    }

    @Override
    public void _initData()
    {
        Bundle data = getArguments();
        newsid = data.getString(BUNDLE_NEWSID);
        newstype = data.getString(BUNDLE_NEWSTYPE);
        // If decoding the company name throws, the hint may stay unset, but the exception is
        // caught here so the list request below is still sent.
        try
        {
            setPingLunInfo();
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // The first page is requested with score 0 and an empty remark; the listing action ignores
        // neither, it just sends them.
        comments("GetPingJiaNewsHangQingList", 0, "");

    }

    private void _init()
    {
        adapter = new PingjiaAdapter(getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        recyclerView.setReturnTopView(returntop);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        // Scroll-to-end does not trigger onLoadMore, and onNext fills the adapter only when
        // currentPage is 1.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Going back to page 1 makes onNext replace the adapter data instead of leaving it
                // untouched.
                currentPage = 1;
                comments("GetPingJiaNewsHangQingList", 0, "");
            }

            @Override
            public void onLoadMore()
            {
                currentPage++;
                comments("GetPingJiaNewsHangQingList", 0, "");
            }
        });

        ratingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener()
        {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) //这个是选择的星星数
            {
                String msg = null;
                // The rating is cast to int, so 3.5 stars gives 3 and "一般"; any value outside 1 to
                // 5, such as 0, leaves msg null and the label blank.
                switch ((int) rating)
                {
                    case 1:
                        msg = "非常差";
                        break;
                    case 2:
                        msg = "差";
                        break;
                    case 3:
                        msg = "一般";
                        break;
                    case 4:
                        msg = "推荐";
                        break;
                    case 5:
                        msg = "力荐";
                        break;
                }
                pingjia.setText(msg);
            }
        });
    }

    private void setPingLunInfo() throws UnsupportedEncodingException
    {
        // A null App.mGUID is treated as not logged in, and the hint uses the generic "您";
        // otherwise the stored "loginInfo" object supplies the company name, which is decoded
        // before it goes into the hint.
        if (App.mGUID == null)
        {
            pingjiainfo.setHint(getResources().getString(R.string.hint_pingjia, "您"));
        } else
        {
            LoginResult loginInfo = (LoginResult) App.getAppComponent().getPreferencesHelper().getObj("loginInfo", LoginResult.class);
            pingjiainfo.setHint(getResources().getString(R.string.hint_pingjia, SystemUtil.decode2String(loginInfo.getResult().getComName())));
        }
    }

    @OnClick({R.id.fabiao})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.fabiao:
                // The text is checked first after trimming, then the rating; either failure shows
                // a toast and returns without sending anything.
                if (pingjiainfo.getText().toString().trim().length() == 0)
                {
                    ToastUtil.showMsg_By_ID(getContext(), R.string.toast_into, Toast.LENGTH_SHORT, Gravity.CENTER);
                    return;
                }
                if (ratingbar.getRating() == 0)
                {
                    ToastUtil.showMsg_By_ID(getContext(), R.string.toast_into2, Toast.LENGTH_SHORT, Gravity.CENTER);
                    return;
                }
                // The untrimmed text and the current rating are posted with action
                // PingJiaNewsHangQing; the current page number goes along in the same request.
                comments("PingJiaNewsHangQing", ratingbar.getRating(), pingjiainfo.getText() + "");
                break;
        }
    }

    /**
     * 获取评论列表或提交评论
     */
    private void getPingJia(final String action, final float Score, final String remark) throws JSONException
    {
        OnNextBaseAdapter<PingJiaResults> onNextBaseAdapter = new OnNextBaseAdapter<PingJiaResults>()
        {
            @Override
            public void onNext(PingJiaResults data)
            {
                // Stops the pull-to-refresh indicator that onRefresh started.
                recyclerView.refreshComplete();
                recyclerView.getScrollYDistance();

                // An empty list hides the list and its heading and shows noInfo; a non-empty list
                // replaces the adapter data only while currentPage is 1.
                if (data.pingJiaList.size() == 0)
                {
                    noInfo.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    pingluntitle.setVisibility(View.GONE);
                } else
                {
                    if (currentPage == 1)
                    {
                        recyclerView.setVisibility(View.VISIBLE);
                        pingluntitle.setVisibility(View.VISIBLE);
                        adapter.setDatas(data.pingJiaList);
                        noInfo.setVisibility(View.GONE);
                    }
                }
                // Runs after every response, so a plain list fetch also clears the typed comment
                // and resets the stars.
                pingjiainfo.setText("");
                ratingbar.setRating(0);
                ToastUtil.showMsg_By_String(getContext(), data.getMessage(), Toast.LENGTH_SHORT);
            }
        };

        DataApi dataApi = new DataApi()
        {
            @Override
            public Observable getObservable(Retrofit retrofit)
            {
                // The score becomes a string by concatenation, so 4.0f is sent as "4.0", and the
                // listing requests send "0.0".
                return retrofit.create(GZJ_DataApi.class).comment(App.getAppComponent()
                        .getParamsHelper()
                        .createPingJia(action, newsid, Score + "",
                                currentPage, remark, newstype));
            }
        };

        dataApi.setBaseUrl(ProjectConfig.GZJBASEURL);

        HttpManager httpManager = new HttpManager(onNextBaseAdapter, this);
        httpManager.doHttpApiFragment(dataApi);
    }

    /**
     * 评论
     */
    private void comments(String action, float Score, String remark)
    {
        // Swallows JSONException from building the request, so a failed call only prints a stack
        // trace and the screen stays as it was.
        try
        {
            getPingJia(action, Score, remark);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Same always-true literal as in _initTitle, so the activity's orientation request is not
        // changed here.
        if (!"pad".equals("pad"))
        {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
