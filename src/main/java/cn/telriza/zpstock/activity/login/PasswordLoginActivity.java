/*
 * Signs a user in with account and password. The bound input fields feed a login request sent
 * through the presenter, and the response callback stores the returned session data and moves to
 * the main screen. Saved values in the "zhipin_login_temp" preferences fill the form when the
 * remember box was ticked at the last successful login. The two text-change handlers highlight the
 * login button only while both fields hold text. Clicks on the back view and on the
 * forgot-password, login and code-login views all go through one switch on the view id.
 */
package cn.telriza.zpstock.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.MainActivity;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.ActivityCollector;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.VerificationCodeDTO;
import cn.telriza.zpstock.model.UserLoginModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.ClearableEditText;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.util.SubjectManager;

import java.util.HashMap;
import java.util.Map;

public class PasswordLoginActivity extends BaseNetActivity<CommonPresenter, UserLoginModel> {

    @BindView(R.id.password_login_forget_password)
    TextView passwordLoginForgetPassword;
    @BindView(R.id.password_login_bt)
    RelativeLayout passwordLoginBt;
    @BindView(R.id.password_login_code_login)
    TextView passwordLoginCodeLogin;
    @BindView(R.id.password_login_input_phone)
    ClearableEditText passwordLoginInputPhone;
    @BindView(R.id.password_login_input_password)
    ClearableEditText passwordLoginInputPassword;
    @BindView(R.id.pw_login_cb)
    CheckBox pwLoginCb;
    @BindView(R.id.login_input_phone_line)
    TextView loginInputPhoneLine;
    @BindView(R.id.pw_login_input_password_line)
    TextView pwLoginInputPasswordLine;
    @BindView(R.id.password_login_text)
    TextView passwordLoginText;

    /**
     * Set to the current instance in initView, so other code can reach this screen statically.
     */
    public static PasswordLoginActivity passwordLoginActivity;
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initView() {
        context = this;
        setLineColorTwo(passwordLoginInputPhone, loginInputPhoneLine);
        setLineColorTwo(passwordLoginInputPassword, pwLoginInputPasswordLine);
        // The button starts dim; the text-change handlers light it once both fields have text.
        setLoginBtnBgHighlight(false, passwordLoginBt, passwordLoginText);
        setEditFilters(passwordLoginInputPassword);
        passwordLoginActivity = this;
    }

