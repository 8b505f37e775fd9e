/*
 * Binds leaf-video course entries to item_leaves_video rows through BaseQuickAdapter. For each
 * row, convert tints the type badge with the item's colour, loads the rounded cover and fills the
 * text fields. It then lets the lock state choose the overlay and the click action. An unlocked
 * row shows a done mark or the points panel from its study status, and its click either toasts
 * that there is no video or starts ClassVideoActivity with the item, a source tag and two indices.
 * A locked row shows the lock overlay and its click only toasts.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.video.ClassVideoActivity;
import cn.telriza.zpstock.configs.MonitorConfigType;
import cn.telriza.zpstock.dto.CourseListDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.DipAndPx;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each row is built from one LeavesVideoListBean, and the item layout must hold every view id that
 * convert looks up.
 */
public class LeavesVideoAdapter extends BaseQuickAdapter<CourseListDTO.DataBean.StatusMapBean.LeavesVideoListBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Index supplied by the caller and forwarded unchanged as the "position" extra, kept apart
     * from the row's own index.
     */
    private int position;

    public LeavesVideoAdapter(Activity activity, int position, List<CourseListDTO.DataBean.StatusMapBean.LeavesVideoListBean> data) {
        super(R.layout.item_leaves_video, data);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseListDTO.DataBean.StatusMapBean.LeavesVideoListBean item) {
        GradientDrawable gradientDrawable;
        TextView textView = helper.getView(R.id.item_major);
        // Recolours the badge's own background; mutate() keeps the colour off the other rows that
        // share the drawable. The layout must give item_major a shape background, or this cast
        // throws ClassCastException.
        gradientDrawable = (GradientDrawable) textView.findViewById(R.id.item_major).getBackground().mutate();
        // colourId must be hex digits without the hash, e.g. "FF8800" becomes "#FF8800"; a
        // malformed value makes Color.parseColor throw IllegalArgumentException.
        int color = Color.parseColor("#" + item.getColourId());// 根据传过来的color Id动态设置主题颜色
        gradientDrawable.setColor(color);
        // The 15 dp corner radius is converted to pixels so the corners keep the same size across
        // screen densities.
        GlideUtil.LoadRoundedCorners(activity, item.getPicUrl(), helper.getView(R.id.item_course_direct_bg), DipAndPx.dip2px(activity, 15));
        helper.setText(R.id.item_major, item.getCourseType())
                .setText(R.id.item_direct_fish_timer, item.getLeavesPackageType())
                .setText(R.id.item_course_direct_name, item.getLeavesBookName())
                .setText(R.id.item_direct_integral, item.getStudyIntegral());

        FrameLayout frameLayout = helper.getView(R.id.item_direct_lock);
        // A String switch throws NullPointerException on a null lockState; values other than "0"
        // and "1" change neither the lock overlay nor the click listener.
        switch (item.getLockState()) {
            case "0":
                frameLayout.setVisibility(View.GONE);
                // Only "1" and "2" change the two panels; any other status leaves them as they
                // are.
                switch (item.getStudyStatus()) {
                    case "1"://已完成
                        helper.getView(R.id.item_direct_integral_rl).setVisibility(View.GONE);
                        helper.getView(R.id.item_direct_true).setVisibility(View.VISIBLE);
                        break;
                    case "2"://未完成
                        helper.getView(R.id.item_direct_integral_rl).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_direct_true).setVisibility(View.GONE);
                        break;
                }
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty video URL means there is nothing to play, so the row toasts
                        // instead of opening the player.
                        if (item.getVideoUrl().equals("")) {
                            AndroidKit.showToast(activity, "暂无视频");
                        } else {
                            Bundle bundle = new Bundle();
                            // The whole item goes into the bundle under "object", so the bean type
                            // must be Serializable for putSerializable to accept it.
                            bundle.putSerializable("object", item);
                            Intent intent = new Intent(activity, ClassVideoActivity.class);
                            intent.putExtras(bundle);
                            intent.putExtra("from", MonitorConfigType.Leaves_Video);
                            intent.putExtra("position", position);
                            // The adapter position is read when the row is clicked, not when it is
                            // bound, so it follows later moves; RecyclerView returns NO_POSITION
                            // (-1) while an update is pending.
                            intent.putExtra("index", helper.getAdapterPosition());
                            activity.startActivity(intent);
                        }
                    }
                });
                break;
            case "1":
                frameLayout.setVisibility(View.VISIBLE);
                helper.getView(R.id.item_direct_integral_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_direct_true).setVisibility(View.GONE);
                // This listener replaces any listener set when the view was bound to an unlocked
                // item, so tapping a locked row only shows a toast.
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidKit.showToast(activity, "任务暂未解锁");
                    }
                });
                break;
        }
    }
}
