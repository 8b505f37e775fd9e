/*
 * Fills StoreTabFragment's recyclerView and refreshLayout from a view, and clears them again in
 * unbind.
 */
package cn.telriza.zpstock.fragment.storeFragmnet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreTabFragment_ViewBinding implements Unbinder {
  private StoreTabFragment target;

  public StoreTabFragment_ViewBinding(StoreTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreTabFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
