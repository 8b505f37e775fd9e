/*
 * Binds scheduled live-course entries to course_direct_layout rows. convert tints the type badge,
 * loads the cover and fills the name, type and class date. It then branches twice: on lockState
 * ("1" locked, anything else unlocked) and on whether DateAndTimeUtil.timeCompare of the current
 * time against the course date plus end time returns 1. That test picks a replay layout, which
 * hides the schedule timer, or a schedule layout, and studyStatus then sets the done, points and
 * absent marks. Locked rows only toast on click, while unlocked rows send an ObserverDTO with the
 * outer position and row index through SubjectManager.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.DateAndTimeUtil;
import cn.telriza.zpstock.util.GlideUtil;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows are typed by DirectCourseListBean; clicks start no activity here but are sent as
 * SubjectManager messages for its subscribers to act on.
 */
public class LiveAdapter extends BaseQuickAdapter<CourseListDTO.DataBean.StatusMapBean.DirectCourseListBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Index given by the caller, copied into every ObserverDTO as position next to the row's own
     * adapter index.
     */
    private int position;

    public LiveAdapter(Activity activity,int position,List<CourseListDTO.DataBean.StatusMapBean.DirectCourseListBean> data) {
        super(R.layout.course_direct_layout, data);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseListDTO.DataBean.StatusMapBean.DirectCourseListBean item) {
        // The radius 30 is passed as is, not converted from dp as in the leaf-video rows.
        GlideUtil.LoadRoundedCorners(activity, item.getPicUrl(), helper.getView(R.id.item_course_direct_bg), 30);

        GradientDrawable gradientDrawable;
        TextView textView = helper.getView(R.id.item_major);
        // item_major must have a GradientDrawable background, or this cast throws. mutate() keeps
        // the colour off the other rows that share the drawable.
        gradientDrawable = (GradientDrawable) textView.findViewById(R.id.item_major).getBackground().mutate();
        // Expects hex digits without the hash, e.g. colourId "3A7BD5" gives "#3A7BD5"; a malformed
        // string makes parseColor throw IllegalArgumentException.
        int color = Color.parseColor("#" + item.getColourId());// 根据传过来的color Id动态设置主题颜色
        gradientDrawable.setColor(color);//计划直播颜色选择
        helper.setText(R.id.item_direct_integral, item.getStudyIntegral());
        // equals is called on lockState, so it must be non-null; any value other than "1" takes
        // the unlocked branch.
        if (item.getLockState().equals("1")) {
            helper.setVisible(R.id.item_direct_lock, true);
            String nowDateTime = item.getNowDateTime();//当前时间
            String endTime = item.getEndTime();//课程结束时间
            String clrDate = item.getClrDate();//课程日期
            String clrTime = item.getClrTime();//课程开始时间
            helper.setText(R.id.item_course_direct_name, item.getCoursewareName())
                    .setText(R.id.item_major, item.getCourseType())
                    .setText(R.id.item_course_direct_timer, item.getClassDate());

            // The course date and end time are joined with one space before the comparison; a
            // result of 1 selects the replay layout, and any other result selects the schedule
            // layout.
            if (DateAndTimeUtil.timeCompare(nowDateTime, clrDate + " " + endTime) == 1) {
                helper.setVisible(R.id.item_course_direct_timer, false);
                // In the locked replay layout, statuses other than "1" and "2" leave the marks
                // unchanged.
                switch (item.getStudyStatus()) {
                    case "1"://已完成
                        helper.setText(R.id.item_direct_fish_timer, "已完成课程，点击查看课程回放");
                        helper.setVisible(R.id.item_direct_fish_timer, true)
                                .setVisible(R.id.item_direct_integral_rl, false)
                                .setVisible(R.id.item_direct_true, true)
                                .setVisible(R.id.item_direct_absent, false);
                        break;
                    case "2"://未完成
                        //course_scale 为1时表示老师没有上传课程回放
                        if (item.getCourseScale().equals("1")) {
                            // courseScale "1" (no uploaded replay) hides the replay hint entirely
                            // for a locked row, whereas an unlocked row shows a no-replay message.
                            helper.setVisible(R.id.item_direct_integral_rl, false)
                                    .setVisible(R.id.item_direct_true, false)
                                    .setVisible(R.id.item_direct_absent, true)
                                    .setVisible(R.id.item_direct_fish_timer, false);
                        } else {
                            // Any other courseScale shows the replay text; both paths show the
                            // absent mark for an unfinished course.
                            helper.setVisible(R.id.item_direct_integral_rl, false)
                                    .setVisible(R.id.item_direct_true, false)
                                    .setVisible(R.id.item_direct_absent, true)
                                    .setVisible(R.id.item_direct_fish_timer, true)
                                    .setText(R.id.item_direct_fish_timer, "点击查看课程回放");
                            break;
                        }
                }
            } else {
                // Schedule layout: the "课程时间:" label and the class date are both shown, and
                // studyStatus only toggles the done and points marks.
                helper.setText(R.id.item_direct_fish_timer, "课程时间:")
                        .setVisible(R.id.item_direct_fish_timer, true)
                        .setVisible(R.id.item_course_direct_timer, true);
                switch (item.getStudyStatus()) {
                    case "1"://已完成
                        helper.setVisible(R.id.item_direct_integral_rl, false)
                                .setVisible(R.id.item_direct_true, true)
                                .setVisible(R.id.item_direct_absent, false);
                        break;
                    case "2"://未完成
                        helper.setVisible(R.id.item_direct_integral_rl, true)
                                .setVisible(R.id.item_direct_true, false)
                                .setVisible(R.id.item_direct_absent, false);
                        break;
                }
            }
            // This listener replaces whatever an earlier binding of the recycled view set, so a
            // locked row only toasts whatever its time or status.
            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidKit.showToast(activity, "任务暂未解锁");
                }
            });
        } else {
            // Unlocked rows repeat the locked rows' layout logic, but each branch installs a
            // listener that sends a SubjectManager message instead of toasting.
            helper.setVisible(R.id.item_direct_lock, false);
            String nowDateTime = item.getNowDateTime();//当前时间
            String endTime = item.getEndTime();//课程结束时间
            String clrDate = item.getClrDate();//课程日期
            String clrTime = item.getClrTime();//课程开始时间
            helper.setText(R.id.item_course_direct_name, item.getCoursewareName())
                    .setText(R.id.item_major, item.getCourseType())
                    .setText(R.id.item_course_direct_timer, item.getClassDate());
            // Same time test as the locked branch, with 1 selecting the replay layout.
            if (DateAndTimeUtil.timeCompare(nowDateTime, clrDate + " " + endTime) == 1) {
                helper.setVisible(R.id.item_course_direct_timer, false);
                switch (item.getStudyStatus()) {
                    case "1"://已完成
                        helper.setText(R.id.item_direct_fish_timer, "已完成课程，点击查看课程回放");
                        helper.setVisible(R.id.item_direct_fish_timer, true)
                                .setVisible(R.id.item_direct_integral_rl, false)
                                .setVisible(R.id.item_direct_true, true)
                                .setVisible(R.id.item_direct_absent, false);
                        // A finished course in the replay layout sends DIRECT_COURSE with type 2,
                        // the same message the replay-available branch sends.
                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ObserverDTO observerDTO = new ObserverDTO();
                                observerDTO.setPosition(position);
                                // getAdapterPosition is read at click time, so the index follows
                                // moves; it is NO_POSITION (-1) while an adapter update is
                                // pending.
                                observerDTO.setIndex(helper.getAdapterPosition());
                                observerDTO.setType(2);
                                // SubjectManager is a shared instance, so the message reaches
                                // whatever is subscribed to DIRECT_COURSE at click time.
                                SubjectManager.getInstance().sendMsg(MonitorConfig.DIRECT_COURSE, observerDTO);
                            }
                        });
                        break;
                    case "2"://未完成
                        //course_scale 为1时表示老师没有上传课程回放
                        if (item.getCourseScale().equals("1")) {
                            // courseScale is compared with equals, so it must be non-null; "1"
                            // keeps the absent mark and shows a no-replay hint.
                            helper.setVisible(R.id.item_direct_integral_rl, false)
                                    .setVisible(R.id.item_direct_true, false)
                                    .setVisible(R.id.item_direct_absent, true)
                                    .setVisible(R.id.item_direct_fish_timer, true)
                                    .setText(R.id.item_direct_fish_timer, "本节课程无回放视频");
                            // Instead of DIRECT_COURSE, this click sends POP_HINT with the hint
                            // text as the message content.
                            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ObserverDTO observerDTO = new ObserverDTO();
                                    observerDTO.setPosition(position);
                                    observerDTO.setIndex(helper.getAdapterPosition());
                                    observerDTO.setContent("本节课程无回放视频");
                                    SubjectManager.getInstance().sendMsg(MonitorConfig.POP_HINT, observerDTO);
                                }
                            });
                        } else {
                            helper.setVisible(R.id.item_direct_integral_rl, false)
                                    .setVisible(R.id.item_direct_true, false)
                                    .setVisible(R.id.item_direct_absent, true)
                                    .setVisible(R.id.item_direct_fish_timer, true)
                                    .setText(R.id.item_direct_fish_timer, "点击查看课程回放");
                            // Replay available: the click sends DIRECT_COURSE with type 2, like
                            // the finished case above.
                            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ObserverDTO observerDTO = new ObserverDTO();
                                    observerDTO.setPosition(position);
                                    observerDTO.setIndex(helper.getAdapterPosition());
                                    observerDTO.setType(2);
                                    SubjectManager.getInstance().sendMsg(MonitorConfig.DIRECT_COURSE, observerDTO);
                                }
                            });
                            break;
                        }
                }
            } else {
                // For any other timeCompare result, the row shows the schedule label and the class
                // date.
                helper.setText(R.id.item_direct_fish_timer, "课程时间:")
                        .setVisible(R.id.item_direct_fish_timer, true)
                        .setVisible(R.id.item_course_direct_timer, true);
                switch (item.getStudyStatus()) {
                    case "1"://已完成
                        helper.setVisible(R.id.item_direct_integral_rl, false)
                                .setVisible(R.id.item_direct_true, true)
                                .setVisible(R.id.item_direct_absent, false);
                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ObserverDTO observerDTO = new ObserverDTO();
                                observerDTO.setPosition(position);
                                observerDTO.setIndex(helper.getAdapterPosition());
                                // These schedule-layout clicks leave the ObserverDTO type unset,
                                // which sets them apart from the type 2 replay messages.
                                SubjectManager.getInstance().sendMsg(MonitorConfig.DIRECT_COURSE, observerDTO);
                            }
                        });
                        break;
                    case "2"://未完成
                        // Unfinished rows show the points panel instead of the done mark; their
                        // click message is the same as for finished rows.
                        helper.setVisible(R.id.item_direct_integral_rl, true)
                                .setVisible(R.id.item_direct_true, false)
                                .setVisible(R.id.item_direct_absent, false);
                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ObserverDTO observerDTO = new ObserverDTO();
                                observerDTO.setPosition(position);
                                observerDTO.setIndex(helper.getAdapterPosition());
                                SubjectManager.getInstance().sendMsg(MonitorConfig.DIRECT_COURSE, observerDTO);
                            }
                        });
                        break;
                }
            }
        }
    }
}
