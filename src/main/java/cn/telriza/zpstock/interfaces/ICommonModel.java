/*
 * Lets a model start a request whose result goes to the given view.
 */
package cn.telriza.zpstock.interfaces;

/**
 * Model层公共接口
 */
public interface ICommonModel<T> {
    void getData(IConmmonView iConmmonView, int id, int url, T... args);
}
