package cn.telriza.zpstock.model;

import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 课程Model页
 */
public class CurriculumFragmentModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        // Each case passes its own url code on as the callback's which value, so views must switch
        // on the same numbers used here.
        switch (url) {
            case 7:
                //查询课程包
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryCoursePackage(), iConmmonView, id, 7);
                break;
            case 8:
                //查询学生课程
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getStudentClass((Map) args[0]), iConmmonView, id, 8);
                break;
            case 111:
                //判断课程直播间状态
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckLiveClass((Map) args[0]), iConmmonView, id, 111);
                break;
            // Codes 21, 22 and 111 are also handled by UnFinishModel with the same calls, so
            // changes to one should be mirrored in the other.
            case 21:
                //寻找正在上课的课程
                ModelUtil.netRequest(RetrofitFactory.getInstance().getDiyService().getClassin((Map) args[0]), iConmmonView, id, 21);
                break;
            case 22:
                //修改学生评价
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoEvaluateTeacher((Map) args[0]), iConmmonView, id, 22);
                break;
            case 23:
                //查询学生评价
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryEvaluateTeacher((Map) args[0]), iConmmonView, id, 23);
                break;
        }
    }
}
