/*
 * Base fragment for network-backed screens. onCreateView inflates the subclass layout, binds
 * ButterKnife views, builds the progress HUD and calls initView. It then attaches the presenter to
 * this view and the model, calls initData, and wires the retry click. onDestroyView undoes the
 * binding and the attachment. The remaining helpers read and write user values in shared
 * preferences, toggle the empty-data and no-network overlays together with the refresh layout, and
 * show dialogs, the HUD and the keyboard.
 */
package cn.telriza.zpstock.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.application.CommonApplication;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.interfaces.ICommonModel;
import cn.telriza.zpstock.interfaces.IConmmonView;
import cn.telriza.zpstock.util.PreferenceKit;
import cn.telriza.zpstock.util.SubjectManager;
import cn.telriza.zpstock.view.dialog.GetSucceedDialog;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * P is the presenter and M the model; M must also implement ICommonModel, because onCreateView
 * casts it to that type when attaching.
 */
public abstract class BaseNetFragment<P extends BasePresenter, M> extends Fragment implements IConmmonView {

    /**
     * Assigned from getPresenter during onCreateView and detached in onDestroyView; it stays null
     * until the view is created.
     */
    public P mPresenter;
    public M mModel;
    private Unbinder mBind;

    /**
     * Created in initHUD during onCreateView, so showHud and dismissHud must not run before the
     * view exists.
     */
    protected KProgressHUD kProgressHUD;
    /**
     * Looked up by id from the inflated layout and null when the layout lacks that id; the show
     * and hide overlay methods dereference these fields without checks.
     */
    private RelativeLayout no_date;
    private RelativeLayout no_network;
    private SmartRefreshLayout refreshLayout;


    @Override   //创建UI视图
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(getLayoutId(), null);
        no_date = layout.findViewById(R.id.no_date_ll);
        no_network = layout.findViewById(R.id.no_network_ll);
        refreshLayout = layout.findViewById(R.id.refreshLayout);
        //初始化ButterKnife
        mBind = ButterKnife.bind(this, layout);
        initHUD();

        initView();  //初始化控件

        // The presenter is attached only when both factories return non-null, so a screen without
        // networking can return null from either one.
        mPresenter = getPresenter();
        mModel = getModel();
        if (mPresenter != null && mModel != null) {
            mPresenter.attach(this, (ICommonModel) mModel);
        }

        // Runs after attach, so initData can already issue presenter requests.
        initData();   //获取数据

