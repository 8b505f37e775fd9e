/*
 * Binds StudyWordEndFragment to its layout by storing the required text view in the fragment and
 * making taps on text_refresh call the fragment's no-argument onViewClicked(). unbind() clears
 * that field and the listener, and it may run only once.
 */
package cn.telriza.zpstock.fragment.wordCardFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class StudyWordEndFragment_ViewBinding implements Unbinder {
  private StudyWordEndFragment target;

  private View view7f09026b;

  public StudyWordEndFragment_ViewBinding(final StudyWordEndFragment target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The refresh view is kept only in the binding, since the fragment has no field for it, and
    // unbind() needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.text_refresh, "method 'onViewClicked'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudyWordEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
