/*
 * Callback reporting bytes uploaded so far against the total size.
 */
package cn.bravidor.www.nggf.model.http.network.listener;

/**
 * @Description:上传监听
 */

public interface UploadProgressListener {
    void onProgress(long currentBytesCount,long totalBytesCount);
}
