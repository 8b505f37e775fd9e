/*
 * Serves the seven-lesson page with two slot queries, each sending the Map in args[0].
 * Free_Leaves7 goes through getNetService and Get_Demo through getNetServiceEMS.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 七节课
 */
public class SevenDayModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case ApiConfig.Free_Leaves7://获取可以预约的试听课时段
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getFreeLeaves7((Map) args[0]), iConmmonView, id, ApiConfig.Free_Leaves7);
                break;
            // Same call and code as in DemoClassModel, so a view using either model gets Get_Demo
            // results under one code.
            case ApiConfig.Get_Demo://请求可以预约的试听课时段
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetServiceEMS().getDemo((Map) args[0]), iConmmonView, id, ApiConfig.Get_Demo);
                break;
        }
    }
}