        // The retry listener is installed only when the layout has the no-network overlay, because
        // onClickNetWork dereferences it.
        if (no_network != null) {
            onClickNetWork();
        }
        return layout;
    }

    //解除绑定，释放内存
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        if (mPresenter != null && mModel != null) {
            // Uses the same both-non-null condition as attach, so dettach runs only for a
            // presenter that was attached.
            mPresenter.dettach();
        }
    }

    protected void initHUD() {
        kProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setBackgroundColor(getResources().getColor(R.color.colorMain))
                .setAnimationSpeed(2);   //速度
    }

    /**
     * 获取用户登录状态
     */
    public boolean getUserLoginStatus() {
        // Returns true when the key has never been written.
        return PreferenceKit.getSharedPreferenceAsBoolean(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.USER_IS_LOGIN, true);
    }

    /**
     * 获取stuid
     */
    public int getStuId() {
        // Returns 0 when no id has been stored.
        return PreferenceKit.getSharedPreferenceAsInt(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.STUID, 0);
    }

    /**
     * 设置第一次上课
     *
     * @param isFirstClass
     */
    public void setIsFirstClass(boolean isFirstClass) {
        PreferenceKit.setSharedPreferenceAsBoolean(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.IS_FIRST_CLASS, isFirstClass);
    }

    public boolean getIsFirstClass() {
        // Defaults to true, so the first read reports a first class until setIsFirstClass(false)
        // is saved.
        return PreferenceKit.getSharedPreferenceAsBoolean(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.IS_FIRST_CLASS, true);
    }

    /**
     * 设置第一次进商店
     *
     * @param isFirstStore
     */
    public void setIsFirstStore(boolean isFirstStore) {
        PreferenceKit.setSharedPreferenceAsBoolean(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.IS_FIRST_STORE, isFirstStore);
    }

    public boolean getIsFirstStore() {
        return PreferenceKit.getSharedPreferenceAsBoolean(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.IS_FIRST_STORE, true);
    }

    /**
     * 设置用户name
     *
     * @param userName
     */
    public void setUserName(String userName) {
        PreferenceKit.setSharedPreferenceAsString(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.USERNAME, userName);
    }

    public String getUserName() {
        return PreferenceKit.getSharedPreferenceAsString(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.USERNAME);
    }

    /**
     * 设置头像url
     *
     * @param headImgUrl
     */
    public void setHeadImgUrl(String headImgUrl) {
        PreferenceKit.setSharedPreferenceAsString(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.HEADIMG, headImgUrl);
    }

    public String getHeadImgUrl() {
        return PreferenceKit.getSharedPreferenceAsString(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.HEADIMG);
    }

    /**
     * 获得用户手机记录
     */
    public String getUserPhone() {
        // Reads from the separate login-temp file rather than the user file, with "" as the value
        // when none is saved.
        return PreferenceKit.getSharedPreference(CommonApplication.getContext(), SharedPreferenceParam.FILE_LOGIN_TEMP, SharedPreferenceParam.USER_PHONE, "");
    }

    /**
     * 设置用户手机记录
     */
    public void setUserPhone(String userPhone) {
        PreferenceKit.setSharedPreference(CommonApplication.getContext(), SharedPreferenceParam.FILE_LOGIN_TEMP, SharedPreferenceParam.USER_PHONE, userPhone);
    }

    /**
     * Returns null when the package lookup throws NameNotFoundException, so callers must handle a
     * null name.
     */
    public String getVersionName() {
        PackageManager manager = getContext().getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    //设置本地积分
    public void setStoreIntegral(int storeIntegral) {
        PreferenceKit.setSharedPreferenceAsInt(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.Store_Integral, storeIntegral);
    }

    public int getStoreIntegral() {
        return PreferenceKit.getSharedPreferenceAsInt(CommonApplication.getContext(), SharedPreferenceParam.FILE_USER, SharedPreferenceParam.Store_Integral, 0);
    }

    protected void showHud() {
        kProgressHUD.show();
    }

    protected void dismissHud() {
        // The isShowing guard makes repeated dismiss calls harmless.
        if (kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    //打开页面
    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    //无数据时的显示和操作
    protected void showNoDate() {
        // Disabling both pull-to-refresh and load-more stops gestures over the empty overlay;
        // hideNoDate turns them back on.
        no_date.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    //无网络时的隐藏
    protected void hideNoNetwork() {
        // Re-enables refresh and load-more unconditionally, even if the no-data overlay is still
        // visible.
        no_network.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    //无数据时的隐藏
    protected void hideNoDate() {
        no_date.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    //无网络时的显示和操作
    protected void showNoNetwork() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        no_network.setVisibility(View.VISIBLE);
    }

    protected void onClickNetWork() {
        // Tapping the no-network overlay delegates to onClickGetDate, which subclasses override to
        // retry their request.
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGetDate();
            }
        });
    }

    /**
     * Empty by default, so a tap on the no-network overlay does nothing unless a subclass
     * overrides it.
     */
    protected void onClickGetDate() {

    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window decor has not been created yet, and in that
        // case there is no token to hide.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //提交成功后操作
    public void showMyDialog(Context context, boolean isImg, String title, String message) {
        // Builds a success dialog with the fixed success icon, which is shown only when isImg is
        // true.
        GetSucceedDialog.Builder builder = new GetSucceedDialog.Builder(context);
        builder.setShowImg(isImg)
                .setImgResource(R.mipmap.get_succeed_ico)
                .setTitle(title)
                .setContent(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing it broadcasts Dialog_Demo_Class_Ok with an empty ObserverDTO
                        // through SubjectManager before closing, so listeners can react to the
                        // confirmation.
                        SubjectManager.getInstance().sendMsg(MonitorConfig.Dialog_Demo_Class_Ok, new ObserverDTO());
                        dialog.dismiss();
                    }
                }).create().show();
    }

    public abstract int getLayoutId();

    public abstract P getPresenter();

    public abstract M getModel();

    public abstract void initView();

    public abstract void initData();


}
