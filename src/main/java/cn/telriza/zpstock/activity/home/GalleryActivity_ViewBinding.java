/*
 * Binds the back button, tab layout and view pager fields of the gallery activity to views in its
 * layout. It also routes back-button clicks to onViewClicked through a debouncing listener. The
 * back view is kept in a field so unbind can detach that listener, and all bound fields are
 * cleared at the same time. A second unbind throws.
 */
package cn.telriza.zpstock.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.flyco.tablayout.SlidingTabLayout;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Holds the back button view only so unbind can remove its click listener.
   */
  private View view7f090078;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field binding and the click binding, so the view must exist.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view7f090078 = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.tablayout = null;
    target.viewpager = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity through the listener.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
