/*
 * Shows one course day's reading entries as rows with a cover image, name and study points, styled
 * by lock state and study status. Unlocked rows ("0") hide the lock overlay and use the done look
 * for status "1" or the pending "0/1" look for status "2". Tapping an unlocked row opens
 * ReadActivity with the item's fields, the outer day position and this row's index. Locked rows
 * ("1") show the overlay and the pending look, and a tap only shows a toast.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.ReadActivity;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeavesLearnAdapter extends BaseQuickAdapter<CourseListDTO.DataBean.StatusMapBean.LeavesLearnListBean, BaseViewHolder> {

    private Activity activity;
    /**
     * The HomeAdapter row index of the day that owns this list. It goes to ReadActivity as
     * "position", next to the row's own "index".
     */
    private int position;

    public LeavesLearnAdapter(Activity activity, int position, List<CourseListDTO.DataBean.StatusMapBean.LeavesLearnListBean> leavesLearnList) {
        super(R.layout.course_information_layout, leavesLearnList);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListDTO.DataBean.StatusMapBean.LeavesLearnListBean item) {
        RelativeLayout item_preview_lock = helper.getView(R.id.item_preview_lock);
        GlideUtil.loadImg(activity, item.getLeavesBookImg(), helper.getView(R.id.item_preview_img));
        helper.setText(R.id.item_course_video_name, item.getLeavesBookName())
                .setText(R.id.item_course_preview_integral, item.getStudyIntegral());

        // Both branches set the lock overlay, item_preview_true, item_preview_integral_rl, the
        // status text and the tap listener, because a recycled row keeps whatever the previously
        // bound item set.
        switch (item.getLockState()) {
            case "0":
                item_preview_lock.setVisibility(View.GONE);
                // Only statuses "1" and "2" change the row's style.
                switch (item.getStudyStatus()) {
                    case "1":
                        helper.getView(R.id.item_preview_true).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.GONE);
                        helper.setText(R.id.item_preview_status, "完成")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.color_pink))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.mipmap.status_bar);
                        break;
                    case "2":
                        helper.getView(R.id.item_preview_true).setVisibility(View.GONE);
                        helper.getView(R.id.item_preview_integral_rl).setVisibility(View.VISIBLE);
                        // A recycled view may still carry the done styling.
                        helper.setText(R.id.item_preview_status, "0/1")
                                .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.colorGray))
                                .setBackgroundRes(R.id.item_preview_status_bar, R.drawable.shape_common_btn_empty_bg2);
                        break;
                }
                // A new listener is created on each bind and captures this item, so the extras
                // always describe the row currently shown.
                helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ReadActivity.class);
                        intent.putExtra("frome", "");
                        // "url" carries the same getLeavesBookImg value that is loaded as the
                        // cover image.
                        intent.putExtra("url", item.getLeavesBookImg());
                        // Appending "" makes the relation id a String extra.
                        intent.putExtra("coursewareRelationId", item.getCoursewareRelationId() + "");
                        intent.putExtra("studyIntegral", item.getStudyIntegral());
                        intent.putExtra("studyStatus", item.getStudyStatus());
                        intent.putExtra("position", position);
                        // getAdapterPosition() is read at tap time, not at bind time, so it
                        // reflects the row's current place. For example, with position 2 and the
                        // fourth row tapped, ReadActivity gets position 2 and index 3.
                        intent.putExtra("index", helper.getAdapterPosition());
                        intent.putExtra("bookName", item.getLeavesBookName());
                        intent.putExtra("orderSn",item.getOrderSn());
                        activity.startActivity(intent);
                    }
                });
                break;
            case "1":
                // Locked rows use the pending look whatever their studyStatus, with the lock
                // overlay shown on top.
                item_preview_lock.setVisibility(View.VISIBLE);
                helper.getView(R.id.item_preview_true).setVisibility(View.GONE);
                helper.getView(R.id.item_preview_integral_rl).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_preview_status, "0/1")
                        .setTextColor(R.id.item_preview_status, activity.getResources().getColor(R.color.colorGray))
                        .setBackgroundRes(R.id.item_preview_status_bar, R.drawable.shape_common_btn_empty_bg2);
                // Replacing the listener here drops any ReadActivity listener left on this view by
                // an unlocked item bound earlier.
                helper.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AndroidKit.showToast(activity, "任务暂未解锁");
                    }
                });
                break;
        }
    }
}
