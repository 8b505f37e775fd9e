/*
 * Shows a list of unfinished study tasks, choosing a layout by each item's type code 1 to 7 and
 * filling it in convert. Types 1, 2, 3 and 5 share one layout and differ only in title text and
 * icon. Type 4 uses a live-class layout with a cover image. Types 6 and 7 show rounded images and,
 * on tap, open ReadActivity or ClassVideoActivity, passing the item's ids, integral, study status
 * and adapter position as extras.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.activity.video.ClassVideoActivity;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.dto.UnFinishDTO;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnFinishAdpater extends BaseMultiItemQuickAdapter<UnFinishDTO.DataBean.ListBean, BaseViewHolder> {

    // type
    //  1: 预习课程单词 2：预习课程视频 3：复习课程 4: 直播课 5：老师评价  6：完成「绘本学习」  7：完成 「复习习题」
    private Activity activity;
    private Intent intent;

    public UnFinishAdpater(Activity activity, List<UnFinishDTO.DataBean.ListBean> data) {
        super(data);
        this.activity = activity;
        // The type code each item reports selects one of these layouts; codes outside 1 to 7 have
        // no layout registered here.
        addItemType(1, R.layout.un_finish_item);
        addItemType(2, R.layout.un_finish_item);
        addItemType(3, R.layout.un_finish_item);
        addItemType(4, R.layout.un_finish_direct_item);
        addItemType(5, R.layout.un_finish_item);
        addItemType(6, R.layout.un_finish_item);
        addItemType(7, R.layout.unfinish_leaves_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnFinishDTO.DataBean.ListBean item) {

        // Switches on the holder's view type, which equals the item's type code registered above,
        // so each case works with the layout mapped to that code.
        switch (helper.getItemViewType()) {
            case 1:
                // setText returns the holder, so the calls chain; the final getView hands back the
                // icon view so its background can be set.
                helper.setText(R.id.item_course_preview_integral, item.getStudyIntegral())
                        .setText(R.id.item_course_video_name, item.getCoursewareName())
                        .setText(R.id.item_preview_title, "预习课程单词")
                        .getView(R.id.item_preview_img).setBackgroundResource(R.mipmap.review_words);

                break;
            case 2:
                helper.setText(R.id.item_course_preview_integral, item.getStudyIntegral())
                        .setText(R.id.item_course_video_name, item.getCoursewareName())
                        .setText(R.id.item_preview_title, "预习课程视频")
                        .getView(R.id.item_preview_img).setBackgroundResource(R.mipmap.preview_video_ico);
                break;
            case 3:
                helper.setText(R.id.item_course_preview_integral, item.getStudyIntegral())
                        .setText(R.id.item_course_video_name, item.getCoursewareName())
                        .setText(R.id.item_preview_title, "复习课程")
                        .getView(R.id.item_preview_img).setBackgroundResource(R.mipmap.review_ico);
                break;
            case 4:
                // Live-class row: name, class date in the timer field and integral, then the cover
                // loaded from the picture URL.
                helper.setText(R.id.item_course_direct_name, item.getCoursewareName())
                        .setText(R.id.item_direct_fish_timer, item.getClassDate())
                        .setText(R.id.item_direct_integral, item.getStudyIntegral());

                GlideUtil.loadImg(activity, item.getPicUrl(), helper.getView(R.id.item_course_direct_bg));
                break;
            case 5:
                helper.setText(R.id.item_course_preview_integral, item.getStudyIntegral())
                        .setText(R.id.item_course_video_name, item.getCoursewareName())
                        .setText(R.id.item_preview_title, "评价老师")
                        .getView(R.id.item_preview_img).setBackgroundResource(R.mipmap.evaluate_teacher_ico);
                break;
            case 6:
                // Picture-book task: the book image doubles as the icon with corner radius 40 and
                // is also sent to ReadActivity as "url".
                helper.setText(R.id.item_preview_title, "完成绘本学习")
                        .setText(R.id.item_course_preview_integral, item.getStudyIntegral())
                        .setText(R.id.item_course_video_name, item.getCoursewareName());

                GlideUtil.LoadRoundedCorners(activity, item.getLeavesBookImg(), helper.getView(R.id.item_preview_img), 40);
                // The listener is set again on every bind, replacing the one from the view's
                // previous item, so each tap uses the item now shown.
                helper.getView(R.id.item_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(activity, ReadActivity.class);
                        intent.putExtra("frome", "");
                        intent.putExtra("url", item.getLeavesBookImg());
                        // The id is appended to an empty string so it travels as a String extra;
                        // "position" and "index" both carry the adapter position read at tap time.
                        intent.putExtra("coursewareRelationId", item.getCoursewareRelationId() + "");
                        intent.putExtra("studyIntegral", item.getStudyIntegral());
                        intent.putExtra("studyStatus", item.getStudyStatus());
                        intent.putExtra("position", helper.getAdapterPosition());
                        intent.putExtra("index", helper.getAdapterPosition());
                        activity.startActivity(intent);
                    }
                });
                break;
            case 7:
                // Review-video task: reuses the live-layout ids for name and integral, and shows
                // course type and package type in the major and timer fields.
                helper.setText(R.id.item_direct_integral, item.getStudyIntegral())
                        .setText(R.id.item_course_direct_name, item.getCoursewareName());
                GlideUtil.LoadRoundedCorners(activity, item.getPicUrl(), helper.getView(R.id.item_course_direct_bg), 40);
                helper.setText(R.id.item_major, item.getCourseType())
                        .setText(R.id.item_direct_fish_timer, item.getLeavesPackageType());
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ClassVideoActivity.class);
                        // Unlike type 6, coursewareRelationId is passed here without string
                        // conversion, so its extra keeps the getter's own type; "from" carries
                        // MonitorConfigType.Leaves_Video_UnFinish for the receiving activity to
                        // read.
                        intent.putExtra("from", MonitorConfigType.Leaves_Video_UnFinish);
                        intent.putExtra("position", helper.getAdapterPosition());
                        intent.putExtra("index", helper.getAdapterPosition());
                        intent.putExtra("videoUrl", item.getVideoUrl());
                        intent.putExtra("clrScheduleId", item.getClrScheduleId());
                        intent.putExtra("coursewareRelationId", item.getCoursewareRelationId());
                        intent.putExtra("studyStatus", item.getStudyStatus());
                        intent.putExtra("studyIntegral", item.getStudyIntegral());
                        activity.startActivity(intent);
                    }
                });
                break;
        }
    }
}
