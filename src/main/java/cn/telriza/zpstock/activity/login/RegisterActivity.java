/*
 * Drives the phone registration screen: a two-step code request, a 60-second resend countdown, and
 * the final registration call. A get-code tap sends an IS_REGISTER check. Only a successful reply
 * to that check sends the GET_CODE request, and only a successful GET_CODE reply posts the
 * countdown runnable on the shared handler. The finish tap sends REGISTER; its reply stores the
 * returned session values, broadcasts a login event and opens MainActivity. The three input
 * monitors, called from the view binder's text watchers, recompute highlighting on every edit, and
 * onDestroy removes any pending countdown tick.
 */
package cn.telriza.zpstock.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import cn.telriza.zpstock.util.CheckRuleUtil;
import cn.telriza.zpstock.util.ClearableEditText;
import cn.telriza.zpstock.util.SubjectManager;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseNetActivity<CommonPresenter, UserLoginModel> {

    @BindView(R.id.register_user_agreement_tv)
    TextView registerUserAgreementTv;
    @BindView(R.id.register_getCode)
    TextView registerGetCode;
    @BindView(R.id.forget_back)
    RelativeLayout forgetBack;
    @BindView(R.id.forget_finish)
    RelativeLayout forgetFinish;
    @BindView(R.id.register_input_phone)
    ClearableEditText registerInputPhone;
    @BindView(R.id.register_input_code)
    ClearableEditText registerInputCode;
    @BindView(R.id.register_input_name)
    ClearableEditText registerInputName;
    @BindView(R.id.register_input_phone_line)
    TextView registerInputPhoneLine;
    @BindView(R.id.register_input_code_line)
    TextView registerInputCodeLine;
    @BindView(R.id.register_input_name_line)
    TextView registerInputNameLine;
    @BindView(R.id.register_cb)
    CheckBox registerCb;
    @BindView(R.id.register_finish_text)
    TextView registerFinishText;

    /**
     * Phone text captured at the start of every click. The IS_REGISTER reply later reads it to
     * build the GET_CODE request, so it holds the text from the most recent tap on any bound view,
     * not necessarily the tap that started the request.
     */
    private String phone;

    /**
     * Seconds left on the resend countdown. It is shared across runs of runnable and reset to 60
     * on reaching zero, so the next countdown starts full.
     */
    private int recLen = 60;//验证码获取时间60秒
    Handler handler = new Handler();
    /**
     * Each run decrements first, so the first label shown is 59. Traced: posted 500 ms after a
     * successful GET_CODE reply, it shows 59 and reposts every 1000 ms down to 1. On the run where
     * recLen reaches 0, about 59.5 s after posting, it restores the plain label, re-highlights the
     * button and stops reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                registerGetCode.setText("重新获取(" + recLen + ")");
                handler.postDelayed(this, 1000);
                setValidateViewHighlight(false, registerGetCode, 2);
            } else {
                registerGetCode.setText("重新获取");
                setValidateViewHighlight(true, registerGetCode, 2);
                recLen = 60;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and the click and text listeners through
        // RegisterActivity_ViewBinding; those listeners are what call onViewClicked and the three
        // input monitors.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        getUserAgreement();
        setValidateViewHighlight(false, registerGetCode, 1);
        setLoginBtnBgHighlight(false, forgetFinish, registerFinishText);
        setLineColorTwo(registerInputCode, registerInputCodeLine);
        setLineColorTwo(registerInputName, registerInputNameLine);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Throwable e) {
        dismissHud();
    }

    /**
     * Dispatches on the inner request code. 5 is the code request, 4 is registration, and 0 is the
     * follow-up call that sends the code and starts the countdown.
     */
    @Override
    public void onRespose(int reqcode, int inncode, Object response) {
        switch (inncode) {
            case ApiConfig.GET_CODE:
                // The countdown starts only once the follow-up call with inner code 0 has sent the
                // code, not when the button is tapped, so a rejected request leaves the button
                // enabled.
                VerificationCodeDTO sendDTO = (VerificationCodeDTO) response;
                // Both the envelope code and the data code must pass. Because of &&
                // short-circuiting, getData() is dereferenced only after checkCode succeeds.
                if (CodeConfig.checkCode(sendDTO.getCode(), sendDTO.getMessage()) && CodeConfig.checkDataCode(sendDTO.getData().getCode())) {
                    handler.postDelayed(runnable, 500);
                }
                break;
            case ApiConfig.IS_REGISTER:
                //获取验证码
                VerificationCodeDTO checkDTO = (VerificationCodeDTO) response;
                // A passing phone check shows nothing to the user; it only chains the GET_CODE
                // request, which uses the keys phone and verifyName instead of regPhone and
                // fuctionType.
                if (CodeConfig.checkCode(checkDTO.getCode(), checkDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(checkDTO.getData().getCode())) {
                        Map map = new HashMap();
                        map.put("phone", phone);
                        map.put("verifyName", "regist");
                        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.GET_CODE, map);
                    }
                }
                break;
            case ApiConfig.REGISTER:
                //注册
                dismissHud();
                VerificationCodeDTO registerDTO = (VerificationCodeDTO) response;
                if (CodeConfig.checkCode(registerDTO.getCode(), registerDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(registerDTO.getData().getCode())) {
                        // Keep these stores ahead of sendMsg. The event carries only the login
                        // flag, not these values.
                        setToken(registerDTO.getData().getToken());
                        setStuId(registerDTO.getData().getStuId());
                        setHeadImgUrl(registerDTO.getData().getStudent().getPhoto());
                        setUserPhone(registerDTO.getData().getStudent().getRegPhone());
                        setUserName(registerDTO.getData().getStudent().getStuNameCn());
                        setUserLoginStatus(false);
                        ObserverDTO dto = new ObserverDTO<>();
                        dto.setLogin(true);
                        SubjectManager.getInstance().sendMsg(MonitorConfig.IS_LOGIN, dto);
                        AndroidKit.showToast(this, "注册成功");
                        //跳转
                        ActivityCollector.finishAll();
                        openActivity(MainActivity.class);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.register_getCode, R.id.forget_back, R.id.forget_finish, R.id.layout_register})
    public void onViewClicked(View view) {
        phone = registerInputPhone.getText().toString();
        switch (view.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.forget_finish:
                // Registration is gated only on the agreement checkbox. This branch does not
                // itself check that the phone, code or name fields are non-empty before sending
                // them.
                if (registerCb.isChecked()) {
                    String code = registerInputCode.getText().toString();
                    String name = registerInputName.getText().toString();
                    showHud();
                    Map map = new HashMap();
                    map.put("regPhone", phone);
                    map.put("verifyCode", code);
                    map.put("verifyName", "regist");
                    map.put("studentName", name);
                    map.put("deviceToken", getDeviceToken());
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.REGISTER, map);
                } else {
                    AndroidKit.showToast(this, "请先同意协议");
                }
                break;
            case R.id.register_getCode:
                //获取验证码
                if (CheckRuleUtil.isMobileNO(registerInputPhone.getText().toString())) {
                    Map map = new HashMap();
                    map.put("regPhone", phone);
                    map.put("fuctionType", "regist");
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.IS_REGISTER, map);
                } else {
                    AndroidKit.showToast(this, "手机号不正确");
                }
                break;
            case R.id.layout_register:
                //注册点击checkbox
                registerCb.toggle();
                if (registerCb.isChecked()) {
                    registerCb.setChecked(true);
                } else {
                    registerCb.setChecked(false);
                }
                break;
            default:
                break;
        }

    }

    public void onInputPhoneChangeMonitor(CharSequence text) {
        // Any non-empty phone highlights the get-code button and colours the underline colorMain;
        // clearing the field reverts both to the gray state.
        if (text.length() > 0) {
            //验证码获取框高亮
            setValidateViewHighlight(true, registerGetCode, 1);
            registerInputPhoneLine.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else if (text.length() == 0) {
            setValidateViewHighlight(false, registerGetCode, 1);
            registerInputPhoneLine.setBackgroundColor(getResources().getColor(R.color.colorGray));
        }
        // text is the whole current phone value. The finish view lights only when all three fields
        // are non-empty; for example, phone 138, an empty code and name A leave it off.
        if (text.length() > 0 && registerInputCode.getText().length() > 0 && registerInputName.getText().length() > 0) {
            //完成按钮变色
            setLoginBtnBgHighlight(true, forgetFinish, registerFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, registerFinishText);
        }
    }

    public void onInputCodeChangeMonitor(CharSequence text) {
        // Same three-field rule, using text for the code field and reading the other two from
        // their views. Each monitor checks all three fields, so the result is right whichever
        // field changed last.
        if (text.length() > 0 && registerInputPhone.getText().length() > 0 && registerInputName.getText().length() > 0) {
            setLoginBtnBgHighlight(true, forgetFinish, registerFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, registerFinishText);
        }
    }

    public void onInputNameChangeMonitor(CharSequence text) {
        // Mirrors the code monitor, with the name field as the one that changed.
        if (text.length() > 0 && registerInputPhone.getText().length() > 0 && registerInputCode.getText().length() > 0) {
            setLoginBtnBgHighlight(true, forgetFinish, registerFinishText);
        } else {
            setLoginBtnBgHighlight(false, forgetFinish, registerFinishText);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public CommonPresenter getPresenter() {
        // Returns a new presenter on each call; the presenter field used for requests is inherited
        // from the base class.
        return new CommonPresenter();
    }

    @Override
    public UserLoginModel getModel() {
        return new UserLoginModel();
    }

    //设置协议文本
    private void getUserAgreement() {
        SpannableString string = new SpannableString(getResources().getString(R.string.login_user_agreement));
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openActivity(ProtocolWebActivity.class);
            }
        };
        // Characters 7 up to, but not including, 18 of login_user_agreement become the link to
        // ProtocolWebActivity. The range is fixed, so editing the string means updating it. A
        // string shorter than 18 characters makes setSpan throw IndexOutOfBoundsException.
        string.setSpan(span, 7, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        registerUserAgreementTv.setText(string);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the press background on the link.
        registerUserAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        registerUserAgreementTv.setLinkTextColor(getResources().getColor(R.color.color_Blue));
        registerUserAgreementTv.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing callbacks stops a pending countdown tick from updating registerGetCode after
        // the screen is destroyed.
        handler.removeCallbacks(runnable);
        handler = null;
    }
}
