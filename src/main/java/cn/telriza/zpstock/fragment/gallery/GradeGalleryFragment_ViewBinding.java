/*
 * Finds the required ViewPager and TabLayout by id in the inflated view and assigns them to
 * GradeGalleryFragment's fields, then sets those fields back to null in unbind.
 */
package cn.telriza.zpstock.fragment.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.google.android.material.tabs.TabLayout;

public class GradeGalleryFragment_ViewBinding implements Unbinder {
  private GradeGalleryFragment target;

  public GradeGalleryFragment_ViewBinding(GradeGalleryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GradeGalleryFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tablayout = null;
  }
}
