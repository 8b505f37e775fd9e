/*
 * Serves as a base for screens that call the backend. onCreate registers the activity with
 * ActivityCollector and inflates the subclass layout. It then looks up the optional shared views,
 * binds ButterKnife and builds the HUD. Next it calls initView, attaches the presenter and model,
 * calls initData and wires the no-network retry. So bound views are usable in initView, and the
 * presenter is attached by initData. onDestroy undoes the binding, the attachment and the
 * registration. The remaining methods are helpers for title bars, button states, values kept in
 * SharedPreferences through PreferenceKit, and dialogs whose confirm buttons post a message
 * through SubjectManager.
 */
package cn.telriza.zpstock.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.BarUtil;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.util.SpecialCharacterFilter;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.CommonTipsDialog;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base activity: sets getLayoutId() as the content view, binds views, wires the presenter to the
 * model, and manages the title bar, the HUD and the shared empty-data, no-network and refresh
 * views. Activity twin of BaseNetFragment.
 */
public abstract class BaseNetActivity<P extends BasePresenter, M> extends AppCompatActivity implements IConmmonView {

    /**
     * Filled from getPresenter and getModel; both stay null on screens that return null.
     */
    protected P presenter;
    protected M model;
    private Unbinder mBind;

    /**
     * Built once by initHUD during onCreate, so showHud and dismissHud must not run before that.
     */
    protected KProgressHUD kProgressHUD;
    /**
     * Each of these three stays null when the layout lacks its id; the show/hide helpers below
     * need them present.
     */
    private RelativeLayout no_date;
    private RelativeLayout no_network;
    private SmartRefreshLayout refreshLayout;
    // 验证码倒计时中，输入框的变化不再改变获取按钮的状态
    private boolean isCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(getLayoutId());
        BarUtil.statusBar(this);
        // Null when the layout lacks the id, as in the fragment.
        no_date = findViewById(R.id.no_date_ll);
        no_network = findViewById(R.id.no_network_ll);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Must follow setContentView, because binding needs the inflated layout; initView runs
        // afterwards, so bound fields are ready there.
        mBind = ButterKnife.bind(this);
        initHUD();

        initView();

        // Obtained after initView and before initData, so initData can send requests through the
        // attached presenter.
        presenter = getPresenter();
        model = getModel();
        // Screens without requests return null for both; attach is then skipped.
        if (presenter != null && model != null) {
            // The cast requires the subclass's M type to implement ICommonModel, or it throws
            // ClassCastException.
            presenter.attach(this, (ICommonModel) model);
        }

        initData();

        // onClickNetWork does not check for null itself, so the retry click is only wired when the
        // view exists.
        if (no_network != null) {
            onClickNetWork();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
        if (presenter != null && model != null) {
            // Clears the presenter's view and model so it no longer refers to this destroyed
            // activity.
            presenter.dettach();
        }
        ActivityCollector.removeActivity(this);
    }

    protected void initHUD() {
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setBackgroundColor(getResources().getColor(R.color.colorMain))
                .setAnimationSpeed(2);   //速度
    }

    protected void showHud() {
        kProgressHUD.show();
    }

