/*
 * getData has an empty body: no request starts and the view never hears back.
 */
package cn.telriza.zpstock.model;

import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;

/**
 * 主页
 */
public class HomeModel implements ICommonModel {
    @Override
    public void getData(IConmmonView iConmmonView, int id, int url, Object[] args) {
    }
}
