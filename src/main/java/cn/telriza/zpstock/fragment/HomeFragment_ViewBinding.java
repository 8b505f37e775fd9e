/*
 * Wires a HomeFragment to its layout. The constructor finds nine required views by id and stores
 * them in the fragment's fields. Six of them also get a debounced listener that forwards to
 * onViewClicked. The clickable views are held here as well, so unbind can detach their listeners
 * after it nulls the fragment's fields. unbind can be called only once per binder.
 */
package cn.telriza.zpstock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.RoundImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These hold the same view objects as the fragment's fields but outlive them: unbind nulls the
   * fragment side first and still needs these to remove listeners.
   */
  private View imgMessageClick;

  private View imgEvents1Click;

  private View imgEvents2Click;

  private View layout1Click;

  private View layout2Click;

  private View layout3Click;

  /**
   * Each Utils lookup throws if the id is absent from source or the view has another class. The
   * quoted text names the field or method in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The view at img_head must be a RoundImageView; a plain ImageView there fails the cast.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageClick = view;
    // All six listeners call the same onViewClicked, which switches on the view id. The ids bound
    // here must therefore match HomeFragment's @OnClick cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView, imgHead and textUserName are bound with no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_events_1, "field 'imgEvents1' and method 'onViewClicked'");
    target.imgEvents1 = Utils.castView(view, R.id.img_events_1, "field 'imgEvents1'", ImageView.class);
    imgEvents1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_events_2, "field 'imgEvents2' and method 'onViewClicked'");
    target.imgEvents2 = Utils.castView(view, R.id.img_events_2, "field 'imgEvents2'", ImageView.class);
    imgEvents2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    layout1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    layout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    layout3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.textUserName = null;
    target.imgMessage = null;
    target.recyclerView = null;
    target.imgEvents1 = null;
    target.imgEvents2 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;

    // Each listener is detached before its reference is dropped, so a surviving view can no longer
    // call the unbound fragment.
    imgMessageClick.setOnClickListener(null);
    imgMessageClick = null;
    imgEvents1Click.setOnClickListener(null);
    imgEvents1Click = null;
    imgEvents2Click.setOnClickListener(null);
    imgEvents2Click = null;
    layout1Click.setOnClickListener(null);
    layout1Click = null;
    layout2Click.setOnClickListener(null);
    layout2Click = null;
    layout3Click.setOnClickListener(null);
    layout3Click = null;
  }
}
