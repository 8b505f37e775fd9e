/*
 * Fixed exchange-succeeded screen. It has no presenter, model or reply handling. Its text_back
 * button closes the activity, and initView sets up the back control with initGoBack.
 */
package cn.telriza.zpstock.activity.store;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;

/**
 * 兑换成功
 */

public class ConversionSuccessActivity extends BaseNetActivity {

    @BindView(R.id.text_back)
    TextView textBack;

    @Override
    public void initView() {
        initGoBack();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
        // A null presenter and model mean no requests are made here, so the reply and error
        // callbacks are empty.
        return null;
    }

    @Override
    public Object getModel() {
        return null;
    }

    @Override
    public void onRespose(int type, int code, Object respose) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversion_success;
    }

    @OnClick(R.id.text_back)
    public void onViewClicked() {
        // Finishing returns to whatever activity is below this one in the task.
        finish();
    }
}
