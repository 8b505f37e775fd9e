/*
 * Shows the book name passed in its arguments. A tap posts a message through the SubjectManager
 * singleton: Learn_Again for text_refresh and To_Repeat for text_go. It makes no requests:
 * presenter and model are null and the response callbacks do nothing.
 */
package cn.telriza.zpstock.fragment.study;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.SubjectManager;

public class LastFragment extends BaseNetFragment {

    @BindView(R.id.text)
    TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_last;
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
        // Needs arguments that hold "bookName". Without arguments, getArguments() returns null and
        // this line throws.
        String bookName = getArguments().getString("bookName");
        text.setText(bookName);
    }

    @Override
    public void onRespose(int mode, int requestCode, Object response) {

    }

    @Override
    public void onError(Throwable e) {

    }


    @OnClick({R.id.text_refresh, R.id.text_go})
    public void onViewClicked(View view) {
        // Both messages carry an empty ObserverDTO, so the message id is the only thing that
        // differs between the two taps.
        switch (view.getId()) {
            case R.id.text_refresh:
                SubjectManager.getInstance().sendMsg(MonitorConfig.Learn_Again, new ObserverDTO());
                break;
            case R.id.text_go:
                SubjectManager.getInstance().sendMsg(MonitorConfig.To_Repeat, new ObserverDTO());
                break;
        }
    }
}
