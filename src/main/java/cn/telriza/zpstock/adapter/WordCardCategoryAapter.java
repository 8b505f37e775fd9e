/*
 * Lists level categories as text chips, yellow when the item's selected flag is 1 and gray
 * otherwise. Each tap is passed, with its position and item view, to the listener set through
 * setOnClickListener. The adapter itself changes no selection, so the listener must update the
 * flags and refresh the list for the colours to move.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.QueryLevelDTO;

import java.util.List;

//词卡顶部分类适配器
public class WordCardCategoryAapter extends RecyclerView.Adapter<WordCardCategoryAapter.MyViewHolder> {
    private List<QueryLevelDTO.DataBeanX.DataBean> list;
    private Context context;

    public WordCardCategoryAapter(List<QueryLevelDTO.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.word_card_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        myViewHolder.wordCardCategoryItemText.setText(list.get(position).getLevelKey());
        // Any value other than 1, including 0, gets the gray background.
        if (list.get(position).getSelected() == 1) {
            myViewHolder.wordCardCategoryItemText.setBackground(context.getResources().getDrawable(R.drawable.text_bg_yellow));
        } else {
            myViewHolder.wordCardCategoryItemText.setBackground(context.getResources().getDrawable(R.drawable.gray_bg));
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must be called before the first tap, because the listener
                // field is used without a null check; position is the value captured at bind time.
                onClickListener.onItemClick(position,myViewHolder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.word_card_category_item_text)
        TextView wordCardCategoryItemText;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the WordCardCategoryAapter$MyViewHolder_ViewBinding class by name
            // and fills wordCardCategoryItemText.
            ButterKnife.bind(this,itemView);
        }
    }

    //第一步：定义接口
    public interface onClickListener {
        /**
         * Receives the tapped position and the row's root view.
         */
        public void onItemClick(int position,View view);
    }

    //第二步：定义接口类型变量
    private onClickListener onClickListener;

    //第三步:设置接口类型的set方法
    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
