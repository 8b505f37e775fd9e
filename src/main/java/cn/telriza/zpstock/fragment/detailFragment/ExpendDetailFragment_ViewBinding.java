/*
 * Binds the fragment's four view fields from its inflated layout and sends clicks on the month
 * header to onViewClicked through a ButterKnife debouncing listener. unbind undoes this once,
 * clearing the fields and the click listener.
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

public class ExpendDetailFragment_ViewBinding implements Unbinder {
  private ExpendDetailFragment target;

  /**
   * Kept so unbind can detach the click listener after the target reference has been cleared.
   */
  private View incomeDateView;

  public ExpendDetailFragment_ViewBinding(final ExpendDetailFragment target, View source) {
    this.target = target;

    View view;
    target.expendRv = Utils.findRequiredViewAsType(source, R.id.expend__rv, "field 'expendRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The same view fills the incomeDate field and carries the click handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.income_date, "field 'incomeDate' and method 'onViewClicked'");
    target.incomeDate = Utils.castView(view, R.id.income_date, "field 'incomeDate'", RelativeLayout.class);
    incomeDateView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat taps that come in quick succession,
    // so a double tap does not open two pickers.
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
    ExpendDetailFragment target = this.target;
    // A second unbind throws, since the target reference is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendRv = null;
    target.refreshLayout = null;
    target.incomeDate = null;
    target.incomeItemDate = null;

    incomeDateView.setOnClickListener(null);
    incomeDateView = null;
  }
}
