/*
 * Fills the fragment's three view fields from a root view and clears them again. The constructor
 * looks up each required view by id and type and assigns it to the target. unbind nulls the same
 * fields and works once: a second call throws IllegalStateException.
 */
package cn.telriza.zpstock.fragment.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  public ReadFragment_ViewBinding(ReadFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.image = null;
    target.textContent = null;
    target.scrollView = null;
  }
}
