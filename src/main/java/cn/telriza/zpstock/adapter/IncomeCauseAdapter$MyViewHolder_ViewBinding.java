/*
 * Connects an IncomeCauseAdapter.MyViewHolder to its row views. The constructor finds
 * income_cause_date, income_cause_integral, income_cause_line and income_cause by id in the row
 * view and stores each in the matching holder field. unbind() releases all four fields.
 * ButterKnife.bind, called from the holder's constructor, is what reaches this constructor.
 */
package cn.telriza.zpstock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class IncomeCauseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which makes any later unbind() fail instead of running twice.
   */
  private IncomeCauseAdapter.MyViewHolder target;

  public IncomeCauseAdapter$MyViewHolder_ViewBinding(IncomeCauseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view is not a
    // TextView, so income_cause_item must contain all four views.
    target.incomeCauseDate = Utils.findRequiredViewAsType(source, R.id.income_cause_date, "field 'incomeCauseDate'", TextView.class);
    target.incomeCauseIntegral = Utils.findRequiredViewAsType(source, R.id.income_cause_integral, "field 'incomeCauseIntegral'", TextView.class);
    target.incomeCauseLine = Utils.findRequiredViewAsType(source, R.id.income_cause_line, "field 'incomeCauseLine'", TextView.class);
    target.incomeCause = Utils.findRequiredViewAsType(source, R.id.income_cause, "field 'incomeCause'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeCauseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeCauseDate = null;
    target.incomeCauseIntegral = null;
    target.incomeCauseLine = null;
    target.incomeCause = null;
  }
}
