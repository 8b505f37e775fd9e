/*
 * Binds StoreFragment's four view fields from the root view given to the constructor, and routes
 * taps on store_integral_rl through a debouncing listener to onViewClicked. unbind nulls the
 * fields and removes that listener; a second call throws IllegalStateException.
 */
package cn.telriza.zpstock.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    /**
     * Kept so unbind can remove the listener, which holds a reference to the fragment.
     */
    private View view1009;

    public StoreFragment_ViewBinding(final StoreFragment target, View source) {
        this.target = target;

        View view;
        // This one view fills the field and also gets the click handler; a missing id throws
        // during the bind call in onCreateView.
        view = Utils.findRequiredView(source, R.id.store_integral_rl, "field 'storeIntegralRl' and method 'onViewClicked'");
        target.storeIntegralRl = Utils.castView(view, R.id.store_integral_rl, "field 'storeIntegralRl'", LinearLayout.class);
        view1009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeIntegral = Utils.findRequiredViewAsType(source, R.id.store_integral, "field 'storeIntegral'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat call fails at the check above instead of
        // touching views already set to null.
        this.target = null;

        target.storeIntegralRl = null;
        target.storeIntegral = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        view1009.setOnClickListener(null);
        view1009 = null;
    }
}
