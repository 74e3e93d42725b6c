/*
 * A dialog fragment that collects a formula name and unit. newInstance stores the argument bundle,
 * and onCreateView inflates the layout, binds the views with ButterKnife, stretches the window to
 * full width and fills the unit field from the "unit" argument. Tapping OK hands both field texts
 * to the listener given to setOnClickOkListenser, while Cancel only dismisses. The listener has to
 * be set before OK is tapped, and the bindings made in onCreateView are released in onDestroyView.
 */
package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bravidor.www.nggf.R;

public class GongShiDialog extends DialogFragment {

    private static GongShiDialog fragment = null;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so it is valid
     * only while the view exists.
     */
    private Unbinder unbinder;
    private OnClickOkListenser listenser;
    private Bundle bundle;

    @BindView(R.id.et_gongshiName)
    EditText etGongshiName;
    @BindView(R.id.et_gongshiDw)
    EditText etGongshiDw;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

    }

    /**
     * Every call makes a new instance with args, kept as the shared one.
     */
    public static GongShiDialog newInstance(Bundle args) {
        fragment = new GongShiDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested before the content is shown, because Android accepts window features only
        // then; it removes the dialog's title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        if ("pad".equals("pad")) {
            view = inflater.inflate(R.layout.dialog_gongshi_name_pad, container, false);
        } else {
            view = inflater.inflate(R.layout.dialog_gongshi_name_phone, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // The window attributes are changed after inflation: gravity centers the dialog and
        // MATCH_PARENT makes it span the full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Runs after ButterKnife.bind, because _initUnit writes to etGongshiDw, which is null
        // until binding.
        _initBundle();
        return view;
    }

    private void _initBundle() {
        // Precondition: the fragment carries arguments, as newInstance sets them; getArguments
        // returns null otherwise and the next line throws.
        bundle = getArguments();
        // A missing "unit" key gives null, which setText shows as an empty field.
        _initUnit(bundle.getString("unit"));
    }

    private void _initUnit(String unit) {
        etGongshiDw.setText(unit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // Passes the raw, untrimmed texts and leaves the dialog open, so closing it is up
                // to the listener.
                listenser.onClick(etGongshiName.getText().toString(),etGongshiDw.getText().toString());
                break;
        }
    }

    public void setOnClickOkListenser(OnClickOkListenser listenser) {
        this.listenser = listenser;
    }

    /**
     * Callback for OK, receiving the name field text and the unit field text in that order.
     */
    public interface OnClickOkListenser {
        void onClick(String gongshiName,String gongshiDw);

    }
}
