/*
 * Shows one tab per QueryLevelDTO entry, using word_card_category_item rows, and highlights the
 * entry whose selected is 1. Taps go to the listener given to setOnClickListener, with the
 * position and the row view. The adapter never changes selected itself. To move the highlight, the
 * caller must update the flags in the shared list and then refresh the adapter.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.QueryLevelDTO;

import java.util.List;

//词卡顶部单元适配器
public class WordCardUnitsAadapter extends RecyclerView.Adapter<WordCardUnitsAadapter.MyViewHolder> {
    /**
     * Unit tabs above the word cards, shown by getProValue(); the selected unit gets a yellow
     * background and the others gray. Uses the same item layout as WordCardCategoryAapter.
     */
    private List<QueryLevelDTO.DataBeanX.DataBean> list;
    /**
     * Used to inflate rows and to resolve the two background drawables.
     */
    private Context context;

    public WordCardUnitsAadapter(List<QueryLevelDTO.DataBeanX.DataBean> list, Context context) {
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
        myViewHolder.wordCardCategoryItemText.setText(list.get(position).getProValue());
        // Any selected value other than 1 gets the gray background. Both branches set a
        // background, so a recycled row never keeps the highlight of a unit it showed before.
        if (list.get(position).getSelected() == 1) {
            myViewHolder.wordCardCategoryItemText.setBackground(context.getResources().getDrawable(R.drawable.text_bg_yellow));
        } else {
            myViewHolder.wordCardCategoryItemText.setBackground(context.getResources().getDrawable(R.drawable.gray_bg));
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must be called before rows can be tapped. The position passed
                // is the one captured at bind time.
                onClickListener.onItemClick(position, myViewHolder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the number of tabs.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView wordCardCategoryItemText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up directly, so no separate ButterKnife binding class is needed.
            wordCardCategoryItemText = itemView.findViewById(R.id.word_card_category_item_text);
        }
    }

    public interface onClickListener {
        public void onItemClick(int position, View view);
    }

    private onClickListener onClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
