package cn.telriza.zpstock.model;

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
            case 12://查询个人记录
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudentIntegralHistory((Map) args[0]), iConmmonView, id, 12);
                break;
            case 13:
                // The view receives id 0 here whatever id the caller passed, unlike case 12.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryLevel(), iConmmonView, 0, 13);
                break;
        }
    }
}
