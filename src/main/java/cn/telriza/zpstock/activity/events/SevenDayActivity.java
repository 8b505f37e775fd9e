/*
 * Shows one of two event promotion pages, chosen by the "from" intent extra, with the title and
 * content text passed in the same intent. For "demo", the action button opens DemoClassActivity.
 * For "seven", it shows a progress indicator and requests the free seven-day class for the
 * student, and a successful reply opens a dialog whose button broadcasts Seven_Day_Class_Get and
 * closes the screen. The activity registers with SubjectManager in initView() and unregisters in
 * onDestroy(), and it finishes itself when a Dialog_Demo_Class_Ok message arrives.
 */
package cn.telriza.zpstock.activity.events;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.SevenDayModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import java.util.HashMap;
import java.util.Map;

public class SevenDayActivity extends BaseNetActivity<CommonPresenter, SevenDayModel> implements IObserverListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.img_content2)
    ImageView imgContent2;

    /**
     * Source tag set in initData() and read again on each button tap. Values other than "demo" and
     * "seven" load no images and make the button do nothing.
     */
    private String from;
    private GetSucceedDialog getSucceedDialog;
    /**
     * Request parameters, rebuilt on each "seven" tap.
     */
    private Map<String, Object> map;

    @Override
    public void initView() {
        initGoBack();
        // Paired with unregistration in onDestroy(), so the activity does not stay registered
        // after it is destroyed.
        SubjectManager.getInstance().registrationObserver(this);
    }

    @Override
    public void initData() {
        textTitle.setText(getIntent().getStringExtra("title"));
        textContent.setText(getIntent().getStringExtra("content"));
        from = getIntent().getStringExtra("from");
        switch (from) {
            case "demo":
                GlideUtil.loadImg(this, R.mipmap.events_get_ico, img);
                GlideUtil.loadLongImg(this, "http://media.example/pro/class/other/static/demo_detail.png", imgContent);
                break;
            case "seven":
                GlideUtil.loadImg(this, R.mipmap.seven_day, img);
                GlideUtil.loadLongImg(this, "http://media.example/pro/class/other/static/leaves_class_7(1).jpg", imgContent);
                // Only the "seven" page fills the second content image.
                GlideUtil.loadLongImg(this, "http://media.example/pro/class/other/static/leaves_class_7(2).jpg", imgContent2);
                break;
        }
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public SevenDayModel getModel() {
        return new SevenDayModel();
    }

    @Override
    public void onRespose(int type, int requestCode, Object response) {
        // The indicator is dismissed for every reply and again in onError(), so the one shown
        // before the request is cleared either way.
        dismissHud();
        switch (requestCode) {
            case ApiConfig.Free_Leaves7:
                CommonDTO commonDTO = (CommonDTO) response;
                // Two checks run in turn: the outer response code, checked together with its
                // message, then the code inside the data. The dialog appears only when both pass.
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getMessage())) {
                    if (CodeConfig.checkDataCode(commonDTO.getData().getCode())) {
                        showDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        dismissHud();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @OnClick(R.id.text_ok)
    public void onViewClicked() {
        switch (from) {
            case "demo":
                openActivity(DemoClassActivity.class);
                break;
            case "seven":
                // Show the indicator before sending; onRespose() or onError() dismisses it.
                showHud();
                map = new HashMap<>();
                map.put("stuId", getStuId());
                presenter.getData(RefreshConfig.NORMAL, ApiConfig.Free_Leaves7, map);
                break;
        }
    }

    @Override
    public void update(int observerType, ObserverDTO data) {
        switch (observerType) {
            case MonitorConfig.Dialog_Demo_Class_Ok:
                finish();
                break;
        }
    }

    private void showDialog() {
        getSucceedDialog = new GetSucceedDialog.Builder(this)
          .setImgResource(R.mipmap.get_succeed_ico)
          .setTitle("领取成功")
          .setContent("请宝贝在“课程”页面学习相关课程")
          .setPositiveButton("", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  getSucceedDialog.dismiss();
                  // Broadcast before finish() so other registered observers learn the class was
                  // claimed as this screen closes.
                  SubjectManager.getInstance().sendMsg(MonitorConfig.Seven_Day_Class_Get, new ObserverDTO());
                  finish();
              }
          })
          .create();
        getSucceedDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seven_day;
    }
}
