/*
 * Connects ReviewWordActivity's view fields to views found by id under a source view. It also
 * sends clicks from six controls to the activity's one onViewClicked method, passing the clicked
 * view. Each clickable view is kept in its own field so unbind can remove its listener. Unbind
 * then clears every bound field on the activity and every held view, and it throws if the bindings
 * were already cleared.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class ReviewWordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which marks the bindings as released.
   */
  private ReviewWordActivity target;

  /**
   * Clickable views are held here because unbind needs them to detach listeners, and text_audio
   * has no activity field at all.
   */
  private View commonBackView;

  private View textRecordView;

  private View studyWordUpView;

  private View studyWordDownView;

  private View studyWordPlayView;

  private View textAudioView;

  public ReviewWordActivity_ViewBinding(ReviewWordActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewWordActivity_ViewBinding(final ReviewWordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field name if the view is missing or of the wrong
    // type.
    target.reviewWordVp = Utils.findRequiredViewAsType(source, R.id.review_word_vp, "field 'reviewWordVp'", ViewPager.class);
    target.reviewWordBar = Utils.findRequiredViewAsType(source, R.id.review_word_bar, "field 'reviewWordBar'", ProgressBar.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    commonBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studyWordImg = Utils.findRequiredViewAsType(source, R.id.study_word_img, "field 'studyWordImg'", ImageView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.audioImg = Utils.findRequiredViewAsType(source, R.id.audio_img, "field 'audioImg'", ImageView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_record, "field 'textRecord' and method 'onViewClicked'");
    target.textRecord = Utils.castView(view, R.id.text_record, "field 'textRecord'", LinearLayout.class);
    textRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five star images start_1 through start_5 fill start1 through start5.
    target.start1 = Utils.findRequiredViewAsType(source, R.id.start_1, "field 'start1'", ImageView.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start_2, "field 'start2'", ImageView.class);
    target.start3 = Utils.findRequiredViewAsType(source, R.id.start_3, "field 'start3'", ImageView.class);
    target.start4 = Utils.findRequiredViewAsType(source, R.id.start_4, "field 'start4'", ImageView.class);
    target.start5 = Utils.findRequiredViewAsType(source, R.id.start_5, "field 'start5'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.study_word_up, "field 'studyWordUp' and method 'onViewClicked'");
    target.studyWordUp = Utils.castView(view, R.id.study_word_up, "field 'studyWordUp'", ImageView.class);
    studyWordUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_word_down, "field 'studyWordDown' and method 'onViewClicked'");
    target.studyWordDown = Utils.castView(view, R.id.study_word_down, "field 'studyWordDown'", ImageView.class);
    studyWordDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_word_play, "field 'studyWordPlay' and method 'onViewClicked'");
    target.studyWordPlay = Utils.castView(view, R.id.study_word_play, "field 'studyWordPlay'", ImageView.class);
    studyWordPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_audio is looked up only for its click handler, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.text_audio, "method 'onViewClicked'");
    textAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewWordActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the bound fields first, so the activity stops holding view references.
    target.reviewWordVp = null;
    target.reviewWordBar = null;
    target.progressBarText = null;
    target.commonBack = null;
    target.studyWordImg = null;
    target.layoutProgress = null;
    target.audioImg = null;
    target.recordImg = null;
    target.textRecord = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.start5 = null;
    target.layoutTop = null;
    target.layoutBottom = null;
    target.layoutStart = null;
    target.studyWordUp = null;
    target.studyWordDown = null;
    target.studyWordPlay = null;

    // Listeners are removed through the kept views because the activity's fields were already set
    // to null above, and no further clicks reach the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    textRecordView.setOnClickListener(null);
    textRecordView = null;
    studyWordUpView.setOnClickListener(null);
    studyWordUpView = null;
    studyWordDownView.setOnClickListener(null);
    studyWordDownView = null;
    studyWordPlayView.setOnClickListener(null);
    studyWordPlayView = null;
    textAudioView.setOnClickListener(null);
    textAudioView = null;
  }
}
