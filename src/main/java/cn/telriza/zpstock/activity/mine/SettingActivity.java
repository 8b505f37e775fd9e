/*
 * A settings list with three rows: change password, a class-reminder switch, and clear cache. A
 * logout button sits below the list. The reminder row starts switched on and is replaced by the
 * server's value once Query_Student_Push returns. Toggling the switch sends Upd_Student_Push.
 * Logout shows a progress indicator, and on success closes every activity tracked by
 * ActivityCollector and then opens the login screen.
 */
package cn.telriza.zpstock.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.login.ForgetPasswordActivity;
import cn.telriza.zpstock.activity.login.LoginActivity;
import cn.telriza.zpstock.adapter.SettingAdapter;
import cn.telriza.zpstock.base.ActivityCollector;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CommonDTO;
import cn.telriza.zpstock.dto.QueryStudentPushDTO;
import cn.telriza.zpstock.dto.SettingDTO;
import cn.telriza.zpstock.dto.VerificationCodeDTO;
import cn.telriza.zpstock.model.SettingModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.CacheDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置页：修改密码、上课提醒开关、清除缓存、退出登录
 */
public class SettingActivity extends BaseNetActivity<CommonPresenter, SettingModel> {

    /**
     * Row order is fixed: 0 password, 1 reminder, 2 cache. onRespose writes index 1 directly, so
     * adding or reordering rows means updating those indexes.
     */
    private List<SettingDTO> list = new ArrayList<>();
    private SettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitle("设置");
        initGoBack();
        // Row 1 is the switch row and row 2 the cache row, as SettingAdapter expects.
        list.add(new SettingDTO("修改密码", ""));
        // "1" is only the starting switch value until the query reply replaces it.
        list.add(new SettingDTO("上课提醒", "1"));
        list.add(new SettingDTO("清除缓存", ""));
        adapter = new SettingAdapter(list, this);
        adapter.setOnCheckedChangeListener(new SettingAdapter.OnCheckedChangeListener() {
            @Override
            public void onButtonChange(boolean isChecked) {
                // Sends pushStatus "1" for on and "0" for off, with the current student id.
                Map<String, Object> map = new HashMap<>();
                map.put("stuId", getStuId());
                map.put("pushStatus", isChecked ? "1" : "0");
                presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Upd_Student_Push, map);
            }
        });
        ListView listView = findViewById(R.id.setting_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows 0 and 2 react to a tap. Row 1 changes through its switch callback
                // instead.
                if (position == 0) {
                    // index 1 shows the screen's text title
                    Intent intent = new Intent(SettingActivity.this, ForgetPasswordActivity.class);
                    intent.putExtra("account", getUserPhone());
                    intent.putExtra("index", 1);
                    startActivity(intent);
                } else if (position == 2) {
                    CacheDataManager.clearAllCache(SettingActivity.this);
                    // Redraws the list after the cache is cleared.
                    adapter.notifyDataSetChanged();
                    AndroidKit.showToast(SettingActivity.this, "缓存已清除");
                }
            }
        });
        findViewById(R.id.setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator is hidden in the Log_OUT branch of onRespose or in
                // onError.
                showHud();
                Map<String, Object> map = new HashMap<>();
                map.put("stuId", getStuId());
                presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Log_OUT, map);
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.Query_Student_Push, map);
    }

    @Override
    public void onRespose(int which, int code, Object result) {
        switch (code) {
            case ApiConfig.Query_Student_Push://上课提醒状态
                QueryStudentPushDTO pushDTO = (QueryStudentPushDTO) result;
                // The row is updated only when both the outer code and the data code pass.
                // Otherwise it keeps its "1" default.
                if (CodeConfig.checkCode(pushDTO.getCode(), pushDTO.getMessage()) && CodeConfig.checkDataCode(pushDTO.getData().getCode())) {
                    // The reminder row is replaced with a new entry rather than edited, then the
                    // list is redrawn.
                    list.set(1, new SettingDTO("上课提醒", pushDTO.getData().getPushStatus()));
                    adapter.notifyDataSetChanged();
                }
                break;
            case ApiConfig.Upd_Student_Push://设置上课提醒
                CommonDTO commonDTO = (CommonDTO) result;
                // No row is rewritten here, because the switch already shows the state the user
                // picked.
                if (CodeConfig.checkCode(commonDTO.getCode(), commonDTO.getMessage())) {
                    CodeConfig.checkDataCode(commonDTO.getData().getCode());
                }
                break;
            case ApiConfig.Log_OUT://退出登录
                // Dismissed before the checks, so the indicator closes even when logout is
                // refused.
                dismissHud();
                VerificationCodeDTO logoutDTO = (VerificationCodeDTO) result;
                if (CodeConfig.checkCode(logoutDTO.getCode(), logoutDTO.getMessage()) && CodeConfig.checkDataCode(logoutDTO.getData().getCode())) {
                    AndroidKit.showToast(this, "退出登录成功");
                    setUserLoginStatus(true);
                    // finishAll runs before openActivity, so the newly opened login screen is not
                    // among the activities being closed.
                    ActivityCollector.finishAll();
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every request ends here on failure. Only logout showed the indicator, and dismissing it
        // for the others has no visible effect.
        dismissHud();
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public SettingModel getModel() {
        return new SettingModel();
    }
}
