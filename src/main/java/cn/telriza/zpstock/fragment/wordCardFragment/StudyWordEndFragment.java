/*
 * Shows a book name taken from the fragment arguments. When the refresh view is tapped, it sends a
 * Learn_Again message through SubjectManager so that subscribers to that code can react.
 */
package cn.telriza.zpstock.fragment.wordCardFragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.SubjectManager;

/**
 * 课后单词学习结束界面
 */
public class StudyWordEndFragment extends BaseNetFragment {
    @BindView(R.id.text)
    TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_word_end;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // initData expects the arguments to hold a bookName string; a missing key gives null, and
        // the TextView then shows empty text.
        Bundle bundle = getArguments();
        String bookName = bundle.getString("bookName");
        text.setText(bookName);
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
    public void onError(Throwable throwable) {

    }

    @Override
    public void onRespose(int mode, int requestCode, Object response) {

    }


    @OnClick(R.id.text_refresh)
    public void onViewClicked() {
        // The message carries an empty ObserverDTO, so receivers get only the Learn_Again code and
        // no data.
        SubjectManager.getInstance().sendMsg(MonitorConfig.Learn_Again,new ObserverDTO<>());
    }
}
