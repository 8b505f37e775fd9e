/*
 * Mirrors the model's getData without the view argument.
 */
package cn.telriza.zpstock.interfaces;

/**
 * P层公共接口
 */
public interface ICommonPresenter<T> {
    void getData(int id, int url, T... args);
}
