/*
 * Fragment that shows a web page from its arguments and lets the user record audio and upload it
 * for the page's "type". Setup binds the views, checks or requests recording permission, builds a
 * WebView inside fl_data, loads the "url" argument, and fetches recording info. That info decides
 * whether the record and detail buttons appear. A finished recording goes through a
 * storage-permission request into an OkHttp multipart upload. The upload result is passed through
 * a main-thread Handler, which closes the progress dialog, shows a toast and fetches the recording
 * info again. The fields datas, pd, granted and popwindow are shared across these callbacks.
 */
package cn.bravidor.www.nggf.ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.manager.AudioRecordButton;
import cn.bravidor.www.nggf.model.api.DcsystemApi;
import cn.bravidor.www.nggf.model.bean.RecorderResults;
import cn.bravidor.www.nggf.model.http.network.HttpManager;
import cn.bravidor.www.nggf.model.http.network.api.DataApi;
import cn.bravidor.www.nggf.model.http.network.listener.OnNextBaseAdapter;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;
import cn.bravidor.www.nggf.view.RecorderView;
import cn.bravidor.www.nggf.view.webview.Html5Webview;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class WebViewFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before it runs.
     */
    @BindView(R.id.em_tv_btn)
    AudioRecordButton emTvBtn;
    @BindView(R.id.btn_recorde_detail)
    TextView btnRecordeDetail;
    @BindView(R.id.fl_data)
    FrameLayout flData;

    String TAG = "WebViewFragment";
    private Html5Webview ngWebView;

    /**
     * Created in _initWebView. loadUrl needs it, so it must exist before any page load.
     */
    private WebView dataWebView;


    /**
     * Carries the permission result from the request's onNext callback to its completion callback,
     * where it is read.
     */
    boolean granted;


    /**
     * Holds the instance most recently built by newInstance. Each call replaces it.
     */
    private static WebViewFragment fragment = null;

    /**
     * Argument keys. The code reads them with the literal strings "url", "type" and "satt", which
     * equal these values, so the two must stay in step.
     */
    public static final String BUNDEL_URL = "url";
    public static final String BUNDEL_TYPE = "type";
    public static final String BUNDEL_SATT = "satt";

    /**
     * Created for each upload in showDialog. It is dismissed by the upload failure callback or by
     * toastHandler.
     */
    ProgressDialog pd;


    /**
     * The bundle must contain "url", "type" and "satt": loadUrl, the upload and the recording info
     * all read them, and getRecorderInfo calls equals on the "satt" value.
     */
    public static WebViewFragment newInstance(Bundle argument) {
        fragment = new WebViewFragment();
        fragment.setArguments(argument);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_webview_layout, null);
        // Binding must come before init, because init uses emTvBtn and flData right away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Reloads the page from the "url" argument into the existing WebView.
     */
    @Override
    public void _initData() {
        loadUrl();
    }

    /**
     * The order matters: the permission check sets state on emTvBtn, and the WebView must exist
     * before loadUrl. Fetching with showRecorder false only updates button visibility and opens no
     * popup.
     */
    private void init() {
        // Recording starts disabled. Only setAudioFinishRecorderListener turns it on.
        emTvBtn.setHasRecordPromission(false);
        //录音权限
        _initPermission();
        _initWebView();
        loadUrl();
        //获取录音信息
        getRecorderInfo(false, null);

    }

    public void loadUrl() {
        dataWebView.loadUrl(getArguments().getString("url"));
    }


    /**
     * If RECORD_AUDIO is already granted, the listener is attached only when none is set, so
     * repeated calls keep the existing one. Otherwise both permissions are requested, and the
     * single Boolean that is emitted is true only if all of them were granted.
     */
    private void _initPermission() {

        PackageManager pm = getActivity().getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.RECORD_AUDIO", getActivity().getPackageName()));
        if (permission) {
            if (emTvBtn.getAudioFinishRecorderListener() == null) {
                setAudioFinishRecorderListener();
            }
        } else {

            emTvBtn.setHasRecordPromission(false);
            // The result is stored by onNext and acted on when the stream completes. If an error
            // occurs, the error handler does nothing and completion never runs, so recording stays
            // disabled.
            rxPermissions
                    .request(Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .compose(RxUtil.<Boolean>rxSchedulerHelper())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean allGranted) {
                            granted = allGranted;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            if (granted) {
                                setAudioFinishRecorderListener();
                            } else {
                                ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(), getResources().getString(R.string.toast_denied2), Toast.LENGTH_SHORT);
                            }
                        }
                    });

        }

    }

    /**
     * Enables recording and sends each finished recording (its length in seconds and file path) to
     * the upload path.
     */
    private void setAudioFinishRecorderListener() {
        emTvBtn.setHasRecordPromission(true);
        emTvBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                showUploadRecorderDialog(filePath, seconds);
            }
        });
    }


    /**
     * Wide viewport together with overview mode fits the page to the screen width. JavaScript is
     * enabled for the page's scripts.
     */
    private void _initWebView() {

        dataWebView = new WebView(getActivity());
        dataWebView.getSettings().setJavaScriptEnabled(true);
        dataWebView.getSettings().setUseWideViewPort(true);

        dataWebView.getSettings().setLoadWithOverviewMode(true);
        // Returning false lets every link load inside this WebView rather than being handed to
        // another app.
        dataWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        // Index 0 puts the WebView under any children that fl_data already has.
        flData.addView(dataWebView, 0);

    }


    /**
     * Fetches the recording info again with showRecorder true, so the popup always opens with
     * fresh data anchored on the tapped view.
     */
    @OnClick(R.id.btn_recorde_detail)
    public void rcorderDetail(View view) {
        getRecorderInfo(true, view);
    }

    /**
     * Kept so that onBackPressed can dismiss the popup.
     */
    RecorderView popwindow;

    /**
     * The recorder argument is the canRecord value from the latest response, passed through to the
     * popup unchanged.
     */
    private void showRcorderDetail(View view, int recorder) {
        popwindow = new RecorderView(getActivity(), datas, getArguments().getString("type"), recorder);
        popwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * The upload starts in both branches. Only a recording of exactly 60.0 seconds shows a toast
     * first. The float from onFinished widens to double without change, so a length of 60f
     * compares equal here.
     */
    private void showUploadRecorderDialog(String filepath, double seconds) {
        String msg;
        if (seconds == 60.0) {
            msg = getResources().getString(R.string.dialog_msg_recorder_2);
            ToastUtil.showMsg_By_String(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            msg = getResources().getString(R.string.dialog_msg_recorder);
        }
        uploadRecorde(filepath);
    }

    /**
     * Storage permission is requested again before the file is read. If it is already granted,
     * RxPermissions emits true straight away without showing a dialog.
     */
    private void uploadRecorde(final String filepath) {
        rxPermissions
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            LogUtil.e(TAG, "用户已经授权了");
                            upLoad(filepath);
                        } else {
                            LogUtil.e(TAG, "用户拒绝，并且选择不再提示");
                            ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(), getResources().getString(R.string.toast_denied2), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Shows a blocking progress dialog, then posts the file as the multipart part "recorder". The
     * same form carries the device IMEI, the "type" argument, the GUID and fixed values.
     */
    private void upLoad(String filepath) {
        showDialog();
        String urls = "https://api.example/v1.5/dcsystem.php?action=uploadRecord";
        final File file = new File(filepath);
        // Octet-stream sends the file bytes unchanged, together with the file's own name.
        MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("recorder", file.getName(), fileBody)
                .addFormDataPart("SignCS", App.mDevice.getImei())
                .addFormDataPart("Type", getArguments().getString("type"))
                .addFormDataPart("mode", "3")
                .addFormDataPart("operator", "1")
                .addFormDataPart("recordid", "test")
                .addFormDataPart("GUID", App.mGUID)
                .addFormDataPart("mc_type", "0")
                .build();
        Request request = new Request.Builder()
                .url(urls)
                .post(requestBody)
                .build();
        // A new client is built for each upload, with a 10 s connect timeout and a 15 s write
        // timeout. The read timeout keeps the OkHttp default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // enqueue runs its callbacks on an OkHttp worker thread, so the result goes to
        // toastHandler instead of touching the UI here.
        okHttpClient.newCall(request).enqueue(new Callback() {

            // A failure only closes the dialog. No toast is shown and the recording info is not
            // fetched again.
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, "uploadMultiFile() e=" + e);
                pd.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If the body is null, obj stays null, and toastHandler then shows the text
                // "null", because null + "" gives "null".
                Message message = new Message();
                String res = null;

                try {

                    if (response.body() != null) {
                        res = response.body().string();
                        LogUtil.e(TAG, "uploadMultiFile() response=" + res);
                        // The reply's "Message" field is decoded for display. If the body is not
                        // JSON or lacks that field, the raw body is shown instead, or a fixed text
                        // when nothing could be read.
                        message.obj = SystemUtil.decode2String(new JSONObject(res).getString("Message"));
                    }

                } catch (JSONException | IOException e) {

                    e.printStackTrace();
                    // A non-null res means the body was read but was not usable JSON.
                    if (res != null) {
                        message.obj = res;
                    } else {
                        message.obj = "返回参数有误";
                    }

                }

                toastHandler.sendMessage(message);
            }
        });
    }

    /**
     * The dialog ignores the back key and touches outside it, so only the upload callbacks close
     * it.
     */
    private void showDialog() {
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);//点击返回按键不消失
        pd.setCanceledOnTouchOutside(false);//点击空白不消失
        pd.setMessage("录音上传中");
        pd.show();
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment, which is the main thread. Calling super still reaches handleMessage before the UI
     * work below.
     */
    private Handler toastHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pd.dismiss();
            ToastUtil.showMsg_By_String(getActivity(), msg.obj + "", Toast.LENGTH_SHORT);
            getRecorderInfo(false, null);
        }
    };

    /**
     * The latest recording list. It is never null after the first response, because a missing list
     * becomes an empty one. The detail popup reads it.
     */
    private List<RecorderResults.Recoder> datas;


    /**
     * showRecorder is true when the user asked for details, with view as the popup anchor. It is
     * false for refreshes, where view is unused.
     */
    private void getRecorderInfo(final boolean showRecorder, final View view) {
        OnNextBaseAdapter<RecorderResults> onNextBaseAdapter = new OnNextBaseAdapter<RecorderResults>() {
            @Override
            public void onNext(RecorderResults data) {
                // A null list is replaced with an empty one, so the size checks below cannot
                // throw.
                datas = data.getRecoderList() == null ? new ArrayList<RecorderResults.Recoder>() : data.getRecoderList();
                if (showRecorder) {
                    if (datas.size() == 0) {
                        ToastUtil.showMsg_By_String(getActivity(), getString(R.string.recorder_error_1), Toast.LENGTH_SHORT);
                    } else {
                        showRcorderDetail(view, data.getCanRecord());
                    }
                }
                // Both buttons appear only when satt equals "ThisDateDb" and canRecord is 1.
                // Example: satt "ThisDateDb", canRecord 1 and 0 records shows the record button
                // and hides the detail button. Any other satt or canRecord value hides both.
                if (getArguments().getString("satt").equals("ThisDateDb")) {
                    if (data.getCanRecord() == 1) {
                        emTvBtn.setVisibility(View.VISIBLE);
                        if (datas.size() == 0) {
                            btnRecordeDetail.setVisibility(View.GONE);
                        } else {
                            btnRecordeDetail.setVisibility(View.VISIBLE);
                        }


                    } else {
                        emTvBtn.setVisibility(View.GONE);
                        btnRecordeDetail.setVisibility(View.GONE);

                    }
                } else {
                    btnRecordeDetail.setVisibility(View.GONE);
                    emTvBtn.setVisibility(View.GONE);
                }
            }
        };
        // The request is built from Retrofit when HttpManager asks for it, using params derived
        // from the "type" argument.
        DataApi dataApi = new DataApi() {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return retrofit.create(DcsystemApi.class).getRecordInfo(
                        App.getAppComponent().getParamsHelper()
                                .setRecordInfo(getArguments().getString("type")));
            }
        };
        // A JSONException is only printed, so onNext never runs and the buttons keep their current
        // visibility.
        HttpManager httpManager = new HttpManager(onNextBaseAdapter, this);
        try {
            httpManager.doHttpApiFragment(dataApi);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when a showing popup was just dismissed, so the caller can tell whether
     * this fragment used the back press.
     */
    public boolean onBackPressed() {
        boolean flag = popwindow != null && popwindow.isShowing();
        if (flag) {
            popwindow.dismiss();
        }
        return flag;
    }

    /**
     * Removing flData's children detaches the WebView that was created in _initWebView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (ngWebView != null) {
            ngWebView.removeAllViews();
            ngWebView.destroy();
        }
        flData.removeAllViews();
        Log.e(TAG, "onDetach: 销毁");
    }

}
