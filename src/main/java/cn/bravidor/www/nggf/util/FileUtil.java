/*
 * Finds or creates the app's storage folders, and copies or writes files. getAppDir uses external
 * storage when it is mounted and falls back to the app's internal files directory; getAppRecordDir
 * builds on it. The copy and write helpers catch and print their own errors instead of throwing
 * them.
 */
package cn.bravidor.www.nggf.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 对文件的简单操作
 */

public class FileUtil {
    public static final String ROOT_PATH = "wxr/";
    public static final String RECORD_DIR = "record/";    //具体的录音文件夹

    /**
     * 返回获得的本APP在SD卡或者内部空间的目录
     * 首先判断SD卡存在并且有效，
     * 如果有效则在返回SD卡的路径，
     * 否则返回内部空间的目录
     *
     * @return File
     */
    public static File getAppDir(Context context) {
        // Both checks must pass to use external storage; otherwise the internal files directory is
        // used.
        boolean isSdCardExists = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
        boolean isRootDirExists = Environment.getExternalStorageDirectory()
                .exists();
        String path = "";
        // ROOT_PATH already ends in a slash, so the string holds a doubled separator, which the
        // File constructor collapses.
        if (isSdCardExists && isRootDirExists)
            path = String.format("%s/%s/", Environment
                    .getExternalStorageDirectory().getAbsolutePath(), ROOT_PATH);
        else
            path = String.format("%s/%s/", context.getApplicationContext()
                    .getFilesDir().getAbsolutePath(), ROOT_PATH);
        File appDir = new File(path);
        if (!appDir.exists()) {
            // mkdirs also creates any missing parents; its result is not checked, so the returned
            // directory may not exist if creation failed.
            appDir.mkdirs();
        }
        return appDir;
    }

    /**
     * 返回本app的录音目录
     */
    public static File getAppRecordDir(Context context) {
        File appDir = getAppDir(context);
        File downloadDir = new File(appDir.getAbsolutePath(), RECORD_DIR);
        if (!downloadDir.exists()) {
            // A single mkdir is enough here, because getAppDir has just created the parent.
            downloadDir.mkdir();
        }
        return downloadDir;
    }

    /**
     * 文件复制
     * */
    public static void copy(File src, File target) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(target);
            // Copies in 1024-byte chunks until read returns -1 at the end of the file.
            byte[] b = new byte[1024];
            int len;
            while ((len = inputStream.read(b)) > 0) {
                outputStream.write(b, 0, len);
            }
        } catch (Exception e) {
            // Any failure is only printed, so the caller cannot tell a failed or partial copy from
            // a complete one.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 由字节数组转输出文件
     * */
    public static File getFileFromBytes(byte[] b, String outputFile) {
        BufferedOutputStream stream = null;
        // Stays null only if building the File throws, for example with a null path; once built,
        // it is returned even when the write fails.
        File file = null;
        try {
            file = new File(outputFile);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
