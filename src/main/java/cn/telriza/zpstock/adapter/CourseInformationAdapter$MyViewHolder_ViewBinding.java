/*
 * Binds the nine row views of CourseInformationAdapter.MyViewHolder from one inflated row and
 * clears them again. The constructor looks up each id under the source view and assigns the view
 * to the matching holder field; unbind sets the same nine fields to null. The binding keeps its
 * target until unbind, and a second unbind throws IllegalStateException.
 */
package cn.telriza.zpstock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class CourseInformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseInformationAdapter.MyViewHolder target;

  /**
   * source is the row view. A missing id, or a view of a different type, fails here in
   * findRequiredViewAsType with the field name in the message.
   */
  public CourseInformationAdapter$MyViewHolder_ViewBinding(
      CourseInformationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemCourseVideoName = Utils.findRequiredViewAsType(source, R.id.item_course_video_name, "field 'itemCourseVideoName'", TextView.class);
    target.itemCoursePreviewIntegral = Utils.findRequiredViewAsType(source, R.id.item_course_preview_integral, "field 'itemCoursePreviewIntegral'", TextView.class);
    target.itemPreviewImg = Utils.findRequiredViewAsType(source, R.id.item_preview_img, "field 'itemPreviewImg'", ImageView.class);
    target.itemPreviewTitle = Utils.findRequiredViewAsType(source, R.id.item_preview_title, "field 'itemPreviewTitle'", TextView.class);
    // The field itemReviewLock is bound to id item_preview_lock, a RelativeLayout used as the lock
    // overlay.
    target.itemReviewLock = Utils.findRequiredViewAsType(source, R.id.item_preview_lock, "field 'itemReviewLock'", RelativeLayout.class);
    target.itemPreviewStatusBar = Utils.findRequiredViewAsType(source, R.id.item_preview_status_bar, "field 'itemPreviewStatusBar'", TextView.class);
    target.itemPreviewStatus = Utils.findRequiredViewAsType(source, R.id.item_preview_status, "field 'itemPreviewStatus'", TextView.class);
    target.itemPreviewTrue = Utils.findRequiredViewAsType(source, R.id.item_preview_true, "field 'itemPreviewTrue'", ImageView.class);
    target.itemPreviewIntegralRl = Utils.findRequiredViewAsType(source, R.id.item_preview_integral_rl, "field 'itemPreviewIntegralRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseInformationAdapter.MyViewHolder target = this.target;
    // target also serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseVideoName = null;
    target.itemCoursePreviewIntegral = null;
    target.itemPreviewImg = null;
    target.itemPreviewTitle = null;
    target.itemReviewLock = null;
    target.itemPreviewStatusBar = null;
    target.itemPreviewStatus = null;
    target.itemPreviewTrue = null;
    target.itemPreviewIntegralRl = null;
  }
}
