package cn.telriza.zpstock.model;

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
        // Both codes require a parameter Map in args[0].
        switch (url) {
            case 124:
                //查询外教
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryForeignTeacherList((Map) args[0]), iConmmonView, id, 124);
                break;
            case 125:
                //更换外教
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDoStuAgreeTeacher((Map) args[0]), iConmmonView, id, 125);
                break;
        }
    }
}
