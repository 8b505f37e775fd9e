/*
 * Looks up text_back of a ConversionSuccessActivity, stores it in textBack and sends its clicks to
 * onViewClicked() without the view. The view is also kept in view2131296859 so unbind can remove
 * the listener once the field is nulled. A second unbind throws IllegalStateException.
 */
package cn.telriza.zpstock.activity.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

/**
 * 兑换成功
 */
public class ConversionSuccessActivity_ViewBinding implements Unbinder {
    private ConversionSuccessActivity target;

    private View view2131296859;

    /**
     * Searches for text_back under the activity window's decor view.
     */
    public ConversionSuccessActivity_ViewBinding(ConversionSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversionSuccessActivity_ViewBinding(final ConversionSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field and method names if the layout lacks text_back.
        view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onViewClicked'");
        target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", TextView.class);
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConversionSuccessActivity target = this.target;
        // target doubles as the bound flag; it is cleared first so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textBack = null;

        // Uses the saved view because textBack is already null by now.
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
    }
}
