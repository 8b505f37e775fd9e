package cn.telriza.zpstock.model;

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
            case 0:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getVerificationCode((Map) args[0]), iConmmonView, 0, 0);
                break;
            case 1:
                //密码登录
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getPasswordLogin((Map) args[0]), iConmmonView, 0, 1);
                break;
            case 2:
                //验证码登录
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCodeLogin((Map) args[0]), iConmmonView, 0, 2);
                break;
            case 3:
                //忘记密码
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getForgetPassword((Map) args[0]), iConmmonView, 0, 3);
                break;
            case 4:
                //注册
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getRegister((Map) args[0]), iConmmonView, 0, 4);
                break;
            case 5:
                //判断手机号是否存在
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckStudent((Map) args[0]), iConmmonView, 0, 5);
                break;
            case 6://退出登录，登录状态由请求的 token 确定
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getLogout(new HashMap<String, Object>()), iConmmonView, 0, 6);
                break;
            case 10://查询个人信息
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudent((Map) args[0]), iConmmonView, id, 10);
                break;
            case 106://检测更新
                // Needs no parameters, so args may be empty here.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckUpdate(), iConmmonView, id, 106);
                break;
        }
    }
}
