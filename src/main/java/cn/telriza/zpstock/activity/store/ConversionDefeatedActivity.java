/*
 * Fixed exchange-failed screen. It has no presenter or model and handles no replies. Its
 * text_finish button closes the activity, and initView sets up the back control through
 * initGoBack.
 */
package cn.telriza.zpstock.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;

/**
 * 兑换失败
 */

public class ConversionDefeatedActivity extends BaseNetActivity {

    @BindView(R.id.text_finish)
    TextView textFinish;

    @Override
    public void initView() {
        initGoBack();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
        // A null presenter and model mean this screen makes no requests, which is why onRespose
        // and onError are empty.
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
        return R.layout.activity_conversion_defeated;
    }

    @OnClick(R.id.text_finish)
    public void onViewClicked(View view) {
        // Only text_finish is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.text_finish:
                finish();
                break;
        }
    }
}
