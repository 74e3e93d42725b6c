/*
 * Callback for download progress: bytes read, total bytes, and done flag.
 */
package cn.bravidor.www.nggf.model.http.network.download;

/**
 * @Description:下载监听接口
 */

public interface DownloadListener {
    public void download(long read,long count,boolean done);
}
