/*
 * Binds ReadBookActivity's pager and bar image by id, and forwards taps on the common back button
 * to onViewClicked through a debouncing listener. unbind clears the fields and the listener, and
 * throws if called a second time.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class ReadBookActivity_ViewBinding implements Unbinder {
  private ReadBookActivity target;

  private View commonBackView;

  public ReadBookActivity_ViewBinding(ReadBookActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReadBookActivity_ViewBinding(final ReadBookActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the layout lacks this id or the view has the wrong type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.barImg = Utils.findRequiredViewAsType(source, R.id.bar_img, "field 'barImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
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
    ReadBookActivity target = this.target;
    // Clearing target after this check makes any later unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.barImg = null;

    // Removing the listener drops the view's reference back to the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
