package cn.bravidor.www.nggf.ui.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog. The fragment tag says which date is picked: "1" starts from the "endDate"
 * argument, any other tag from "starTDate" (both "y-M-d"). The picked date goes back with the
 * tag to the listener; with none set, to a parent fragment or host activity that implements
 * OnDateChangeListenser.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnDateChangeListenser listenser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listenser == null) {
            if (getParentFragment() instanceof OnDateChangeListenser) {
                listenser = (OnDateChangeListenser) getParentFragment();
            } else if (context instanceof OnDateChangeListenser) {
                listenser = (OnDateChangeListenser) context;
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String date = "1".equals(getTag()) ? bundle.getString("endDate") : bundle.getString("starTDate");
            if (date != null) {
                try {
                    calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
                } catch (ParseException e) {
                    //日期格式不对时从今天开始
                    e.printStackTrace();
                }
            }
        }
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        if (listenser != null) {
            listenser.onDateChanger(getTag(), calendar);
        }
    }

    public void setOnDateChangeListenser(OnDateChangeListenser listenser) {
        this.listenser = listenser;
    }

    public interface OnDateChangeListenser {
        void onDateChanger(String tag, Calendar date);
    }
}
