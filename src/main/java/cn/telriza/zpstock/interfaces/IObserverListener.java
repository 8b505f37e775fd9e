package cn.telriza.zpstock.interfaces;

import cn.telriza.zpstock.dto.ObserverDTO;

/**
 * 观察者监听
 */
public interface IObserverListener {
    /**
     * @param type      判断类型，区分哪个页面的刷新
     * @param observerDTO 可传给更新后的页面数据
     */
    void update(int type, ObserverDTO observerDTO);
}
