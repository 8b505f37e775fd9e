/*
 * Fills and clears the four TextView fields of an ExpendCauseAdapter.MyViewHolder. The constructor
 * looks up each view by id inside the row view and assigns it to the holder, and unbind() sets
 * every field back to null. ButterKnife.bind in the holder's constructor is what reaches this
 * constructor.
 */
package cn.telriza.zpstock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class ExpendCauseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); null afterwards means the bindings
   * are already cleared.
   */
  private ExpendCauseAdapter.MyViewHolder target;

  public ExpendCauseAdapter$MyViewHolder_ViewBinding(ExpendCauseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.incomeCauseDate = Utils.findRequiredViewAsType(source, R.id.income_cause_date, "field 'incomeCauseDate'", TextView.class);
    target.incomeCauseIntegral = Utils.findRequiredViewAsType(source, R.id.income_cause_integral, "field 'incomeCauseIntegral'", TextView.class);
    target.incomeCauseLine = Utils.findRequiredViewAsType(source, R.id.income_cause_line, "field 'incomeCauseLine'", TextView.class);
    target.incomeCause = Utils.findRequiredViewAsType(source, R.id.income_cause, "field 'incomeCause'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpendCauseAdapter.MyViewHolder target = this.target;
    // A second unbind() throws rather than quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeCauseDate = null;
    target.incomeCauseIntegral = null;
    target.incomeCauseLine = null;
    target.incomeCause = null;
  }
}
