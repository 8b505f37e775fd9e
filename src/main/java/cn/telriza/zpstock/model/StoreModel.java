package cn.telriza.zpstock.model;

import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 积分商城Model
 */
public class StoreModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case 113:
                // Both codes require a parameter Map in args[0].
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getAddStuDesire((Map) args[0]), iConmmonView, id, 113);
                break;
            case 117:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryIntegralCommoditById((Map) args[0]), iConmmonView, id, 117);
                break;
        }
    }
}
