/*
 * Starts the Add_Stu_Desire and Query_Integral_Commodit_By_Id requests. Each passes the Map in
 * args[0] through unchanged, with the caller's id and the matched code.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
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
        // Unmatched codes start nothing.
        switch (url) {
            case ApiConfig.Add_Stu_Desire:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getAddStuDesire((Map) args[0]), iConmmonView, id, ApiConfig.Add_Stu_Desire);
                break;
            // args[0] must be a Map; an empty args array throws ArrayIndexOutOfBoundsException
            // before any request.
            case ApiConfig.Query_Integral_Commodit_By_Id:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryIntegralCommoditById((Map) args[0]), iConmmonView, id, ApiConfig.Query_Integral_Commodit_By_Id);
                break;
        }
    }
}
