/*
 * Starts the two foreign-teacher requests, the list query and the change request. Each sends the
 * Map in args[0] and is handed to ModelUtil.netRequest with the caller's id and the same code that
 * chose the case.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 外教
 */
public class ForeignTeacherModel implements ICommonModel {

    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            case ApiConfig.Query_ForeignTeacher_List:
                //查询外教
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryForeignTeacherList((Map) args[0]), iConmmonView, id, ApiConfig.Query_ForeignTeacher_List);
                break;
            // Unknown codes fall through the switch with no request and no callback.
            case ApiConfig.Do_Stu_Agree_Teacher:
                //更换外教
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoStuAgreeTeacher((Map) args[0]), iConmmonView, id, ApiConfig.Do_Stu_Agree_Teacher);
                break;
        }
    }
}
