/*
 * Shows TypeDTO type names as chips, yellow when the item's selected flag is 1 and gray otherwise.
 * Each tap's position goes to the listener set with setOnClickListener. Only the background
 * follows selection; the text color is not set here.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.TypeDTO;

import java.util.List;

public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, so the caller's later edits to this list are what gets bound.
     */
    private List<TypeDTO> typeDTOS;
    private onClickListener onClickListener;

    public DeviceTypeAdapter(List<TypeDTO> typeDTOS, Context context) {
        this.typeDTOS = typeDTOS;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.device_type_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.curriculum_type.setText(typeDTOS.get(position).getType());

        if (typeDTOS.get(position).getSelected() == 1) {
            holder.curriculum_type.setBackground(context.getResources().getDrawable(R.drawable.text_bg_yellow));
        } else {
            holder.curriculum_type.setBackground(context.getResources().getDrawable(R.drawable.gray_bg));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time and changes no flag. The caller must
                // update selected and refresh before the highlight moves, and a listener must be
                // set before the first tap.
                onClickListener.onItemClick(position);
            }
        });


    }


    public void setOnClickListener(onClickListener listener) {
        this.onClickListener = listener;
    }

    public interface onClickListener {
        void onItemClick(int position);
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
        return typeDTOS.size();
    }
}
