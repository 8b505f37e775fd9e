/*
 * Shows a student's remaining points and a paged list of store items in a pull-to-refresh list,
 * with a one-image banner inside the list header. Each request goes through mPresenter.getData
 * with a load mode, a request type and a parameter map. Answers arrive in onRespose, where the
 * request type picks the handler and the load mode decides whether dataList is replaced or
 * extended. onError swaps the list for the no-network view, and onClickGetDate retries from page
 * 1. onRefresh, onLoadMore and onRespose share pageNum and dataList, and initView must have run
 * before initData or any answer, because it creates storeAdapter and storeTabBanner.
 */
package cn.telriza.zpstock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.store.UnFinishActivity;
import cn.telriza.zpstock.adapter.StoreAdapter;
import cn.telriza.zpstock.adapter.StoreBannerAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.CodeConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.StoreBannerBean;
import cn.telriza.zpstock.dto.StoreDTO;
import cn.telriza.zpstock.dto.StudentInfoDTO;
import cn.telriza.zpstock.model.StoreFragmentModel;
import cn.telriza.zpstock.presenter.CommonPresenter;
import cn.telriza.zpstock.view.component.MutiComponent;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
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

public class StoreFragment extends BaseNetFragment<CommonPresenter, StoreFragmentModel> implements OnLoadMoreListener, OnRefreshListener {
    /**
     * These fields are filled by StoreFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and are null again after onDestroyView unbinds.
     */
    @BindView(R.id.store_integral)
    TextView storeIntegral;
    @BindView(R.id.store_integral_rl)
    LinearLayout storeIntegralRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Returned by bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The banner lives in the list header inflated in initView, not in the fragment layout, so it
     * is looked up there instead of bound.
     */
    private Banner storeTabBanner;
    private StoreAdapter storeAdapter;

    /**
     * Holds the list the adapter shows. NORMAL and REFRESH answers replace this reference and pass
     * it to setNewData, while LOADMORE appends to it in place, so this field and the adapter must
     * keep pointing at the same list.
     */
    private List<StoreDTO.DataBeanX.DataBean> dataList = new ArrayList<>();

