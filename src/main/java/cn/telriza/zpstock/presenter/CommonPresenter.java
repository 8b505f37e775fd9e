/*
 * Relays between the model and the view returned by BasePresenter. getData forwards a request to
 * the model with this presenter as the callback view. onRespose and onError pass results on to the
 * view. Each step is skipped while its target is null.
 */
package cn.telriza.zpstock.presenter;

import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.interfaces.ICommonPresenter;
import cn.telriza.zpstock.interfaces.IConmmonView;

public class CommonPresenter extends BasePresenter implements ICommonPresenter, IConmmonView {

    @Override
    public void getData(int tag, int requestcode, Object... args) {
        if (getModel()!=null){
            getModel().getData(this, tag, requestcode, args);
        }
    }

    @Override
    public void onRespose(int tag, int requestcode, Object data) {
        if (getView()!=null){
            getView().onRespose(tag, requestcode, data);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (getView()!=null){
            getView().onError(e);
        }
    }
}
