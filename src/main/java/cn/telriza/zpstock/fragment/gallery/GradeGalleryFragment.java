/*
 * Requests picture-book groups with request code 120 and searchType 2, and builds one
 * GradeGalleryContentFragment page per group in a ViewPager whose tabs show the group titles. The
 * first accepted NORMAL response builds the pages. Later REFRESH responses push each group's new
 * list into the existing page with the same index through changeData. The fragments list is shared
 * by the building path, the pager adapter and the refresh path. A Read_Picture_Books event from
 * SubjectManager triggers a new fetch, and the observer is registered in initView and removed in
 * onDestroy.
 */
package cn.telriza.zpstock.fragment.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.dto.TranslatorDTO;
import cn.telriza.zpstock.interfaces.IObserverListener;
import cn.telriza.zpstock.model.TranslatorModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.util.SubjectManager;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GradeGalleryFragment extends BaseNetFragment<CommonPresenter, TranslatorModel> implements IObserverListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Pages kept in group order. Index j is group j of the load that built them, and getItem
     * returns these very instances so changeData reaches the page the pager shows.
     */
    private ArrayList<GradeGalleryContentFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grade_gallery;
    }

    @Override
    public void initView() {
        SubjectManager.getInstance().registrationObserver(this);
    }

    @Override
    public void initData() {
        // The hud is dismissed in onRespose for request code 120, or in onError.
        showHud();
        getDataFromHttp(RefreshConfig.NORMAL);
    }

    private void getDataFromHttp(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("searchType", 2);
        // The type passes through to onRespose, where it chooses between building pages and
        // refreshing them. 120 is the request code that onRespose checks.
        mPresenter.getData(type, 120, map);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public TranslatorModel getModel() {
        return new TranslatorModel();
    }

    @Override
    public void onError(Throwable e) {
        // No pages are built on error, so fragments stays empty and the next update event asks for
        // a NORMAL load again.
        dismissHud();
    }

    @Override
    public void onRespose(int type, int requestCode, Object o) {
        // A response with any other request code is ignored and leaves the hud showing.
        if (requestCode == 120) {
            dismissHud();
            TranslatorDTO translatorDTO = (TranslatorDTO) o;
            switch (type) {
                case RefreshConfig.NORMAL:
                    // Both the outer code and the data's own code must pass. Otherwise nothing is
                    // built and fragments stays empty.
                    if (CodeConfig.checkCode(translatorDTO.getCode(), translatorDTO.getMessage()) && CodeConfig.checkDataCode(translatorDTO.getData().getCode())) {
                        // One title per group, indexed the same way as fragments, so
                        // getPageTitle(j) names page j.
                        String mTitles[] = new String[translatorDTO.getData().getData().size()];
                        for (int j = 0; j < translatorDTO.getData().getData().size(); j++) {
                            GradeGalleryContentFragment fragment = new GradeGalleryContentFragment();
                            Bundle bundle = new Bundle();
                            // Each page's list travels as a Serializable argument, and the cast
                            // throws ClassCastException if the list does not implement
                            // Serializable.
                            bundle.putSerializable("list", (Serializable) translatorDTO.getData().getData().get(j).getDataList());
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                            mTitles[j] = translatorDTO.getData().getData().get(j).getTitle();
                        }
                        // The child fragment manager ties the pages to this fragment. With this
                        // behavior only the visible page reaches the resumed state, and the other
                        // pages stop at started.
                        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                            @Override
                            public Fragment getItem(int position) {
                                return fragments.get(position);
                            }

                            @Override
                            public int getCount() {
                                return fragments.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return mTitles[position];
                            }
                        });
                        // Passing false turns off automatic refresh, so the tabs are not rebuilt
                        // when the adapter's data changes. The titles are fixed at this point.
                        tablayout.setupWithViewPager(viewpager, false);
                    }
                    break;
                case RefreshConfig.REFRESH:
                    // A refresh replaces only the book lists. The page count and tab titles stay
                    // as they were first built.
                    if (CodeConfig.checkCode(translatorDTO.getCode(), translatorDTO.getMessage()) && CodeConfig.checkDataCode(translatorDTO.getData().getCode())) {
                        String mTitles[] = new String[translatorDTO.getData().getData().size()];
                        for (int j = 0; j < translatorDTO.getData().getData().size() && j < fragments.size(); j++) {
                            // Indexes fragments by group position; groups past the pages of the
                            // first load have no page to refresh.
                            fragments.get(j).changeData(translatorDTO.getData().getData().get(j).getDataList());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, SubjectManager no longer calls update on this destroyed fragment.
        SubjectManager.getInstance().unregistrationObserver(this);
    }

    @Override
    public void update(int type, ObserverDTO observerDTO) {
        // Event 123 triggers a type-2 refresh that updates the existing pages instead of
        // rebuilding them, or a type-1 load that builds them when the first load failed.
        if (type == MonitorConfig.Read_Picture_Books) {
            showHud();
            getDataFromHttp(fragments.isEmpty() ? RefreshConfig.NORMAL : RefreshConfig.REFRESH);
        }
    }
}
