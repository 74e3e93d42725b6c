package cn.bravidor.www.nggf.base;

import android.view.View;

/**
 * Parent of the screens without a presenter. Layout, binding and rxPermissions come from
 * RootActivity.
 */
public abstract class SimpleActivity extends RootActivity {

    /**
     * 返回按钮（布局中 android:onClick="doBack"）
     */
    public void doBack(View view) {
        finish();
    }
}
