/*
 * Connects the password-reset screen's layout views to its fields and event methods, and later
 * undoes that wiring. The two-argument constructor looks up each view under a root view and stores
 * it in the screen's field. It adds click listeners for back, finish and get-code, and text
 * watchers for the phone, code, new-password and retype fields. Views that carry a listener are
 * also kept in this object's own fields, so unbind can detach the exact listener it added. unbind
 * may run once; a second call throws.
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
import cn.telriza.zpstock.util.ClearableEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Views with listeners, and their watchers, are held in these fields so unbind removes exactly
   * the listener objects that were added.
   */
  private View view2131296466;

  private TextWatcher view2131296475TextWatcher;

  private View view2131296475;

  private TextWatcher view2131296470TextWatcher;

  private View view2131296470;

  private TextWatcher view2131296472TextWatcher;

  private View view2131296472;

  private View view2131296467;

  private View view2131296469;

  private TextWatcher view2131296478TextWatcher;

  private View view2131296478;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. The layout
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is not found, using the
    // description string to name the field and method. castView throws if the view is not the
    // expected class.
    view = Utils.findRequiredView(source, R.id.forget_back, "field 'forgetBack' and method 'onViewClicked'");
    target.forgetBack = Utils.castView(view, R.id.forget_back, "field 'forgetBack'", RelativeLayout.class);
    view2131296466 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's re-enable has
    // run on the main thread. So a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_input_phone, "field 'forgetInputPhone' and method 'onInputPhoneChangeMonitor'");
    target.forgetInputPhone = Utils.castView(view, R.id.forget_input_phone, "field 'forgetInputPhone'", EditText.class);
    view2131296475 = view;
    // Only onTextChanged forwards anything. It passes the whole current text p0, not the changed
    // range, which the screen's length checks depend on. It also fires for text set in code, not
    // only for typing.
    view2131296475TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputPhoneChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296475TextWatcher);
    // Same pattern as the phone field, forwarding to the code monitor.
    view = Utils.findRequiredView(source, R.id.forget_input_code, "field 'forgetInputCode' and method 'onInputCodeChangeMonitor'");
    target.forgetInputCode = Utils.castView(view, R.id.forget_input_code, "field 'forgetInputCode'", EditText.class);
    view2131296470 = view;
    view2131296470TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputCodeChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296470TextWatcher);
    // Same pattern, forwarding to the new-password monitor.
    view = Utils.findRequiredView(source, R.id.forget_input_new_password, "field 'forgetInputNewPassword' and method 'onInputNewPasswordChangeMonitor'");
    target.forgetInputNewPassword = Utils.castView(view, R.id.forget_input_new_password, "field 'forgetInputNewPassword'", EditText.class);
    view2131296472 = view;
    view2131296472TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputNewPasswordChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296472TextWatcher);
    view = Utils.findRequiredView(source, R.id.forget_finish, "field 'forgetFinish' and method 'onViewClicked'");
    target.forgetFinish = Utils.castView(view, R.id.forget_finish, "field 'forgetFinish'", RelativeLayout.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one step and not kept here, since unbind has
    // nothing to detach from them.
    target.forgetInputPhoneLine = Utils.findRequiredViewAsType(source, R.id.forget_input_phone_line, "field 'forgetInputPhoneLine'", TextView.class);
    target.forgetInputCodeLine = Utils.findRequiredViewAsType(source, R.id.forget_input_code_line, "field 'forgetInputCodeLine'", TextView.class);
    target.forgetInputNewPasswordLine = Utils.findRequiredViewAsType(source, R.id.forget_input_new_password_line, "field 'forgetInputNewPasswordLine'", TextView.class);
    // The get-code label shares onViewClicked with back and finish. That method tells the three
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.forget_getCode, "field 'forgetGetCode' and method 'onViewClicked'");
    target.forgetGetCode = Utils.castView(view, R.id.forget_getCode, "field 'forgetGetCode'", TextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetFinishText = Utils.findRequiredViewAsType(source, R.id.forget_finish_text, "field 'forgetFinishText'", TextView.class);
    target.forgetTitle = Utils.findRequiredViewAsType(source, R.id.forget_title, "field 'forgetTitle'", TextView.class);
    target.forgetPasswordTx = Utils.findRequiredViewAsType(source, R.id.forget_password_tx, "field 'forgetPasswordTx'", ImageView.class);
    // The layout must hold a ClearableEditText under this id, or the cast check throws.
    view = Utils.findRequiredView(source, R.id.forget_retype_new_password, "field 'forgetRetypeNewPassword' and method 'onRetypeNewPassword'");
    target.forgetRetypeNewPassword = Utils.castView(view, R.id.forget_retype_new_password, "field 'forgetRetypeNewPassword'", ClearableEditText.class);
    view2131296478 = view;
    view2131296478TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRetypeNewPassword(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296478TextWatcher);
    target.forgetInputNewPasswordLine1 = Utils.findRequiredViewAsType(source, R.id.forget_input_new_password_line1, "field 'forgetInputNewPasswordLine1'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second call fails the null check instead of
    // detaching again.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the screen's references to its views. Any later use of these fields in the screen
    // meets null.
    target.forgetBack = null;
    target.forgetInputPhone = null;
    target.forgetInputCode = null;
    target.forgetInputNewPassword = null;
    target.forgetFinish = null;
    target.forgetInputPhoneLine = null;
    target.forgetInputCodeLine = null;
    target.forgetInputNewPasswordLine = null;
    target.forgetGetCode = null;
    target.forgetFinishText = null;
    target.forgetTitle = null;
    target.forgetPasswordTx = null;
    target.forgetRetypeNewPassword = null;
    target.forgetInputNewPasswordLine1 = null;

    // Each listener is removed through the same stored instance it was added with.
    // removeTextChangedListener matches that instance, so a new watcher object would leave the
    // original attached.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    ((TextView) view2131296475).removeTextChangedListener(view2131296475TextWatcher);
    view2131296475TextWatcher = null;
    view2131296475 = null;
    ((TextView) view2131296470).removeTextChangedListener(view2131296470TextWatcher);
    view2131296470TextWatcher = null;
    view2131296470 = null;
    ((TextView) view2131296472).removeTextChangedListener(view2131296472TextWatcher);
    view2131296472TextWatcher = null;
    view2131296472 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    ((TextView) view2131296478).removeTextChangedListener(view2131296478TextWatcher);
    view2131296478TextWatcher = null;
    view2131296478 = null;
  }
}
