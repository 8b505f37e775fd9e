/*
 * Starts the personal-info query, passing the Map in args[0] and the caller's id on. Any other
 * code starts nothing.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 我的
 */
public class MineFragmentModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // The same call under the same code also appears in StoreFragmentModel and
            // UserLoginModel.
            case ApiConfig.STUDENT_INFO://查询个人信息
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudent((Map) args[0]), iConmmonView, id, ApiConfig.STUDENT_INFO);
                break;
        }
    }
}
