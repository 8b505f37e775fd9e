/*
 * Shows an account-detail screen where a sliding tab strip is paired with a view pager holding two
 * fragments: the income-detail list first and the expense-detail list second. initView sets the
 * localized title and the back action. initData builds the fragment list and hands it, with the
 * tab titles, to the tab layout, which wires itself to the pager. The presenter and model are
 * created through the base class.
 */
package cn.telriza.zpstock.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.application.CommonApplication;
import cn.telriza.zpstock.base.BaseNetActivity;
import cn.telriza.zpstock.fragment.detailFragment.ExpendDetailFragment;
import cn.telriza.zpstock.fragment.detailFragment.IncomeDetailFragment;
import cn.telriza.zpstock.model.DetailAccountModel;
import cn.telriza.zpstock.presenter.CommonPresenter;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class DetailAccountActivity extends BaseNetActivity<CommonPresenter, DetailAccountModel> {

    @BindView(R.id.detail_account_tablayout)
    SlidingTabLayout detailAccountTablayout;
    @BindView(R.id.detail_account_vp)
    ViewPager detailAccountVp;

    @Override
    public void initView() {
        setTitle(CommonApplication.getContext().getString(R.string.detail_account));
        initGoBack();
    }

    @Override
    public void initData() {
        ArrayList<Fragment> list=new ArrayList<>();
        list.add(new IncomeDetailFragment());
        list.add(new ExpendDetailFragment());
        // Titles are matched to fragments by position, so this array and the list above must keep
        // the same order and length.
        String titles[]={"收入明细","支出明细"};
        detailAccountTablayout.setViewPager(detailAccountVp,titles,this,list);
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public DetailAccountModel getModel() {
        return new DetailAccountModel();
    }

    @Override
    public void onRespose(int page, int requestId, Object data) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_account;
    }
}
