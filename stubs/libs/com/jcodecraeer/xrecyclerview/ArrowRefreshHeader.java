/*
 * Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview), written for this
 * project from the app's calls. This is the pull-to-refresh header that XRecyclerView keeps as
 * its first item: it grows while the list is pulled down at the top and tells its state.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final ProgressBar mProgressBar;
    private final TextView mStatusTextView;
    /**
     * Pulled further than this, a release starts a refresh; while refreshing the header keeps
     * this height.
     */
    private final int mRefreshHeight;
    private int mState = STATE_NORMAL;

    ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mStatusTextView = new TextView(context);
        mStatusTextView.setPadding(mRefreshHeight / 6, 0, 0, 0);
        addView(mStatusTextView);

        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public int getState() {
        return mState;
    }

    void setState(int state) {
        mState = state;
        mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mStatusTextView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatusTextView.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatusTextView.setText("刷新完成");
                break;
            default:
                mStatusTextView.setText("下拉刷新");
                break;
        }
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }

    /**
     * The list was pulled by delta pixels (negative when pushed back up).
     */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            setState(getVisibleHeight() > mRefreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }
    }

    /**
     * The finger was lifted: starts refreshing when pulled far enough (returns true), otherwise
     * folds away.
     */
    boolean releaseAction() {
        boolean startRefresh = mState == STATE_RELEASE_TO_REFRESH;
        if (startRefresh) {
            setState(STATE_REFRESHING);
        }
        setVisibleHeight(mState == STATE_REFRESHING ? mRefreshHeight : 0);
        return startRefresh;
    }

    void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
    }
}
