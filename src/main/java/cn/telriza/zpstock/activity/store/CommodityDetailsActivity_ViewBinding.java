/*
 * Looks up nine views of a CommodityDetailsActivity by id and stores them in its fields, and sends
 * clicks on text_ok to onViewClicked. The clickable view is also kept in view2131296873 so unbind
 * can remove its listener. unbind nulls every bound field and throws if it runs a second time.
 */
package cn.telriza.zpstock.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

/**
 * 商品详情
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    private CommodityDetailsActivity target;

    private View view2131296873;

    /**
     * Uses the activity window's decor view as the root for every id lookup.
     */
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and names the quoted field in the message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.itemDirectIntegral = Utils.findRequiredViewAsType(source, R.id.item_direct_integral, "field 'itemDirectIntegral'", TextView.class);
        target.itemDirectIntegralRl = Utils.findRequiredViewAsType(source, R.id.item_direct_integral_rl, "field 'itemDirectIntegralRl'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);

        // text_ok is first fetched as a plain View so that one reference can be cast into textOk
        // and also kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onViewClicked'");
        target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
        view2131296873 = view;
        // The debouncing listener ignores taps that come before it re-enables itself, so a double
        // tap opens one dialog or shows one toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommodityDetailsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.itemDirectIntegral = null;
        target.itemDirectIntegralRl = null;
        target.layout = null;
        target.text = null;
        target.textOk = null;
        target.textTitle = null;
        target.textContent = null;
        target.linearlayout = null;

        // Removing the listener drops its reference to the activity, which the anonymous class
        // holds through the final target.
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
    }
}
