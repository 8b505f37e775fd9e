/*
 * Starts account-detail requests. The history query sends the Map in args[0] and passes the
 * caller's id on, while the level query takes no arguments.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 详细账户
 */
public class DetailAccountModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY://查询个人记录
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudentIntegralHistory((Map) args[0]), iConmmonView, id, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY);
                break;
            case ApiConfig.QUERY_LEVEL:
                // Passes id 0 rather than the caller's id, so a view sees 0 as the id for this
                // code.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryLevel(), iConmmonView, 0, ApiConfig.QUERY_LEVEL);
                break;
        }
    }
}
