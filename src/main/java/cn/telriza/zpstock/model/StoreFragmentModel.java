/*
 * Loads the store tab's data: the student's info and the points-goods list. Each sends the Map in
 * args[0] and passes the caller's id and the matched code to ModelUtil.netRequest.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 商城model页
 */
public class StoreFragmentModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // A view handling both codes must tell them apart by code, since both arrive through
            // the same onRespose callback.
            case ApiConfig.STUDENT_INFO://查询个人信息
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudent((Map) args[0]), iConmmonView, id, ApiConfig.STUDENT_INFO);
                break;
            case ApiConfig.Query_Integral_Commodit_List://积分商品列表
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryIntegralCommoditList((Map) args[0]), iConmmonView, id, ApiConfig.Query_Integral_Commodit_List);
                break;
        }
    }
}
