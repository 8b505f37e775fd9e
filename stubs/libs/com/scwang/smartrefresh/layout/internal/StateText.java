/*
 * Part of the stand-in for SmartRefreshLayout 1.x (not served by a registry): the one-line text
 * shared by ClassicsHeader and ClassicsFooter. The layout marks it selected once the pull passes
 * the threshold and activated while working; the text follows those two View states.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class StateText extends TextView {

    private final String[] texts;

    /** texts: while pulling, once far enough to release, while working. */
    protected StateText(Context context, String... texts) {
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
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
        // The View constructor sets states before this class has its texts.
        if (texts != null) {
            setText(texts[isActivated() ? 2 : isSelected() ? 1 : 0]);
        }
    }
}
