/*
 * Binds the two labels of the login entry screen to its fields and routes their clicks to
 * onViewClicked through debouncing listeners. unbind clears both fields and detaches both
 * listeners, and it throws if called a second time.
 */
package cn.telriza.zpstock.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296876;

  private View view2131296867;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so both required lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_regist, "field 'textRegist' and method 'onViewClicked'");
    target.textRegist = Utils.castView(view, R.id.text_regist, "field 'textRegist'", TextView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a repeated call fails this check with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textRegist = null;
    target.textLogin = null;

    // Listeners are detached through the stored views before those references are dropped.
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
  }
}
