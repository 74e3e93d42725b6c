/*
 * Drives an in-app update: detectionUpdate compares the installed versionName with the server's
 * latest and shows a confirm dialog when behind. The confirm button starts a worker thread that
 * downloads the APK into the cache folder while a horizontal ProgressDialog tracks bytes read. A
 * downloaded or already cached file goes on only if isSignedLikeInstalled accepts it. It then
 * passes through getInstallApkPermissions, which on Android O and later needs the
 * install-unknown-apps permission, to installApk, which fires the system installer intent. The
 * steps that cast the Context to BaseActivity require an activity of that type.
 */
package cn.bravidor.www.nggf.util;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.app.Constants;
import cn.bravidor.www.nggf.base.BaseActivity;
import cn.bravidor.www.nggf.model.bean.DetectionUpdates;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import rx.functions.Action1;

/**
 * Checks the installed version against the server's latest and, when behind, asks to download the
 * APK to the app's own cache folder and hands it to the system installer only if it is signed like
 * the running app.
 */
public class UpdateApkUtils {

    /**
     * showNewestToast only controls the "already newest" toast; a newer version always opens the dialog.
     */
    public static void detectionUpdate(Context context, DetectionUpdates updateInfo, boolean showNewestToast) {
        installApk(context, updateInfo, showNewestToast);
    }

    private static void installApk(final Context context, DetectionUpdates updateInfo, boolean showNewestToast) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String curr_versionName = packInfo.versionName;
        String xin_versionName = updateInfo.getVersionLast();
        // For example, installed "1.2" against latest "1.2.1" compares 1.2.0 with 1.2.1, returns
        // false and opens the dialog; installed "1.3" against "1.2.9" returns true and at most
        // shows the toast.
        if (panduanVersionName(curr_versionName, xin_versionName)) {
            if (showNewestToast) {
                ToastUtil.showMsg_By_String(context, context.getResources().getString(R.string.toast_new_versioin),
                        Toast.LENGTH_SHORT);
            }
        } else {
            showUpdataDialog(context, updateInfo.getVersionUrl(), packInfo.versionName, updateInfo.getVersionLast());
        }
    }

    /**
     * Returns false only when the current version is lower at the first differing part. Equal
     * versions return true, and parts past the shorter name are not compared. Every part must
     * parse as an int.
     */
    public static boolean panduanVersionName(String curr_versionName, String xin_versionName) {
        boolean isLast = true;
        // Three passes are enough to pad any name with fewer than three parts, so "1" becomes
        // "1.0.0" and "2.1" becomes "2.1.0"; names that already have three or more parts are left
        // as they are.
        for (int i = 0; i < 3; i++) {
            if (curr_versionName.split("\\.").length < 3) {
                curr_versionName += ".0";
            }
            if (xin_versionName.split("\\.").length < 3) {
                xin_versionName += ".0";
            }
        }
        String[] currentParts = curr_versionName.split("\\.");
        String[] latestParts = xin_versionName.split("\\.");
        // The scan stops at the first differing part: a lower current part marks the app outdated,
        // and a higher one ends the scan with isLast still true. So "2.0.0" against "1.9.9" stops
        // at index 0 and returns true.
        for (int i = 0; i < currentParts.length && i < latestParts.length; i++) {
            if (Integer.parseInt(currentParts[i]) < Integer.parseInt(latestParts[i])) {
                isLast = false;
                break;
            }
            if (Integer.parseInt(currentParts[i]) > Integer.parseInt(latestParts[i])) {
                break;
            }
        }
        return isLast;
    }

    private static void showUpdataDialog(final Context context, final String apkUrl,
            final String curr_versionName, final String xin_versionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("版本升级");
        builder.setMessage("当前版本:" + curr_versionName + ",最新版本:" + xin_versionName + "是否下载新版本");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Downloading starts only from the confirm button; the cancel button has no
                // listener and just closes the dialog.
                downLoadApk(context, apkUrl, xin_versionName);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private static void downLoadApk(final Context context, final String apkUrl, final String
            version) {
        final ProgressDialog pd;
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        // The dialog is shown on the calling thread before the worker starts, and the worker
        // dismisses it on both success and failure.
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Network and file work run on this worker thread; any exception, such as a
                    // malformed URL or an I/O failure, lands in the catch, which posts the failure
                    // toast to the main looper because a toast needs a looper thread.
                    getFileFromServer(context, apkUrl, pd, version);
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMsg_By_String(context, "下载更新失败", Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        }.start();
    }

    private static void getInstallApkPermissions(final Context context, final File file) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The context must be a BaseActivity, because RxPermissions is built from it and the
            // settings screen is launched through its startActivityForResult.
            RxPermissions rxPermissions = new RxPermissions((BaseActivity) context);
            if (context.getPackageManager().canRequestPackageInstalls()) {
                installApk(context, file);
            } else {
                // On refusal the unknown-sources settings screen opens with request code GET_UNKNOWN_APP_SOURCES, and
                // the install is not retried here.
                rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // 权限申请成功
                            installApk(context, file);
                        } else {
                            // 权限申请失败

                            Intent intentInstallApk = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            ((BaseActivity) context).startActivityForResult(intentInstallApk, Constants.GET_UNKNOWN_APP_SOURCES);

                        }
                    }
                });
            }
        } else {
            // Below Android O there is no per-app install permission to check, so the installer is
            // launched directly.
            installApk(context, file);
        }
    }

    private static void getFileFromServer(final Context context, String path, ProgressDialog pd,final String version) throws Exception {
        // The version in the file name gives each version its own file in the app's cache folder,
        // which no other app can write, so the file checked below is the file installed.
        String filename = "gzj_updata_" + version + ".apk";

        File file = new File(context.getCacheDir(), filename);


        // A cached file for this version is reused without downloading again only while its
        // signature still matches; otherwise it is deleted and fetched again.
        if (file.exists() && isSignedLikeInstalled(context, file)){
            getInstallApkPermissions(context, file);
        }else {
            if (file.exists()) {
                file.delete();
            }
            // The download runs only while external storage reports mounted; otherwise the method
            // returns with nothing written and no install started.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                // The progress maximum is the server's Content-Length in bytes, which the running
                // byte total below counts toward; a response without a length gives -1.
                pd.setMax(conn.getContentLength());
                InputStream is = conn.getInputStream();

                FileOutputStream fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                try {
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        pd.setProgress(total);
                    }
                } finally {
                    fos.close();
                    bis.close();
                    is.close();
                    conn.disconnect();
                }
                // A download whose package name or signatures differ from the running app is
                // deleted, and nothing is installed and no message is shown.
                if (isSignedLikeInstalled(context, file)) {
                    getInstallApkPermissions(context, file);
                } else {
                    file.delete();
                }

            }
        }

    }

    private static boolean isSignedLikeInstalled(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An archive that cannot be parsed, one without signatures or one for another package name
        // is rejected before the installed signatures are read.
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element, so they must
            // hold the same signatures in the same order; an installed app with no signatures
            // never matches.
            return installed.signatures != null && installed.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, App.getInstance().getApplicationName() +
                    ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // The installer reads the file from this app's cache folder, so it is made readable,
            // never writable, by others.
            file.setReadable(true, false);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // FLAG_ACTIVITY_NEW_TASK is set in both branches, which lets the intent start from a
        // non-activity context.
        context.startActivity(intent);
    }
}
