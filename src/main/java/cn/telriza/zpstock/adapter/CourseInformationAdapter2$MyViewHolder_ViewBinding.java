/*
 * Ties the view fields of a CourseInformationAdapter2 holder to the views of one inflated row, and
 * later releases them. The constructor finds each of the ten views by id inside the source view
 * and stores it in the matching holder field. unbind then sets those same fields to null. The
 * holder's constructor creates this object through ButterKnife.bind, so every field is filled
 * before the adapter writes any data into the row.
 */
package cn.telriza.zpstock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class CourseInformationAdapter2$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private CourseInformationAdapter2.MyViewHolder target;

  @UiThread
  public CourseInformationAdapter2$MyViewHolder_ViewBinding(
      CourseInformationAdapter2.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's tree by id and casts the result to the given class.
    // The quoted field name only goes into the error raised when the id is missing or has another
    // type, so a layout that lacks one of these views fails as soon as the holder is built.
    target.itemCourseDirectName = Utils.findRequiredViewAsType(source, R.id.item_course_direct_name, "field 'itemCourseDirectName'", TextView.class);
    target.itemCourseDirectBg = Utils.findRequiredViewAsType(source, R.id.item_course_direct_bg, "field 'itemCourseDirectBg'", ImageView.class);
    target.itemCourseDirectTimer = Utils.findRequiredViewAsType(source, R.id.item_course_direct_timer, "field 'itemCourseDirectTimer'", TextView.class);
    target.itemDirectIntegral = Utils.findRequiredViewAsType(source, R.id.item_direct_integral, "field 'itemDirectIntegral'", TextView.class);
    target.itemDirectLock = Utils.findRequiredViewAsType(source, R.id.item_direct_lock, "field 'itemDirectLock'", RelativeLayout.class);
    target.itemDirectTrue = Utils.findRequiredViewAsType(source, R.id.item_direct_true, "field 'itemDirectTrue'", ImageView.class);
    target.itemDirectIntegralRl = Utils.findRequiredViewAsType(source, R.id.item_direct_integral_rl, "field 'itemDirectIntegralRl'", LinearLayout.class);
    target.itemDirectFishTimer = Utils.findRequiredViewAsType(source, R.id.item_direct_fish_timer, "field 'itemDirectFishTimer'", TextView.class);
    target.itemMajor = Utils.findRequiredViewAsType(source, R.id.item_major, "field 'itemMajor'", TextView.class);
    target.itemDirectAbsent = Utils.findRequiredViewAsType(source, R.id.item_direct_absent, "field 'itemDirectAbsent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below can still reach
    // the holder. A second call finds null and throws instead.
    CourseInformationAdapter2.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseDirectName = null;
    target.itemCourseDirectBg = null;
    target.itemCourseDirectTimer = null;
    target.itemDirectIntegral = null;
    target.itemDirectLock = null;
    target.itemDirectTrue = null;
    target.itemDirectIntegralRl = null;
    target.itemDirectFishTimer = null;
    target.itemMajor = null;
    target.itemDirectAbsent = null;
  }
}
