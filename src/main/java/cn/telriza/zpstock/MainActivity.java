/*
 * The main screen after login. It holds four tab pages in a ViewPager and a row of four tab
 * buttons that stay in sync with it: tapping a button moves the pager, and swiping the pager
 * highlights the button. On start it asks the server for the latest version. When the reply passes
 * both code checks and carries a newer version code than the installed app, it shows a dialog that
 * can open the download link.
 */
package cn.telriza.zpstock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.CheckUpdate;
import cn.telriza.zpstock.fragment.CurriculumFragment;
import cn.telriza.zpstock.fragment.HomeFragment;
import cn.telriza.zpstock.fragment.MineFragment;
import cn.telriza.zpstock.fragment.StoreFragment;
import cn.telriza.zpstock.model.UserLoginModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.view.dialog.UpdateDialog;

/**
 * 登录后的主页：底部四个标签（首页、课程、商城、我的），进入时检测更新
 */
public class MainActivity extends BaseNetActivity<CommonPresenter, UserLoginModel> {

    /**
     * Tab button ids in the same order as the fragment array in initView. A button's index is the
     * pager position it selects, so the two orders must match.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_curriculum, R.id.tab_store, R.id.tab_mine};
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The four tabs are pages of a ViewPager that keeps them all alive, so each loads its data
     * at start and is told through setUserVisibleHint when it is shown, as the tabs expect.
     */
    @Override
    public void initView() {
        final Fragment[] fragments = {new HomeFragment(), new CurriculumFragment(), new StoreFragment(), new MineFragment()};
        viewPager = findViewById(R.id.main_content);
        // With a limit of fragments.length - 1 (3 here), all four pages stay created, so switching
        // tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Keeps the highlighted button in step when the user swipes instead of tapping.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabIds.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own position.
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps straight to the page without the scroll animation.
                    // onPageSelected still fires, so the highlight is updated there.
                    viewPager.setCurrentItem(index, false);
                }
            });
        }
        // Highlights the first button at start, because onPageSelected is not raised for the
        // initial page.
        selectTab(0);
    }

    @Override
    public void initData() {
        // The reply comes back through onRespose with code ApiConfig.CHECK_UPDATE.
        presenter.getData(RefreshConfig.BACKDATA, ApiConfig.CHECK_UPDATE);
    }

    private void selectTab(int index) {
        // Exactly one button is selected, the one whose index equals the given position; all
        // others are cleared.
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
    }

    @Override
    public void onRespose(int which, int code, Object result) {
        // Here code identifies which request answered. It is not an HTTP status.
        if (code == ApiConfig.CHECK_UPDATE) {
            CheckUpdate dto = (CheckUpdate) result;
            // All three checks must pass: outer code 1, the data code check, and a newer server
            // version. For example, installed 12 and server 13 shows the dialog; server 12 does
            // not.
            if (dto.getCode() == 1 && CodeConfig.checkDataCode(dto.getData().getCode())
                    && dto.getData().getVersionCode() > getVersionCode()) {
                showUpdateDialog(dto.getData());
            }
        }
    }

    /**
     * Reads the installed versionCode. If the package lookup fails it returns 0, so any positive
     * server version then counts as newer.
     */
    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    //有新版本时弹出更新窗口，立即更新时用浏览器下载
    private void showUpdateDialog(final CheckUpdate.DataBean edition) {
        // The dialog inflates dialog_update, so its text views and buttons are looked up on the
        // dialog itself.
        final UpdateDialog dialog = new UpdateDialog(this, R.style.InsuranceTipDialog, R.layout.dialog_update);
        ((TextView) dialog.findViewById(R.id.update_version)).setText("发现新版本 " + edition.getVersionName());
        ((TextView) dialog.findViewById(R.id.update_content)).setText(edition.getContent());
        dialog.findViewById(R.id.update_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the browser intent starts, so the dialog is not left over the
                // activity.
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(edition.getDownloadUrl())));
            }
        });
        dialog.findViewById(R.id.update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public UserLoginModel getModel() {
        return new UserLoginModel();
    }
}
