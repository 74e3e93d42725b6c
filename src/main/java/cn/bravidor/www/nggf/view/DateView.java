/*
 * Shows a date as three TextViews for year, month and day laid out in one row. setDate fills them,
 * getDate reads them back as a single dash-joined string, and one click listener is shared by all
 * three parts.
 */
package cn.bravidor.www.nggf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;

public class DateView extends LinearLayout {

    private TextView tv_Ydate, tv_Mdate, tv_Ddate;
    private LayoutInflater inflater;

    private OnClickListener listener;

    private static final String TAG = "DateView";

    public static final int DATE_TYPE_CURRENT = 1;
    public static final int DATE_TYPE_LASTYEAR = 2;

    public DateView(Context context) {

        super(context);
        _init(context);

    }

    public DateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        _init(context);
    }

    private void _init(Context context) {
        //一定要设置为水平排列
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
        _initChild();

    }

    private void _initChild() {
        //初始化子元素
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);

        // 设备类型固定为 pad
        if ("pad".equals("pad")) {
            tv_Ydate = (TextView) inflater.inflate(R.layout.item_date_view, this, false);
            tv_Mdate = (TextView) inflater.inflate(R.layout.item_date_view, this, false);
            tv_Ddate = (TextView) inflater.inflate(R.layout.item_date_view, this, false);
        } else {
            tv_Ydate = (TextView) inflater.inflate(R.layout.item_date_view_phone, this, false);
            tv_Mdate = (TextView) inflater.inflate(R.layout.item_date_view_phone, this, false);
            tv_Ddate = (TextView) inflater.inflate(R.layout.item_date_view_phone, this, false);
        }

        // This placeholder date shows until setDate is called.
        tv_Ydate.setText("2017");
        tv_Mdate.setText("07");
        tv_Ddate.setText("07");
        // Only the year gets the zero-width, weight 1 params, so it takes whatever space is left
        // after the month and day, which keep the layout params from their inflated XML.
        addView(tv_Ydate,layoutParams);
        addView(tv_Mdate);
        addView(tv_Ddate);
    }

    /**
     * No zero padding is added: after setDate(2017, 7, 5) this returns "2017-7-5", while the
     * initial text gives "2017-07-07".
     */
    public String getDate(){
        return (tv_Ydate.getText()+"-"+tv_Mdate.getText()+"-"+tv_Ddate.getText());

    }

    /**
     * The listener goes to the three TextViews, not to the layout itself, so the view passed to
     * onClick is the year, month or day TextView.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        tv_Ydate.setOnClickListener(listener);
        tv_Mdate.setOnClickListener(listener);
        tv_Ddate.setOnClickListener(listener);
    }

    public void setDate(int year, int month,int day){
        tv_Ydate.setText(year+"");
        tv_Mdate.setText(month+"");
        tv_Ddate.setText(day+"");
    }

    /**
     * The arguments are View visibility constants such as View.GONE, applied to the month and day
     * parts; the year is left as it is.
     */
    public void setVisible(int month,int day){
        tv_Mdate.setVisibility(month);
        tv_Ddate.setVisibility(day);
    }

}
