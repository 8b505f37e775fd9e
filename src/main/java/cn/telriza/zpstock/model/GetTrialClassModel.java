/*
 * Handles one code only: it sends the Map in args[0] to the course-receive call. Any other code
 * does nothing, so the view hears nothing back.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 获取课程
 */
public class GetTrialClassModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // args[0] must be a Map; it is cast without a check.
            case ApiConfig.Do_Receive_Course:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoReceiveCourse((Map) args[0]), iConmmonView, id, ApiConfig.Do_Receive_Course);
                break;
        }
    }
}
