/*
 * Logout screen with a single button. A click asks the presenter for the Log_OUT request. The
 * reply comes back through onRespose: on a reply code of 1 it shows a success toast, sets the
 * login status flag and opens UserLoginActivity; otherwise it shows the server's message.
 * initView, initData and onError do nothing here.
 */
package cn.telriza.zpstock.activity.obsolete;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.login.UserLoginActivity;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.VerificationCodeDTO;
import cn.telriza.zpstock.model.UserLoginModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;

public class ProjectActivity extends BaseNetActivity<CommonPresenter, UserLoginModel> {

    @BindView(R.id.logout)
    TextView logout;

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public UserLoginModel getModel() {
        return new UserLoginModel();
    }

    @Override
    public void onRespose(int type, int code, Object respose) {
        // The code argument is the request id that was passed to getData, so only the Log_OUT
        // reply is handled and replies with any other id are ignored.
        if (code == ApiConfig.Log_OUT) {
            VerificationCodeDTO dto = (VerificationCodeDTO) respose;
            // A reply code of 1 is success; any other value only shows the message from the reply
            // and leaves the user on this screen.
            if (dto.getCode() == 1) {
                AndroidKit.showToast(ProjectActivity.this, "退出登录成功");
                setUserLoginStatus(true);
                openActivity(UserLoginActivity.class);
            } else {
                AndroidKit.showToast(ProjectActivity.this, dto.getMessage());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.logout)
    public void onViewClicked() {
        // The request uses the BACKDATA refresh type and sends no parameter map.
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Log_OUT);
    }
}
