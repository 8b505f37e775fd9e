package cn.telriza.zpstock.interfaces;

/**
 * View公共接口
 */
public interface IConmmonView<T> {
    /**
     * code carries the url code given to ModelUtil.netRequest, so one view can route several
     * request kinds through this single callback.
     */
    void onRespose(int id, int code, T result);

    void onError(Throwable e);
}
