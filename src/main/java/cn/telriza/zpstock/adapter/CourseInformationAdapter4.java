/*
 * Shows teacher-evaluation entries in a RecyclerView using course_evaluate_teacher_layout rows.
 * Each bind writes the name and points, and uses the lock state to show the overlay and disable
 * taps, or to hide it and report taps by position to the listener. It then uses the study status
 * to style the status text, bar, done mark and points area. Values other than the ones checked
 * leave the recycled holder's views as they were, so the listener must be set before an unlocked
 * row is tapped.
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

public class CourseInformationAdapter4 extends RecyclerView.Adapter<CourseInformationAdapter4.MyViewHolder>{

    /**
     * Caller's list, kept by reference. Binds and the item count read it directly.
     */
    private List<CourseListDTO.DataBean.StatusMapBean.EvaluateTeacherList> list;
    private Context context;
    private onClickListener onClickListener;

    public CourseInformationAdapter4( List<CourseListDTO.DataBean.StatusMapBean.EvaluateTeacherList> list, Context context){
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params.
        View view= LayoutInflater.from(context).inflate(R.layout.course_evaluate_teacher_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.itemCourseTeacherName.setText(list.get(position).getCoursewareName());
        holder.itemTeacherIntegral.setText(list.get(position).getStudyIntegral());
        // "1" shows the overlay and clears any tap handler left on a recycled row. "0" hides the
        // overlay and installs a handler. Other values change neither.
        if (list.get(position).getLockState().equals("1")){
            holder.itemTeacherLock.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        }else if (list.get(position).getLockState().equals("0")){
            holder.itemTeacherLock.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the listener field at tap time and passes the position captured at
                    // bind.
                    onClickListener.onItemClick(position);
                }
            });
        }
        // Status "1" shows "完成" in pink on the status_bar image, shows the done mark and hides the
        // points. Status "2" shows "0/1" in gray on the empty button shape, hides the mark and
        // shows the points.
        if (list.get(position).getStudyStatus().equals("1")){
            holder.itemTeacherStatus.setText("完成");
            holder.itemTeacherStatus.setTextColor(context.getResources().getColor(R.color.color_pink));
            holder.itemTeacherStatusBar.setBackground(context.getResources().getDrawable(R.mipmap.status_bar));
            holder.itemTeacherTrue.setVisibility(View.VISIBLE);
            holder.itemTeacherIntegralRl.setVisibility(View.GONE);
        }else if (list.get(position).getStudyStatus().equals("2")){
            holder.itemTeacherStatus.setText("0/1");
            holder.itemTeacherStatus.setTextColor(context.getResources().getColor(R.color.colorGray));
            holder.itemTeacherStatusBar.setBackground(context.getResources().getDrawable(R.drawable.shape_common_btn_empty_bg2));
            holder.itemTeacherTrue.setVisibility(View.GONE);
            holder.itemTeacherIntegralRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_course_teacher_name)
        TextView itemCourseTeacherName;
        @BindView(R.id.item_teacher_lock)
        RelativeLayout itemTeacherLock;
        @BindView(R.id.item_teacher_integral)
        TextView itemTeacherIntegral;
        @BindView(R.id.item_teacher_status_bar)
        TextView itemTeacherStatusBar;
        @BindView(R.id.item_teacher_status)
        TextView itemTeacherStatus;
        @BindView(R.id.item_teacher_true)
        ImageView itemTeacherTrue;
        @BindView(R.id.item_teacher_integral_rl)
        LinearLayout itemTeacherIntegralRl;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Sets the listener that rows which are already bound will also use, because they read the
     * field when tapped.
     */
    public void setOnClickListener(CourseInformationAdapter4.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener{
        void onItemClick(int position);
    }
}
