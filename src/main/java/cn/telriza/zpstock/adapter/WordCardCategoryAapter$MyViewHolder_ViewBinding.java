/*
 * Fills WordCardCategoryAapter.MyViewHolder's text field from its item view and clears it again on
 * unbind. The constructor looks up the view by id and type and fails if it is absent. unbind may
 * run only once: after it, target is null and a second call throws.
 */
package cn.telriza.zpstock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class WordCardCategoryAapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordCardCategoryAapter.MyViewHolder target;

  public WordCardCategoryAapter$MyViewHolder_ViewBinding(WordCardCategoryAapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.wordCardCategoryItemText = Utils.findRequiredViewAsType(source, R.id.word_card_category_item_text, "field 'wordCardCategoryItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    WordCardCategoryAapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordCardCategoryItemText = null;
  }
}
