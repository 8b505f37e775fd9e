/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by a registry): a one-line text
 * footer. The layout marks it selected once the pull passes the threshold and activated while
 * loading; the text follows those two View states.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    private static final String TEXT_PULL = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载…";

    private boolean ready;

    public ClassicsFooter(Context context) {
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
            setText(isActivated() ? TEXT_LOADING : isSelected() ? TEXT_RELEASE : TEXT_PULL);
        }
    }
}
