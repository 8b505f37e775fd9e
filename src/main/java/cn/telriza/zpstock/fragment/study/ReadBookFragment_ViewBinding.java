/*
 * Binds ReadBookFragment's pager, progress bar, progress text, progress layout and player image,
 * and routes debounced taps on the image to onViewClicked. The image view is kept separately so
 * unbind can remove its listener after clearing every bound field. A second unbind throws.
 */
package cn.telriza.zpstock.fragment.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.view.viewpager.MyViewPager;

public class ReadBookFragment_ViewBinding implements Unbinder {
  private ReadBookFragment target;

  private View imgPlayerView;

  public ReadBookFragment_ViewBinding(final ReadBookFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the expected type, so
    // the layout must contain all five views.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    View view;
    // The image is looked up once and used both as the imgPlayer field and as the click source.
    view = Utils.findRequiredView(source, R.id.img_player, "field 'imgPlayer' and method 'onViewClicked'");
    target.imgPlayer = Utils.castView(view, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    imgPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReadBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.progressBar = null;
    target.progressBarText = null;
    target.layoutProgress = null;
    target.imgPlayer = null;

    imgPlayerView.setOnClickListener(null);
    imgPlayerView = null;
  }
}
