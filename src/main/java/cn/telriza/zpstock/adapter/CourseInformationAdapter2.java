/*
 * Shows direct-course entries in a RecyclerView, one course_direct_layout row per entry.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its views. onBindViewHolder then fills
 * the text, loads the picture with Glide, sets the lock overlay and tap handling from the lock
 * state, and picks a finished or unfinished look by comparing the entry's current time with its
 * class end time. Taps on unlocked rows report their position to the listener given to
 * setOnClickListener, so that listener must be set before such a row can be tapped. The adapter
 * keeps the caller's list itself rather than a copy.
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
import cn.telriza.zpstock.util.DateAndTimeUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class CourseInformationAdapter2 extends RecyclerView.Adapter<CourseInformationAdapter2.MyViewHolder>{

    /**
     * Backing entries. getItemCount and every bind read this list directly, so changes to it show
     * only after the adapter is notified.
     */
    private List<CourseListDTO.DataBean.StatusMapBean.DirectCourseListBean> list;
    private Context context;
    private onClickListener onClickListener;

    public CourseInformationAdapter2(List<CourseListDTO.DataBean.StatusMapBean.DirectCourseListBean> list, Context context){
        this.list=list;
        this.context=context;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to the RecyclerView to add the row.
        View view= LayoutInflater.from(context).inflate(R.layout.course_direct_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemCourseDirectName.setText(list.get(position).getCoursewareName());
        holder.itemCourseDirectTimer.setText(list.get(position).getClassDate());
        holder.itemDirectIntegral.setText(list.get(position).getStudyIntegral());
        holder.itemMajor.setText(list.get(position).getCourseType());
        Glide.with(context).load(list.get(position).getPicUrl()).into( holder.itemCourseDirectBg);
        // Lock state "1" shows the overlay and removes any tap handler a recycled holder still
        // carries. "0" hides the overlay and installs a handler. Any other value leaves both as
        // the recycled holder had them.
        if (list.get(position).getLockState().equals("1")){
            holder.itemDirectLock.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        }else if (list.get(position).getLockState().equals("0")){
            holder.itemDirectLock.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at tap time, so a listener set after binding is
                    // still used. The position is the one captured when the row was last bound.
                    onClickListener.onItemClick(position);
                }
            });
        }

        //判断课程状态
        String nowDateTime =list.get(position).getNowDateTime();
        String awaitAnswerTime=list.get(position).getEndTime();
        // The end moment is the clr date, one space, then the end time: clrDate D and endTime T
        // give "D T". Only a timeCompare result of 1 takes the finished branch. Every other result
        // takes the unfinished branch.
        int s =DateAndTimeUtil.timeCompare(nowDateTime, list.get(position).getClrDate()+ " " + awaitAnswerTime);
        if (s==1){
            holder.itemCourseDirectTimer.setVisibility(View.GONE);
            // Finished rows hide the class-time line and reuse this text view for a message saying
            // the course is done and its replay can be tapped.
            holder.itemDirectFishTimer.setText("已完成课程，点击查看课程回放");
            // Status "1" shows the done mark and hides points and the absent label; status "2"
            // hides points and then picks absent or done from the course scale. Any other status
            // leaves these views as the recycled holder had them.
            if (list.get(position).getStudyStatus().equals("1")){
                holder.itemDirectTrue.setVisibility(View.VISIBLE);
                holder.itemDirectIntegralRl.setVisibility(View.GONE);
                holder.itemDirectAbsent.setVisibility(View.GONE);
            }else if (list.get(position).getStudyStatus().equals("2")){
                holder.itemDirectIntegralRl.setVisibility(View.GONE);
                holder.itemDirectTrue.setVisibility(View.GONE);
                if (list.get(position).getCourseScale().equals("1")){
                    holder.itemDirectAbsent.setVisibility(View.VISIBLE);
                }else {
                    holder.itemDirectAbsent.setVisibility(View.GONE);
                    holder.itemDirectTrue.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // An unfinished course restores every view the finished branch may have changed on a
            // recycled holder.
            holder.itemCourseDirectTimer.setVisibility(View.VISIBLE);
            // Puts back the "Course time:" label that the finished branch replaces.
            holder.itemDirectFishTimer.setText("课程时间:");
            holder.itemDirectIntegralRl.setVisibility(View.VISIBLE);
            holder.itemDirectTrue.setVisibility(View.GONE);
            holder.itemDirectAbsent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_course_direct_name)
        TextView itemCourseDirectName;
        @BindView(R.id.item_course_direct_bg)
        ImageView itemCourseDirectBg;
        @BindView(R.id.item_course_direct_timer)
        TextView itemCourseDirectTimer;
        @BindView(R.id.item_direct_integral)
        TextView itemDirectIntegral;
        @BindView(R.id.item_direct_lock)
        RelativeLayout itemDirectLock;
        @BindView(R.id.item_direct_true)
        ImageView itemDirectTrue;
        @BindView(R.id.item_direct_integral_rl)
        LinearLayout itemDirectIntegralRl;
        @BindView(R.id.item_direct_fish_timer)
        TextView itemDirectFishTimer;
        @BindView(R.id.item_major)
        TextView itemMajor;
        @BindView(R.id.item_direct_absent)
        TextView itemDirectAbsent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Replaces the listener that taps on unlocked rows are reported to.
     */
    public void setOnClickListener(CourseInformationAdapter2.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for taps on unlocked rows. It receives the adapter position the row was bound at.
     */
    public interface onClickListener{
        void onItemClick(int position);
    }
}
