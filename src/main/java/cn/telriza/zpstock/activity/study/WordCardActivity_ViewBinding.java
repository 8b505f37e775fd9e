/*
 * Connects WordCardActivity's fields to views in the given root. These cover the level and unit
 * filter rows, with their text, icon and list, plus the card list, the refresh layout and a
 * background view. The two filter rows and the background forward clicks to onViewClicked. The
 * three click views are kept in fields, so that unbind can remove their listeners after nulling
 * every bound field of the activity. A second unbind throws.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the two filter drop-downs, the card list and the backdrop; the level row, the unit row
 * and the backdrop click through to onViewClicked.
 */
public class WordCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private WordCardActivity target;

  /**
   * These three fields hold only the views that got a click listener, so unbind can detach it.
   */
  private View wordCardLevelRlClick;

  private View wordCardUnitsRlClick;

  private View wordCardBgClick;

  public WordCardActivity_ViewBinding(WordCardActivity target) {
    // Looks views up in the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public WordCardActivity_ViewBinding(final WordCardActivity target, View source) {
    this.target = target;

    View view;
    // The text, icon and list views are bound without listeners. Only the enclosing row takes the
    // click.
    target.wordCardLevelText = Utils.findRequiredViewAsType(source, R.id.word_card_level_text, "field 'wordCardLevelText'", TextView.class);
    target.wordCardLevelIco = Utils.findRequiredViewAsType(source, R.id.word_card_level_ico, "field 'wordCardLevelIco'", ImageView.class);
    target.wordCardLevelRv = Utils.findRequiredViewAsType(source, R.id.word_card_level_rv, "field 'wordCardLevelRv'", RecyclerView.class);
    // findRequiredView throws if the id is absent. The text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.word_card_level_rl, "field 'wordCardLevelRl' and method 'onViewClicked'");
    target.wordCardLevelRl = Utils.castView(view, R.id.word_card_level_rl, "field 'wordCardLevelRl'", RelativeLayout.class);
    wordCardLevelRlClick = view;
    // DebouncingOnClickListener lets one click through and drops repeats that arrive before it is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wordCardUnitsText = Utils.findRequiredViewAsType(source, R.id.word_card_units_text, "field 'wordCardUnitsText'", TextView.class);
    target.wordCardUnitsIco = Utils.findRequiredViewAsType(source, R.id.word_card_units_ico, "field 'wordCardUnitsIco'", ImageView.class);
    target.wordCardUnitsRv = Utils.findRequiredViewAsType(source, R.id.word_card_units_rv, "field 'wordCardUnitsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.word_card_units_rl, "field 'wordCardUnitsRl' and method 'onViewClicked'");
    target.wordCardUnitsRl = Utils.castView(view, R.id.word_card_units_rl, "field 'wordCardUnitsRl'", RelativeLayout.class);
    wordCardUnitsRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card list and refresh layout get no listener here. Any paging or refresh wiring is up to
    // the activity.
    target.wordCardRv = Utils.findRequiredViewAsType(source, R.id.word_card_rv, "field 'wordCardRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The background is clickable too, and shares onViewClicked with the filter rows, so that
    // method must branch on the view id.
    view = Utils.findRequiredView(source, R.id.word_card_bg, "field 'wordCardBg' and method 'onViewClicked'");
    target.wordCardBg = Utils.castView(view, R.id.word_card_bg, "field 'wordCardBg'", RelativeLayout.class);
    wordCardBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordCardActivity target = this.target;
    // Calling unbind twice fails fast here instead of hitting null click fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, both the 11 views and those with
    // listeners.
    target.wordCardLevelText = null;
    target.wordCardLevelIco = null;
    target.wordCardLevelRv = null;
    target.wordCardLevelRl = null;
    target.wordCardUnitsText = null;
    target.wordCardUnitsIco = null;
    target.wordCardUnitsRv = null;
    target.wordCardUnitsRl = null;
    target.wordCardRv = null;
    target.refreshLayout = null;
    target.wordCardBg = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    wordCardLevelRlClick.setOnClickListener(null);
    wordCardLevelRlClick = null;
    wordCardUnitsRlClick.setOnClickListener(null);
    wordCardUnitsRlClick = null;
    wordCardBgClick.setOnClickListener(null);
    wordCardBgClick = null;
  }
}
