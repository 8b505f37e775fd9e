package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * Each case expects args[0] to be a parameter Map and echoes its request code back to the view.
 * Codes not listed here are ignored.
 */
public class WishListModel implements ICommonModel {
    @Override
    public void getData(IConmmonView view, int tag, int requestcode, Object[] args) {
        switch (requestcode){
            case ApiConfig.Query_Desire_List:
                //查询心愿单列表
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryDesireList((Map<String, Object>) args[0]),view,tag,ApiConfig.Query_Desire_List);
                break;
            case ApiConfig.Del_Stu_Desire:
                //删除心愿单
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getDelStuDesire((Map<String, Object>) args[0]),view,tag,ApiConfig.Del_Stu_Desire);
                break;
            case ApiConfig.Query_Integral_Commodit_By_Id:
                //按id查询积分商品
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryIntegralCommoditById((Map<String, Object>) args[0]),view,tag,ApiConfig.Query_Integral_Commodit_By_Id);
                break;
        }
    }
}
