package cn.telriza.zpstock.base;

import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;

/**
 * Holds the view and the model between attach and dettach; both read back as null afterwards, so
 * late responses find no view.
 */
public class BasePresenter {

    private IConmmonView view;
    private ICommonModel model;

    /**
     * Called from BaseNetActivity.onCreate; calling it again replaces both references.
     */
    public void attach(IConmmonView view, ICommonModel model) {
        this.view = view;
        this.model = model;
    }

    public void dettach() {
        view = null;
        model = null;
    }

    /**
     * Null before attach and after dettach; callers must check.
     */
    public IConmmonView getView() {
        return view;
    }

    public ICommonModel getModel() {
        return model;
    }
}
