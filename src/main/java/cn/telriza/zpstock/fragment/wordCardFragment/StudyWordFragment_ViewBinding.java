/*
 * Looks up the image view and the two word text views by id in the inflated layout and stores them
 * in the StudyWordFragment's fields. No click listeners are set, so unbind() only has to clear
 * these three fields.
 */
package cn.telriza.zpstock.fragment.wordCardFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

public class StudyWordFragment_ViewBinding implements Unbinder {
  private StudyWordFragment target;

  /**
   * Each lookup throws, naming the quoted field, if its id is missing from source or the view has
   * another type.
   */
  public StudyWordFragment_ViewBinding(StudyWordFragment target, View source) {
    this.target = target;

    target.studyWordImg = Utils.findRequiredViewAsType(source, R.id.study_word_img, "field 'studyWordImg'", ImageView.class);
    target.studyWordEnglish = Utils.findRequiredViewAsType(source, R.id.study_word_english, "field 'studyWordEnglish'", TextView.class);
    target.studyWordChinese = Utils.findRequiredViewAsType(source, R.id.study_word_chinese, "field 'studyWordChinese'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyWordImg = null;
    target.studyWordEnglish = null;
    target.studyWordChinese = null;
  }
}
