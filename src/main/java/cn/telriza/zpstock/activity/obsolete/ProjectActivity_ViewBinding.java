/*
 * Looks up the logout TextView of a ProjectActivity, stores it in its field and sends its clicks
 * to onViewClicked. The view is also kept in view2131296644 so unbind can remove the listener and
 * clear both references. The one-argument constructor searches the activity window's decor view.
 */
package cn.telriza.zpstock.activity.obsolete;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

/**
 * 学生退出
 */
public class ProjectActivity_ViewBinding implements Unbinder {
    private ProjectActivity target;

    private View view2131296644;

    public ProjectActivity_ViewBinding(ProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in the message, if the layout has
        // no R.id.logout.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        view2131296644 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap sends one logout request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectActivity target = this.target;
        // target also serves as the bound flag: after the first unbind it is null, and a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logout = null;

        view2131296644.setOnClickListener(null);
        view2131296644 = null;
    }
}
