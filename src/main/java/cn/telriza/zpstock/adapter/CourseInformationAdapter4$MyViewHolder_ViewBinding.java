/*
 * Ties the seven view fields of a CourseInformationAdapter4 holder to the views of one inflated
 * teacher-evaluation row, and clears them again. The constructor fills each field by looking up
 * its id in the source view. unbind nulls the same fields, and a second call throws.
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

public class CourseInformationAdapter4$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null here means the bindings were already cleared.
   */
  private CourseInformationAdapter4.MyViewHolder target;

  @UiThread
  public CourseInformationAdapter4$MyViewHolder_ViewBinding(
      CourseInformationAdapter4.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name only appears in that error. The status bar is bound as a TextView.
    target.itemCourseTeacherName = Utils.findRequiredViewAsType(source, R.id.item_course_teacher_name, "field 'itemCourseTeacherName'", TextView.class);
    target.itemTeacherLock = Utils.findRequiredViewAsType(source, R.id.item_teacher_lock, "field 'itemTeacherLock'", RelativeLayout.class);
    target.itemTeacherIntegral = Utils.findRequiredViewAsType(source, R.id.item_teacher_integral, "field 'itemTeacherIntegral'", TextView.class);
    target.itemTeacherStatusBar = Utils.findRequiredViewAsType(source, R.id.item_teacher_status_bar, "field 'itemTeacherStatusBar'", TextView.class);
    target.itemTeacherStatus = Utils.findRequiredViewAsType(source, R.id.item_teacher_status, "field 'itemTeacherStatus'", TextView.class);
    target.itemTeacherTrue = Utils.findRequiredViewAsType(source, R.id.item_teacher_true, "field 'itemTeacherTrue'", ImageView.class);
    target.itemTeacherIntegralRl = Utils.findRequiredViewAsType(source, R.id.item_teacher_integral_rl, "field 'itemTeacherIntegralRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for the nulling that follows the field reset.
    CourseInformationAdapter4.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseTeacherName = null;
    target.itemTeacherLock = null;
    target.itemTeacherIntegral = null;
    target.itemTeacherStatusBar = null;
    target.itemTeacherStatus = null;
    target.itemTeacherTrue = null;
    target.itemTeacherIntegralRl = null;
  }
}