    protected void dismissHud() {
        // Only dismisses a HUD that is showing, so calling this twice or without showHud does
        // nothing extra.
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    //标题栏返回
    public void initGoBack() {
        // Requires common_back in the layout; otherwise findViewById returns null and this call
        // throws.
        findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This is an overload, not an override of Activity.setTitle(CharSequence). A String argument
     * picks it, so the text goes into the layout's common_title view, not the window title.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.common_title)).setText(title);
    }

    /**
     * Colours the parent of common_title, so the whole title bar container changes, not just the
     * text.
     */
    public void setTitleBgColor(int colorValue) {
        ((View) findViewById(R.id.common_title).getParent()).setBackgroundColor(colorValue);
    }

    public void hiddenTitle() {
        ((View) findViewById(R.id.common_title).getParent()).setVisibility(View.GONE);
    }

    /**
     * 登录类按钮：可点时高亮，不可点时置灰
     */
    public void setLoginBtnBgHighlight(boolean isHighlight, View btn, TextView text) {
        // The button and its label are toggled together, so their enabled states always match.
        btn.setEnabled(isHighlight);
        text.setEnabled(isHighlight);
    }

    /**
     * 获取验证码按钮：mode 1 随输入变化，mode 2 随倒计时变化；倒计时中 mode 1 不起作用
     */
    public void setValidateViewHighlight(boolean isHighlight, TextView view, int mode) {
        // Example: a countdown start calls mode 2 with false, which sets isCountDown; mode 1 calls
        // from typing then return early. The countdown end calls mode 2 with true, which clears
        // the flag and re-enables the button.
        if (mode == 2) {
            isCountDown = !isHighlight;
        } else if (isCountDown) {
            return;
        }
        view.setEnabled(isHighlight);
        view.setTextColor(getResources().getColor(isHighlight ? R.color.colorMain : R.color.colorGray));
    }

    //输入框下划线颜色
    public void setLineColor(boolean isHighlight, TextView line) {
        line.setBackgroundColor(getResources().getColor(isHighlight ? R.color.colorMain : R.color.colorGray));
    }

    //输入框获得焦点时下划线高亮
    public void setLineColorTwo(EditText editText, final TextView line) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus highlights the underline; losing focus greys it again.
                setLineColor(hasFocus, line);
            }
        });
    }

    //只允许输入字母和数字
    public void setEditFilters(EditText editText) {
        editText.setFilters(new InputFilter[]{new SpecialCharacterFilter()});
    }

    /**
     * 登录状态：false 表示已登录
     */
    public void setUserLoginStatus(boolean isLogin) {
        PreferenceKit.setSharedPreferenceAsBoolean(this, SharedPreferenceParam.FILE_USER, SharedPreferenceParam.USER_IS_LOGIN, isLogin);
    }

    public String getStuId() {
        // Stored as an int with default 0, so this returns "0" when no student id has been saved.
        return String.valueOf(PreferenceKit.getSharedPreferenceAsInt(this, SharedPreferenceParam.FILE_USER, SharedPreferenceParam.STUID, 0));
    }

    public void setStuId(int stuId) {
        PreferenceKit.setSharedPreferenceAsInt(this, SharedPreferenceParam.FILE_USER, SharedPreferenceParam.STUID, stuId);
    }

    public void setToken(String token) {
        PreferenceKit.setSharedPreference(this, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, token);
    }

    public String getDeviceToken() {
        // Returns "" when no device token is stored.
        return PreferenceKit.getSharedPreference(this, SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.DeviceD_Token, "");
    }

    public void setUserName(String userName) {
        PreferenceKit.setSharedPreferenceAsString(this, SharedPreferenceParam.FILE_USER, SharedPreferenceParam.USERNAME, userName);
    }

    public void setHeadImgUrl(String headImgUrl) {
        PreferenceKit.setSharedPreferenceAsString(this, SharedPreferenceParam.FILE_USER, SharedPreferenceParam.HEADIMG, headImgUrl);
    }

    public String getUserPhone() {
        // The phone lives in FILE_LOGIN_TEMP, a file separate from the FILE_USER values above.
        return PreferenceKit.getSharedPreference(this, SharedPreferenceParam.FILE_LOGIN_TEMP, SharedPreferenceParam.USER_PHONE, "");
    }

    public void setUserPhone(String userPhone) {
        PreferenceKit.setSharedPreference(this, SharedPreferenceParam.FILE_LOGIN_TEMP, SharedPreferenceParam.USER_PHONE, userPhone);
    }

    //打开页面
    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    //无数据时的显示和操作
    protected void showNoDate() {
        // Needs both no_date_ll and refreshLayout in the layout. Refresh and load-more are turned
        // off while the placeholder shows.
        no_date.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    //无网络时的隐藏
    protected void hideNoNetwork() {
        no_network.setVisibility(View.GONE);
        // Turns refresh and load-more back on; showNoNetwork turned them off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    //无数据时的隐藏
    protected void hideNoDate() {
        no_date.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    //无网络时的显示和操作
    protected void showNoNetwork() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        no_network.setVisibility(View.VISIBLE);
    }

    protected void onClickNetWork() {
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickGetDate is an empty hook here, so a tap does nothing unless the subclass
                // overrides it to reload.
                onClickGetDate();
            }
        });
    }

    protected void onClickGetDate() {

    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view; then no keyboard is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //提交成功后操作
    public void showMyDialog(Context context, boolean isImg, String title, String message) {
        // The context argument decides where the dialog is shown; the positive button label is
        // passed as "".
        GetSucceedDialog.Builder builder = new GetSucceedDialog.Builder(context);
        builder.setShowImg(isImg)
                .setImgResource(R.mipmap.get_succeed_ico)
                .setTitle(title)
                .setContent(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The message is posted before dismissing, whereas the other overload
                        // dismisses first.
                        SubjectManager.getInstance().sendMsg(MonitorConfig.Dialog_Demo_Class_Ok, new ObserverDTO());
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 确认弹窗：确定后发送 msgCode，由监听的页面继续处理
     */
    public void showMyDialog(final int msgCode, String title, String message) {
        new CommonTipsDialog.Builder(this)
                .setTitle(title)
                .setContent(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // msgCode is final so the listener can capture it; every screen subscribed
                        // to that code receives the message.
                        SubjectManager.getInstance().sendMsg(msgCode, new ObserverDTO());
                    }
                })
                .setNegativeBtnClickListener("取消", new DialogInterface.OnClickListener() {
                    // Cancel sends no message.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, true)
                .create().show();
    }

    /**
     * Called in onCreate before any view lookup.
     */
    public abstract int getLayoutId();

    /**
     * Returning null from getPresenter or getModel skips both attach and dettach.
     */
    public abstract P getPresenter();

    public abstract M getModel();

    /**
     * Runs after views are bound but before the presenter is attached.
     */
    public abstract void initView();

    /**
     * Runs after the presenter is attached, so requests can be made here.
     */
    public abstract void initData();

}
