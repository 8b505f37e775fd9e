/*
 * Fills WordCardDetailsAdapter.MyViewHolder's image and title fields from its item view by id, and
 * clears both on unbind. Each lookup fails if the view is absent or not of the expected type.
 * unbind nulls target first, so it may run only once; a later call throws IllegalStateException.
 */
package cn.telriza.zpstock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class WordCardDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordCardDetailsAdapter.MyViewHolder target;

  public WordCardDetailsAdapter$MyViewHolder_ViewBinding(WordCardDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.wordCardDetailBg = Utils.findRequiredViewAsType(source, R.id.word_card_detail_bg, "field 'wordCardDetailBg'", ImageView.class);
    target.wordCardDetailTitle = Utils.findRequiredViewAsType(source, R.id.word_card_detail_title, "field 'wordCardDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WordCardDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordCardDetailBg = null;
    target.wordCardDetailTitle = null;
  }
}
