/*
 * Shows a paged list of income records (incomeType 1) grouped by date, with a month picker to
 * narrow it to one month. initView sets up the pull-to-refresh layout, and initData sends the
 * first page request and attaches the adapter over listBeans. Every reply reaches onRespose, which
 * picks a branch by the action code its request was sent with: NORMAL for the first load, LOADMORE
 * for later pages, 0 for a month pick or a retry, and REFRESH for pull-down. pageNum and date are
 * shared by all these requests, so each restart path resets both before load-more goes on from
 * them. A page holding fewer than pageSize records ends the list by disabling load-more and adding
 * a footer view.
 */
package cn.telriza.zpstock.fragment.detailFragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;
import cn.telriza.zpstock.R;
import cn.telriza.zpstock.adapter.IncomeDetailAdapter;
import cn.telriza.zpstock.base.BaseNetFragment;
import cn.telriza.zpstock.configs.ApiConfig;
import cn.telriza.zpstock.configs.RefreshConfig;
import cn.telriza.zpstock.dto.QueryIntegralHistoryDTO;
import cn.telriza.zpstock.model.DetailAccountModel;
import cn.telriza.zpstock.presenter.CommonPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入明细
 */
public class IncomeDetailFragment extends BaseNetFragment<CommonPresenter, DetailAccountModel> implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.income_rv)
    RecyclerView incomeRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.income_date)
    RelativeLayout incomeDate;
    @BindView(R.id.income_item_date)
    TextView incomeItemDate;
    private IncomeDetailAdapter incomeDetailAdapter;
    /**
     * Page number sent as pageNum. It starts at 1, is reset to 1 on refresh, a new month or a
     * retry, and is raised before each load-more request.
     */
    private int pageNum = 1;
    /**
     * Records asked for per page, and also the threshold for spotting the last page: a page
     * holding fewer records than this, counted across all its date groups, ends the list.
     */
    private int pageSize = 20;
    /**
     * Date groups shown by the list. The same list object is handed to the adapter in initData, so
     * each reply changes it in place and then notifies the adapter.
     */
    private List<QueryIntegralHistoryDTO.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Month filter reused by load-more. It stays null until a pick, refresh, retry or load-more
     * sets it.
     */
    private String date;
    private DatePicker datePicker;
    /**
     * Current year and month, read once in initData; they set the upper end of the picker's range.
     */
    private int year;
    private int month;
    /**
     * Month the picker opens on: the current month at first, then the last month picked.
     */
    private int seleYear;
    private int seleMonth;
    private int day;
    /**
     * Date view inside the list row whose child was clicked. It stays null until onItemChildClick
     * sets it.
     */
    private TextView income_item_date;

    @OnClick({R.id.income_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.income_date:
                // Tag 1 makes the pick write into the header text incomeItemDate rather than into
                // a list row.
                showDatePicker(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The progress HUD stays up until onRespose or onError dismisses it.
        showHud();
        refreshLayout.setEnableLoadMore(true);
        // Lets load-more fire even when one short page does not fill the screen; the end-of-list
        // branches switch this off together with load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1. Months below 10 get a leading zero, so month
        // 3 shows as year-03 and month 11 as year-11.
        month = c.get(Calendar.MONTH) + 1;
        if (month < 10) {
            incomeItemDate.setText(year + "-0" + month);
        } else {
            incomeItemDate.setText(year + "-" + month);
        }
        // The picker opens on the current month until a pick replaces these.
        seleYear = c.get(Calendar.YEAR);
        seleMonth = c.get(Calendar.MONTH) + 1;
        //网络请求
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("incomeType", 1);
        // The reply is handled in the NORMAL branch of onRespose, which appends to listBeans and
        // notifies the adapter.
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);

        incomeDetailAdapter = new IncomeDetailAdapter(getActivity(), listBeans);
        incomeRv.setAdapter(incomeDetailAdapter);
        incomeRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Taps on child views inside a row go to onItemChildClick, which opens the picker for that
        // row.
        incomeDetailAdapter.setOnItemChildClickListener(this);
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
    public void onRespose(int action, int what, Object result) {
        // Every reply, whatever its action, first clears the HUD and the no-network view.
        dismissHud();
        hideNoNetwork();
        if (what == ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY) {
            QueryIntegralHistoryDTO dto = (QueryIntegralHistoryDTO) result;
            if (action == RefreshConfig.NORMAL) {
                if (dto.getData().getList().size() > 0 && dto != null) {
                    listBeans.addAll(dto.getData().getList());
                    incomeDetailAdapter.notifyDataSetChanged();
                    hideNoDate();
                    incomeDate.setVisibility(View.GONE);
                    // Counts records, not date groups. For example, groups of 12 and 5 records
                    // make 17, which is below 20, so this page is taken as the last one.
                    int num = 0;
                    for (int i = 0; i < dto.getData().getList().size(); i++) {
                        num += dto.getData().getList().get(i).getDateListList().size();
                    }
                    if (num < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                        // The first load uses the general footer layout, while load-more uses the
                        // store footer.
                        View view = getLayoutInflater().inflate(R.layout.foot_view_general,
                                (ViewGroup) incomeRv.getParent(), false);
                        incomeDetailAdapter.addFooterView(view);
                    }
                } else {
                    // With no records, the header date row is shown above the empty view so that
                    // another month can still be picked.
                    incomeDate.setVisibility(View.VISIBLE);
                    showNoDate();
                }
            } else if (action == RefreshConfig.LOADMORE) {
                if (dto.getData().getList().size() > 0) {
                    String date = dto.getData().getList().get(0).getDate();
                    // The new page can continue the last date group of the previous page. Its
                    // first group is then merged into that group so the date header is not shown
                    // twice, and the rest of the page is appended.
                    if (!listBeans.isEmpty() && listBeans.get(listBeans.size() - 1).getDate().equals(date)) {
                        listBeans.get(listBeans.size() - 1).getDateListList().addAll(dto.getData().getList().get(0).getDateListList());
                        for (int i = 1; i < dto.getData().getList().size(); i++) {
                            listBeans.add(dto.getData().getList().get(i));
                        }
                    } else {
                        List<QueryIntegralHistoryDTO.DataBean.ListBean> list = dto.getData().getList();
                        listBeans.addAll(list);
                    }
                }
                // Load-more ends either on a short page or on an empty one. Both paths disable
                // load-more and add the same footer.
                if (dto.getData().getList().size() > 0) {
                    int num = 0;
                    for (int i = 0; i < dto.getData().getList().size(); i++) {
                        num += dto.getData().getList().get(i).getDateListList().size();
                    }
                    if (num < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                        View view = getLayoutInflater().inflate(R.layout.foot_view_store,
                                (ViewGroup) incomeRv.getParent(), false);
                        incomeDetailAdapter.addFooterView(view);
                    }
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                    View view = getLayoutInflater().inflate(R.layout.foot_view_store,
                            (ViewGroup) incomeRv.getParent(), false);
                    incomeDetailAdapter.addFooterView(view);
                }
                // The adapter is notified once after either merge path, because a merge can change
                // the last group in place without adding a row.
                incomeDetailAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            } else if (action == 0) {
                // A month pick or a retry replaces the list instead of appending to it, and on
                // success it scrolls back to the top.
                listBeans.clear();
                if (dto.getData().getList().size() > 0 && dto != null) {
                    incomeRv.setVisibility(View.VISIBLE);
                    incomeRv.scrollToPosition(0);
                    listBeans.addAll(dto.getData().getList());
                    incomeDetailAdapter.notifyDataSetChanged();
                    hideNoDate();
                    incomeDate.setVisibility(View.GONE);
                } else {
                    // On an empty month this puts the picked date back in the header shown above
                    // the empty view. After a retry date is empty here.
                    incomeItemDate.setText(date);
                    incomeRv.setVisibility(View.GONE);
                    incomeDate.setVisibility(View.VISIBLE);
                    showNoDate();
                }
            } else if (action == RefreshConfig.REFRESH) {
                // Pull-down replaces the list with page 1 of every month. finishRefresh ends the
                // header animation whether or not records came back.
                listBeans.clear();
                if (dto.getData().getList().size() > 0 && dto != null) {
                    incomeRv.setVisibility(View.VISIBLE);
                    listBeans.addAll(dto.getData().getList());
                    incomeDetailAdapter.notifyDataSetChanged();
                    hideNoDate();
                } else {
                    incomeRv.setVisibility(View.GONE);
                    showNoDate();
                }
                refreshLayout.finishRefresh();
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        // Any failed request, whatever its action, ends a running refresh or load-more and shows
        // the no-network view.
        dismissHud();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showNoNetwork();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (date == null) {
            // Load-more asks for the month of the last pick, or "" (every month) when there is
            // none, as page 1 did.
            date = "";
        }
        // pageNum is raised before the request is sent, so after page 1 the first load-more asks
        // for page 2.
        pageNum++;
        //网络请求
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("date", date);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("incomeType", 1);
        mPresenter.getData(RefreshConfig.LOADMORE, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        pageNum = 1;
        // Refresh asks for every month, and so does the load-more after it.
        date = "";
        //网络请求
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("incomeType", 1);
        mPresenter.getData(RefreshConfig.REFRESH, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);
        // Load-more is switched back on and any end footer is removed, because the list restarts
        // from page 1.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        incomeDetailAdapter.removeAllFooterView();
    }

    private void showDatePicker(final int tag) {
        // A new picker is built on every call, so its listener is bound to this call's tag.
        datePicker = new DatePicker(getActivity(), 1);
        datePicker.setCanLoop(false);//禁用循环
        datePicker.setTopPadding(10);
        datePicker.setRangeStart(2000, 1);//起始年月
        // The range runs from 2000-01 up to the month read in initData, so later months cannot be
        // picked.
        datePicker.setRangeEnd(year, month);//截止年月
        datePicker.setSelectedItem(seleYear, seleMonth);//默认选中日期
        datePicker.setWeightEnable(true);
        datePicker.setCancelVisible(true);
        datePicker.setCanLinkage(true);
        datePicker.setGravity(Gravity.BOTTOM);//显示在屏幕底部
        datePicker.setCancelTextColor(getResources().getColor(R.color.colorMain));//取消按钮颜色
        datePicker.setSubmitTextColor(getResources().getColor(R.color.colorMain));//确定按钮颜色
        datePicker.setPressedTextColor(getResources().getColor(R.color.colorMain));//按下文字颜色
        datePicker.setBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        datePicker.setTopBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        datePicker.setUnSelectedTextColor(getResources().getColor(R.color.color_gray_999999));
        datePicker.setSelectedTextColor(getResources().getColor(R.color.color_datepicker_selected_text));
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picked values become the next default selection.
                seleYear = Integer.parseInt(year);
                seleMonth = Integer.parseInt(month);

                // Tag 1 writes into the header. Any other tag writes into the row view captured by
                // onItemChildClick.
                if (tag == 1) {
                    incomeItemDate.setText(year + "-" + month);
                } else {
                    income_item_date.setText(year + "-" + month);
                }
                // Kept for load-more and so an empty result can show it in the header. It is not
                // zero-padded.
                date = year + "-" + month;
                pageNum = 1;
                //网络请求
                Map<String, Object> map = new HashMap<>();
                map.put("stuId", getStuId());
                map.put("date", year + "-" + month);
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                map.put("incomeType", 1);
                // Action 0 sends the reply to the branch that replaces the list and, on an empty
                // result, shows date in the header.
                mPresenter.getData(0, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                incomeDetailAdapter.removeAllFooterView();
            }
        });
        datePicker.show();
    }

    @Override
    protected void onClickGetDate() {
        // After the base method runs, page 1 of every month is requested again under action 0, so
        // its reply replaces listBeans rather than appending to it.
        super.onClickGetDate();
        // A retry reloads the first page of every month, which load-more then goes on from.
        pageNum = 1;
        date = "";
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("incomeType", 1);
        mPresenter.getData(0, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // view is the clicked child, so the lookup searches that child for income_item_date. That
        // TextView then receives the pick under tag 2.
        income_item_date = view.findViewById(R.id.income_item_date);
        showDatePicker(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail;
    }

}
