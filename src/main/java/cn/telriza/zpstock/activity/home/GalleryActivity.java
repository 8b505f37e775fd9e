/*
 * Hosts two gallery fragments in a view pager, switched by a sliding tab strip whose tabs are
 * titled "by recommendation" and "by level". The back button finishes the activity. The page makes
 * no requests: the presenter and model getters return null, and initData, onRespose and onError
 * are left empty.
 */
package cn.telriza.zpstock.activity.home;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.base.BasePresenter;
import cn.telriza.zpstock.fragment.gallery.GradeGalleryFragment;
import cn.telriza.zpstock.fragment.gallery.RecommendGalleryFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class GalleryActivity extends BaseNetActivity {

    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new RecommendGalleryFragment());
        fragments.add(new GradeGalleryFragment());
        String[] title = {"按推荐", "按级别"};
        // Titles and fragments are paired by index: tab 0 shows RecommendGalleryFragment and tab 1
        // shows GradeGalleryFragment. Adding a page needs an entry in both. The activity is passed
        // so the tab layout can build the pager adapter on its fragment manager.
        tablayout.setViewPager(viewpager, title, this, fragments);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter or model is used, since this screen only hosts fragments.
        return null;
    }

    @Override
    public void onRespose(int mode, int requestId, Object response) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public Object getModel() {
        return null;
    }
}
