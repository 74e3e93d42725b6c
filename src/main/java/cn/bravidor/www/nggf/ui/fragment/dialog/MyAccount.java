/*
 * Builds the account dialog from dialog_my_account and fills it through the static showAccount,
 * which any holder of that layout can call with its root view. showAccount reads the stored login,
 * decodes the company name, and passes each value through setText, which formats it into a string
 * resource.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.bean.LoginResult;
import cn.bravidor.www.nggf.util.SystemUtil;

import java.io.UnsupportedEncodingException;

/**
 * The drawer's "my account": the stored login ("loginInfo") with user name, company, user level
 * and the two expiry dates. Shown from BaseActivity through the framework fragment manager.
 */
public class MyAccount extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null root is used because AlertDialog adds the view to its own parent when shown.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_my_account, null);
        showAccount(view);
        // The positive button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.my_account)
                .setView(view)
                .setPositiveButton(R.string.dialog_sure, null)
                .create();
    }

    /** Fills the rows of dialog_my_account, which AccountActivity also shows, from the stored login. */
    public static void showAccount(View view) {
        // Requires a login already stored under "loginInfo"; its result bean is read straight
        // away.
        LoginResult loginResult = (LoginResult) App.getAppComponent().getPreferencesHelper()
                .getObj("loginInfo", LoginResult.class);
        LoginResult.ResultBean result = loginResult.getResult();
        String comName = result.getComName();
        // If decoding fails, the company name stays as the server sent it.
        try {
            // 公司名由服务器编码
            comName = SystemUtil.decode2String(comName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setText(view, R.id.tv_account_username, R.string.account_username, result.getUserName());
        setText(view, R.id.tv_account_company, R.string.account_company, comName);
        setText(view, R.id.tv_account_level, R.string.account_level, result.getUserLevel());
        setText(view, R.id.tv_account_expired, R.string.account_expired, result.getExpiredDate());
        setText(view, R.id.tv_account_sms_expired, R.string.account_sms_expired, result.getSmsExpiredDate());
    }

    /**
     * A null value becomes an empty string, so the row shows its label without the text "null".
     */
    private static void setText(View view, int id, int format, String value) {
        ((TextView) view.findViewById(id)).setText(view.getContext().getString(format, value == null ? "" : value));
    }
}
