/*
 * Connects ReadActivity's layout to its fields and click handler. It finds the cover image and the
 * title text by id, and attaches listeners that forward taps on the book and microphone buttons to
 * onViewClicked. unbind reverses each of these steps and may be called only once.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  private View textBookView;
  private View textMicrophoneView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ReadActivity_ViewBinding(ReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the layout has no view with this id or the view has
    // the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_book, "method 'onViewClicked'");
    textBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_microphone, "method 'onViewClicked'");
    textMicrophoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadActivity target = this.target;
    // A second unbind throws; clearing target right after this check marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textContent = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    textBookView.setOnClickListener(null);
    textBookView = null;
    textMicrophoneView.setOnClickListener(null);
    textMicrophoneView = null;
  }
}
