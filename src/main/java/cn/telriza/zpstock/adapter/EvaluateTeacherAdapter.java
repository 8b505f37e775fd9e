/*
 * Binds each teacher-evaluation task row: points, courseware name, a lock icon and a done or
 * pending status. A locked row (lockState "1") only shows the "任务暂未解锁" toast on tap. An unlocked
 * row posts a TEACHER_EVALUATE message through SubjectManager carrying the constructor's position,
 * the row's current adapter position and type 1, and opens no screen itself.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.configs.MonitorConfig;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.dto.ObserverDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.SubjectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateTeacherAdapter extends BaseQuickAdapter<CourseListDTO.DataBean.StatusMapBean.EvaluateTeacherList, BaseViewHolder> {
    private Activity activity;
    /**
     * Caller-supplied number, copied into each posted message as its position next to the row
     * index.
     */
    private int position;
    public EvaluateTeacherAdapter(Activity activity, int position,List<CourseListDTO.DataBean.StatusMapBean.EvaluateTeacherList> data) {
        super(R.layout.course_evaluate_teacher_layout, data);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListDTO.DataBean.StatusMapBean.EvaluateTeacherList item) {

        // Points are set before the lock check because both branches show them.
        helper.setText(R.id.item_teacher_integral, item.getStudyIntegral());
        if (item.getLockState().equals("1")) {
            helper.setVisible(R.id.item_teacher_lock,true).setText(R.id.item_course_teacher_name, item.getCoursewareName());

            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidKit.showToast(activity, "任务暂未解锁");
                }
            });
        } else {
            helper.setVisible(R.id.item_teacher_lock,false).setText(R.id.item_course_teacher_name, item.getCoursewareName());

            helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ObserverDTO dto = new ObserverDTO();
                    dto.setPosition(position);
                    // Read when tapped, so it reflects the row's current place rather than its
                    // place at bind time.
                    dto.setIndex(helper.getAdapterPosition());
                    dto.setType(1);
                    SubjectManager.getInstance().sendMsg(MonitorConfig.TEACHER_EVALUATE, dto);
                }
            });
        }

        // Status "1" shows done: pink "完成", the check mark, and the points hidden. Status "2"
        // shows pending: "0/1" with the points visible. Any other value sets none of these views,
        // so a recycled row keeps the previous item's status.
        switch (item.getStudyStatus()) {
            case "1":
                helper.setText(R.id.item_teacher_status, "完成")
                        .setTextColor(R.id.item_teacher_status, activity.getResources().getColor(R.color.color_pink))
                        .setBackgroundRes(R.id.item_teacher_status_bar, R.mipmap.status_bar);
                helper.getView(R.id.item_teacher_true).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_teacher_integral_rl).setVisibility(View.GONE);

                break;
            case "2":
                helper.setText(R.id.item_teacher_status, "0/1")
                        .setTextColor(R.id.item_teacher_status, activity.getResources().getColor(R.color.colorGray))
                        .setBackgroundRes(R.id.item_teacher_status_bar, R.drawable.shape_common_btn_empty_bg2);
                helper.getView(R.id.item_teacher_true).setVisibility(View.GONE);
                helper.getView(R.id.item_teacher_integral_rl).setVisibility(View.VISIBLE);

                break;
        }
    }
}
