/*
 * Binds book items to list cells. Each cell gets a title, a cover image loaded through GlideUtil,
 * and a square size shared by the cover and its lock overlay. Two flags show or hide the read
 * badge and the lock. The square side is computed once in the constructor and reused for every
 * cell.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.TranslatorDTO;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TranslatorAdapter extends BaseQuickAdapter<TranslatorDTO.DataBeanX.DataBean.DataListBean, BaseViewHolder> {

    private Activity activity;
    private int coverSize;


    public TranslatorAdapter(Activity activity, List<TranslatorDTO.DataBeanX.DataBean.DataListBean> data) {
        super(R.layout.item_translator, data);
        this.activity = activity;
        // Screen width less 70, split three ways with integer division; a width of 1080 gives 1010
        // / 3 = 336.
        coverSize = (AndroidKit.getScreenWidth(activity) - 70) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslatorDTO.DataBeanX.DataBean.DataListBean item) {
        helper.setText(R.id.text_title, item.getLeavesBookName());

        GlideUtil.loadImg(activity, item.getLeavesBookImg(), helper.getView(R.id.img));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(coverSize, coverSize);
        helper.getView(R.id.img).setLayoutParams(layoutParams);
        helper.getView(R.id.item_preview_lock).setLayoutParams(layoutParams);

        // Only "1" and "2" change the badge; any other value leaves the recycled view as it was
        // bound before.
        switch (item.getReadStatus()){
            case "1":
                helper.getView(R.id.img_read).setVisibility(View.VISIBLE);
                break;
            case "2":
                helper.getView(R.id.img_read).setVisibility(View.GONE);
                break;
        }

        switch (item.getLockState()) {
            case "1":
                helper.getView(R.id.item_preview_lock).setVisibility(View.VISIBLE);
                break;
            case "0":
                helper.getView(R.id.item_preview_lock).setVisibility(View.GONE);
                break;
        }

    }


}
