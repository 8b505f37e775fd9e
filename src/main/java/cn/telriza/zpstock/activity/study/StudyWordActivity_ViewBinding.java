/*
 * Connects a StudyWordActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in a field of the activity. On six of those views it installs a
 * debouncing click listener that forwards to the activity's single onViewClicked handler. It also
 * keeps those six views in private fields so that unbind can later detach their listeners and drop
 * every reference. The constructor runs once after the layout is set, and unbind may be called
 * only once after that.
 */
package cn.telriza.zpstock.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

/**
 * 单词学习界面
 * ButterKnife 注释配置
 */
public class StudyWordActivity_ViewBinding implements Unbinder {
    // 声明变量
    private StudyWordActivity target;

    /**
     * 构造方法
     * @param target 入参
     */
    public StudyWordActivity_ViewBinding(StudyWordActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 构造方法
     * @param target 入参
     * @param source 入参
     */
    public StudyWordActivity_ViewBinding(final StudyWordActivity target, View source) {
        // Kept so unbind can both reach the activity and detect a second call.
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent under source, and
        // castView then checks the view is an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.study_word_up, "field 'studyWordUp' and method 'onViewClicked'");
        // 上一个
        target.studyWordUp = Utils.castView(view, R.id.study_word_up, "field 'studyWordUp'", ImageView.class);
        // Held separately so unbind can still remove this listener after the activity's field has
        // been nulled.
        upClick = view;
        // Every listener forwards to the same onViewClicked, so that method has to branch on the
        // clicked view's id; the debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 播放
        view = Utils.findRequiredView(source, R.id.study_word_play, "field 'studyWordPlay' and method 'onViewClicked'");
        target.studyWordPlay = Utils.castView(view, R.id.study_word_play, "field 'studyWordPlay'", ImageView.class);
        playClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 下一个
        view = Utils.findRequiredView(source, R.id.study_word_down, "field 'studyWordDown' and method 'onViewClicked'");
        target.studyWordDown = Utils.castView(view, R.id.study_word_down, "field 'studyWordDown'", ImageView.class);
        downClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views are only stored, with no listener; each lookup throws if the id is missing
        // or the view has another type.
        target.studyWordVp = Utils.findRequiredViewAsType(source, R.id.study_word_vp, "field 'studyWordVp'", ViewPager.class);
        target.audioImg = Utils.findRequiredViewAsType(source, R.id.audio_img, "field 'audioImg'", ImageView.class);
        target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", ImageView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
        target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
        // Bound as a LinearLayout, so the whole row is the click target rather than a single icon.
        view = Utils.findRequiredView(source, R.id.text_audio, "field 'textAudio' and method 'onViewClicked'");
        target.textAudio = Utils.castView(view, R.id.text_audio, "field 'textAudio'", LinearLayout.class);
        textAudioClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_record, "field 'textRecord' and method 'onViewClicked'");
        target.textRecord = Utils.castView(view, R.id.text_record, "field 'textRecord'", LinearLayout.class);
        textRecordClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.start1 = Utils.findRequiredViewAsType(source, R.id.start_1, "field 'start1'", ImageView.class);
        target.start2 = Utils.findRequiredViewAsType(source, R.id.start_2, "field 'start2'", ImageView.class);
        target.start3 = Utils.findRequiredViewAsType(source, R.id.start_3, "field 'start3'", ImageView.class);
        target.start4 = Utils.findRequiredViewAsType(source, R.id.start_4, "field 'start4'", ImageView.class);
        target.start5 = Utils.findRequiredViewAsType(source, R.id.start_5, "field 'start5'", ImageView.class);
        // 返回
        view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's fields are
        // nulled.
        StudyWordActivity target = this.target;
        // A second unbind finds target null and throws rather than touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.studyWordUp = null;
        target.studyWordPlay = null;
        target.studyWordDown = null;
        target.studyWordVp = null;
        target.audioImg = null;
        target.recordImg = null;
        target.layoutBottom = null;
        target.layoutStart = null;
        target.textAudio = null;
        target.textRecord = null;
        target.start1 = null;
        target.start2 = null;
        target.start3 = null;
        target.start4 = null;
        target.start5 = null;
        // Listeners are removed as well as references dropped, so the views stop holding the
        // anonymous classes that capture the activity.
        upClick.setOnClickListener(null);
        upClick = null;
        playClick.setOnClickListener(null);
        playClick = null;
        downClick.setOnClickListener(null);
        downClick = null;
        textAudioClick.setOnClickListener(null);
        textAudioClick = null;
        textRecordClick.setOnClickListener(null);
        textRecordClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
    }

    /**
     * Each of these holds one clickable view and is read only in unbind.
     */
    private View upClick;
    private View playClick;
    private View downClick;
    private View textAudioClick;
    private View textRecordClick;
    private View backClick;
}
