/*
 * Shows a PDF whose URL comes from the fragment arguments, downloading it first if it is not
 * already in the public Downloads directory. showPdf derives a file name from the URL. It then
 * either opens the local copy through displayFile, or asks for storage permissions and calls
 * startDownload. A ContentObserver tracks the download and calls queryDownloadStatus on each
 * change, which uses mRequestId and the down flag to open the file once it finishes. A
 * TbsReaderView is added to the layout and used only to check, through preOpen, that the extension
 * is accepted before MuPDFActivity is launched.
 */
package cn.bravidor.www.nggf.ui.fragment.v2;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.base.BaseFragment;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import rx.functions.Action1;

public class PDFFragment extends BaseFragment implements TbsReaderView.ReaderCallback {
    private static final String TAG = "PDFFragment";
    public static final String BUNDLE_PDFURL = "pdfurl";
    @BindView(R.id.fl_pdf)
    FrameLayout flPdf;
    /**
     * Overwritten in showPdf from the BUNDLE_PDFURL argument before this class reads it, so the
     * initial value is never downloaded by this class.
     */
    public String pdfUrl = "http://files.example/data/v1.5/log/123.pdf";
    private DownloadManager mDownloadManager;
    /**
     * Id returned by DownloadManager.enqueue; queryDownloadStatus filters on it, so changes to
     * other downloads under the same observed URI are ignored.
     */
    private long mRequestId;
    private String mFileName;
    private DownloadObserver mDownloadObserver;
    private TbsReaderView mTbsReaderView;
    /**
     * Set to true on the first successful status and never cleared, so later change notifications
     * for the finished download do not relaunch the viewer.
     */
    boolean down = false;

    public static PDFFragment newInstance(Bundle args) {
        PDFFragment fragment = new PDFFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root's layout_ attributes in the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_pdf, null);
        unbinder = ButterKnife.bind(this, view);
        _init();
        return view;
    }

    private void _init() {

        // The reader view goes at index 0 of flPdf, beneath any children the layout already
        // declares. It must exist before _initData runs, because displayFile calls preOpen on it.
        mTbsReaderView = new TbsReaderView(getContext(), this);
        flPdf.addView(mTbsReaderView, 0);
        _initData();
    }

    @Override
    public void _initData() {
        // Skips loading when the fragment is not attached, since showPdf needs getArguments,
        // getResources and a Context.
        if(isAdded()){
            showPdf();
        }
    }

    /**
     * description：pdf显示
     */
    private void showPdf() {
        // The argument must be present, since a null value makes the replace call below throw.
        // Newlines are stripped so that a URL stored with line breaks still resolves.
        pdfUrl = getArguments().getString(BUNDLE_PDFURL);
        pdfUrl = pdfUrl.replace("\n", "");
        mFileName = parseName(pdfUrl);
        // This uses contains, not endsWith: "a.pdf.bak" is kept as is, while "report" becomes
        // "report.pdf".
        if (!mFileName.contains(".pdf")) {
            mFileName = mFileName + ".pdf";
        }
        if (isLocalExist()) {
            displayFile();
        } else {
            // Storage permissions are requested because DownloadManager writes into the public
            // Downloads directory; the result passes through RxUtil.rxSchedulerHelper before the
            // subscriber runs.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(RxUtil.<Boolean>rxSchedulerHelper())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // 已经获取权限
                                LogUtil.e(TAG, "用户已经授权了");
                                startDownload();

                            } else {
                                //用户拒绝权限请求
                                LogUtil.e(TAG, "用户拒绝，并且选择不再提示");
                                ToastUtil.showMsg_By_String(App.getInstance().getApplicationContext(), getResources().getString(R.string.toast_denied2), Toast.LENGTH_SHORT);


                            }
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only checks that a file with the derived name exists in the public Downloads directory, not
     * its size or completeness.
     */
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    private void displayFile() {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", Environment.getExternalStorageDirectory().getPath() + "/Download/" + mFileName);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

        // preOpen receives the extension from parseFormat ("pdf" for "b.pdf"); when it returns
        // false, nothing is opened and no message is shown.
        boolean result = mTbsReaderView.preOpen(parseFormat(mFileName), false);
        if (result) {
            Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/Download/" + mFileName);
            Intent intent = new Intent();
            intent.setClass(getActivity(), MuPDFActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
            if (!"pad".equals("pad")) {
                getActivity().finish();
            }
        }
    }

    /**
     * Reader events are not acted on; the method exists only to satisfy ReaderCallback.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * The observer is registered before enqueue so that no status change is missed. The progress
     * dialog stays up until a successful or failed status is seen.
     */
    private void startDownload() {
        pd.setTitle(getResources().getString(R.string.ps_pdf_downing));
        pd.show();
        mDownloadObserver = new DownloadObserver(new Handler());
        // notifyForDescendants is true, so changes to individual download rows under my_downloads
        // reach the observer.
        getContext().getContentResolver().
                registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                        true, mDownloadObserver);
        mDownloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        // This destination is the same file getLocalFile builds, so a later visit finds it through
        // isLocalExist and skips downloading.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN); //隐藏下载进度
        request.allowScanningByMediaScanner(); // 文件扫描
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    /**
     * Runs on every change notification. Only the first STATUS_SUCCESSFUL opens the file and
     * closes the dialog; STATUS_FAILED closes it with an error toast; other statuses are just
     * logged. Exceptions are printed and dropped, and
     * the cursor is always closed.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query =
                new DownloadManager.Query().setFilterById(mRequestId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                // Byte counts only feed the log line; the status column alone decides what
                // happens.
                int currentBytes = c.getInt(
                        c.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = c.getInt(
                        c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                LogUtil.i("downloadUpdate: ", currentBytes + " " + totalBytes + " " + status);
                if (DownloadManager.STATUS_SUCCESSFUL == status&&!down) {
                    LogUtil.i("downloadUpdate: ", "下载成功");
                    down = true;
                    // displayFile runs before the dialog is dismissed; if preOpen rejects the
                    // file, the dialog still closes but nothing opens.
                    displayFile();
                    pd.dismiss();
                } else if (DownloadManager.STATUS_FAILED == status) {
                    pd.dismiss();
                    ToastUtil.showMsg_By_String(getActivity(), getResources().getString(R.string.toast_error_5), Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Forwards content change notifications to queryDownloadStatus; onChange runs on the looper of
     * the Handler that startDownload creates on its calling thread.
     */
    private class DownloadObserver extends ContentObserver {
        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            queryDownloadStatus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: pdf");
        // Releases the TbsReaderView created in _init.
        mTbsReaderView.onStop();
        // The observer exists only if startDownload ran; unregistering it stops
        // queryDownloadStatus calls once the view is gone.
        if (mDownloadObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }
}
