/*
 * Binds the fragment's annotated fields to views found by id in the given layout and routes taps
 * on income_date to onViewClicked. unbind clears the same fields and that listener.
 */
package cn.telriza.zpstock.fragment.detailFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  private IncomeDetailFragment target;

  private View incomeDateView;

  public IncomeDetailFragment_ViewBinding(final IncomeDetailFragment target, View source) {
    this.target = target;

    View view;
    target.incomeRv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'incomeRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // income_date is looked up once and serves both as the incomeDate field and as the click
    // source. It is kept in incomeDateView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.income_date, "field 'incomeDate' and method 'onViewClicked'");
    target.incomeDate = Utils.castView(view, R.id.income_date, "field 'incomeDate'", RelativeLayout.class);
    incomeDateView = view;
    // DebouncingOnClickListener ignores a second tap that arrives within its debounce window
    // before passing taps on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.incomeItemDate = Utils.findRequiredViewAsType(source, R.id.income_item_date, "field 'incomeItemDate'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeRv = null;
    target.refreshLayout = null;
    target.incomeDate = null;
    target.incomeItemDate = null;

    incomeDateView.setOnClickListener(null);
    incomeDateView = null;
  }
}
