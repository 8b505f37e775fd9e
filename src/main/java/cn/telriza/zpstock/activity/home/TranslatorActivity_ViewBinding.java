/*
 * Binds the translator activity's recycler view field to the view in its layout and clears the
 * field on unbind. The one-argument constructor looks up from the window's decor view, and the
 * view must exist as a RecyclerView. A second unbind throws.
 */
package cn.telriza.zpstock.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class TranslatorActivity_ViewBinding implements Unbinder {
  private TranslatorActivity target;

  public TranslatorActivity_ViewBinding(TranslatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranslatorActivity_ViewBinding(TranslatorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TranslatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's recycler view field is null until bound again.
    target.recyclerView = null;
  }
}
