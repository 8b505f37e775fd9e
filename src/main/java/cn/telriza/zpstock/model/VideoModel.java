/*
 * Routes video-browsing requests to the network service for a presenter. getData chooses the
 * service call by requestcode, passes args[0] as the parameter Map, and hands the call to
 * ModelUtil.netRequest with the view, the tag and the matching request code. A request code with
 * no case here does nothing.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.http.RetrofitFactory;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.ModelUtil;

import java.util.Map;

public class VideoModel implements ICommonModel {
    @Override
    public void getData(IConmmonView view, int tag, int requestcode, Object[] args) {
        switch (requestcode){
            case ApiConfig.Look_Preview_Video:
                // args[0] has to be a Map of request parameters; any other type throws
                // ClassCastException here.
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getLookPreviewVideo((Map<String, Object>) args[0]),view,tag,ApiConfig.Look_Preview_Video);
                break;
            case ApiConfig.Look_Leaves_Video:
                //浏览落叶项目视频
                ModelUtil.netRequest(RetrofitFactory.getInstance().getNetService().getLookLeavesVideo((Map<String, Object>) args[0]),view,tag,ApiConfig.Look_Leaves_Video);
                break;
        }
    }
}
