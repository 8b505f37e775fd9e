/*
 * Resets an account password from a phone number, an SMS code and a new password typed twice. Four
 * text watchers, attached by the binding class, recheck the fields on every edit: they color each
 * field's underline and switch the look of the get-code and submit controls. A get-code click
 * sends a registration check first, and its reply in onRespose sends the real code request. A
 * successful code reply then starts a countdown on the shared handler. Submit sends the new
 * password, and the screen closes when the server accepts it.
 */
package cn.telriza.zpstock.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.VerificationCodeDTO;
import cn.telriza.zpstock.model.UserLoginModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.CheckRuleUtil;
import cn.telriza.zpstock.util.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseNetActivity<CommonPresenter, UserLoginModel> {
    @BindView(R.id.forget_back)
    RelativeLayout forgetBack;
    @BindView(R.id.forget_input_phone)
    EditText forgetInputPhone;
    @BindView(R.id.forget_input_code)
    EditText forgetInputCode;
    @BindView(R.id.forget_input_new_password)
    EditText forgetInputNewPassword;
    @BindView(R.id.forget_finish)
    RelativeLayout forgetFinish;
    @BindView(R.id.forget_input_phone_line)
    TextView forgetInputPhoneLine;
    @BindView(R.id.forget_input_code_line)
    TextView forgetInputCodeLine;
    @BindView(R.id.forget_input_new_password_line)
    TextView forgetInputNewPasswordLine;
    @BindView(R.id.forget_getCode)
    TextView forgetGetCode;
    @BindView(R.id.forget_finish_text)
    TextView forgetFinishText;
    @BindView(R.id.forget_title)
    TextView forgetTitle;
    @BindView(R.id.forget_password_tx)
    ImageView forgetPasswordTx;
    @BindView(R.id.forget_retype_new_password)
    ClearableEditText forgetRetypeNewPassword;
    @BindView(R.id.forget_input_new_password_line1)
    TextView forgetInputNewPasswordLine1;
    /**
     * Seconds left on the resend countdown. The runnable lowers it once per tick and puts it back
     * to 60 when it reaches zero.
     */
    private int recLen = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setValidateViewHighlight(false, forgetGetCode, 1);
        setLoginBtnBgHighlight(false, forgetFinish, forgetFinishText);
        setEditFilters(forgetInputNewPassword);
    }


    @Override
    public void initData() {

        // The "account" extra pre-fills the phone field. This setText also fires the phone
        // watcher, like typing would.
        Intent intent = getIntent();
        String phone = intent.getStringExtra("account");
        forgetInputPhone.setText(phone);
        // Header choice: 1 shows the text title. Any other value shows the image, including a
        // missing extra, which reads as the default 2.
        int mark = intent.getIntExtra("index", 2);
        if (mark == 1) {
            forgetTitle.setVisibility(View.VISIBLE);
            forgetPasswordTx.setVisibility(View.GONE);
        } else {
            forgetTitle.setVisibility(View.GONE);
            forgetPasswordTx.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Phone text stored at the most recent click. onRespose reads it when the registration check
     * returns, so the code request goes to this number.
     */
    private String phone;

    /**
     * 返回、提交新密码、获取验证码
     */
    @OnClick({R.id.forget_back, R.id.forget_finish, R.id.forget_getCode})
    public void onViewClicked(View view) {
        phone = forgetInputPhone.getText().toString();
        switch (view.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.forget_finish:
                String verifyCode = forgetInputCode.getText().toString();
                String pwd = forgetInputNewPassword.getText().toString();
                // String.matches needs the whole text to fit the pattern. So only 4 to 20 ASCII
                // letters and digits pass: "abc1" passes, while "abc" and "abc_1" get the toast.
                // The watchers light the button from 4 characters of any kind, so this is the only
                // character check.
                if (pwd.matches("^[0-9a-zA-Z]{4,20}")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("verifyCode", verifyCode);
                    map.put("verifyName", "editPwd");
                    map.put("newPwd", pwd);
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.FORGET_PASSWORD_LOGIN, map);
                } else {
                    AndroidKit.showToast(this, "密码长度为4-20位");
                }
                break;
            case R.id.forget_getCode:
                // Validates the live field text. The request itself sends the phone value read
                // before the switch.
                if (CheckRuleUtil.isMobileNO(forgetInputPhone.getText().toString())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("regPhone", phone);
                    map.put("fuctionType", "editPwd");
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.IS_REGISTER, map);
                } else {
                    AndroidKit.showToast(this, "手机号不正确");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each watcher repeats the same four-part test for the submit look: an 11-character phone, a
     * 6-character code, a new password longer than 3, and a retype equal to it. The field being
     * edited is read from s; the others are read live. An 11-character phone also highlights
     * get-code.
     */
    public void onInputPhoneChangeMonitor(CharSequence s) {
        if (s.length() == 11) {
            setValidateViewHighlight(true, forgetGetCode, 1);
            setLineColor(true, forgetInputPhoneLine);
        } else {
            setValidateViewHighlight(false, forgetGetCode, 1);
            setLineColor(false, forgetInputPhoneLine);
        }
        if (s.length() == 11 && forgetInputCode.getText().length() == 6 && forgetInputNewPassword.getText().length() > 3 && forgetRetypeNewPassword.getText().toString().equals(forgetInputNewPassword.getText().toString())) {
            setLoginBtnBgHighlight(true, forgetFinish, forgetFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, forgetFinishText);
        }
    }

    /**
     * The underline colors only at exactly 6 characters; 5 or 7 leave it plain.
     */
    public void onInputCodeChangeMonitor(CharSequence s) {

        if (s.length() == 6) {
            setLineColor(true, forgetInputCodeLine);
        } else {
            setLineColor(false, forgetInputCodeLine);
        }
        if (s.length() == 6 && forgetInputPhone.getText().length() == 11 && forgetInputNewPassword.getText().length() > 3 && forgetRetypeNewPassword.getText().toString().equals(forgetInputNewPassword.getText().toString())) {
            setLoginBtnBgHighlight(true, forgetFinish, forgetFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, forgetFinishText);
        }
    }

    /**
     * Both password watchers compare against the other box's live text, so editing either box
     * re-evaluates the match. "abcd" with retype "abcd" enables submit; changing either box to
     * "abce" disables it.
     */
    public void onInputNewPasswordChangeMonitor(CharSequence s) {
        if (s.length() >= 4) {
            setLineColor(true, forgetInputNewPasswordLine);
        } else {
            setLineColor(false, forgetInputNewPasswordLine);
        }
        if (s.length() >= 4 && forgetInputPhone.getText().length() == 11 && forgetInputCode.getText().length() == 6 && s.toString().equals(forgetRetypeNewPassword.getText().toString())) {
            setLoginBtnBgHighlight(true, forgetFinish, forgetFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, forgetFinishText);
        }
    }

    /**
     * The retype box has its own underline. The test s.length() > 3 matches the >= 4 above for
     * integer lengths.
     */
    public void onRetypeNewPassword(CharSequence s) {
        if (s.length() >= 4) {
            setLineColor(true, forgetInputNewPasswordLine1);
        } else {
            setLineColor(false, forgetInputNewPasswordLine1);
        }
        if (s.length() > 3 && forgetInputPhone.getText().length() == 11 && forgetInputCode.getText().length() == 6 && s.toString().equals(forgetInputNewPassword.getText().toString())) {
            setLoginBtnBgHighlight(true, forgetFinish, forgetFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, forgetFinishText);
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


    /**
     * Every reply is cast to VerificationCodeDTO whatever the request code, so all three endpoints
     * must return that shape. Outer code 1 means the call went through; the inner data code
     * carries the result.
     */
    @Override
    public void onRespose(int status_code, int code, Object object) {
        VerificationCodeDTO dto = (VerificationCodeDTO) object;
        switch (code) {
            // A registration reply with outer code 1 chains into GET_CODE using the stored phone.
            // Inner 503 goes to CodeConfig.getCode instead.
            case ApiConfig.IS_REGISTER:
                if (dto.getCode() == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("verifyName", "editPwd");
                    // Only 503 and 200 are handled. Any other inner code does nothing.
                    if (dto.getData().getCode() == 503) {
                        CodeConfig.getCode(dto.getData().getCode());
                    } else if (dto.getData().getCode() == 200) {
                        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.GET_CODE, map);
                    }
                }
                break;
            // An outer code other than 1 shows the server message. An inner code other than 200
            // goes to CodeConfig.getCode. Success shows a toast and closes the screen.
            case ApiConfig.FORGET_PASSWORD_LOGIN:
                if (dto.getCode() == 1) {
                    if (dto.getData().getCode() == 200) {
                        AndroidKit.showToast(this, "密码修改成功");
                        finish();
                    } else {
                        CodeConfig.getCode(dto.getData().getCode());
                    }
                } else {
                    AndroidKit.showToast(this, dto.getMessage());
                }
                break;
            case ApiConfig.GET_CODE:
                // The countdown starts only after the code is sent.
                if (CodeConfig.checkCode(dto.getCode(), dto.getMessage()) && CodeConfig.checkDataCode(dto.getData().getCode())) {
                    handler.postDelayed(runnable, 500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Network errors are ignored: no toast, and the controls stay as they were.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * 验证码延迟线程
     */
    private Handler handler = new Handler();
    /**
     * Each tick lowers the count and then shows it. The first tick, 500 ms after the reply, shows
     * 59; then one tick per second counts down to 1. The tick that reaches 0 restores the label,
     * re-highlights the control and resets to 60, about 59.5 s in all. It re-posts itself only
     * while recLen > 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                forgetGetCode.setText("重新获取(" + recLen + ")");
                handler.postDelayed(this, 1000);
                setValidateViewHighlight(false, forgetGetCode, 2);
            } else {
                forgetGetCode.setText("重新获取");
                setValidateViewHighlight(true, forgetGetCode, 2);
                recLen = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from updating the label after the screen is
        // destroyed.
        handler.removeCallbacks(runnable);
        handler = null;
    }
}
