/*
 * Connects MyInformationActivity's profile fields to views in the given root and wires their
 * events. Five views forward clicks to onViewClicked, and the name field forwards text changes to
 * onInputNameChangeMonitor. Each click view and the text watcher is kept in a field of its own, so
 * that unbind can detach exactly what was attached. After unbind, every bound field of the
 * activity is null, and a second unbind throws.
 */
package cn.telriza.zpstock.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.RoundImageView;

/**
 * Binds the profile views, routes the five clickable rows to onViewClicked and the name field's
 * text changes to onInputNameChangeMonitor.
 */
public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MyInformationActivity target;

  /**
   * Each of these view fields holds a view with a listener attached, kept only so unbind can
   * remove that listener.
   */
  private View myInfoBackClick;

  private View infoHeadTxClick;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener.
   */
  private TextWatcher infoNameEtTextWatcher;

  private View infoNameEtChange;

  private View infoSaveClick;

  private View sexLayoutClick;

  private View birthLayoutClick;

  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // With no root given, views are looked up in the whole window, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.my_info_back, "field 'myInfoBack' and method 'onViewClicked'");
    target.myInfoBack = Utils.castView(view, R.id.my_info_back, "field 'myInfoBack'", RelativeLayout.class);
    myInfoBackClick = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_head_tx, "field 'infoHeadTx' and method 'onViewClicked'");
    target.infoHeadTx = Utils.castView(view, R.id.info_head_tx, "field 'infoHeadTx'", TextView.class);
    infoHeadTxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The portrait, sex, birthday and save-text views are only assigned to fields. They get no
    // listener, so unbind just nulls them.
    target.infoHeadPortrait = Utils.findRequiredViewAsType(source, R.id.info_head_portrait, "field 'infoHeadPortrait'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.info_name_et, "field 'infoNameEt' and method 'onInputNameChangeMonitor'");
    target.infoNameEt = Utils.castView(view, R.id.info_name_et, "field 'infoNameEt'", EditText.class);
    infoNameEtChange = view;
    // Only onTextChanged forwards anything. It passes the full current text, not the changed
    // range.
    infoNameEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Also fires for the setText of the starting name in initData.
        target.onInputNameChangeMonitor(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(infoNameEtTextWatcher);
    // infoSexEt and infoBirdayEt are plain TextViews despite their names, and are filled from the
    // sex and birth rows.
    target.infoSexEt = Utils.findRequiredViewAsType(source, R.id.info_sex_et, "field 'infoSexEt'", TextView.class);
    target.infoBirdayEt = Utils.findRequiredViewAsType(source, R.id.info_birday_et, "field 'infoBirdayEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_save, "field 'infoSave' and method 'onViewClicked'");
    target.infoSave = Utils.castView(view, R.id.info_save, "field 'infoSave'", RelativeLayout.class);
    infoSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoSaveText = Utils.findRequiredViewAsType(source, R.id.info_save_text, "field 'infoSaveText'", TextView.class);
    // The sex and birth rows share onViewClicked with the other clickable views, so that method
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_layout, "field 'birthLayout' and method 'onViewClicked'");
    target.birthLayout = Utils.castView(view, R.id.birth_layout, "field 'birthLayout'", RelativeLayout.class);
    birthLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail later with null click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on.
    target.myInfoBack = null;
    target.infoHeadTx = null;
    target.infoHeadPortrait = null;
    target.infoNameEt = null;
    target.infoSexEt = null;
    target.infoBirdayEt = null;
    target.infoSave = null;
    target.infoSaveText = null;
    target.sexLayout = null;
    target.birthLayout = null;

    // Listeners are removed before the views are dropped, so they no longer call the activity.
    myInfoBackClick.setOnClickListener(null);
    myInfoBackClick = null;
    infoHeadTxClick.setOnClickListener(null);
    infoHeadTxClick = null;
    ((TextView) infoNameEtChange).removeTextChangedListener(infoNameEtTextWatcher);
    // Cleared after removal so the binding keeps no reference to the watcher or the field.
    infoNameEtTextWatcher = null;
    infoNameEtChange = null;
    infoSaveClick.setOnClickListener(null);
    infoSaveClick = null;
    sexLayoutClick.setOnClickListener(null);
    sexLayoutClick = null;
    birthLayoutClick.setOnClickListener(null);
    birthLayoutClick = null;
  }
}
