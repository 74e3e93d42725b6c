/*
 * Lets JavaScript in a WebView save an image through saveimg. The method asks for
 * write-external-storage permission through RxPermissions. Once the permission is granted, it
 * takes the last comma-separated part of the url, passes it through SystemUtil.decodeString, and
 * hands the result to ImageLoader.savePicByByte with the stored context. On denial it shows a
 * toast.
 */
package cn.bravidor.www.nggf.js;

import android.Manifest;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.component.ImageLoader;
import cn.bravidor.www.nggf.util.LogUtil;
import cn.bravidor.www.nggf.util.RxUtil;
import cn.bravidor.www.nggf.util.SystemUtil;
import cn.bravidor.www.nggf.util.ToastUtil;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class JSPicHook {

    Context context;
    RxPermissions rxPermissions;
    private static final String TAG = "JSPicHook";

    public JSPicHook(Context context, RxPermissions rxPermissions) {
        this.context = context;
        this.rxPermissions = rxPermissions;
    }


    @JavascriptInterface
    public void saveimg(final String url) {
        // A null url is only logged, and no permission request is made.
        if (url == null) {
            LogUtil.e(TAG, "返回的url为空");
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            // RxPermissions emits true only when the permission is granted.
                            if (granted) {

                                LogUtil.e(TAG, "用户已经授权了");
                                // Only the last piece is used: "a,b,c" gives "c", and a url with
                                // no comma is used whole.
                                String urls[] = url.split(",");
                                ImageLoader.savePicByByte(SystemUtil.decodeString(urls[urls.length - 1]), context);
                            } else {
                                LogUtil.e(TAG, "用户拒绝，并且选择不再提示");
                                ToastUtil.showMsg_By_String(context, context.getResources().getString(R.string.toast_denied2), Toast.LENGTH_SHORT);
                            }
                        }
                    });

        }
    }


}
