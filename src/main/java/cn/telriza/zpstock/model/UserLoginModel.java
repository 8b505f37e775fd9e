/*
 * Routes login-related codes to backend calls: verification code, password and code login,
 * password reset, registration, the phone-number check, logout, the student-info query and the
 * update check. Most cases send the Map in args[0]. Logout sends a new empty HashMap and the
 * update check sends nothing, so those two ignore args. Every call goes through getNetService to
 * ModelUtil.netRequest with the matched code.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录model界面
 */
public class UserLoginModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // Codes 0 to 6 report id 0 to the view whatever the caller passed; codes 10 and 106
            // keep the caller's id.
            case ApiConfig.GET_CODE:
                // args[0] must be a Map; a missing or wrongly typed argument throws before the
                // request starts.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getVerificationCode((Map) args[0]), iConmmonView, 0, ApiConfig.GET_CODE);
                break;
            case ApiConfig.PASSWORD_LOGIN:
                //密码登录
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getPasswordLogin((Map) args[0]), iConmmonView, 0, ApiConfig.PASSWORD_LOGIN);
                break;
            case ApiConfig.CODE_LOGIN:
                //验证码登录
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCodeLogin((Map) args[0]), iConmmonView, 0, ApiConfig.CODE_LOGIN);
                break;
            case ApiConfig.FORGET_PASSWORD_LOGIN:
                //忘记密码
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getForgetPassword((Map) args[0]), iConmmonView, 0, ApiConfig.FORGET_PASSWORD_LOGIN);
                break;
            case ApiConfig.REGISTER:
                //注册
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getRegister((Map) args[0]), iConmmonView, 0, ApiConfig.REGISTER);
                break;
            case ApiConfig.IS_REGISTER:
                //判断手机号是否存在
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckStudent((Map) args[0]), iConmmonView, 0, ApiConfig.IS_REGISTER);
                break;
            // args is never read here, so callers may pass an empty array; the fresh HashMap means
            // no fields are sent.
            case ApiConfig.Log_OUT://退出登录，登录状态由请求的 token 确定
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getLogout(new HashMap<String, Object>()), iConmmonView, 0, ApiConfig.Log_OUT);
                break;
            // Same call as the STUDENT_INFO cases in MineFragmentModel and StoreFragmentModel.
            case ApiConfig.STUDENT_INFO://查询个人信息
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudent((Map) args[0]), iConmmonView, id, ApiConfig.STUDENT_INFO);
                break;
            // Takes no parameters, so args may be empty; the caller's id is passed on with this
            // code.
            case ApiConfig.CHECK_UPDATE://检测更新
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckUpdate(), iConmmonView, id, ApiConfig.CHECK_UPDATE);
                break;
        }
    }
}
