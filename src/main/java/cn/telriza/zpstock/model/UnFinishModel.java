/*
 * Serves the unfinished-course list with four requests: the list query, the live-room status
 * check, the lookup of the course in session and the teacher evaluation. Each sends the Map in
 * args[0] and passes the caller's id and matched code on. Only the lookup of the course in session
 * uses getDiyService; the rest use getNetService.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 未完成课程
 */
public class UnFinishModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // These three cases use the same calls and codes as CurriculumFragmentModel, so a view
            // can receive them from either model.
            case ApiConfig.Check_Live_Class:
                //判断课程直播间状态
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckLiveClass((Map) args[0]), iConmmonView, id, ApiConfig.Check_Live_Class);
                break;
            case ApiConfig.CLASSIN_AWAKEN:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getDiyService().getClassin((Map) args[0]), iConmmonView, id, ApiConfig.CLASSIN_AWAKEN);
                break;
            case ApiConfig.DO_EVALUATE_TEACHER:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoEvaluateTeacher((Map) args[0]), iConmmonView,id,ApiConfig.DO_EVALUATE_TEACHER);
                break;
            case ApiConfig.UN_FINSH:
                //查询未完成课程
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryNotFinished((Map) args[0]), iConmmonView, id, ApiConfig.UN_FINSH);
                break;
        }
    }
}
