/*
 * Connects a MineFragment's views to its fields and routes their taps to one handler. The
 * constructor finds each required view under the given root view and stores it in the matching
 * field on the target. For six of those views it also keeps the view in a private field and
 * attaches a debouncing listener that forwards the tap to target.onViewClicked. unbind undoes all
 * of this once: it drops the target, nulls every bound field and removes the six listeners. A
 * second call throws IllegalStateException.
 */
package cn.telriza.zpstock.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind treats null here as the sign that the bindings were already
     * cleared.
     */
    private MineFragment target;

    /**
     * Views that received click listeners are kept here so unbind can still reach them after the
     * target's fields have been nulled.
     */
    private View view1071;
    private View view1072;
    private View view1073;
    private View view1075;
    private View view1076;
    private View view1070;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string
        // becomes part of that error message, so a layout change shows up at bind time.
        view = Utils.findRequiredView(source, R.id.layout_wishlist, "field 'layoutWishlist' and method 'onViewClicked'");
        // castView fails with an error if the found view is not a RelativeLayout, rather than
        // returning a wrongly typed field.
        target.layoutWishlist = Utils.castView(view, R.id.layout_wishlist, "field 'layoutWishlist'", RelativeLayout.class);
        view1071 = view;
        // A debouncing listener ignores further taps until its re-enable has run on the main
        // thread, and all such listeners share that state, so a fast double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five layouts and mineMyInfo call the same onViewClicked, so that method has
                // to tell them apart by the passed view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wordcard, "field 'layoutWordcard' and method 'onViewClicked'");
        target.layoutWordcard = Utils.castView(view, R.id.layout_wordcard, "field 'layoutWordcard'", RelativeLayout.class);
        view1072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_detailaccount, "field 'layoutDetailaccount' and method 'onViewClicked'");
        target.layoutDetailaccount = Utils.castView(view, R.id.layout_detailaccount, "field 'layoutDetailaccount'", RelativeLayout.class);
        view1073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_messagelist, "field 'layoutMessagelist' and method 'onViewClicked'");
        target.layoutMessagelist = Utils.castView(view, R.id.layout_messagelist, "field 'layoutMessagelist'", RelativeLayout.class);
        view1075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_set, "field 'layoutSet' and method 'onViewClicked'");
        target.layoutSet = Utils.castView(view, R.id.layout_set, "field 'layoutSet'", RelativeLayout.class);
        view1076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no listener, so unbind only has to null their fields.
        target.textVersionname = Utils.findRequiredViewAsType(source, R.id.text_versionname, "field 'textVersionname'", TextView.class);
        target.mineHeadPortrait = Utils.findRequiredViewAsType(source, R.id.mine_head_portrait, "field 'mineHeadPortrait'", RoundImageView.class);
        // mineMyInfo is a TextView, yet it is wired for taps exactly like the layouts above.
        view = Utils.findRequiredView(source, R.id.mine_my_info, "field 'mineMyInfo' and method 'onViewClicked'");
        target.mineMyInfo = Utils.castView(view, R.id.mine_my_info, "field 'mineMyInfo'", TextView.class);
        view1070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineStudentName = Utils.findRequiredViewAsType(source, R.id.mine_student_name, "field 'mineStudentName'", TextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a repeat call, which would otherwise dereference the views already set to
        // null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutWishlist = null;
        target.layoutWordcard = null;
        target.layoutDetailaccount = null;
        target.layoutMessagelist = null;
        target.layoutSet = null;
        target.textVersionname = null;
        target.mineHeadPortrait = null;
        target.mineMyInfo = null;
        target.mineStudentName = null;

        // Removing each listener drops the anonymous class's captured reference to the fragment,
        // which nulling the fragment's fields alone would not release.
        view1071.setOnClickListener(null);
        view1071 = null;
        view1072.setOnClickListener(null);
        view1072 = null;
        view1073.setOnClickListener(null);
        view1073 = null;
        view1075.setOnClickListener(null);
        view1075 = null;
        view1076.setOnClickListener(null);
        view1076 = null;
        view1070.setOnClickListener(null);
        view1070 = null;
    }
}
