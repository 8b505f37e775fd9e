/*
 * Connects a RepeatFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners to three of those views, and all three call the same onViewClicked(View). unbind()
 * reverses this by clearing the fragment's view fields and detaching the listeners. It can run
 * only once: a second call finds target null and throws.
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

public class RepeatFragment_ViewBinding implements Unbinder {
  private RepeatFragment target;

  /**
   * Keeps the audio view inside the binding so that unbind() can still remove its click listener
   * after the fragment's own field has been cleared.
   */
  private View view7f09025a;

  private View view7f0900fe;

  private View view7f09026a;

  /**
   * Each lookup throws an IllegalStateException if the id is missing from source or the view has
   * another type, and the message names the quoted field, so the layout must contain every id used
   * here.
   */
  public RepeatFragment_ViewBinding(final RepeatFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.text_audio, "field 'textAudio' and method 'onViewClicked'");
    target.textAudio = Utils.castView(view, R.id.text_audio, "field 'textAudio'", LinearLayout.class);
    view7f09025a = view;
    // All three listeners pass the clicked view to one handler, so onViewClicked has to tell them
    // apart by the view's id. After a click, DebouncingOnClickListener ignores further clicks on
    // this or any other debounced view until a reset it posts to the main thread has run, which
    // stops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_microphone, "field 'imgMicrophone' and method 'onViewClicked'");
    target.imgMicrophone = Utils.castView(view, R.id.img_microphone, "field 'imgMicrophone'", ImageView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_record, "field 'textRecord' and method 'onViewClicked'");
    target.textRecord = Utils.castView(view, R.id.text_record, "field 'textRecord'", LinearLayout.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start_1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start_2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start_3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start_4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start_5, "field 'start5'", ImageView.class);
    target.audioImg = Utils.findRequiredViewAsType(source, R.id.audio_img, "field 'audioImg'", ImageView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", ImageView.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepeatFragment target = this.target;
    // The null check makes a second unbind() fail at once. The target reference is dropped before
    // the fields are cleared, so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressBarText = null;
    target.viewpager = null;
    target.textAudio = null;
    target.imgMicrophone = null;
    target.textTime = null;
    target.textRecord = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.audioImg = null;
    target.recordImg = null;
    target.layoutStart = null;

    // The listeners are removed through the views stored in the binding, because the fragment
    // fields that point to two of them were nulled above.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
