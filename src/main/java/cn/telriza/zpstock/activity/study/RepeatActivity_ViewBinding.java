/*
 * Connects RepeatActivity's fields to its views by id and routes clicks on the back control to
 * onViewClicked; unbind clears those fields and the listener, and throws if called again.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class RepeatActivity_ViewBinding implements Unbinder {
  private RepeatActivity target;

  private View commonBackView;

  public RepeatActivity_ViewBinding(RepeatActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RepeatActivity_ViewBinding(final RepeatActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.barImg = Utils.findRequiredViewAsType(source, R.id.bar_img, "field 'barImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepeatActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.barImg = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
