/*
 * Binds LastRepeatFragment's text and textRefresh fields and routes taps on text_refresh to
 * onViewClicked, which takes no argument. unbind clears both fields and removes the listener.
 */
package cn.telriza.zpstock.fragment.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class LastRepeatFragment_ViewBinding implements Unbinder {
  private LastRepeatFragment target;

  private View textRefreshView;

  public LastRepeatFragment_ViewBinding(final LastRepeatFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    View view;
    // One lookup serves both the textRefresh field and the click listener. castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.text_refresh, "field 'textRefresh' and method 'onViewClicked'");
    target.textRefresh = Utils.castView(view, R.id.text_refresh, "field 'textRefresh'", TextView.class);
    textRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LastRepeatFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textRefresh = null;

    textRefreshView.setOnClickListener(null);
    textRefreshView = null;
  }
}
