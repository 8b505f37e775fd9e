/*
 * Looks up text_finish of a ConversionDefeatedActivity, stores it in textFinish and sends its
 * clicks, with the clicked view, to onViewClicked(View). The view is also kept in view2131296862
 * so unbind can remove the listener after nulling the field. A second unbind throws
 * IllegalStateException.
 */
package cn.telriza.zpstock.activity.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

/**
 * 兑换失败
 */
public class ConversionDefeatedActivity_ViewBinding implements Unbinder {
    private ConversionDefeatedActivity target;

    private View view2131296862;

    /**
     * Searches for text_finish under the activity window's decor view.
     */
    public ConversionDefeatedActivity_ViewBinding(ConversionDefeatedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversionDefeatedActivity_ViewBinding(final ConversionDefeatedActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field and method names if the layout has no text_finish.
        view = Utils.findRequiredView(source, R.id.text_finish, "field 'textFinish' and method 'onViewClicked'");
        target.textFinish = Utils.castView(view, R.id.text_finish, "field 'textFinish'", TextView.class);
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on because the handler switches on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConversionDefeatedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textFinish = null;

        // Works through the saved view because textFinish has already been nulled at this point.
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
    }
}
