package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import cn.bravidor.www.nggf.R;

/**
 * Dialog for entering the name of a saved search. OK hands the text, untrimmed, to the listener
 * and leaves the dialog open; the caller dismisses it. With no listener set, a host activity
 * that implements OnClickOkListenser gets the text.
 */
public class CustomDialog extends DialogFragment {

    private OnClickOkListenser listenser;
    private EditText etCustomName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listenser == null && context instanceof OnClickOkListenser) {
            listenser = (OnClickOkListenser) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_custom_name, container, false);
        etCustomName = (EditText) view.findViewById(R.id.et_custom_name);
        view.findViewById(R.id.btn_custom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_custom_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenser != null) {
                    listenser.onClick(etCustomName.getText().toString());
                }
            }
        });
        return view;
    }

    public void setOnClickOkListenser(OnClickOkListenser listenser) {
        this.listenser = listenser;
    }

    public interface OnClickOkListenser {
        void onClick(String customName);
    }
}
