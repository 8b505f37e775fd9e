/*
 * Binds the list and refresh layout fields of UnFinishActivity by view id from a root view, which
 * is the window's decor view when only the activity is given, and sets them back to null on
 * unbind.
 */
package cn.telriza.zpstock.activity.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnFinishActivity_ViewBinding implements Unbinder {
  private UnFinishActivity target;

  public UnFinishActivity_ViewBinding(UnFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnFinishActivity_ViewBinding(UnFinishActivity target, View source) {
    this.target = target;

    // Fails if the view with this id is missing from the root or has a different type.
    target.unFinishRv = Utils.findRequiredViewAsType(source, R.id.un_finish_rv, "field 'unFinishRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnFinishActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unFinishRv = null;
    target.refreshLayout = null;
  }
}
