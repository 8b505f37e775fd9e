/*
 * Sends the push-history query with the Map in args[0], passing the caller's id and the same code
 * to ModelUtil.netRequest. Other codes do nothing.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

/**
 * 消息model类
 */
public class MessageModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
        switch (url) {
            // The Map is passed as is; this class adds no fields to it.
            case ApiConfig.Query_Push_History:
                //查询历史推送
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getQueryPushHistory((Map) args[0]), iConmmonView, id, ApiConfig.Query_Push_History);
                break;
        }
    }
}
