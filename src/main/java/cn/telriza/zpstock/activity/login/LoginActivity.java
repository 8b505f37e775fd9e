/*
 * Entry screen that offers registration or sign-in. Each of its two labels opens the matching
 * screen through the base class's openActivity. It makes no network calls: the presenter and model
 * factories return null, and the response and error callbacks are empty.
 */
package cn.telriza.zpstock.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;

import com.gyf.barlibrary.ImmersionBar;

public class LoginActivity extends BaseNetActivity {
    @BindView(R.id.text_regist)
    TextView textRegist;
    @BindView(R.id.text_login)
    TextView textLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Makes the status bar fully transparent (alpha 0) with light text and icons. Content is
        // not padded for system bars, so the layout draws under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .barAlpha(0f)
                .init();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onRespose(int status_code, int code, Object object) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public Object getModel() {
        return null;
    }

    /**
     * Any other id falls through with no action.
     */
    @OnClick({R.id.text_regist, R.id.text_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_regist:
                openActivity(RegisterActivity.class);
                break;
            case R.id.text_login:
                openActivity(UserLoginActivity.class);
                break;
        }
    }
}
