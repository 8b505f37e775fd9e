/*
 * Connects TestActivity's start and stop buttons to its onViewClicked handler and later
 * disconnects them. The constructors look both views up under the given root, by default the
 * window's decor view. They attach ButterKnife debouncing click listeners, which suppress rapid
 * repeat clicks, and keep the views in fields. unbind then removes both listeners, clears the
 * references and may run only once.
 */
package cn.telriza.zpstock.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View view2131296360;

  private View view2131296361;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the bound method in the
    // message.
    view = Utils.findRequiredView(source, R.id.button_start, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_stop, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
