/*
 * Screen that loads the account layout and has MyAccount fill it from the window's decor view in
 * _init. The back button and the system back key both just finish the activity.
 */
package cn.bravidor.www.nggf.ui.Activity;

import android.view.View;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.base.SimpleActivity;
import cn.bravidor.www.nggf.ui.fragment.dialog.MyAccount;

public class AccountActivity extends SimpleActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_accout;
    }

    @Override
    protected void _init() {
        MyAccount.showAccount(getWindow().getDecorView());
    }

    @Override
    public void doBack(View view) {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }
}
