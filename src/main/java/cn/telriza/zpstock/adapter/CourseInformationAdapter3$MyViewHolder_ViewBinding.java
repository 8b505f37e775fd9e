/*
 * Ties the seven view fields of a CourseInformationAdapter3 holder to the views of one inflated
 * review row, and clears them again. The constructor looks up each view by id in the source view.
 * unbind nulls the same fields and can run only once.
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

public class CourseInformationAdapter3$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled on unbind so that a repeat call throws.
   */
  private CourseInformationAdapter3.MyViewHolder target;

  @UiThread
  public CourseInformationAdapter3$MyViewHolder_ViewBinding(
      CourseInformationAdapter3.MyViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw while the holder is being
    // built. The quoted name only labels that error. The status bar is bound as a TextView.
    target.itemCourseReviewName = Utils.findRequiredViewAsType(source, R.id.item_course_review_name, "field 'itemCourseReviewName'", TextView.class);
    target.itemReviewLock = Utils.findRequiredViewAsType(source, R.id.item_review_lock, "field 'itemReviewLock'", RelativeLayout.class);
    target.itemReviewIntegral = Utils.findRequiredViewAsType(source, R.id.item_review_integral, "field 'itemReviewIntegral'", TextView.class);
    target.itemReviewStatusBar = Utils.findRequiredViewAsType(source, R.id.item_review_status_bar, "field 'itemReviewStatusBar'", TextView.class);
    target.itemReviewStatus = Utils.findRequiredViewAsType(source, R.id.item_review_status, "field 'itemReviewStatus'", TextView.class);
    target.itemReviewTrue = Utils.findRequiredViewAsType(source, R.id.item_review_true, "field 'itemReviewTrue'", ImageView.class);
    target.itemReviewIntegralRl = Utils.findRequiredViewAsType(source, R.id.item_review_integral_rl, "field 'itemReviewIntegralRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so its views can still be
    // nulled below.
    CourseInformationAdapter3.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseReviewName = null;
    target.itemReviewLock = null;
    target.itemReviewIntegral = null;
    target.itemReviewStatusBar = null;
    target.itemReviewStatus = null;
    target.itemReviewTrue = null;
    target.itemReviewIntegralRl = null;
  }
}
