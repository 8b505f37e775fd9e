/*
 * Sends logout, push-setting update and push-setting query requests, each with the Map from
 * args[0]. Every case hands ModelUtil.netRequest id 0, not the caller's id, together with its own
 * code.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 设置页Model层
 */
public class SettingModel implements ICommonModel {

    /**
     * Holds the Map from the most recent call. Each case overwrites it before use, so no value
     * carries between requests.
     */
    private Map map;

    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        // Unmatched codes leave map unchanged and start nothing.
        switch (url) {
            case ApiConfig.Log_OUT:
                map = (Map) args[0];
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getLogout(map), iConmmonView, 0, ApiConfig.Log_OUT);
                break;
            case ApiConfig.Upd_Student_Push:
                map = (Map) args[0];
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getUpdStudentPush(map), iConmmonView, 0, ApiConfig.Upd_Student_Push);
                break;
            case ApiConfig.Query_Student_Push:
                map = (Map) args[0];
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryStudentPush(map), iConmmonView, 0, ApiConfig.Query_Student_Push);
                break;
        }
    }
}
