package cn.bravidor.www.nggf.view.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.util.XiangSuTranslated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds pager pages of menu items, each showing an icon above its text. One instance keeps the
 * selected item in selectedView, so the selection highlight spans every page it built.
 */
public class MenuView {

    private static final String TAG = "MenuView";
    private Context mContext;
    private LayoutInflater inflater;

    //默认为4行，2列
    private int defaultRow = 4;
    private int defaultCol = 2;

    private Map<String, Integer> menus;
    private List<View> views;
    private int defaultPage = 1;
    private OnMenuItemClickListenser menuItemClickListenser;
    /**
     * Used as the top and bottom margin of each separator, passed through
     * XiangSuTranslated.dip2px.
     */
    public static final int PADDING = 8;

    //选中商品是都变色
    private boolean isChangeBg = false;
    private TextView selectedView;

    public MenuView(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }


    //获取每个LinearLayout中需要放置的行数
    private int getCol(List<MenuBean> menus) {
        // Ceiling division of the item count by defaultRow, which holds items per horizontal line
        // despite the name. For example, 7 items with defaultRow 4 give 2 lines. An empty list
        // gives 0.
        int col = (menus.size() / defaultRow);
        if (menus.size() % defaultRow != 0) {
            col++;
        }
        return col;
    }

    private void setItemMenu(List<MenuBean> menus, LinearLayout parent) {
        //每行数量
        int menucount = 0;
        //做了多少行了
        int lineCount = 0;
        //menu参数
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        //创建menu容器
        LinearLayout linearLayout = null;
        //遍历添加
        for (final MenuBean entry : menus) {
            final TextView tv = createTextView(entry);

            // The first item of the first page starts highlighted only when isNeedChangeBg(true)
            // was called before the views were built; views is empty while that page is built.
            if (menus.indexOf(entry) == 0 && isChangeBg && views.isEmpty()) {
                selectedView = tv;
                tv.setTextColor(mContext.getResources().getColor(defaultColorID));
            }

            // Starts a new horizontal line before the first item and after every defaultRow items.
            // menucount is 0 only on the first item, so linearLayout is never null at addView.
            if (menucount == 0 || menucount == defaultRow) {
                linearLayout = createLinearLayout(parent);
                lineCount++;
                menucount = 0;
                // A separator goes under every line except the last.
                if (lineCount < getCol(menus)) {
                    addLine(parent);//在每行下面添加线
                }
            }

            menucount++;
            // The weight sum equals items per line, so each weight-1 item takes a fixed share and
            // a short last line does not stretch.
            linearLayout.setWeightSum(defaultRow);
            linearLayout.addView(tv, lp);
        }
    }

    private LinearLayout createLinearLayout(LinearLayout parent) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(linearLayout, lp);
        return linearLayout;
    }

    private void addLine(LinearLayout parent) {
        // The separator height of 2 is in pixels and is not converted.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        View view = new View(mContext);
        lp.setMargins(0, XiangSuTranslated.dip2px(mContext, PADDING), 0, XiangSuTranslated.dip2px(mContext, PADDING));
        view.setBackgroundColor(mContext.getResources().getColor(R.color.colorLine));
        parent.addView(view, lp);
    }

    private TextView createTextView(final MenuBean entry) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(14);
        tv.setText(entry.getTitleName());
        tv.setGravity(Gravity.CENTER);
        setImage(tv, entry.getDrawableId(),R.color.colorTitleFont);

        //添加点击事件
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colors change only when a different item was selected before. The old item
                // reverts to colorTitleFont and the clicked one gets defaultColorID. Clicking the
                // current item changes nothing.
                if (isChangeBg) {
                    if (selectedView != null && selectedView != v) {
                        ((TextView) v).setTextColor(mContext.getResources().getColor(defaultColorID));
                        selectedView.setTextColor(mContext.getResources().getColor(R.color.colorTitleFont));
                    }
                    selectedView = (TextView) v;
                }

                //接口传值出去
                if (menuItemClickListenser == null) {
                    Log.e(TAG, "menuItemClickListenser没有设置");
                } else {
                    menuItemClickListenser.onMenuClick(entry);
                }

            }
        });

        return tv;
    }

    private void setImage(TextView tv, int drawableID,int fontColorId) {
        Resources res = mContext.getResources();
        Drawable img = res.getDrawable(drawableID);
        tv.setTextColor(mContext.getResources().getColor(fontColorId));
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first. The icon sits above the text.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv.setCompoundDrawables(null, img, null, null);
    }

    //可设置行列值
    public List<View> getViews(List<MenuBean> menus, int RowCount, int Col, MenuViewPager pager) {
        // A null list returns null without touching the pager. An empty list still yields one
        // empty page.
        if (menus == null) {
            return null;
        }
        //这里保存起来
        this.defaultCol = Col;
        this.defaultRow = RowCount;
        return setView(menus, pager);
    }

    //默认设置的列数和行数
    public List<View> getViews(List<MenuBean> menus, final MenuViewPager viewPager) {
        return getViews(menus, defaultRow, defaultCol, viewPager);
    }

    public MenuView isNeedChangeBg(boolean isChangeBg) {
        this.isChangeBg = isChangeBg;
        return this;
    }

    /**
     * This holds a color resource id, not a color value, because it goes through
     * Resources.getColor. setFontColor must also be given an id.
     */
    private int defaultColorID = android.R.color.holo_red_light;

    public MenuView setFontColor(int color) {
        this.defaultColorID = color;
        return this;
    }

    private List<View> setView(List<MenuBean> menus, MenuViewPager viewPager) {
        viewPager.resetHeight(0);

        views = new ArrayList<>();
        int onePageMenu = defaultCol * defaultRow;
        // Items per page is defaultRow * defaultCol, and the page count rounds up. For example, 10
        // items at 4 x 2 give 2 pages, and the second holds 2 items. A zero row or column count
        // throws ArithmeticException.
        int pageCount = menus.size() / onePageMenu;
        if (menus.size() % onePageMenu != 0) {
            pageCount = menus.size() / onePageMenu + 1;
        }
        if (pageCount == 0) {
            pageCount = 1;
        }

        for (int index = 0; index < pageCount; index++) {
            LinearLayout menuView = new LinearLayout(mContext);
            menuView.setOrientation(LinearLayout.VERTICAL);
            List<MenuBean> subList;
            if ((index + 1) * defaultRow * defaultCol < menus.size()) {
                // subList returns views backed by menus, so menus must not be structurally changed
                // while the pages are built.
                subList = menus.subList(defaultRow * index * defaultCol, (index + 1) * defaultRow * defaultCol);
            } else {
                subList = menus.subList(defaultRow * index * defaultCol, menus.size());
            }
            setItemMenu(subList, menuView);
            views.add(menuView);
        }

        initPageView(viewPager);

        return views;
    }

    private void initPageView(final MenuViewPager pager) {
        //设置索引值
        for (int i = 0; i < views.size(); i++) {
            pager.setObjectForPosition(views.get(i), i);
        }

        pager.setAdapter(new MenuPagerAdapter(mContext, views));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This runs on every page change so the pager height follows the selected page.
                pager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setOnMenuItemClickListenser(OnMenuItemClickListenser menuItemClickListenser) {
        this.menuItemClickListenser = menuItemClickListenser;
    }

    /**
     * Receives the MenuBean of the clicked item. With no listener set, the click is only logged.
     */
    public interface OnMenuItemClickListenser {
        void onMenuClick(MenuBean menu);
    }
}