    @Override
    public void initData() {
        // The check_box flag alone decides whether stored values are used. When it is false, any
        // stored account and password are ignored and both fields are cleared.
        boolean isRemenberPassword = PreferenceKit.getSharedPreferenceAsBoolean(context, "zhipin_login_temp",
                "check_box", false);
        if (isRemenberPassword) {
            String userPassword = PreferenceKit.getSharedPreference(context, "zhipin_login_temp",
                    "user_password", "");
            String userAccount = PreferenceKit.getSharedPreference(context, "zhipin_login_temp",
                    "user_account", "");
            passwordLoginInputPhone.setText(userAccount);
            passwordLoginInputPassword.setText(userPassword);
            pwLoginCb.setChecked(true);
        } else {
            passwordLoginInputPhone.setText("");
            passwordLoginInputPassword.setText("");
            pwLoginCb.setChecked(false);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request only hides the progress HUD, whatever its request type.
        dismissHud();
    }

    @Override
    public void onRespose(int what, int requestType, Object o) {
        // Only the password-login response is handled; for any other request type the HUD is left
        // as it is.
        if (requestType == ApiConfig.PASSWORD_LOGIN) {
            dismissHud();
            VerificationCodeDTO loginDto = (VerificationCodeDTO)o;
            // checkCode gets both the outer response code and the code inside data. If it rejects
            // them, nothing is saved and the user stays on this screen.
            if (CodeConfig.checkCode(loginDto.getCode(), loginDto.getData().getCode())) {
                //保存记住密码信息
                setRememberPassword();
                // setRememberPassword, just above, reads the input fields, so it has to run before
                // ActivityCollector.finishAll closes this screen.
                setUserLoginStatus(false);
                setStuId(loginDto.getData().getStudent().getId());
                setToken(loginDto.getData().getToken());
                setUserName(loginDto.getData().getStudent().getStuNameCn());
                setHeadImgUrl(loginDto.getData().getStudent().getPhoto());
                // Observers of MonitorConfig.IS_LOGIN receive an ObserverDTO with its login flag
                // set to true.
                ObserverDTO observerDto = new ObserverDTO();
                observerDto.setLogin(true);
                SubjectManager.getInstance().sendMsg(MonitorConfig.IS_LOGIN, observerDto);
                ActivityCollector.finishAll();
                openActivity(MainActivity.class);
            }
        }
    }

    @OnClick({R.id.password_login_forget_password, R.id.password_login_bt, R.id.password_login_code_login,R.id.forget_back})
    public void onViewClicked(View view) {
        // Read before the switch so the forgot-password branch can pass whatever was typed, even
        // an empty string, as the "account" extra.
        String userPhone = passwordLoginInputPhone.getText().toString();
        switch (view.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.password_login_forget_password:
                Intent intent = new Intent(PasswordLoginActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("account", userPhone);
                startActivity(intent);
                break;
            case R.id.password_login_bt:
                String userPassword = passwordLoginInputPassword.getText().toString();
                if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userPassword)) {
                    AndroidKit.showToast(PasswordLoginActivity.this,"账号或密码不能为空！");
                } else {
                    // matches requires the whole password to be 4 to 20 ASCII letters or digits.
                    // For example, "abc1" passes, "abc" is too short and "ab_12" fails on the
                    // underscore, yet the toast names only the length rule.
                    if (!userPassword.matches("^[0-9a-zA-Z]{4,20}")){
                        AndroidKit.showToast(PasswordLoginActivity.this,"密码长度为4-20位");
                        return;
                    }
                    showHud();
                    Map<String, String> map = new HashMap<>();
                    map.put("account", userPhone);
                    map.put("pwd", userPassword);
                    map.put("deviceToken", getDeviceToken());
                    // ApiConfig.PASSWORD_LOGIN tags this request; onRespose acts only on that
                    // request type.
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.PASSWORD_LOGIN, map);
                    // The phone is stored as soon as the request is sent, before any answer
                    // arrives, so it is kept even if login fails.
                    setUserPhone(userPhone);
                }
                break;
            case R.id.password_login_code_login:
                finish();
                openActivity(UserLoginActivity.class);
                break;
        }
    }

    /**
     * Called by the phone field's text watcher with the new text; the password field is read
     * directly. For example, phone "138" with an empty password keeps the button dim, and one
     * typed password character lights it.
     */
    public void onInputPhoneChangeMonitor(CharSequence text) {
        if (text.length() > 0 && passwordLoginInputPassword.getText().length() > 0) {
            setLoginBtnBgHighlight(true, passwordLoginBt, passwordLoginText);
        } else {
            setLoginBtnBgHighlight(false, passwordLoginBt, passwordLoginText);
        }
    }

    /**
     * Mirrors the phone handler: the button lights only when this text and the phone field are
     * both non-empty.
     */
    public void onInputPasswordChangeMonitor(CharSequence text) {
        if (text.length() > 0 && passwordLoginInputPhone.getText().length() > 0) {
            setLoginBtnBgHighlight(true, passwordLoginBt, passwordLoginText);
        } else {
            setLoginBtnBgHighlight(false, passwordLoginBt, passwordLoginText);
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public UserLoginModel getModel() {
        return new UserLoginModel();
    }

    private void setRememberPassword() {
        // When ticked, the account, the password and a true flag are written. When unticked, only
        // the flag is cleared, so earlier stored values stay in place; initData skips them because
        // the flag is false.
        boolean state = pwLoginCb.isChecked();
        if (state){
            String userAccount = passwordLoginInputPhone.getText().toString();
            String inputPw = passwordLoginInputPassword.getText().toString();
            PreferenceKit.setSharedPreference(context, "zhipin_login_temp",
                    "user_password", inputPw);
            PreferenceKit.setSharedPreference(context, "zhipin_login_temp",
                    "user_account", userAccount);
            PreferenceKit.setSharedPreferenceAsBoolean(context, "zhipin_login_temp",
                    "check_box", true);
        }else {
            PreferenceKit.setSharedPreferenceAsBoolean(context, "zhipin_login_temp",
                    "check_box", false);
        }
    }
}
