/*
 * Binds the activity's recycler view and refresh layout fields to views found in its layout, and
 * clears them on unbind. The one-argument constructor looks the views up from the window's decor
 * view. Each lookup requires the view to exist with the expected type.
 */
package cn.telriza.zpstock.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForeignTeacherActivity_ViewBinding implements Unbinder {
  private ForeignTeacherActivity target;

  public ForeignTeacherActivity_ViewBinding(ForeignTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForeignTeacherActivity_ViewBinding(ForeignTeacherActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ForeignTeacherActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
