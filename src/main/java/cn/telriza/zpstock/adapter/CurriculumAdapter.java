/*
 * Binds each preview-course row: the lock icon, reward points, courseware name, a title and icon
 * picked by subject type, a done or pending status, and what a tap does. The lock state decides
 * the tap. A locked row only shows the "任务暂未解锁" toast. An unlocked row opens the word review
 * screen for subject "1" or the video screen for subject "2". Each launch carries the
 * constructor's position, the row's current adapter position as "index", and a studyStatus of "1"
 * when the item is done or "2" otherwise. Views are set inside each branch because holders are
 * recycled and keep whatever the previous item set.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReviewWordActivity;
import cn.telriza.zpstock.activity.video.ClassVideoActivity;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.util.AndroidKit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CurriculumAdapter extends BaseQuickAdapter<CourseListDTO.DataBean.StatusMapBean.PreviewCourseListBean, BaseViewHolder> {
    /**
     * Supplies colors, shows toasts and serves as the context that starts the next screen.
     */
    private Activity activity;
    /**
     * Caller-supplied number, sent unchanged as the "position" extra on every launch. The row's
     * own place is sent separately as "index".
     */
    private int position;

    public CurriculumAdapter(Activity activity,int position,List<CourseListDTO.DataBean.StatusMapBean.PreviewCourseListBean> data) {
        // Every row inflates course_information_layout, and the list goes to the base adapter,
        // which binds each element through convert.
        super(R.layout.course_information_layout, data);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListDTO.DataBean.StatusMapBean.PreviewCourseListBean item) {


        // Only a lockState of exactly "1" counts as locked; any other value takes the unlocked
        // branch below.
        if (item.getLockState().equals("1")) {
            helper.setVisible(R.id.item_preview_lock, true);
            // Points and name are shown the same way for every subject type, so they are set
            // before the switch.
            helper.setText(R.id.item_course_preview_integral, item.getStudyIntegral());
            helper.setText(R.id.item_course_video_name, item.getCoursewareName());
            // A subject type other than "1" or "2" leaves the title, icon and status untouched,
            // and clears the click listener, so a recycled view cannot open the item it last
            // showed.
            switch (item.getSubjectType()) {
                case "1"://预习课程单词
                    helper.setText(R.id.item_preview_title, "预习课程单词");
                    helper.setBackgroundRes(R.id.item_preview_img, R.mipmap.review_words);

                    // A studyStatus of "1" marks the task done: pink "完成" text, the status bar
                    // image, the check mark shown and the points block hidden. Any other value
                    // shows gray "0/1" with the points visible. While the row is locked this is
                    // display only, because the tap handler below ignores it.
                    if (item.getStudyStatus().equals("1")) {
                        helper.setText(R.id.item_preview_status, "完成")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.color_pink))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.mipmap.status_bar);
                        helper.getView(R.id.item_preview_true).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.GONE);

                    } else {
                        helper.setText(R.id.item_preview_status, "0/1")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.colorGray))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.drawable.shape_common_btn_empty_bg2);

                        helper.getView(R.id.item_preview_true).setVisibility(View.GONE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.VISIBLE);
                    }
                    // Locked word and video rows get the same toast-only handler, so a locked row
                    // never opens a screen.
                    helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AndroidKit.showToast(activity, "任务暂未解锁");
                        }
                    });
                    break;

                case "2"://预习课程视频
                    // Same status layout as the word case; only the title and icon differ.
                    helper.setText(R.id.item_preview_title, "预习课程视频");
                    helper.setBackgroundRes(R.id.item_preview_img, R.mipmap.preview_video_ico);

                    if (item.getStudyStatus().equals("1")) {
                        helper.setText(R.id.item_preview_status, "完成")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.color_pink))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.mipmap.status_bar);
                        helper.getView(R.id.item_preview_true).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.GONE);

                    } else {
                        helper.setText(R.id.item_preview_status, "0/1")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.colorGray))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.drawable.shape_common_btn_empty_bg2);

                        helper.getView(R.id.item_preview_true).setVisibility(View.GONE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.VISIBLE);
                    }

                    helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AndroidKit.showToast(activity, "任务暂未解锁");
                        }
                    });
                    break;

                default:
                    helper.getView(R.id.layout_item).setOnClickListener(null);
                    break;
            }
        } else {
            // Unlocked rows hide the lock icon and attach handlers that start a screen for this
            // item.
            helper.setVisible(R.id.item_preview_lock, false);
            helper.setText(R.id.item_course_preview_integral, item.getStudyIntegral());
            helper.setText(R.id.item_course_video_name, item.getCoursewareName());

            switch (item.getSubjectType()) {
                case "1"://预习课程单词
                    helper.setText(R.id.item_preview_title, "预习课程单词");
                    helper.setBackgroundRes(R.id.item_preview_img, R.mipmap.review_words);

                    if (item.getStudyStatus().equals("1")) {
                        helper.setText(R.id.item_preview_status, "完成")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.color_pink))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.mipmap.status_bar);
                        helper.getView(R.id.item_preview_true).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.GONE);

                        // Opens word review for a finished task and sends studyStatus "1". The
                        // unfinished branch below sends "2" with the same other extras. The
                        // handler captures this bind's item, so a tap always reads the item shown
                        // at the last bind.
                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, ReviewWordActivity.class);
                                intent.putExtra("coursewareId", item.getCoursewareRelationId());
                                // Prefixing with "" turns the points and schedule id into Strings
                                // whatever their type, so they arrive as String extras. A null
                                // value would arrive as the text "null".
                                intent.putExtra("studyIntegral", "" + item.getStudyIntegral());
                                intent.putExtra("clrScheduleId", "" + item.getClrScheduleId());
                                intent.putExtra("studyStatus", "1");
                                intent.putExtra("position", position);
                                // getAdapterPosition() is read at tap time, so it gives the row's
                                // current place, or RecyclerView.NO_POSITION (-1) if the holder is
                                // no longer bound.
                                intent.putExtra("index", helper.getAdapterPosition());
                                intent.putExtra("bookName", item.getCoursewareName());
                                activity.startActivity(intent);
                            }
                        });

                    } else {
                        helper.setText(R.id.item_preview_status, "0/1")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.colorGray))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.drawable.shape_common_btn_empty_bg2);

                        helper.getView(R.id.item_preview_true).setVisibility(View.GONE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.VISIBLE);

                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, ReviewWordActivity.class);
                                intent.putExtra("coursewareId", item.getCoursewareRelationId());
                                intent.putExtra("studyIntegral", "" + item.getStudyIntegral());
                                intent.putExtra("clrScheduleId", "" + item.getClrScheduleId());
                                // Here the name is converted with "" +, unlike the finished
                                // branch, so a null name arrives as the text "null" rather than as
                                // a null extra.
                                intent.putExtra("bookName", "" + item.getCoursewareName());
                                intent.putExtra("studyStatus", "2");
                                intent.putExtra("position", position);
                                intent.putExtra("index", helper.getAdapterPosition());
                                activity.startActivity(intent);
                            }
                        });
                    }
                    break;

                case "2"://预习课程视频
                    helper.setText(R.id.item_preview_title, "预习课程视频");
                    helper.setBackgroundRes(R.id.item_preview_img, R.mipmap.preview_video_ico);

                    if (item.getStudyStatus().equals("1")) {
                        helper.setText(R.id.item_preview_status, "完成")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.color_pink))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.mipmap.status_bar);
                        helper.getView(R.id.item_preview_true).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.GONE);

                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty videoUrl shows the "暂无视频" toast instead of opening the
                                // player. Otherwise the player gets the URL, the name as title,
                                // both ids, the points and the two positions.
                                if (item.getVideoUrl().equals("")) {
                                    AndroidKit.showToast(activity, "暂无视频");
                                } else {
                                    Intent intent = new Intent(activity, ClassVideoActivity.class);
                                    intent.putExtra("videoUrl", item.getVideoUrl());
                                    intent.putExtra("title", item.getCoursewareName());
                                    // clrScheduleId is passed without the "" prefix, so its extra
                                    // type follows the getter's return type, unlike the word
                                    // screen where it is sent as a String.
                                    intent.putExtra("clrScheduleId", item.getClrScheduleId());
                                    intent.putExtra("coursewareRelationId", item.getCoursewareRelationId());
                                    intent.putExtra("studyIntegral", "" + item.getStudyIntegral());
                                    intent.putExtra("position", position);
                                    intent.putExtra("index", helper.getAdapterPosition());
                                    intent.putExtra("studyStatus", "1");
                                    // Marks the player launch with MonitorConfigType.Video_Live as
                                    // its "from" source.
                                    intent.putExtra("from", MonitorConfigType.Video_Live);
                                    activity.startActivity(intent);
                                }
                            }
                        });

                    } else {
                        helper.setText(R.id.item_preview_status, "0/1")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.colorGray))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.drawable.shape_common_btn_empty_bg2);

                        helper.getView(R.id.item_preview_true).setVisibility(View.GONE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.VISIBLE);

                        helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item.getVideoUrl().equals("")) {
                                    AndroidKit.showToast(activity, "暂无视频");
                                } else {
                                    Intent intent = new Intent(activity, ClassVideoActivity.class);
                                    intent.putExtra("videoUrl", item.getVideoUrl());
                                    intent.putExtra("title", item.getCoursewareName());
                                    intent.putExtra("clrScheduleId", item.getClrScheduleId());
                                    intent.putExtra("coursewareRelationId", item.getCoursewareRelationId());
                                    intent.putExtra("studyIntegral", "" + item.getStudyIntegral());
                                    intent.putExtra("position", position);
                                    intent.putExtra("index", helper.getAdapterPosition());
                                    // The only differences from the finished video handler are
                                    // this "2" and the pending status views set just above.
                                    intent.putExtra("studyStatus", "2");
                                    intent.putExtra("from", MonitorConfigType.Video_Live);
                                    activity.startActivity(intent);
                                }
                            }
                        });
                    }
                    break;

                default:
                    helper.getView(R.id.layout_item).setOnClickListener(null);
                    break;
            }
        }
    }
}
