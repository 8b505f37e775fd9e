/*
 * Looks up the five views of the trial-class screen, stores them in the activity's fields, and
 * routes clicks on the grade, date and submit views to onViewClicked(). The three clickable views
 * are also kept in fields here, so unbind() can remove their listeners and clear every reference
 * the constructor set.
 */
package cn.telriza.zpstock.activity.events;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class GetTrialClassActivity_ViewBinding implements Unbinder {
  private GetTrialClassActivity target;

  /**
   * Clickable views kept only so unbind() can detach their listeners.
   */
  private View view7f09028a;

  private View view7f090289;

  private View view7f0900e3;

  public GetTrialClassActivity_ViewBinding(GetTrialClassActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GetTrialClassActivity_ViewBinding(final GetTrialClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.trial_class_grade, "field 'trialClassGrade' and method 'onViewClicked'");
    // castView also checks that the found view is a TextView, and fails with the same description
    // if it is not.
    target.trialClassGrade = Utils.castView(view, R.id.trial_class_grade, "field 'trialClassGrade'", TextView.class);
    view7f09028a = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a rapid
    // double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trial_class_date, "field 'trialClassDate' and method 'onViewClicked'");
    target.trialClassDate = Utils.castView(view, R.id.trial_class_date, "field 'trialClassDate'", TextView.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_trial_class, "field 'getTrialClass' and method 'onViewClicked'");
    target.getTrialClass = Utils.castView(view, R.id.get_trial_class, "field 'getTrialClass'", RelativeLayout.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trialClassRv = Utils.findRequiredViewAsType(source, R.id.trial_class_rv, "field 'trialClassRv'", RecyclerView.class);
    target.getTrialClassText = Utils.findRequiredViewAsType(source, R.id.get_trial_class_text, "field 'getTrialClassText'", TextView.class);
  }

  @Override
  public void unbind() {
    GetTrialClassActivity target = this.target;
    // A second unbind() fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trialClassGrade = null;
    target.trialClassDate = null;
    target.getTrialClass = null;
    target.trialClassRv = null;
    target.getTrialClassText = null;

    // Removing the listeners means the views no longer hold the activity through their click
    // handlers.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
