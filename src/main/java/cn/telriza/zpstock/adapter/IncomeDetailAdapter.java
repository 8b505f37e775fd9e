/*
 * Lists day groups of history entries. Each row shows its date and a nested RecyclerView filled by
 * a new IncomeCauseAdapter over that day's entries. It shares income_detail_item with
 * ExpendDetailAdapter but uses the income inner adapter. Taps on layout_data go to the child-click
 * listener the caller registers.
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

public class IncomeDetailAdapter extends BaseQuickAdapter<QueryIntegralHistoryDTO.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;

    public IncomeDetailAdapter(Activity activity, List<QueryIntegralHistoryDTO.DataBean.ListBean> list) {
        super(R.layout.income_detail_item, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryIntegralHistoryDTO.DataBean.ListBean item) {
        helper.setText(R.id.income_item_date, item.getDate());
        // A fresh inner adapter on each bind, with a new layout manager below, keeps recycled rows
        // from showing another day's entries.
        IncomeCauseAdapter incomeCauseAdapter = new IncomeCauseAdapter(item.getDateListList(), activity);
        RecyclerView recyclerView = helper.getView(R.id.income_item_rv);
        recyclerView.setAdapter(incomeCauseAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));


        helper.addOnClickListener(R.id.layout_data);
    }
}
