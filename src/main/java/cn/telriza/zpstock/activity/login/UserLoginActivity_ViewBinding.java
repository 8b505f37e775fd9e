/*
 * Binds UserLoginActivity's layout views and listeners. The constructor looks up each required
 * view by id and casts it into the activity's field. It attaches debounced click listeners that
 * forward five views to onViewClicked, plus text watchers that forward each text change to the two
 * input monitor methods. It keeps its own references to every listened view and watcher so unbind
 * can detach exactly those listeners after clearing the activity's fields. unbind may run once; a
 * second call throws.
 */
package cn.telriza.zpstock.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the guard against a second call.
   */
  private UserLoginActivity target;

  /**
   * Stored apart from the activity's fields so unbind can still detach listeners after those
   * fields are set to null.
   */
  private View loginGetCodeView;
  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * object that was added.
   */
  private TextWatcher loginInputPhoneWatcher;
  private View loginInputPhoneView;
  private TextWatcher loginInputCodeWatcher;
  private View loginInputCodeView;
  private View wxLoginView;
  private View loginPasswordLoginView;
  private View loginBtView;
  private View forgetBackView;

  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field for the error thrown when the id is missing or the
    // view has the wrong type, so a layout mismatch fails here at bind time.
    target.loginIco = Utils.findRequiredViewAsType(source, R.id.login_ico, "field 'loginIco'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_getCode, "field 'loginGetCode' and method 'onViewClicked'");
    target.loginGetCode = Utils.castView(view, R.id.login_getCode, "field 'loginGetCode'", TextView.class);
    loginGetCodeView = view;
    // Clicks go through ButterKnife's debouncing listener, so a rapid double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_input_phone, "field 'loginInputPhone' and method 'onInputPhoneChangeMonitor'");
    target.loginInputPhone = Utils.castView(view, R.id.login_input_phone, "field 'loginInputPhone'", EditText.class);
    loginInputPhoneView = view;
    // Only onTextChanged forwards its first argument, the full current text, so the monitor
    // methods always see the whole field's length.
    loginInputPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputPhoneChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginInputPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.login_input_code, "field 'loginInputCode' and method 'onInputCodeChangeMonitor'");
    target.loginInputCode = Utils.castView(view, R.id.login_input_code, "field 'loginInputCode'", EditText.class);
    loginInputCodeView = view;
    loginInputCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputCodeChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginInputCodeWatcher);
    // The underline views get no listeners, so nothing for them is kept for unbind.
    target.loginInputPhoneLine = Utils.findRequiredViewAsType(source, R.id.login_input_phone_line, "field 'loginInputPhoneLine'", TextView.class);
    target.loginInputCodeLine = Utils.findRequiredViewAsType(source, R.id.login_input_code_line, "field 'loginInputCodeLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_login, "field 'loginPasswordLogin' and method 'onViewClicked'");
    target.loginPasswordLogin = Utils.castView(view, R.id.login_password_login, "field 'loginPasswordLogin'", TextView.class);
    loginPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", RelativeLayout.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_back, "field 'forgetBack' and method 'onViewClicked'");
    target.forgetBack = Utils.castView(view, R.id.forget_back, "field 'forgetBack'", RelativeLayout.class);
    forgetBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // Fails fast if bindings were already cleared instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIco = null;
    target.loginGetCode = null;
    target.loginInputPhone = null;
    target.loginInputCode = null;
    target.loginInputPhoneLine = null;
    target.loginInputCodeLine = null;
    target.wxLogin = null;
    target.loginPasswordLogin = null;
    target.loginBt = null;
    target.loginText = null;
    target.forgetBack = null;

    // Listeners come off through the stored views, because the activity's fields were already set
    // to null above.
    loginGetCodeView.setOnClickListener(null);
    loginGetCodeView = null;
    ((TextView) loginInputPhoneView).removeTextChangedListener(loginInputPhoneWatcher);
    loginInputPhoneWatcher = null;
    loginInputPhoneView = null;
    ((TextView) loginInputCodeView).removeTextChangedListener(loginInputCodeWatcher);
    loginInputCodeWatcher = null;
    loginInputCodeView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    loginPasswordLoginView.setOnClickListener(null);
    loginPasswordLoginView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    forgetBackView.setOnClickListener(null);
    forgetBackView = null;
  }
}
