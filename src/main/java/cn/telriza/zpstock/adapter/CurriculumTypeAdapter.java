/*
 * Shows course-package labels as selectable chips and reports taps, by position, to a listener set
 * through setOnClickListener. A package whose selected flag is 1 is drawn with the yellow
 * background and color_black_white text; any other value gets the gray background and dark text.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.CourseSelectionDTO;

import java.util.List;

public class CurriculumTypeAdapter extends RecyclerView.Adapter<CurriculumTypeAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. Changes the caller makes to this list appear once the adapter
     * is notified.
     */
    private List<CourseSelectionDTO.DataBean.CoursePackagesBean> selectionDTOList;
    private onClickListener onClickListener;

    public CurriculumTypeAdapter(List<CourseSelectionDTO.DataBean.CoursePackagesBean> selectionDTOList, Context context) {
        this.selectionDTOList = selectionDTOList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.curriculum_type_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.curriculum_type.setText(selectionDTOList.get(position).getProLabel());
        if (selectionDTOList.get(position).getSelected() == 1) {
            holder.curriculum_type.setBackground(context.getResources().getDrawable(R.drawable.text_bg_yellow));
            holder.curriculum_type.setTextColor(context.getResources().getColor(R.color.color_black_white));
        } else {
            holder.curriculum_type.setBackground(context.getResources().getDrawable(R.drawable.gray_bg));
            holder.curriculum_type.setTextColor(context.getResources().getColor(R.color.color_black_333333));
        }
        // A tap changes no selected flag; it only passes the bound position on. The highlight
        // therefore moves only after the list is updated and the row rebound. setOnClickListener
        // must be called before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onItemClick(position);
            }
        });


    }


    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }

    public interface onClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView curriculum_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            curriculum_type = itemView.findViewById(R.id.curriculum_type);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so its size must match what the adapter was last
        // notified of.
        return selectionDTOList.size();
    }



}
