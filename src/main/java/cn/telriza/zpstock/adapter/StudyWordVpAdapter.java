/*
 * Supplies a ViewPager with fragments from a list and records which fragment the pager last made
 * current, so callers can fetch it. Fragments go in through the constructor or addFragment, and
 * getItem and getCount read that same list. setPrimaryItem is called by the pager and updates the
 * stored current fragment.
 */
package cn.telriza.zpstock.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudyWordVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> list = new ArrayList<>();

    //现在处于被选中状态的Fragment
    private Fragment mCurrentView;

    public StudyWordVpAdapter(FragmentManager fm) {
        super(fm);
    }

    public StudyWordVpAdapter(FragmentManager fm, List<Fragment> listView) {
        super(fm);
        // The caller's list is kept as is, so addFragment adds into that same list.
        this.list = listView;
    }

    /**
     * 添加
     */
    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            list.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mCurrentView = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Returns null until the pager first calls setPrimaryItem.
     */
    public Fragment getPrimaryItem() {
        return mCurrentView;
    }
}