    /**
     * Pull to refresh and load more request pageSize items; it equals the 20 of the first load and
     * retry, so that page 2 follows the rows already loaded.
     */
    private int pageSize = 20;
    /**
     * The last page requested: refresh and retry reset it to 1, and load more raises it before
     * sending, so after the first load two load mores ask for pages 2 and 3.
     */
    private int pageNum = 1;
    /**
     * Page count taken from each successful list answer.
     */
    private int pageCount = 0;
    /**
     * The guide shown last, kept so that hiding the page can dismiss it.
     */
    private Guide guide;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view returned by the super call, so the bound fields stay null
        // until this line.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Student info is asked for again on each resume, so the points text is re-read whenever
        // the page comes back; the load mode 0 is not used by that handler.
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("stuId", getStuId());
        mPresenter.getData(0, ApiConfig.STUDENT_INFO, dateMap);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Releases the banner created in the header, which is discarded together with the views.
        storeTabBanner.destroy();
    }

    @Override
    public void onRespose(int loadMode, int requestType, Object obj) {
        // The request type chooses the handler; any other type is ignored.
        switch (requestType) {
            case ApiConfig.STUDENT_INFO:
                StudentInfoDTO studentInfoDTO = (StudentInfoDTO) obj;
                // Both the outer code and the inner data code must pass before the screen changes,
                // so a rejected student-info answer leaves the old points shown.
                if (CodeConfig.checkCode(studentInfoDTO.getCode(), studentInfoDTO.getMessage()) &&
                        CodeConfig.checkDataCode(studentInfoDTO.getData().getCode())) {
                    // Appending "" turns the points value into text for setText.
                    storeIntegral.setText(studentInfoDTO.getData().getStudent().getSurplusIntegral() + "");
                    setStoreIntegral(studentInfoDTO.getData().getStudent().getSurplusIntegral());
                    setHeadImgUrl(studentInfoDTO.getData().getStudent().getPhoto());
                    setUserPhone(studentInfoDTO.getData().getStudent().getRegPhone());
                }
                break;
            case ApiConfig.Query_Integral_Commodit_List:
                StoreDTO storeDTO = (StoreDTO) obj;
                if (CodeConfig.checkCode(storeDTO.getCode(), storeDTO.getMessage()) &&
                        CodeConfig.checkDataCode(storeDTO.getData().getCode())) {
                    // Stored before the mode switch, for every successful list answer.
                    pageCount = storeDTO.getData().getPageCount();
                    switch (loadMode) {
                        case RefreshConfig.NORMAL:
                            // The first load and the retry replace the list outright; no refresh
                            // animation is running, so nothing is finished here.
                            dataList = storeDTO.getData().getData();
                            storeAdapter.setNewData(dataList);

                            break;
                        case RefreshConfig.REFRESH:
                            // The old list is emptied and then replaced by the response list,
                            // which setNewData hands to the adapter; later load mores append to
                            // this new list.
                            dataList.clear();
                            dataList = storeDTO.getData().getData();
                            storeAdapter.setNewData(dataList);
                            refreshLayout.finishRefresh();
                            break;
                        case RefreshConfig.LOADMORE:
                            // The rows go into the list the adapter already holds, so
                            // notifyDataSetChanged, not setNewData, shows them.
                            dataList.addAll(storeDTO.getData().getData());
                            // A page shorter than pageSize ends paging. With pageSize 20, a page
                            // of 7 rows disables load more and adds the end footer. A full page of
                            // 20 keeps paging open, and the next request may come back empty,
                            // which then ends it.
                            if (storeDTO.getData().getData().size() < pageSize) {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                                // The footer is inflated against the list's parent for its layout
                                // params but not attached, because the adapter adds it.
                                View footView = getLayoutInflater().inflate(R.layout.foot_view_store, (ViewGroup) recyclerView.getParent(), false);
                                storeAdapter.addFooterView(footView);
                            }
                            storeAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                            break;
                    }
                } else {
                    // A failed answer still ends a running refresh or load more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

        // Whichever animation is running is ended, so the layout is not stuck in a loading state.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // The list is emptied and hidden behind the no-network view; onClickGetDate shows it
        // again.
        dataList.clear();
        storeAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        showNoNetwork();

    }

    @Override
    protected void onClickGetDate() {
        super.onClickGetDate();
        hideNoNetwork();
        recyclerView.setVisibility(View.VISIBLE);
        // Retry reloads from the first page as a type 1 load, the same as initData, so load more
        // goes on from there.
        pageNum = 1;
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("pageNum", 1);
        dateMap.put("pageSize", 20);
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_Integral_Commodit_List, dateMap);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1. Right after sending, it turns load more back on and removes
        // any end footer a short page added, so paging can go on after the new first page.
        pageNum = 1;
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("pageNum", pageNum);
        dateMap.put("pageSize", pageSize);
        mPresenter.getData(RefreshConfig.REFRESH, ApiConfig.Query_Integral_Commodit_List, dateMap);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        storeAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the answer arrives; for example, after page 1 the first
        // load more asks for page 2.
        pageNum++;
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("pageNum", pageNum);
        dateMap.put("pageSize", pageSize);
        mPresenter.getData(RefreshConfig.LOADMORE, ApiConfig.Query_Integral_Commodit_List, dateMap);
    }

    @Override
    public void initView() {
        // Load more is allowed even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The header is inflated against the list's parent for its layout params, without
        // attaching it; the adapter places it above the items.
        View headView = getLayoutInflater().inflate(R.layout.head_view_store, (ViewGroup) recyclerView.getParent(), false);
        storeAdapter = new StoreAdapter(getActivity(), dataList);
        // Binding the adapter to the RecyclerView is what lets getViewByPosition find item views
        // later in setUserVisibleHint.
        storeAdapter.bindToRecyclerView(recyclerView);
        storeAdapter.addHeaderView(headView);
        recyclerView.setAdapter(storeAdapter);
        storeTabBanner = headView.findViewById(R.id.store_tab_banner);
    }

    @Override
    public void initData() {
        // The first page of 20 is loaded in NORMAL mode; pageNum is still 1 from its initializer,
        // so load more goes on with page 2.
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("pageNum", 1);
        dateMap.put("pageSize", 20);
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.Query_Integral_Commodit_List, dateMap);

        // banner
        List<StoreBannerBean> storeBannerList = new ArrayList<>();
        // A single banner entry with a fixed image address.
        StoreBannerBean storeBannerBean = new StoreBannerBean();
        storeBannerBean.setImgUrl("http://video.example/pro/class/other/banner.png");
        storeBannerList.add(storeBannerBean);
        // The lifecycle observer ties the banner's playing to this fragment. The corners are
        // rounded by the dp_18 dimension, and the indicator shows one dot per entry.
        storeTabBanner.addBannerLifecycleObserver(this)
                .setAdapter(new StoreBannerAdapter(getActivity(), storeBannerList))
                .setIndicator(new CircleIndicator(getActivity()))
                .setBannerRound(getResources().getDimension(R.dimen.dp_18))
                .start();
    }

    @Override
    public CommonPresenter getPresenter() {
        // The base class gets its presenter from here; each call creates a new one.
        return new CommonPresenter();
    }

    @Override
    public StoreFragmentModel getModel() {
        // The base class gets its model from here; each call creates a new one.
        return new StoreFragmentModel();
    }


    @OnClick(R.id.store_integral_rl)
    public void onViewClicked(View view) {
        // Only store_integral_rl is routed here, and it opens UnFinishActivity.
        switch (view.getId()) {
            case R.id.store_integral_rl:
                openActivity(UnFinishActivity.class);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the points are requested again, and the guide is
        // attempted only while getIsFirstStore returns true.
        if (isVisibleToUser) {
            Map<String, Object> dateMap = new HashMap<>();
            dateMap.put("stuId", getStuId());
            mPresenter.getData(0, ApiConfig.STUDENT_INFO, dateMap);
            if (getIsFirstStore()) {
                // The 200 ms sleep runs on a worker thread so the UI thread is not blocked while
                // the list gets time to lay out its first item.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                            // posting returns to the UI thread, which the guide needs; while no
                            // item is laid out the guide waits for the next time the page shows.
                            final View item = storeAdapter.getViewByPosition(1, R.id.layout);
                            if (item != null) {
                                item.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showGuideView(item);
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        } else {
            // Hiding the page dismisses a guide that is still showing, so it does not stay over
            // another page.
            if (guide != null) {
                guide.dismiss();
            }
        }
    }

    /**
     * 显示引导层
     *
     * @param view
     */
    public void showGuideView(View view) {
        // The overlay is dimmed at 150 of 255, the highlight has corner radius 20 and padding 10
        // around the item, and outside touches are not allowed.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                //不再显示引导层
                setIsFirstStore(false);
            }
        });
        builder.addComponent(new MutiComponent());
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getActivity());
    }
}
