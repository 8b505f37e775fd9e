/*
 * Screen for claiming a trial class: it loads a set of options from the server, shows them in two
 * lists, collects the child's English name and two choices, and submits a claim. initData shows a
 * progress indicator and requests the options, and onRespose sorts the reply into the two
 * adapters' lists. For the claim request, onRespose shows a success dialog instead. The two chosen
 * ids arrive through update, because the activity registers with SubjectManager in initView and
 * unregisters in onDestroy. onViewClicked sends the claim only when checkOK passes.
 */
package cn.telriza.zpstock.activity.events;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.DemoClassAdapter;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.DemoClasLevel0Item;
import cn.telriza.zpstock.dto.DemoClassChildrenItem;
import cn.telriza.zpstock.dto.DemoClassDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.DemoClassModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.CheckRuleUtil;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领取试听体验课页面
 */
public class DemoClassActivity extends BaseNetActivity<CommonPresenter, DemoClassModel> implements IObserverListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.edit_name)
    EditText editName;

    /**
     * Each adapter wraps one of the two list fields below, and onRespose later fills that list.
     */
    private DemoClassAdapter demoClassAdapter,demoClassAdapter2;
    /**
     * Both ids stay 0 until update sets them, and checkOK treats 0 as not yet chosen.
     */
    private int otherInstitutionsInfoId;
    private int recordsOfStudyId;
    /**
     * multiItemEntityList holds type-1 options with their children, and dataBeanList holds all
     * other options. Neither is cleared before filling, so a repeated options response appends its
     * items again.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private List<MultiItemEntity> dataBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo_class;
    }

    @Override
    public void initView() {
        // Registering here lets update receive the id events for the two choices; onDestroy
        // removes the registration.
        SubjectManager.getInstance().registrationObserver(this);
        initGoBack();
        setTitle("领取试听体验课");

    }

    @Override
    public void initData() {
        // The indicator is dismissed when the options response arrives or in onError.
        showHud();
        presenter.getData(RefreshConfig.NORMAL, ApiConfig.Demo_Business_ConfigList);
        demoClassAdapter = new DemoClassAdapter(this, 0, multiItemEntityList);
        recyclerView.setAdapter(demoClassAdapter);
        demoClassAdapter2 = new DemoClassAdapter(this, 1, dataBeanList);
        recyclerView2.setAdapter(demoClassAdapter2);

    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public DemoClassModel getModel() {
        return new DemoClassModel();
    }


    @Override
    public void onRespose(int mode, int requestId, Object response) {
        switch (requestId) {
            case ApiConfig.Demo_Business_ConfigList:
                dismissHud();
                DemoClassDTO demoClassDTO = (DemoClassDTO) response;
                // If checkCode fails, nothing is added and both lists stay as they were.
                if (CodeConfig.checkCode(demoClassDTO.getCode(), demoClassDTO.getMessage())) {
                    //加载课程
                    for (int i = 0; i < demoClassDTO.getData().size(); i++) {
                        //子目录
                        if (demoClassDTO.getData().get(i).getType() == 1) {
                            // A type-1 entry becomes an expandable top-level item with one
                            // sub-item per child, keeping only each child's name. For example, a
                            // type-1 entry with three children yields one item with three
                            // sub-items in the first list.
                            DemoClasLevel0Item item = new DemoClasLevel0Item(demoClassDTO.getData().get(i).getId(), demoClassDTO.getData().get(i).getName());
                            for (int j = 0; j < demoClassDTO.getData().get(i).getChildrenList().size(); j++) {
                                //内容
                                item.addSubItem(new DemoClassChildrenItem(demoClassDTO.getData().get(i).getChildrenList().get(j).getName()));
                            }
                            multiItemEntityList.add(item);
                        }else{
                            // Any other type becomes a top-level item without children in the
                            // second list.
                            DemoClasLevel0Item item = new DemoClasLevel0Item(demoClassDTO.getData().get(i).getId(), demoClassDTO.getData().get(i).getName());
                            dataBeanList.add(item);
                        }

                    }
                    // setNewData receives the same list the adapter was built over, and
                    // notifyDataSetChanged then redraws it.
                    demoClassAdapter.setNewData(multiItemEntityList);
                    demoClassAdapter.notifyDataSetChanged();
                    demoClassAdapter2.setNewData(dataBeanList);
                    demoClassAdapter2.notifyDataSetChanged();
                }
                break;
            case ApiConfig.Get_Demo:
                CommonDTO commonDTO = (CommonDTO) response;
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getMessage())) {
                    // The claim request never showed the indicator, so none is dismissed here.
                    showMyDialog(this, true, "领取成功", "领取成功，稍后我们的课程顾问会电话联系您，为您的宝贝安排试听课。");
                }
                break;
        }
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

    /**
     * 点击确认
     */
    @OnClick(R.id.text_ok)
    public void onViewClicked() {
        // checkOK shows its own toast when it fails, so nothing more is needed on false.
        if (checkOK()) {
            Map<String, Object> params = new HashMap<>();
            params.put("regPhone", getUserPhone());
            // Appending an empty string turns the Editable into a String for the request.
            params.put("stuNameEn", editName.getText() + "");
            params.put("otherInstitutionsInfoId", otherInstitutionsInfoId);
            params.put("recordsOfStudyId", recordsOfStudyId);
            // The reply comes back to onRespose under Get_Demo.
            presenter.getData(RefreshConfig.NORMAL, ApiConfig.Get_Demo, params);
        }
    }

    private boolean checkOK() {
        // Values are checked in the order name, stage, goal, and only the first missing one gets a
        // toast. For example, name Tom, stage id 3 and goal id 0 fail here, pass the name and
        // stage branches, and stop at the goal toast.
        if (editName.getText().length() > 0 && otherInstitutionsInfoId != 0 && recordsOfStudyId != 0) {
            // The English-name rule is applied only once all three values are present.
            if (CheckRuleUtil.isUserNameEn(editName.getText().toString())) {
                return true;
            } else {
                AndroidKit.showToast(this, "请正确填写宝贝的英文名");
                return false;
            }
        } else if (editName.getText().length() == 0 || editName.getText() == null) {
            AndroidKit.showToast(this, "请填写宝贝的英文名");
            return false;
        } else if (otherInstitutionsInfoId == 0) {
            AndroidKit.showToast(this, "请选择宝贝目前的学习阶段");
            return false;
        }else if (recordsOfStudyId == 0) {
            AndroidKit.showToast(this, "请选择宝贝的学习目标");
            return false;
        }
        return false;
    }

    @Override
    public void update(int what, ObserverDTO dto) {
        switch (what) {
            case MonitorConfig.DemoClass_otherInstitutionsInfoId:
                otherInstitutionsInfoId = dto.getType();
                break;
            case MonitorConfig.DemoClass_recordsOfStudyId:
                recordsOfStudyId = dto.getType();
                break;
            // Any other event code clears both choices, so both must be picked again before
            // submitting.
            default:
                recordsOfStudyId = 0;
                otherInstitutionsInfoId = 0;
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Dismisses the indicator after a failed request of either kind.
        dismissHud();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a touch down while a view holds focus, the keyboard is hidden and focus moves to the
        // first list, taking it from the name field. The event is still dispatched normally
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            hideInput();
            recyclerView.requestFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

}
