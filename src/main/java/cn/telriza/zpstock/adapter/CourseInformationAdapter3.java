/*
 * Shows review-course entries in a RecyclerView using course_review_layout rows. Each bind writes
 * the name and points, shows or hides the lock overlay from the lock state, and sets the status
 * text, colour, bar background, done mark and points area from the study status. Values other than
 * the ones checked leave the recycled holder's views unchanged.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.CourseListDTO;

import java.util.List;

public class CourseInformationAdapter3 extends RecyclerView.Adapter<CourseInformationAdapter3.MyViewHolder>{

    /**
     * Caller's list, kept by reference. Its size is the item count.
     */
    private List<CourseListDTO.DataBean.StatusMapBean.ReviewCourseListBean> list;
    private Context context;
    private onClickListener onClickListener;

    public CourseInformationAdapter3(List<CourseListDTO.DataBean.StatusMapBean.ReviewCourseListBean> list, Context context){
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.course_review_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemCourseReviewName.setText(list.get(position).getCoursewareName());
        holder.itemReviewIntegral.setText(list.get(position).getStudyIntegral());
        // "1" shows the lock overlay and "0" hides it. Here the lock state never touches tap
        // handling.
        if (list.get(position).getLockState().equals("1")){
            holder.itemReviewLock.setVisibility(View.VISIBLE);
        }else if (list.get(position).getLockState().equals("0")){
            holder.itemReviewLock.setVisibility(View.GONE);
        }
        // Status "1" shows "完成" in pink on the status_bar image, shows the done mark and hides the
        // points. Status "2" shows "0/1" in gray on the empty button shape, hides the mark and
        // shows the points.
        if (list.get(position).getStudyStatus().equals("1")){
            holder.itemReviewStatus.setText("完成");
            holder.itemReviewStatus.setTextColor(context.getResources().getColor(R.color.color_pink));
            holder.itemReviewStatusBar.setBackground(context.getResources().getDrawable(R.mipmap.status_bar));
            holder.itemReviewTrue.setVisibility(View.VISIBLE);
            holder.itemReviewIntegralRl.setVisibility(View.GONE);
        }else if (list.get(position).getStudyStatus().equals("2")){
            holder.itemReviewStatus.setText("0/1");
            holder.itemReviewStatus.setTextColor(context.getResources().getColor(R.color.colorGray));
            holder.itemReviewStatusBar.setBackground(context.getResources().getDrawable(R.drawable.shape_common_btn_empty_bg2));
            holder.itemReviewTrue.setVisibility(View.GONE);
            holder.itemReviewIntegralRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_course_review_name)
        TextView itemCourseReviewName;
        @BindView(R.id.item_review_lock)
        RelativeLayout itemReviewLock;
        @BindView(R.id.item_review_integral)
        TextView itemReviewIntegral;
        @BindView(R.id.item_review_status_bar)
        TextView itemReviewStatusBar;
        @BindView(R.id.item_review_status)
        TextView itemReviewStatus;
        @BindView(R.id.item_review_true)
        ImageView itemReviewTrue;
        @BindView(R.id.item_review_integral_rl)
        LinearLayout itemReviewIntegralRl;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Stores the callback under the same interface shape as the other course adapters.
     */
    public void setOnClickListener(CourseInformationAdapter3.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener{
        void onItemClick(int position);
    }
}
