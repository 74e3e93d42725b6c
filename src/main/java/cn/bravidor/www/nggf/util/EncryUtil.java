/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, through one
 * shared instance.
 */
package cn.bravidor.www.nggf.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名用的摘要
 */
public class EncryUtil {

    private static final EncryUtil INSTANCE = new EncryUtil();

    private EncryUtil() {
    }

    public static EncryUtil getInstance() {
        return INSTANCE;
    }

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制
     */
    public String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            // BigInteger(1, ...) reads the bytes as a positive number, and %032x pads with leading
            // zeros, so a digest starting with a zero byte still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
