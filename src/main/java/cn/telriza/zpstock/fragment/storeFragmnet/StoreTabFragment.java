/*
 * Shows a paged list of store items under a header that holds an image banner, inside a
 * pull-to-refresh layout. Rows come from the presenter as StoreDTO responses to
 * Query_Integral_Commodit_List. Each request carries a mode (NORMAL, REFRESH or LOADMORE), and
 * onRespose uses it to replace or append rows. pageNum and pageCount decide in onLoadMore whether
 * the next page is requested or the end footer is shown, and onRefresh resets both. A network
 * error swaps the list for the no-network view, and onClickGetDate reloads the first page.
 */
package cn.telriza.zpstock.fragment.storeFragmnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.StoreAdapter;
import cn.telriza.zpstock.adapter.StoreBannerAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.StoreBannerBean;
import cn.telriza.zpstock.dto.StoreDTO;
import cn.telriza.zpstock.model.StoreFragmentModel;
import cn.telriza.zpstock.presenter.CommonPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:商店页面
 */
public class StoreTabFragment extends BaseNetFragment<CommonPresenter, StoreFragmentModel> implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Set from the view in onCreateView and cleared in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private Banner storeTabBanner;

    /**
     * The rows shown by storeAdapter. After a NORMAL or REFRESH response it points at the
     * response's own list, and LOADMORE appends to that list.
     */
    private List<StoreDTO.DataBeanX.DataBean> dataList = new ArrayList<>();

    private StoreAdapter storeAdapter;

    /**
     * The last page number requested. It starts at 1 and goes back to 1 on refresh and on retry.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    // 总页数
    private int pageCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_tab;
    }

    @Override
    public void initView() {
        //开启自动加载功能（非必须）
        refreshLayout.setEnableLoadMore(true);
        // Load-more stays available even when the rows do not fill the screen, so a short first
        // page can still pull the next one.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // 设置头部样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // 设置尾部样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //监听加载更多
        refreshLayout.setOnLoadMoreListener(this);
        //监听刷新
        refreshLayout.setOnRefreshListener(this);


        /** 添加一个头部布局 **/
        final View headView = getLayoutInflater().inflate(R.layout.head_view_store,
                (ViewGroup) recyclerView.getParent(), false);

        // The adapter is built over dataList and given the header before it is set on the
        // RecyclerView. The banner is looked up inside that header, so initView must run before
        // initData uses storeTabBanner.
        storeAdapter = new StoreAdapter(getActivity(),dataList);
        storeAdapter.addHeaderView(headView);

        // 设置适配器
        recyclerView.setAdapter(storeAdapter);

        //头部banner
        storeTabBanner = headView.findViewById(R.id.store_tab_banner);
    }


    @Override
    public void initData() {
        // The first load asks for 20 rows, the pageSize of refresh and load-more, so that page 2
        // follows the rows already loaded.
        Map<String, Object> map1 = new HashMap<>();
        // pageNum is already 1 here, so the first load-more asks for page 2.
        map1.put("pageNum", 1);
        map1.put("pageSize", 20);
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_Integral_Commodit_List, map1);

        // The banner gets one fixed image. addBannerLifecycleObserver lets the banner follow this
        // fragment's lifecycle, and the corner radius comes from the dp_18 dimension.
        List<StoreBannerBean> list = new ArrayList<>();
        StoreBannerBean storeBannerBean = new StoreBannerBean();
        storeBannerBean.setImgUrl("http://video.example/pro/class/other/banner.png");
        list.add(storeBannerBean);
        storeTabBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new StoreBannerAdapter(getActivity(), list))
                .setIndicator(new CircleIndicator(getActivity()))
                .setBannerRound(getResources().getDimension(R.dimen.dp_18)).start();
    }

    @Override
    public void onRespose(int mode, int requestCode, Object response) {
        // Responses to other request codes are ignored.
        if (requestCode==ApiConfig.Query_Integral_Commodit_List){
            StoreDTO storeDTO = (StoreDTO) response;
            // Both the outer code and the code inside data must pass before the list changes. If
            // either fails, a running refresh or load-more indicator is ended.
            if (CodeConfig.checkCode(storeDTO.getCode(), storeDTO.getMessage()) && CodeConfig.checkDataCode(storeDTO.getData().getCode())) {
                // pageCount is taken from each successful response, so a refresh can raise or
                // lower the limit that onLoadMore checks.
                pageCount = storeDTO.getData().getPageCount();
                switch (mode) {
                    // NORMAL comes from initData and onClickGetDate. No pull indicator is running
                    // in that case, so none is finished.
                    case RefreshConfig.NORMAL:
                        // 初始化数据
                        dataList = storeDTO.getData().getData();
                        storeAdapter.setNewData(dataList);
                        break;
                    case RefreshConfig.REFRESH:
                        // The old list is emptied first, then the field and the adapter both take
                        // the new rows.
                        dataList.clear();
                        dataList = storeDTO.getData().getData();
                        storeAdapter.setNewData(dataList);
                        // 刷新完成
                        refreshLayout.finishRefresh();
                        break;
                    case RefreshConfig.LOADMORE:
                        // Adds page pageNum to dataList and redraws the whole list. For example,
                        // two full pages of 20 give 40 rows.
                        dataList.addAll(storeDTO.getData().getData());
                        // 刷新列表视图
                        storeAdapter.notifyDataSetChanged();
                        // 加载完成
                        refreshLayout.finishLoadMore();
                        break;
                }
            } else {
                // The mode is not checked on this path, so both indicators are finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        //判断是否是上拉加载状态
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        //判断是否是刷新状态
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // The rows are dropped and the list is hidden so only the no-network view shows.
        // onClickGetDate undoes both.
        dataList.clear();
        storeAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        showNoNetwork();
    }

    @Override
    protected void onClickGetDate() {
        // Runs the base class first, then hides the no-network view and shows the list again
        // before reloading page 1 in NORMAL mode.
        super.onClickGetDate();
        hideNoNetwork();
        recyclerView.setVisibility(View.VISIBLE);
        // Paging starts again at the first page that the retry reloads.
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_Integral_Commodit_List, map);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // 页码置为1
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getData(RefreshConfig.REFRESH, ApiConfig.Query_Integral_Commodit_List, map);
        // onLoadMore turns load-more off and adds the end footer once the last page is reached, so
        // a refresh turns load-more back on and removes the footer.
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setEnableLoadMoreWhenContentNotFull(true);
        storeAdapter.removeAllFooterView();
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //叠加页码
        if (pageNum >= pageCount) {
            refreshlayout.finishLoadMore();
            refreshlayout.setEnableLoadMore(false);
            refreshlayout.setEnableLoadMoreWhenContentNotFull(false);
            final View foodView = getLayoutInflater().inflate(R.layout.foot_view_store,
                    (ViewGroup) recyclerView.getParent(), false);
            storeAdapter.addFooterView(foodView);
        } else {
            // pageNum is raised before the request, so the LOADMORE response holds page pageNum.
            pageNum++;
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            mPresenter.getData(RefreshConfig.LOADMORE, ApiConfig.Query_Integral_Commodit_List, map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class returns. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public StoreFragmentModel getModel() {
        return new StoreFragmentModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the base class has torn down its view, the bindings are cleared and the banner is
        // destroyed.
        unbinder.unbind();
        storeTabBanner.destroy();
    }
}
