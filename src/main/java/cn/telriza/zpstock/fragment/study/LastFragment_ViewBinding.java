/*
 * Connects LastFragment's text field and its two clickable views. text_refresh and text_go both
 * call onViewClicked with the clicked view, so that method switches on the id. The clickable views
 * are kept so unbind can remove their listeners.
 */
package cn.telriza.zpstock.fragment.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class LastFragment_ViewBinding implements Unbinder {
  private LastFragment target;

  private View textRefreshView;

  private View textGoView;

  public LastFragment_ViewBinding(final LastFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_refresh, "method 'onViewClicked'");
    textRefreshView = view;
    // A debouncing listener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go, "method 'onViewClicked'");
    textGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LastFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    // Listeners are removed so the views no longer hold a path back to the fragment once it is
    // unbound.
    textRefreshView.setOnClickListener(null);
    textRefreshView = null;
    textGoView.setOnClickListener(null);
    textGoView = null;
  }
}
