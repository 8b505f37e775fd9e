/*
 * Connects RegisterActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view under the source view and assigns it to the matching activity
 * field. It attaches debounced click listeners that route to onViewClicked, and text watchers that
 * route to the three input monitors. Each view that got a listener is kept in a field, with its
 * watcher where it has one, so unbind can detach exactly what was attached and then clear the
 * activity's fields. unbind works once; a second call throws.
 */
package cn.telriza.zpstock.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.ClearableEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  private View view2131296731;

  private View view2131296466;

  private View view2131296467;

  /**
   * The watcher is kept beside its view because removeTextChangedListener needs the same instance
   * that was added.
   */
  private TextWatcher view2131296736TextWatcher;
  private View view2131296736;

  private TextWatcher view2131296732TextWatcher;
  private View view2131296732;

  private TextWatcher view2131296734TextWatcher;
  private View view2131296734;

  private View view2131296612;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // description names the field in that error.
    target.registerUserAgreementTv = Utils.findRequiredViewAsType(source, R.id.register_user_agreement_tv, "field 'registerUserAgreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_getCode, "field 'registerGetCode' and method 'onViewClicked'");
    target.registerGetCode = Utils.castView(view, R.id.register_getCode, "field 'registerGetCode'", TextView.class);
    view2131296731 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous accepted
    // click has been re-enabled on the main thread. That enabled flag is shared by all such
    // listeners, so a quick second tap on another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_back, "field 'forgetBack' and method 'onViewClicked'");
    target.forgetBack = Utils.castView(view, R.id.forget_back, "field 'forgetBack'", RelativeLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_finish, "field 'forgetFinish' and method 'onViewClicked'");
    target.forgetFinish = Utils.castView(view, R.id.forget_finish, "field 'forgetFinish'", RelativeLayout.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_input_phone, "field 'registerInputPhone' and method 'onInputPhoneChangeMonitor'");
    target.registerInputPhone = Utils.castView(view, R.id.register_input_phone, "field 'registerInputPhone'", ClearableEditText.class);
    view2131296736 = view;
    // Only onTextChanged forwards. Under the TextWatcher contract, p0 is the whole current text,
    // which is why the monitors can use its length directly. The other two callbacks do nothing.
    view2131296736TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296736TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_code, "field 'registerInputCode' and method 'onInputCodeChangeMonitor'");
    target.registerInputCode = Utils.castView(view, R.id.register_input_code, "field 'registerInputCode'", ClearableEditText.class);
    view2131296732 = view;
    view2131296732TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296732TextWatcher);
    view = Utils.findRequiredView(source, R.id.register_input_name, "field 'registerInputName' and method 'onInputNameChangeMonitor'");
    target.registerInputName = Utils.castView(view, R.id.register_input_name, "field 'registerInputName'", ClearableEditText.class);
    view2131296734 = view;
    view2131296734TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputNameChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296734TextWatcher);
    target.registerInputPhoneLine = Utils.findRequiredViewAsType(source, R.id.register_input_phone_line, "field 'registerInputPhoneLine'", TextView.class);
    target.registerInputCodeLine = Utils.findRequiredViewAsType(source, R.id.register_input_code_line, "field 'registerInputCodeLine'", TextView.class);
    target.registerInputNameLine = Utils.findRequiredViewAsType(source, R.id.register_input_name_line, "field 'registerInputNameLine'", TextView.class);
    target.registerCb = Utils.findRequiredViewAsType(source, R.id.register_cb, "field 'registerCb'", CheckBox.class);
    target.registerFinishText = Utils.findRequiredViewAsType(source, R.id.register_finish_text, "field 'registerFinishText'", TextView.class);
    // This row has no field, only the click handler, so the view reference is kept just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_register, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Fails fast on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerUserAgreementTv = null;
    target.registerGetCode = null;
    target.forgetBack = null;
    target.forgetFinish = null;
    target.registerInputPhone = null;
    target.registerInputCode = null;
    target.registerInputName = null;
    target.registerInputPhoneLine = null;
    target.registerInputCodeLine = null;
    target.registerInputNameLine = null;
    target.registerCb = null;
    target.registerFinishText = null;

    // Detaching the listeners means the views no longer hold the activity through the anonymous
    // listener classes that capture target.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    ((TextView) view2131296736).removeTextChangedListener(view2131296736TextWatcher);
    // The watcher was removed just above using this stored instance, so it can only be cleared
    // after that call.
    view2131296736TextWatcher = null;
    view2131296736 = null;
    ((TextView) view2131296732).removeTextChangedListener(view2131296732TextWatcher);
    view2131296732TextWatcher = null;
    view2131296732 = null;
    ((TextView) view2131296734).removeTextChangedListener(view2131296734TextWatcher);
    view2131296734TextWatcher = null;
    view2131296734 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
