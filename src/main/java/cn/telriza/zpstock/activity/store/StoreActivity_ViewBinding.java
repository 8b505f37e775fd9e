/*
 * Looks up six views of a StoreActivity and stores them in its fields, and sends text_ok clicks,
 * with the clicked view, to onViewClicked(View). The text_ok view is also kept in view2131296873
 * so unbind can remove its listener after nulling the fields. A second unbind throws
 * IllegalStateException.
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
public class StoreActivity_ViewBinding implements Unbinder {
    private StoreActivity target;

    private View view2131296873;

    /**
     * Searches for every id under the activity window's decor view.
     */
    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so the same reference fills textOk and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.text_ok, "field 'textOk' and method 'onViewClicked'");
        target.textOk = Utils.castView(view, R.id.text_ok, "field 'textOk'", TextView.class);
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view because the handler switches on its id.
                target.onViewClicked(p0);
            }
        });

        // Throws, naming the quoted field, if the id is missing or the view is not an ImageView.
        target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
        target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOk = null;
        target.imgTitle = null;
        target.textName = null;
        target.textContent = null;
        target.textAccount = null;
        target.linearlayout = null;

        // Uses the saved view since textOk has already been nulled above.
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
    }
}
