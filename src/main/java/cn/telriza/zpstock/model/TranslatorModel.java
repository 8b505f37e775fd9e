/*
 * Starts the query for all picture books when called with code 120, sending the Map in args[0].
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 小译翻译
 */
public class TranslatorModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // The literal 120 is both matched and passed on as the callback code, so views must
            // compare against 120.
            case 120:
                //查询全部绘本
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryPictureBookAll((Map) args[0]), iConmmonView, id, 120);
                break;
        }
    }
}
