/*
 * Shows one day's history entries from QueryIntegralHistoryDTO as rows, each with the commodity
 * name, the operation date, the amount with a leading minus sign and a divider line.
 * ExpendDetailAdapter creates one of these per day group and attaches it to a nested RecyclerView.
 * onCreateViewHolder inflates expend_cause_item, MyViewHolder binds its views through ButterKnife,
 * and onBindViewHolder fills them.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.QueryIntegralHistoryDTO;

import java.util.ArrayList;
import java.util.List;

public class ExpendCauseAdapter extends RecyclerView.Adapter<ExpendCauseAdapter.MyViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's list, which is kept by
     * reference, so later changes to that list show up here.
     */
    private List<QueryIntegralHistoryDTO.DataBean.ListBean.DateListListBean> dateListBeans = new ArrayList<>();
    private Context context;

    public ExpendCauseAdapter(List<QueryIntegralHistoryDTO.DataBean.ListBean.DateListListBean> dateListBeans, Context context) {
        this.dateListBeans = dateListBeans;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.expend_cause_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.incomeCause.setText(dateListBeans.get(position).getCommoditName());
        holder.incomeCauseDate.setText(dateListBeans.get(position).getOperateDate());
        // The sign is added as text, so an updNumber of 20 is shown as "-20".
        holder.incomeCauseIntegral.setText("-" + dateListBeans.get(position).getUpdNumber());
        // Only the last row hides its divider. With 3 entries, position 2 hides it and positions 0
        // and 1 show it. The else branch matters because a recycled holder can keep GONE from when
        // it was the last row.
        if (position == dateListBeans.size()-1){
            holder.incomeCauseLine.setVisibility(View.GONE);
        }else {
            holder.incomeCauseLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return dateListBeans.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.income_cause)
        TextView incomeCause;
        @BindView(R.id.income_cause_date)
        TextView incomeCauseDate;
        @BindView(R.id.income_cause_integral)
        TextView incomeCauseIntegral;
        @BindView(R.id.income_cause_line)
        TextView incomeCauseLine;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
