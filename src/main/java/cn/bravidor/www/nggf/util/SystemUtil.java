/*
 * Static helpers that turn text into UTF-8 Base64 and back and test for padded standard Base64.
 * Others hash a stream with MD5, extract a zip archive into a folder and parse an int with a
 * fallback of 0. They share no state beyond the compiled Base64 pattern.
 */
package cn.bravidor.www.nggf.util;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 服务端文字的编解码（UTF-8 + Base64）、文件 MD5、解压等工具
 */
public class SystemUtil {

    /**
     * Accepts only whole 4-character groups with = or == padding allowed in the last one, and no
     * whitespace: "abcd" and "ab==" match, "abc" and "ab cd" do not, and the empty string fails
     * because the last group is required.
     */
    private static final Pattern BASE64 =
            Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");

    /**
     * 服务端返回的 Base64 文字解码为 UTF-8 字符串
     */
    public static String decode2String(String str) throws UnsupportedEncodingException {
        return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
    }

    /**
     * 上传的文字编码为标准 Base64（不换行）
     */
    public static String encode2String(String str) throws UnsupportedEncodingException {
        // NO_WRAP keeps the output on one line; DEFAULT would break it every 76 characters and
        // append a newline.
        return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /**
     * 公式相关的文字编码为 URL 安全的 Base64（不换行）
     */
    public static String encode2String2(String str) throws UnsupportedEncodingException {
        // URL_SAFE writes - and _ instead of + and /, so isBase64 returns false for this output
        // whenever either character appears.
        return Base64.encodeToString(str.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * 是否为标准 Base64 文字（null 和空串不是）
     */
    public static boolean isBase64(String str) {
        return str != null && BASE64.matcher(str).matches();
    }

    /**
     * Base64 文字解码为字节（如图片）
     */
    public static byte[] decodeString(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * 流的 MD5，小写十六进制；读取失败返回空串。流由调用者关闭。
     */
    public static String md5ForFile(InputStream in) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length;
            // Reading in 8192-byte chunks feeds the digest piece by piece, so a large file is
            // never held in memory whole; read returns -1 only at end of stream.
            while ((length = in.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把 zip 里的每个条目解压到 folderPath 下（保留目录结构，已有文件被覆盖）
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Entry names resolve relative to folderPath, so an entry a/b.txt lands in
                // folderPath/a/b.txt.
                File target = new File(folderPath, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parents are created here too because an archive may list a file before its
                // directory entry, or have none.
                target.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(entry);
                     OutputStream out = new FileOutputStream(target)) {
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            }
        }
    }

    /**
     * 字符串转 int，不是数字时为 0
     */
    public static int Str2Int(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
