/*
 * Shows the book name from its arguments. When text_refresh is tapped, it posts Learn_Again with
 * an empty ObserverDTO through the SubjectManager singleton. It makes no requests: presenter and
 * model are null and the response callbacks are empty.
 */
package cn.telriza.zpstock.fragment.study;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.SubjectManager;

public class LastRepeatFragment extends BaseNetFragment {

    @BindView(R.id.text)
    TextView text;
    /**
     * Bound so the refresh view can be reached as a field. The tap itself is handled by
     * onViewClicked.
     */
    @BindView(R.id.text_refresh)
    TextView textRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_last_repeat;
    }

    @Override
    public void initView() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void initData() {
        // Throws if the fragment was created without arguments.
        String bookName = getArguments().getString("bookName");
        text.setText(bookName);
    }

    @Override
    public void onRespose(int mode, int requestCode, Object response) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick(R.id.text_refresh)
    public void onViewClicked() {
        SubjectManager.getInstance().sendMsg(MonitorConfig.Learn_Again, new ObserverDTO());
    }
}
