/*
 * Shows one day's history entries from QueryIntegralHistoryDTO as rows, each with the integral
 * config name, the operation date, the amount with a leading plus sign and a divider line.
 * IncomeDetailAdapter creates one per day group inside a nested RecyclerView. Rows are inflated
 * from income_cause_item, bound through ButterKnife in MyViewHolder, and filled in
 * onBindViewHolder.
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

public class IncomeCauseAdapter extends RecyclerView.Adapter<IncomeCauseAdapter.MyViewHolder> {

    /**
     * The constructor overwrites this empty list with the caller's list, stored by reference;
     * getItemCount and onBindViewHolder both read it directly.
     */
    private List<QueryIntegralHistoryDTO.DataBean.ListBean.DateListListBean> dateListBeans = new ArrayList<>();
    private Context context;

    public IncomeCauseAdapter(List<QueryIntegralHistoryDTO.DataBean.ListBean.DateListListBean> dateListBeans, Context context) {
        this.dateListBeans = dateListBeans;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.income_cause_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The row's label comes from getIntegralConfigName, whereas ExpendCauseAdapter uses
        // getCommoditName for the same view.
        holder.incomeCause.setText(dateListBeans.get(position).getIntegralConfigName());
        holder.incomeCauseDate.setText(dateListBeans.get(position).getOperateDate());
        // The plus sign is added as text, so an updNumber of 15 shows as "+15".
        holder.incomeCauseIntegral.setText("+" + dateListBeans.get(position).getUpdNumber());
        // Hides the divider on the last row only. For 4 entries, position 3 is GONE and 0 to 2 are
        // VISIBLE. Setting VISIBLE explicitly undoes GONE left on a recycled holder.
        if (position == dateListBeans.size() - 1) {
            holder.incomeCauseLine.setVisibility(View.GONE);
        } else {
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
