/*
 * Binds word-card units to cells showing level, unit and lesson, the card count and a rounded
 * cover. The lock state decides what a tap does. A locked unit shows an overlay and a toast. An
 * unlocked unit opens StudyWordActivity when it holds at least one card and otherwise shows a long
 * toast.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.study.StudyWordActivity;
import cn.telriza.zpstock.dto.QueryLevelUnitAllDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的单词 词卡适配器
 */
public class WordCardAdapter extends BaseQuickAdapter<QueryLevelUnitAllDTO.DataBeanX.DataBean,BaseViewHolder> {

    private Activity activity;

    public WordCardAdapter(Activity activity, @Nullable List<QueryLevelUnitAllDTO.DataBeanX.DataBean> data){
        super(R.layout.word_card_item, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryLevelUnitAllDTO.DataBeanX.DataBean item) {
        // The title joins level, unit and lesson with single spaces, e.g. "L1", "U2" and "3" give
        // "L1 U2 3"; the count becomes text by appending "".
        helper.setText(R.id.word_card_title, item.getLevel()+" "+item.getUnit()+" "+item.getLesson())
                .setText(R.id.word_card_size, item.getCardNum()+"");

        GlideUtil.LoadRoundedCorners(activity, item.getImgUrl(), helper.getView(R.id.word_card_bg), 60);

        // Only "1" and "0" set a listener; any other state keeps the overlay and listener bound to
        // this view for an earlier item.
        switch (item.getLockState()) {
            case "1":
                helper.getView(R.id.item_preview_lock).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidKit.showToast(activity, "学习内容暂未解锁");
                    }
                });

                break;
            case "0":
                helper.getView(R.id.item_preview_lock).setVisibility(View.GONE);
                helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checked at tap time, so a count of zero or less never starts the
                        // activity.
                        if (item.getCardNum() > 0) {
                            Intent intent = new Intent(activity, StudyWordActivity.class);
                            intent.putExtra("coursewareRelationId", item.getId());
                            intent.putExtra("bookName", item.getCourseware_name());
                            activity.startActivity(intent);
                        } else {
                            AndroidKit.showToastLong(activity,"暂无单词");
                        }
                    }
                });
                break;
        }
    }
}
