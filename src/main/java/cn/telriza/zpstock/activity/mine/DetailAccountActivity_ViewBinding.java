/*
 * Binds DetailAccountActivity's tab strip and pager by resource id and clears both in unbind. A
 * view that is missing or of the wrong type fails in the constructor through
 * findRequiredViewAsType.
 */
package cn.telriza.zpstock.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.flyco.tablayout.SlidingTabLayout;

public class DetailAccountActivity_ViewBinding implements Unbinder {
  private DetailAccountActivity target;

  public DetailAccountActivity_ViewBinding(DetailAccountActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailAccountActivity_ViewBinding(DetailAccountActivity target, View source) {
    this.target = target;

    target.detailAccountTablayout = Utils.findRequiredViewAsType(source, R.id.detail_account_tablayout, "field 'detailAccountTablayout'", SlidingTabLayout.class);
    target.detailAccountVp = Utils.findRequiredViewAsType(source, R.id.detail_account_vp, "field 'detailAccountVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DetailAccountActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailAccountTablayout = null;
    target.detailAccountVp = null;
  }
}
