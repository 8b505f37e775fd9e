/*
 * Connects PasswordLoginActivity to its layout. Each required view is looked up under the source
 * view, cast and stored in the activity's field, and clicks and text changes are routed to the
 * activity's handlers. All four click views share onViewClicked, which tells them apart by id,
 * while the phone and password fields report through separate TextWatchers. unbind undoes every
 * step and may be called only once per instance.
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

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private PasswordLoginActivity target;

    /**
     * These views are kept only so unbind can detach the listeners attached to them.
     */
    private View view7f0901be;
    private View view7f0901bc;
    private View view7f0901bd;
    private View view7f0901c0;
    /**
     * The watcher instance is stored because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher view7f0901c0TextWatcher;
    private View view7f0901bf;
    private TextWatcher view7f0901bfTextWatcher;
    private View view7f0900d2;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window
     * content.
     */
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent. A layout that
        // drops one of these views therefore stops binding here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.password_login_forget_password, "field 'passwordLoginForgetPassword' and method 'onViewClicked'");
        target.passwordLoginForgetPassword = Utils.castView(view, R.id.password_login_forget_password, "field 'passwordLoginForgetPassword'", TextView.class);
        view7f0901be = view;
        // DebouncingOnClickListener filters rapid repeated clicks. doClick passes the view on so
        // that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_login_bt, "field 'passwordLoginBt' and method 'onViewClicked'");
        target.passwordLoginBt = Utils.castView(view, R.id.password_login_bt, "field 'passwordLoginBt'", RelativeLayout.class);
        view7f0901bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_login_code_login, "field 'passwordLoginCodeLogin' and method 'onViewClicked'");
        target.passwordLoginCodeLogin = Utils.castView(view, R.id.password_login_code_login, "field 'passwordLoginCodeLogin'", TextView.class);
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_login_input_phone, "field 'passwordLoginInputPhone' and method 'onInputPhoneChangeMonitor'");
        target.passwordLoginInputPhone = Utils.castView(view, R.id.password_login_input_phone, "field 'passwordLoginInputPhone'", ClearableEditText.class);
        view7f0901c0 = view;
        view7f0901c0TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view7f0901c0TextWatcher);

        view = Utils.findRequiredView(source, R.id.password_login_input_password, "field 'passwordLoginInputPassword' and method 'onInputPasswordChangeMonitor'");
        target.passwordLoginInputPassword = Utils.castView(view, R.id.password_login_input_password, "field 'passwordLoginInputPassword'", ClearableEditText.class);
        view7f0901bf = view;
        view7f0901bfTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputPasswordChangeMonitor(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0901bfTextWatcher);

        // These four views get fields only, with no listeners, because the activity just reads or
        // styles them.
        target.pwLoginCb = Utils.findRequiredViewAsType(source, R.id.pw_login_cb, "field 'pwLoginCb'", CheckBox.class);
        target.loginInputPhoneLine = Utils.findRequiredViewAsType(source, R.id.login_input_phone_line, "field 'loginInputPhoneLine'", TextView.class);
        target.pwLoginInputPasswordLine = Utils.findRequiredViewAsType(source, R.id.pw_login_input_password_line, "field 'pwLoginInputPasswordLine'", TextView.class);
        target.passwordLoginText = Utils.findRequiredViewAsType(source, R.id.password_login_text, "field 'passwordLoginText'", TextView.class);

        // The back view has no field in the activity; only its click listener is wired, and
        // view7f0900d2 keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.forget_back, "method 'onViewClicked'");
        view7f0900d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordLoginActivity temp = target;
        // A second call throws, because the first call has already set target to null.
        if (null == temp) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the fields means the activity no longer holds the views after unbinding.
        temp.passwordLoginForgetPassword = null;
        temp.passwordLoginBt = null;
        temp.passwordLoginCodeLogin = null;
        temp.passwordLoginInputPhone = null;
        temp.passwordLoginInputPassword = null;
        temp.pwLoginCb = null;
        temp.loginInputPhoneLine = null;
        temp.pwLoginInputPasswordLine = null;
        temp.passwordLoginText = null;

        // Detaching the listeners and watchers stops the views from keeping the activity reachable
        // through these anonymous classes.
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        ((TextView) view7f0901c0).removeTextChangedListener(view7f0901c0TextWatcher);
        view7f0901c0TextWatcher = null;
        view7f0901c0 = null;
        ((TextView) view7f0901bf).removeTextChangedListener(view7f0901bfTextWatcher);
        view7f0901bfTextWatcher = null;
        view7f0901bf = null;
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
    }
}
