/*
 * Runs SMS-code login and its server round trips. Tapping the get-code view checks the phone
 * format and asks the server whether the number is registered. A data code of 503 opens
 * RegisterActivity, and 200 requests an SMS code; success on that request starts a 60-second
 * resend countdown on the same view. The login button sends phone, code and device token. A
 * successful reply saves the user details through the base-class setters, broadcasts a login
 * message through SubjectManager, calls ActivityCollector.finishAll and opens MainActivity. All
 * replies come back through onRespose, keyed by request type, and text watchers keep the buttons
 * highlighted only while their inputs are filled.
 */
package cn.telriza.zpstock.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.telriza.zpstock.util.SubjectManager;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseNetActivity<CommonPresenter, UserLoginModel> implements PlatformActionListener {

    @BindView(R.id.login_ico) ImageView loginIco;
    @BindView(R.id.login_getCode) TextView loginGetCode;
    @BindView(R.id.login_input_phone) EditText loginInputPhone;
    @BindView(R.id.login_input_code) EditText loginInputCode;
    @BindView(R.id.login_input_phone_line) TextView loginInputPhoneLine;
    @BindView(R.id.login_input_code_line) TextView loginInputCodeLine;
    @BindView(R.id.wx_login) ImageView wxLogin;
    @BindView(R.id.login_password_login) TextView loginPasswordLogin;
    @BindView(R.id.login_bt) RelativeLayout loginBt;
    @BindView(R.id.login_text) TextView loginText;
    @BindView(R.id.forget_back)
    RelativeLayout forgetBack;
    /**
     * Read from the phone input at the start of every click, so onRespose uses the number as it
     * was at the last click, not as it is when the reply arrives.
     */
    private String phone;
    /**
     * Seconds left in the resend countdown; it is decremented before being shown and goes back to
     * 60 when it reaches 0, so the next countdown starts fresh.
     */
    private int recLen = 60;
    /**
     * Created while the activity is constructed on the main thread, so the countdown ticks it
     * posts can update views directly.
     */
    Handler handler = new Handler();
    /**
     * Each run is one tick: starting from 60, the first run shows 59 and reposts itself a second
     * later, so the label counts 59 down to 1, and the run that takes recLen to 0 restores the
     * plain label and stops rescheduling.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen > 0) {
                loginGetCode.setText("重新获取("+recLen+")");
                handler.postDelayed(this, 1000);
                setValidateViewHighlight(false, loginGetCode, 2);
            } else {
                loginGetCode.setText("重新获取");
                setValidateViewHighlight(true, loginGetCode, 2);
                recLen = 60;
            }
        }
    };
    /**
     * Filled from the WeChat user data in onComplete; it keeps its old value if that data has no
     * unionid key.
     */
    private String unionid;
    private Platform plat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields, click handlers and text watchers through
        // UserLoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView() {
        // Both the get-code view and the login button start unhighlighted until the text watchers
        // see input.
        setValidateViewHighlight(false, loginGetCode, 1);
        setLoginBtnBgHighlight(false, loginBt, loginText);
    }

    @Override
    public void initData() {
        // Prefills the number last saved through setUserPhone, so a returning user only needs a
        // new code.
        loginInputPhone.setText(getUserPhone());
    }

    /**
     * The requestType values match the second argument passed to presenter.getData: 0 sends the
     * SMS code, 2 logs in, and 5 checks the phone before a code is sent.
     */
    @Override
    public void onRespose(int loadMode, int requestType, Object result) {
        switch (requestType) {
            case ApiConfig.GET_CODE:
                VerificationCodeDTO sendDTO = (VerificationCodeDTO) result;
                // The countdown starts only when both the top-level code and the nested data code
                // pass; the first tick comes 500 ms later and shows 59.
                if (CodeConfig.checkCode(sendDTO.getCode(), sendDTO.getMessage()) && CodeConfig.checkDataCode(sendDTO.getData().getCode())) {
                    handler.postDelayed(runnable, 500);
                }
                break;
            case ApiConfig.CODE_LOGIN://登录请求
                // Closes the progress indicator that the login click opened, whatever the reply
                // holds.
                dismissHud();
                VerificationCodeDTO loginDTO = (VerificationCodeDTO) result;
                if (CodeConfig.checkCode(loginDTO.getCode(), loginDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(loginDTO.getData().getCode())) {
                        // The phone was already saved at click time; saving it again ties it to
                        // this confirmed login.
                        setUserPhone(phone);
                        hideInput();
                        setUserLoginStatus(false);
                        setStuId(loginDTO.getData().getStudent().getId());
                        setToken(loginDTO.getData().getToken());
                        setUserName(loginDTO.getData().getStudent().getStuNameCn());
                        setHeadImgUrl(loginDTO.getData().getStudent().getPhoto());
                        ObserverDTO<Object> dto = new ObserverDTO<>();
                        dto.setLogin(true);
                        SubjectManager.getInstance().sendMsg(MonitorConfig.IS_LOGIN, dto);
                        AndroidKit.showToast(this, "登录成功");
                        ActivityCollector.finishAll();
                        openActivity(MainActivity.class);
                    }
                }
                break;
            case ApiConfig.IS_REGISTER://获取验证码
                dismissHud();
                VerificationCodeDTO codeDTO = (VerificationCodeDTO) result;
                // Only a top-level code of 1 goes on, and only data codes 503 and 200 lead
                // anywhere, so any other data code leaves the user on this screen with no
                // countdown.
                if (codeDTO.getCode() == 1) {
                    Map<String, Object> mapCode = new HashMap<>();
                    // This request uses the key "phone", while the registration check sent
                    // "regPhone" for the same number.
                    mapCode.put("phone", phone);
                    mapCode.put("verifyName", "login");
                    CodeConfig.getCode(codeDTO.getData().getCode());
                    if (codeDTO.getData().getCode() == 503) {
                        openActivity(RegisterActivity.class);
                    } else if (codeDTO.getData().getCode() == 200) {
                        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.GET_CODE, mapCode);

                    }
                }
                break;
        }
    }

    @OnClick({R.id.login_getCode, R.id.login_bt, R.id.login_password_login, R.id.wx_login, R.id.forget_back})
    public void onViewClicked(View view) {
        // Read for every click, including clicks that never use the phone.
        phone = loginInputPhone.getText().toString();
        switch (view.getId()) {
            case R.id.login_getCode:
                // The format is checked locally first, so an invalid number sends no request and
                // starts no countdown.
                if (CheckRuleUtil.isMobileNO(loginInputPhone.getText().toString())) {
                    showHud();
                    Map<String, Object> map = new HashMap<>();
                    map.put("regPhone", phone);
                    map.put("fuctionType", "login");
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.IS_REGISTER, map);
                } else {
                    AndroidKit.showToast(this, "手机号不正确");
                }
                break;
            case R.id.login_bt:
                String code = loginInputCode.getText().toString();
                // Login checks only that both fields are non-empty; the phone format is not
                // checked on this path.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    showHud();
                    Map<String, Object> map = new HashMap<>();
                    map.put("regPhone", phone);
                    map.put("verifyCode", code);
                    map.put("verifyName", "login");
                    map.put("deviceToken",getDeviceToken());
                    presenter.getData(RefreshConfig.BACKDATA, ApiConfig.CODE_LOGIN, map);
                    // Saved as soon as the request is sent, before any reply, so the phone is
                    // stored even if the login then fails.
                    setUserPhone(phone);
                } else {
                    AndroidKit.showToast(this, "手机号或验证码不可为空");
                }
                break;
            case R.id.login_password_login:
                finish();
                openActivity(PasswordLoginActivity.class);
                break;
            case R.id.wx_login:
                // ShareSDK authorization runs with single sign-on off, and this activity is the
                // listener, so onComplete receives the user data; removeAccount(true) follows
                // showUser on the same platform object.
                if(AndroidKit.isWeixinAvilible(this)){
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.SSOSetting(false);
                    wechat.setPlatformActionListener(this);
                    wechat.showUser(null);  //执行登录，登录后在回调里面获取用户资料
                    wechat.removeAccount(true);//清空缓存资料
                    plat = wechat;
                }else{
                    AndroidKit.showToast(this,"您手机未安装微信！");
                }
                // 之后同样跳转到密码登录页
                finish();
                openActivity(PasswordLoginActivity.class);
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }

    /**
     * 手机号输入变化时，更新获取验证码按钮、输入框下划线和登录按钮的状态
     */
    public void onInputPhoneChangeMonitor(CharSequence s) {
        // The else-if covers every remaining case, because a length is never negative.
        if (s.length() > 0) {
            setValidateViewHighlight(true, loginGetCode, 1);
            loginInputPhoneLine.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else if (s.length() == 0) {
            setValidateViewHighlight(false, loginGetCode, 1);
            loginInputPhoneLine.setBackgroundColor(getResources().getColor(R.color.colorGray));
        }
        // The login button lights only when both fields are non-empty; for example, phone "138"
        // with an empty code leaves it off.
        if (s.length() > 0 && loginInputCode.getText().length() > 0) {
            setLoginBtnBgHighlight(true, loginBt, loginText);
        } else {
            setLoginBtnBgHighlight(false, loginBt, loginText);
        }
    }

    /**
     * 验证码输入变化时，更新登录按钮背景和输入框下划线
     */
    public void onInputCodeChangeMonitor(CharSequence s) {
        if (s.length() > 0) {
            setLoginBtnBgHighlight(true, loginBt, loginText);
            // The code field's underline follows only its own length, unlike the login button,
            // which depends on both fields.
            loginInputCodeLine.setBackgroundColor(getResources().getColor(R.color.colorMain));
        } else if (s.length() == 0) {
            setLoginBtnBgHighlight(false, loginBt, loginText);
            loginInputCodeLine.setBackgroundColor(getResources().getColor(R.color.colorGray));
        }
        // This second check overrides the first, so the login button stays off while the phone
        // field is empty.
        if (s.length() > 0 && loginInputPhone.getText().length() > 0) {
            setLoginBtnBgHighlight(true, loginBt, loginText);
        } else {
            setLoginBtnBgHighlight(false, loginBt, loginText);
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        // Factory for the base class; each call returns a new presenter.
        return new CommonPresenter();
    }

    @Override
    public UserLoginModel getModel() {
        return new UserLoginModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the runnable does not touch views after the activity
        // is gone.
        handler.removeCallbacks(runnable);
        handler = null;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Scans the returned user map for the "unionid" entry; the other entries are ignored.
        for(String key : hashMap.keySet()){
            if(key.equals("unionid")){
                unionid = (String)hashMap.get(key);
            }
        }
    }

    /**
     * WeChat authorization errors are ignored, so unionid keeps its previous value.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    /**
     * A cancelled WeChat authorization is also ignored.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * This overload handles request failures, separate from the ShareSDK onError above, and
     * dismisses the progress indicator so a failed call does not leave it showing.
     */
    @Override
    public void onError(Throwable throwable) {
        dismissHud();
    }
}
