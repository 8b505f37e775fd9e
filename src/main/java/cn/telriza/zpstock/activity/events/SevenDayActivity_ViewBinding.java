/*
 * Looks up the five image and text views of the seven-day screen into the activity's fields and
 * routes clicks on the OK text view to onViewClicked(). Only that view gets a listener, so it
 * alone is kept for unbind() to clear.
 */
package cn.telriza.zpstock.activity.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class SevenDayActivity_ViewBinding implements Unbinder {
  private SevenDayActivity target;

  private View view7f090269;

  public SevenDayActivity_ViewBinding(SevenDayActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SevenDayActivity_ViewBinding(final SevenDayActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgContent2 = Utils.findRequiredViewAsType(source, R.id.img_content2, "field 'imgContent2'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    // Bound only for its click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onViewClicked'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SevenDayActivity target = this.target;
    // A second unbind() fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgContent = null;
    target.imgContent2 = null;
    target.textTitle = null;
    target.textContent = null;

    // Removing the listener means the view no longer holds the activity through its click handler.
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
  }
}
