/*
 * Serves the trial-class page. The slot query sends the Map in args[0], and the business-config
 * list takes no arguments. Both go through getNetServiceEMS to ModelUtil.netRequest with the
 * caller's id and the matching code.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 试听课页面
 */
public class DemoClassModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case ApiConfig.Get_Demo://请求可以预约的试听课时段
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetServiceEMS().getDemo((Map) args[0]), iConmmonView, id, ApiConfig.Get_Demo);
                break;
            // args is not read here, so it may be empty.
            case ApiConfig.Demo_Business_ConfigList://请求业务配置列表
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetServiceEMS().getDemoBusinessConfigList(), iConmmonView, id, ApiConfig.Demo_Business_ConfigList);
                break;
        }
    }
}
