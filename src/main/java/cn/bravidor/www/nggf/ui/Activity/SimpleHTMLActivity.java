/*
 * Shows a single web page in an X5 WebView and lets that page pick images from the device. _init
 * first sets up the view (a JavaScript bridge named jsobj, page settings, link handling and
 * file-chooser hooks), then builds a URL from the htmlType extra and loads it. When the page asks
 * for a file, the chrome client stores the page's callback in one of two fields and starts a
 * system image picker. onActivityResult later answers whichever callback is waiting and clears it.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.js.JSPicHook;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SimpleHTMLActivity extends SimpleActivity {
    private static final String TAG = "SimpleHTMLActivity";
    /**
     * Intent extra key read in _initUrl; a missing extra reads as 0, which falls to the default
     * data-detail page.
     */
    public static final String HTML_TYPE = "htmlType";
    @BindView(R.id.wv_simple)
    WebView wvSimple;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Pending callback from the older single-file openFileChooser hooks; set when the page asks
     * for a file and cleared once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser, answered with an array of URIs; onActivityResult
     * checks it before uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that routes the picker's result back into onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    public static final int HTML_TYPE_ERROR = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_webview;
    }

    @Override
    protected void _init() {
        _initWebView();
        // If reading this app's own version name fails, the exception is only printed and no page
        // is loaded.
        try {
            _initUrl();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void _initWebView() {
        // Exposes JSPicHook to page scripts under the name jsobj, which only works because
        // JavaScript is enabled below.
        JSPicHook jsPicHook = new JSPicHook(this,rxPermissions);
        wvSimple.addJavascriptInterface(jsPicHook, "jsobj");

        WebSettings webSettings = wvSimple.getSettings();
        //允许运行JavaScript代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode and an initial scale of 1 makes the page fit the
        // screen width when it loads.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        wvSimple.setInitialScale(1);
        wvSimple.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The boolean from loadSameHostOrBrowse tells the web view whether this code took
                // over the navigation.
                return loadSameHostOrBrowse(view, url);
            }
        });
        webSettings.setDomStorageEnabled(true);
        wvSimple.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads cover the older callback styles; each stores the
            // single-URI callback and opens the same picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg,
                                        String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means the chooser is handled here, so filePathCallback must later
                // receive a value, even null, in onActivityResultAboveL.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }


        });
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void _initUrl() throws PackageManager.NameNotFoundException {
        String url = "";
        // htmlType 1 builds the error-report URL from the GUID and device id; any other value
        // appends paging parameters to the caller's dataUrl.
        switch (getIntent().getIntExtra(HTML_TYPE, 0)) {
            case HTML_TYPE_ERROR:
                tvTitle.setText(getResources().getString(R.string.menu_error));
                // App.mDevice is read here, so it must already be filled in, as
                // WelcomeActivity._initDevice does.
                url = "http://data.example/v1.5/system.php?view=ErrorSubmit&GUID="
                        + App.mGUID
                        + "&SignCS="
                        + App.mDevice.getImei();
                int mode;
                int wherefrom;
                // The literal comparison always holds, so the error URL gets wherefrom=11 and
                // mode=2.
                if ("pad".equals("pad")) {
                    mode = 2;
                    wherefrom = 11;
                } else {
                    wherefrom = 10;
                    mode = 3;
                }
                // With system version V and version name N, the tail reads
                // &wherefrom=11&OS=Android V&mc_type=0&Version=N&mode=2.
                url += "&wherefrom=" + wherefrom
                        + "&OS=Android " + App.mDevice.getSystemVersion()
                        + "&mc_type=0&Version="
                        + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName
                        + "&mode=" + mode;
                break;
            default:
                tvTitle.setText(getResources().getString(R.string.title_data_detail));
                // The dataUrl extra is expected to already carry a query string, since the
                // parameters below are joined with & rather than ?.
                url = getIntent().getStringExtra("dataUrl");
                int DetailRecords = 20;
                int mode_u;
                // The same comparison holds here, so detail pages get the suffix
                // &DetailRecords=20&mode=3.
                if ("pad".equals("pad")) {
                    mode_u = 3;
                } else {
                    mode_u = 2;
                }
                url +=  "&DetailRecords="+DetailRecords
                        + "&mode=" + mode_u;
                break;
        }
        // 不输出查询参数，避免GUID写入日志
        Log.e(TAG, "_initUrl: "+url.split("\\?")[0]);
        wvSimple.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only picker results are handled here; other request codes go only to the superclass.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer, for example when a result was
            // already delivered.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled or empty result becomes null, and null is still passed on so the page's
            // file input is released.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Clearing the field lets the next openFileChooser call store a fresh callback.
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select pick fills one slot per ClipData item; for example, three images
                // give a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array, so a single pick yields a
                // one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // On cancel or a non-OK code, results stays null and is still delivered, and then the
        // field is cleared for the next chooser.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;

    }

    @Override
    public void doBack(View view) {
        finish();
    }
}
