/*
 * Maps a course-page request code to one backend call. It hands that call to ModelUtil.netRequest
 * with the view, the caller's id and the same code. Every case except course selection reads its
 * parameters from a Map in args[0]; course selection takes none. The classroom lookup uses
 * getDiyService, and the rest use getNetService. Codes without a case start no request, so the
 * view gets no callback.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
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
        // Each case passes its own url code on as the callback's code value, so views must switch
        // on the same numbers used here.
        switch (url) {
            // Needs no arguments, so args may be empty here.
            case ApiConfig.COURSE_SELECTION:
                //查询课程包
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryCoursePackage(), iConmmonView, id, ApiConfig.COURSE_SELECTION);
                break;
            // args[0] must be a Map. An empty args array or another type throws before any request
            // is made.
            case ApiConfig.STUDENT_CLASS:
                //查询学生课程
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getStudentClass((Map) args[0]), iConmmonView, id, ApiConfig.STUDENT_CLASS);
                break;
            case ApiConfig.Check_Live_Class:
                //判断课程直播间状态
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getCheckLiveClass((Map) args[0]), iConmmonView, id, ApiConfig.Check_Live_Class);
                break;
            case ApiConfig.CLASSIN_AWAKEN:
                //寻找正在上课的课程
                ModelUtil.netRequest(RetrofitFactory.getInstance().getDiyService().getClassin((Map) args[0]), iConmmonView, id, ApiConfig.CLASSIN_AWAKEN);
                break;
            case ApiConfig.DO_EVALUATE_TEACHER:
                //修改学生评价
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoEvaluateTeacher((Map) args[0]), iConmmonView, id, ApiConfig.DO_EVALUATE_TEACHER);
                break;
            case ApiConfig.QUERY_EVALUATE_TEACHER:
                //查询学生评价
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryEvaluateTeacher((Map) args[0]), iConmmonView, id, ApiConfig.QUERY_EVALUATE_TEACHER);
                break;
        }
    }
}
