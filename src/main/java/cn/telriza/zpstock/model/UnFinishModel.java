package cn.telriza.zpstock.model;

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
            case 111:
                //判断课程直播间状态
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckLiveClass((Map) args[0]), iConmmonView, id, 111);
                break;
            case 21:
                ModelUtil.netRequest(RetrofitFactory.getInstance().getDiyService().getClassin((Map) args[0]), iConmmonView, id, 21);
                break;
            case 22:
                // Same call as CurriculumFragmentModel code 22.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoEvaluateTeacher((Map) args[0]), iConmmonView,id,22);
                break;
            case 18:
                //查询未完成课程
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryNotFinished((Map) args[0]), iConmmonView, id, 18);
                break;
        }
    }
}
