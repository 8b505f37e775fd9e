/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served by a registry): a one-line text
 * header. The layout marks it selected once the pull passes the threshold and activated while
 * refreshing; the text follows those two View states.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新…";

    private boolean ready;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
        ready = true;
        showState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showState();
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        showState();
    }

    private void showState() {
        if (ready) {
            setText(isActivated() ? TEXT_REFRESHING : isSelected() ? TEXT_RELEASE : TEXT_PULL);
        }
    }
}
