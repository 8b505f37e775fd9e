/*
 * Fills the fragment's RecyclerView field from the inflated view when constructed and nulls it
 * again in unbind. The field is usable only between those two calls.
 */
package cn.telriza.zpstock.fragment.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

/**
 * Binds and clears the grouped book grid of RecommendGalleryFragment.
 */
public class RecommendGalleryFragment_ViewBinding implements Unbinder {
  private RecommendGalleryFragment target;

  public RecommendGalleryFragment_ViewBinding(RecommendGalleryFragment target, View source) {
    this.target = target;

    // Fails with an exception when R.id.recyclerView is missing or has another type; the quoted
    // text names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendGalleryFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
