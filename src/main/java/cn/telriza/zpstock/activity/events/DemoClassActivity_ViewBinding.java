/*
 * Binds DemoClassActivity's two lists and name field into its fields, and connects the confirm
 * text view to onViewClicked through a ButterKnife debouncing click listener. Lookups use the
 * given root, by default the window's decor view. unbind clears the activity's fields and the
 * listener, and throws if it runs a second time.
 */
package cn.telriza.zpstock.activity.events;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class DemoClassActivity_ViewBinding implements Unbinder {
  private DemoClassActivity target;

  private View view2131296873;

  public DemoClassActivity_ViewBinding(DemoClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemoClassActivity_ViewBinding(final DemoClassActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the given class, so a
    // layout mismatch fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onViewClicked'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DemoClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.editName = null;

    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
