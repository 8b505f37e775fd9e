/*
 * Shows course preview rows in a RecyclerView. Each row is inflated from course_information_layout
 * into a MyViewHolder whose views ButterKnife binds. onBindViewHolder fills in the name and study
 * integral, shows or hides the lock overlay by lock state, and styles icon, title and status by
 * subject type and study status. Clicks on unlocked rows go to the listener set through
 * setOnClickListener, which receives the row position.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.CourseListDTO;

import java.util.ArrayList;
import java.util.List;

public class CourseInformationAdapter extends RecyclerView.Adapter<CourseInformationAdapter.MyViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which the adapter keeps and reads
     * by index; getItemCount returns its size.
     */
    private List<CourseListDTO.DataBean.StatusMapBean.PreviewCourseListBean> list = new ArrayList<>();
    private Context context;
    /**
     * Called from onClick with no null check, so it has to be set before an unlocked row can be
     * clicked.
     */
    private CourseInformationAdapter.onClickListener onClickListener;

    public CourseInformationAdapter(List<CourseListDTO.DataBean.StatusMapBean.PreviewCourseListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CourseInformationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.course_information_layout, parent, false);
        return new CourseInformationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseInformationAdapter.MyViewHolder holder, final int position) {
        holder.itemCourseVideoName.setText(list.get(position).getCoursewareName());
        holder.itemCoursePreviewIntegral.setText(list.get(position).getStudyIntegral());

        // The lock state is compared with equals, so getLockState must not return null. A value
        // other than "1" or "0" changes neither the overlay nor the listener, so the recycled
        // holder keeps the settings of its last row.
        if (list.get(position).getLockState().equals("1")) {
            holder.itemReviewLock.setVisibility(View.VISIBLE);
            // A locked row clears its listener, so a recycled holder cannot keep the click of an
            // unlocked row.
            holder.itemView.setOnClickListener(null);
        } else if (list.get(position).getLockState().equals("0")) {
            holder.itemReviewLock.setVisibility(View.GONE);
            // Only unlocked items ("0") get a click listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound; it is not read again
                    // at click time.
                    onClickListener.onItemClick(position);
                }
            });
        }
        // Subject "1" is the word preview. For study status "1", the row shows done with pink
        // text, the status-bar image and the check mark, and hides the integral row. For "2", it
        // shows "0/1" in gray on the empty button background, hides the check and shows the
        // integral row.
        if (list.get(position).getSubjectType().equals("1")) {
            holder.itemPreviewImg.setImageResource(R.mipmap.review_words);
            holder.itemPreviewTitle.setText("预习课程单词");
            if (list.get(position).getStudyStatus().equals("1")) {
                holder.itemPreviewStatus.setText("完成");
                holder.itemPreviewStatus.setTextColor(context.getResources().getColor(R.color.color_pink));
                holder.itemPreviewStatusBar.setBackground(context.getResources().getDrawable(R.mipmap.status_bar));
                holder.itemPreviewTrue.setVisibility(View.VISIBLE);
                holder.itemPreviewIntegralRl.setVisibility(View.GONE);
            } else if (list.get(position).getStudyStatus().equals("2")) {
                holder.itemPreviewStatus.setText("0/1");
                holder.itemPreviewStatus.setTextColor(context.getResources().getColor(R.color.colorGray));
                holder.itemPreviewStatusBar.setBackground(context.getResources().getDrawable(R.drawable.shape_common_btn_empty_bg2));
                holder.itemPreviewTrue.setVisibility(View.GONE);
                holder.itemPreviewIntegralRl.setVisibility(View.VISIBLE);
            }

        } else if (list.get(position).getSubjectType().equals("2")) {
            // Subject "2" is the video preview and, like the word preview, is styled whatever its
            // lock state.
            holder.itemPreviewImg.setImageResource(R.mipmap.preview_video_ico);
            holder.itemPreviewTitle.setText("预习课程视频");
            if (list.get(position).getStudyStatus().equals("1")) {
                holder.itemPreviewStatus.setText("完成");
                holder.itemPreviewStatus.setTextColor(context.getResources().getColor(R.color.color_pink));
                holder.itemPreviewStatusBar.setBackground(context.getResources().getDrawable(R.mipmap.status_bar));
                holder.itemPreviewTrue.setVisibility(View.VISIBLE);
                holder.itemPreviewIntegralRl.setVisibility(View.GONE);
            } else if (list.get(position).getStudyStatus().equals("2")) {
                holder.itemPreviewStatus.setText("0/1");
                holder.itemPreviewStatus.setTextColor(context.getResources().getColor(R.color.colorGray));
                holder.itemPreviewStatusBar.setBackground(context.getResources().getDrawable(R.drawable.shape_common_btn_empty_bg2));
                holder.itemPreviewTrue.setVisibility(View.GONE);
                holder.itemPreviewIntegralRl.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views; the constructor binds the nine annotated fields, so all of them are
     * non-null once it returns.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_video_name)
        TextView itemCourseVideoName;
        @BindView(R.id.item_course_preview_integral)
        TextView itemCoursePreviewIntegral;
        @BindView(R.id.item_preview_img)
        ImageView itemPreviewImg;
        @BindView(R.id.item_preview_title)
        TextView itemPreviewTitle;
        @BindView(R.id.item_preview_lock)
        RelativeLayout itemReviewLock;
        @BindView(R.id.item_preview_status_bar)
        TextView itemPreviewStatusBar;
        @BindView(R.id.item_preview_status)
        TextView itemPreviewStatus;
        @BindView(R.id.item_preview_true)
        ImageView itemPreviewTrue;
        @BindView(R.id.item_preview_integral_rl)
        LinearLayout itemPreviewIntegralRl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * onItemClick receives the adapter position captured when the clicked row was last bound.
     */
    public interface onClickListener {
        void onItemClick(int positon);
    }

    /**
     * Replaces any earlier listener. Rows bound before this call still reach the new one, because
     * onClick reads the field at click time.
     */
    public void setOnClickListener(CourseInformationAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
