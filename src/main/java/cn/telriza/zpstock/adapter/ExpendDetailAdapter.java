/*
 * Lists day groups of history entries. Each row shows the group's date and hosts a nested
 * RecyclerView fed by a new ExpendCauseAdapter over that day's entries. It uses the same
 * income_detail_item layout as IncomeDetailAdapter and differs only in the inner adapter. Taps on
 * layout_data go to whatever child-click listener the caller registers on this adapter.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.QueryIntegralHistoryDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpendDetailAdapter extends BaseQuickAdapter<QueryIntegralHistoryDTO.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;

    public ExpendDetailAdapter(Activity activity, List<QueryIntegralHistoryDTO.DataBean.ListBean> list) {
        super(R.layout.income_detail_item, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIntegralHistoryDTO.DataBean.ListBean item) {
        helper.setText(R.id.income_item_date, item.getDate());
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // shows the previous group's entries.
        ExpendCauseAdapter expendCauseAdapter = new ExpendCauseAdapter(item.getDateListList(), activity);
        RecyclerView recyclerView = helper.getView(R.id.income_item_rv);
        recyclerView.setAdapter(expendCauseAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        helper.addOnClickListener(R.id.layout_data);
    }
}
