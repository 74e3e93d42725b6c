/*
 * Loads images into ImageViews through Glide and saves pictures under an "nggf" folder on external
 * storage. A URL is saved by downloading it through Glide on an io thread and then copying the
 * file. A byte array is written directly on the calling thread. Both saves name the file from the
 * current milliseconds plus ".jpg", broadcast it to the media scanner and show a toast with the
 * saved path.
 */
package cn.bravidor.www.nggf.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.util.FileUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageLoader {

    /**
     * DiskCacheStrategy.NONE keeps nothing on disk, so each call fetches the image again; the
     * placeholder drawable shows until the image arrives.
     */
    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).apply(new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.NONE).
                placeholder(R.drawable.ic_placeholder))
                .into(iv);
    }

    /**
     * The blocking download runs in map on Schedulers.io, so the caller's thread returns at once.
     * Interruption or download failure is printed and null is passed on.
     */
    public static void savaPic(final Context context, final String url) {
        Observable.just(url).
                subscribeOn(Schedulers.io())
                .map(new Func1<String, File>() {
                    @Override
                    public File call(String s) {
                        // downloadOnly at SIZE_ORIGINAL asks for the full-size image file instead
                        // of a decoded bitmap, and get() blocks until it is ready.
                        FutureTarget<File> futureTarget =
                                Glide.with(context)
                                        .load(url)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        try {
                            return futureTarget.get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(File file) {
                        try {
                            savePic(file, context);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Creates the folder if absent and builds the target name, e.g. a save at 1234 ms gives
     * "nggf/1234.jpg".
     */
    private static void savePic(File sourceFile, Context context) throws IOException {

        File folder = new File(Environment.getExternalStorageDirectory(), "nggf");
        if (!folder.exists()) {
            folder.mkdir();
        }
        String picFileName = System.currentTimeMillis() + ".jpg";
        File destFile = new File(folder, picFileName);

        if (!sourceFile.exists()) {
            if (destFile.createNewFile()) {
                Log.e("sss", "savePic: 文件创建成功");
            } else {
                Log.e("sss", "savePic: 文件创建失败");
            }
        } else {
            Log.e("sss", "savePic: 文件已经存在");
        }

        FileUtil.copy(sourceFile, destFile);

        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the system media scanner to index the new file so
        // gallery apps can list it.
        Uri uri = Uri.fromFile(destFile);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        // the toast is shown from the main looper, so this io thread returns to its pool
        Log.e("sss", "savePic: 保存成功");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMsg_By_String(App.getAppComponent().getContext(), folder.getPath() + "/" + picFileName + "保存成功", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Unlike savePic, everything here, including the toast, runs on the caller's thread with no
     * thread switch.
     */
    public static void savePicByByte(byte[] bytes, Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), "nggf");
        if (!folder.exists()) {
            folder.mkdir();
        }
        String picFileName = System.currentTimeMillis() + ".jpg";
        File destFile = new File(folder, picFileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;

        try {
            // createNewFile returns false when a file of that name already exists, and then
            // nothing is written; only a log line is made.
            if (destFile.createNewFile()) {
                Log.e("sss", "savePic: 文件创建成功");
                fos = new FileOutputStream(destFile);
                bos = new BufferedOutputStream(fos);

                bos.write(bytes);
                bos.flush();
                Uri uri = Uri.fromFile(destFile);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Log.e("sss", "savePic: 保存成功");
                ToastUtil.showMsg_By_String(context, folder.getPath() + "/" + picFileName + "保存成功", Toast.LENGTH_SHORT);
            } else {
                Log.e("sss", "savePic: 文件创建失败");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other from being closed.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }
}
