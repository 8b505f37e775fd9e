/*
 * Lists word cards, each showing its English text and a rounded image loaded through GlideUtil
 * with radius 40. Taps are forwarded by position to the listener set through setOnClickListener.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.WordCardDTO;
import cn.telriza.zpstock.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class WordCardDetailsAdapter extends RecyclerView.Adapter<WordCardDetailsAdapter.MyViewHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which is kept as is.
     */
    private List<WordCardDTO.DataBeanX.DataBean> list = new ArrayList<>();
    private Context context;

    public WordCardDetailsAdapter(List<WordCardDTO.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public WordCardDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.word_card_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.wordCardDetailTitle.setText(list.get(position).getEnCard());
        GlideUtil.LoadRoundedCorners(context,list.get(position).getImgUrl(),holder.wordCardDetailBg,40);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap, since it is called without a null
                // check; position is the one captured when this row was bound.
                onClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.word_card_detail_bg)
        ImageView wordCardDetailBg;
        @BindView(R.id.word_card_detail_title)
        TextView wordCardDetailTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife locates WordCardDetailsAdapter$MyViewHolder_ViewBinding by name, which
            // fills wordCardDetailBg and wordCardDetailTitle.
            ButterKnife.bind(this,itemView);
        }
    }

    //第一步：定义接口
    public interface onClickListener {
        /**
         * Called with the bound position when a row is tapped.
         */
        public void onItemClick(int position);
        /**
         * Implementers must supply this as well, though the bindings here call only onItemClick.
         */
        public void onItemLongClick(int position);
    }

    //第二步：定义接口类型变量
    private onClickListener onClickListener;

    //第三步:设置接口类型的set方法
    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
