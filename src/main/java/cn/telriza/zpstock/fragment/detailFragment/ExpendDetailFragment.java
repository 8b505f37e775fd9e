/*
 * Shows the student's expenditure records (incomeType 2) as a paged list of date groups, with a
 * month picker to filter by month. The first load, retry, pull-to-refresh, load-more and month
 * pick each build a parameter map and call the presenter with their own request type. onRespose
 * uses that type to decide whether the reply is appended, merged into the last date group, or
 * replaces the list. listBeans is shared with the adapter, and pageNum and date are shared between
 * the request paths, so load-more goes on from whatever page and month the last reset left.
 * Load-more is switched off and a footer added once a page brings fewer entries than pageSize;
 * refresh and month pick switch it back on and remove the footers.
 */
package cn.telriza.zpstock.fragment.detailFragment;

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
import cn.telriza.zpstock.adapter.ExpendDetailAdapter;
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
 * 支出详情
 */
public class ExpendDetailFragment extends BaseNetFragment<CommonPresenter, DetailAccountModel>implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.expend__rv)
    RecyclerView expendRv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initData over listBeans; the list is changed in place, so notifyDataSetChanged is
     * enough to show each change.
     */
    private ExpendDetailAdapter expendDetailAdapter;

    /**
     * One element per date group, each holding that date's entries in getDateListList; this same
     * instance is the adapter's data, so it is cleared and refilled rather than replaced.
     */
    private List<QueryIntegralHistoryDTO.DataBean.ListBean> listBeans = new ArrayList<>();
    private List<QueryIntegralHistoryDTO.DataBean.ListBean> removelistBeans = new ArrayList<>();
    /**
     * Month header that is only visible while the list is empty; tapping it opens the picker with
     * tag 1.
     */
    @BindView(R.id.income_date)
    RelativeLayout incomeDate;
    @BindView(R.id.income_item_date)
    TextView incomeItemDate;
    /**
     * Page number sent as pageNum; starts at 1, reset to 1 on refresh, month pick and retry,
     * incremented before each load-more request.
     */
    private int pageNum = 1;
    /**
     * Also the last-page threshold: onRespose compares it with the number of entries across all
     * groups, not with the number of groups.
     */
    private int pageSize=20;
    /**
     * Year and month as the picker returns them, joined by a dash; null until the first pick,
     * retry or refresh.
     */
    private String date;
    private DatePicker datePicker;
    /**
     * Today's year and 1-based month, used as the picker's upper bound.
     */
    private int year,month,day;
    /**
     * Last picked year and month, preselected when the picker opens again.
     */
    private int seleYear,seleMonth;
    /**
     * Date label of the row whose child was last clicked; stays null until onItemChildClick runs.
     */
    private  TextView income_item_date;


    @Override
    protected void onClickGetDate() {
        super.onClickGetDate();
        // A retry reloads the first page of every month, which load-more then goes on from.
        pageNum = 1;
        date = "";
        // No date key is sent, and type 0 makes onRespose replace the whole list with this reply.
        Map<String, Object> map0 = new HashMap<>();
        map0.put("stuId", getStuId());
        map0.put("pageNum", pageNum);
        map0.put("pageSize", pageSize);
        map0.put("incomeType", 2);
        mPresenter.getData(0, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expend_detail;
    }

    @Override
    public void initView() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Lets load-more fire even when the first page does not fill the screen; onRespose turns
        // this off again on a short page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Content is blocked while a refresh or load is running, so rows cannot be tapped while
        // listBeans is being rebuilt.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January gives 0 and is stored as 1.
        month=calendar.get(Calendar.MONTH)+1;

        seleYear=calendar.get(Calendar.YEAR);
        seleMonth=calendar.get(Calendar.MONTH)+1;

        // Pads single-digit months: month 3 is shown as the year followed by -03, and month 11 as
        // -11.
        if (month<10){
            incomeItemDate.setText(year+"-0"+month);
        }else {
            incomeItemDate.setText(year+"-"+month);
        }
        // The first page is asked with no date key and type NORMAL, which onRespose appends to the
        // empty list.
        Map<String, Object> map0 = new HashMap<>();
        map0.put("stuId", getStuId());
        map0.put("pageNum", pageNum);
        map0.put("pageSize", pageSize);
        map0.put("incomeType", 2);
        mPresenter.getData(RefreshConfig.NORMAL, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map0);
        expendDetailAdapter = new ExpendDetailAdapter(getActivity(), listBeans);
        expendRv.setAdapter(expendDetailAdapter);
        expendRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        expendDetailAdapter.setOnItemChildClickListener(this);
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
    public void onRespose(int type, int requestCode, Object o) {
        // Any reply shows the network works, so the no-network view shown by onError is cleared
        // first.
        hideNoNetwork();
        if (requestCode == ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY) {
            QueryIntegralHistoryDTO queryIntegralHistoryDTO = (QueryIntegralHistoryDTO) o;
            if (type == RefreshConfig.NORMAL) {
                //首次进来加载
                if (queryIntegralHistoryDTO.getData().getList().size() > 0 && queryIntegralHistoryDTO!=null) {

                    // First load: the list starts empty, so the page is simply appended.
                    listBeans.addAll(queryIntegralHistoryDTO.getData().getList());
                    expendDetailAdapter.notifyDataSetChanged();
                    hideNoDate();
                    incomeDate.setVisibility(View.GONE);
                    // Counts entries, not groups: three groups holding 5, 8 and 4 entries give 17,
                    // which is below 20, so this was the last page, load-more is switched off and
                    // the general footer is added.
                    int size=0;
                    for (int i=0;i<queryIntegralHistoryDTO.getData().getList().size();i++){
                        size=size+queryIntegralHistoryDTO.getData().getList().get(i).getDateListList().size();
                    }
                    if (size < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                        View footerview = getLayoutInflater().inflate(R.layout.foot_view_general, (ViewGroup) expendRv.getParent(), false);
                        expendDetailAdapter.addFooterView(footerview);
                    }
                } else {
                    // An empty first page shows the month header, so the user can pick another
                    // month.
                    incomeDate.setVisibility(View.VISIBLE);
                    showNoDate();
                }

            } else if (type == RefreshConfig.LOADMORE) {
                //上拉加载

                if (queryIntegralHistoryDTO.getData().getList().size() > 0) {
                    // Date of the first group in the new page, compared with the last group
                    // already shown.
                    String date = queryIntegralHistoryDTO.getData().getList().get(0).getDate();

                    // A page can continue the date group the previous page ended with; its entries
                    // join that last group instead of making a second header for the same date.
                    if (!listBeans.isEmpty() && listBeans.get(listBeans.size() - 1).getDate().equals(date)) {
                        // Example: the last shown group for date D holds 12 entries and the new
                        // page opens with D holding 8; the last group then holds 20, and the
                        // page's other groups are appended after it.
                        listBeans.get(listBeans.size() - 1).getDateListList().addAll(queryIntegralHistoryDTO.getData().getList().get(0).getDateListList());
                        for (int i = 1; i < queryIntegralHistoryDTO.getData().getList().size(); i++) {
                            listBeans.add(queryIntegralHistoryDTO.getData().getList().get(i));
                        }
                    } else {
                        List<QueryIntegralHistoryDTO.DataBean.ListBean> list = queryIntegralHistoryDTO.getData().getList();
                        listBeans.addAll(list);
                    }
                    if (queryIntegralHistoryDTO.getData().getList().size() > 0) {
                        int size = 0;
                        // Same last-page rule as the first load, but with the store footer layout.
                        for (int i = 0; i < queryIntegralHistoryDTO.getData().getList().size(); i++) {
                            size = size + queryIntegralHistoryDTO.getData().getList().get(i).getDateListList().size();
                        }

                        if (size < pageSize) {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

                            View footerview = getLayoutInflater().inflate(R.layout.foot_view_store, (ViewGroup) expendRv.getParent(), false);
                            expendDetailAdapter.addFooterView(footerview);

                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                        View footerview = getLayoutInflater().inflate(R.layout.foot_view_store, (ViewGroup) expendRv.getParent(), false);
                        expendDetailAdapter.addFooterView(footerview);
                    }
                }
                // A page with no groups adds nothing and leaves load-more enabled; the spinner is
                // stopped in either case.
                expendDetailAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }else if (type == 0) {
                // Type 0 answers a retry or a month pick; the list is rebuilt from this page
                // alone. No short-page check is made here, so load-more stays as the caller set
                // it.
                listBeans.clear();
                if (queryIntegralHistoryDTO.getData().getList().size() > 0 && queryIntegralHistoryDTO!=null) {
                    expendRv.setVisibility(View.VISIBLE);
                    listBeans.addAll(queryIntegralHistoryDTO.getData().getList());
                    expendDetailAdapter.notifyDataSetChanged();
                    hideNoDate();
                    incomeDate.setVisibility(View.GONE);
                } else {
                    // Shows the requested month in the header when it has no records; date is
                    // the last picked month, or empty after a retry.
                    incomeItemDate.setText(date);
                    incomeDate.setVisibility(View.VISIBLE);
                    expendRv.setVisibility(View.GONE);
                    showNoDate();
                }
            } else if (type == RefreshConfig.REFRESH) {
                // Pull-to-refresh reply; onRefresh has already re-enabled load-more and removed
                // the footers, and the spinner is stopped once the list is rebuilt.
                listBeans.clear();
                if (queryIntegralHistoryDTO.getData().getList().size() > 0 && queryIntegralHistoryDTO!=null) {
                    expendRv.setVisibility(View.VISIBLE);
                    listBeans.addAll(queryIntegralHistoryDTO.getData().getList());
                    expendDetailAdapter.notifyDataSetChanged();
                    hideNoDate();
                    incomeDate.setVisibility(View.GONE);
                } else {
                    incomeDate.setVisibility(View.VISIBLE);
                    expendRv.setVisibility(View.GONE);
                    showNoDate();
                }

                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Both indicators are stopped, because the failed request may have been a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showNoNetwork();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more sends the month of the last pick; without one it sends an empty date, as
        // page 1 did.
        if (date==null){
            date="";
        }
        // Incremented before the request and not rolled back on error; a retry starts again at
        // page 1.
        pageNum++;
        // The date key is always sent here, empty when no month has been picked since the last
        // reset.
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", getStuId());
        map.put("date",date);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("incomeType", 2);
        mPresenter.getData(RefreshConfig.LOADMORE, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh drops the month filter: page 1 is asked with no date, and so is the load-more
        // after it.
        pageNum = 1;
        date = "";
        Map<String, Object> map0 = new HashMap<>();
        map0.put("stuId", getStuId());
        map0.put("pageNum", pageNum);
        map0.put("pageSize", pageSize);
        map0.put("incomeType", 2);
        mPresenter.getData(RefreshConfig.REFRESH, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map0);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        expendDetailAdapter.removeAllFooterView();
    }

    @OnClick({  R.id.income_date})
    public void onViewClicked(View view) {
        // The header click opens the picker with tag 1, so the picked month is written to the
        // header label.
        switch (view.getId()) {
            case R.id.income_date:
                showDatePicker(1);
                break;
        }
    }

    /**
     * Opens a year-month picker ranging from January 1900 to the current month; tag 1 writes the
     * pick to the header label, and any other tag writes it to the row label kept by
     * onItemChildClick.
     */
    private void showDatePicker(int tag) {

        datePicker = new DatePicker(getActivity(), 1);
        datePicker.setCanLoop(false);
        datePicker.setTopPadding(10);
        datePicker.setRangeStart(1900, 1);
        datePicker.setRangeEnd(year, month);

        datePicker.setSelectedItem(seleYear, seleMonth);
        datePicker.setWeightEnable(true);
        datePicker.setCancelVisible(true);
        datePicker.setCanLinkage(true);
        datePicker.setGravity(android.view.Gravity.BOTTOM);
        datePicker.setCancelTextColor(getResources().getColor(R.color. colorMain));
        datePicker.setSubmitTextColor(getResources().getColor(R.color. colorMain));
        datePicker.setPressedTextColor(getResources().getColor(R.color. colorMain));

        datePicker.setBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));
        datePicker.setTopBackgroundColor(getResources().getColor(R.color.color_bg_White_black_333333));

        datePicker.setUnSelectedTextColor(getResources().getColor(R.color.color_gray_999999));
        datePicker.setSelectedTextColor(getResources().getColor(R.color.color_datepicker_selected_text));

        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                seleYear=Integer.parseInt(year);
                seleMonth=Integer.parseInt(month);
                // Stored so later load-more requests ask for the same month.
                date=year+"-"+month;
                if (tag==1){
                    incomeItemDate.setText(year+"-"+month);
                }else {
                    // Tag 2 comes only from onItemChildClick, which sets income_item_date just
                    // before opening the picker.
                    income_item_date.setText(year+"-"+month);
                }

                // A new month starts again from page 1; type 0 makes the reply replace the list,
                // and load-more is re-enabled with the footers removed for the new month's paging.
                pageNum = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("stuId", getStuId());
                map.put("date",year+"-"+month);
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                map.put("incomeType", 2);
                mPresenter.getData(0, ApiConfig.QUERY_STUDENT_INTEGRAL_HISTORY, map);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                expendDetailAdapter.removeAllFooterView();

            }
        });

        datePicker.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps the clicked row's date label so the picker writes the picked month to it.
        income_item_date= view.findViewById(R.id.income_item_date);
        showDatePicker(2);
    }


}
