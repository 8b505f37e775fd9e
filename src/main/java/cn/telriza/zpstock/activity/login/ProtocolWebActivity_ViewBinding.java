/*
 * Binds ProtocolWebActivity's back view, title and content text views from its layout. Back clicks
 * are routed to the activity's no-argument onViewClicked. unbind, allowed once, clears the fields
 * and the listener.
 */
package cn.telriza.zpstock.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class ProtocolWebActivity_ViewBinding implements Unbinder {
    private ProtocolWebActivity target;

    private View view7f090078;

    /**
     * Looks up the ids in the window's decor view.
     */
    public ProtocolWebActivity_ViewBinding(ProtocolWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolWebActivity_ViewBinding(final ProtocolWebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed on, since this screen has only one click target.
                target.onViewClicked();
            }
        });

        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ProtocolWebActivity temp = target;
        // Throws on a second call, because target is already null.
        if (null == temp) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        temp.commonBack = null;
        temp.commonTitle = null;
        temp.textContent = null;

        // Removing the listener stops the back view from referencing the activity.
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
    }
}
