/*
 * Feeds a sectioned gallery in which BaseSectionQuickAdapter inflates item_recommend_gallery_head
 * for header entries and item_recommend_gallery for content entries. Headers show their title and
 * expose a "more" button. Content cells show the book title and image, a read mark and a lock
 * overlay, and make the whole cell clickable.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.RecommendGalleryBean;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendGalleryAdapter extends BaseSectionQuickAdapter<RecommendGalleryBean, BaseViewHolder> {

    private Activity activity;

    public RecommendGalleryAdapter(Activity activity,List<RecommendGalleryBean> data) {
        super(R.layout.item_recommend_gallery, R.layout.item_recommend_gallery_head, data);
        this.activity = activity;
    }
    @Override
    protected void convertHead(BaseViewHolder helper, RecommendGalleryBean item) {
        helper.setText(R.id.text_title,item.header);
        // addOnClickListener routes taps to the adapter's child-click listener, which the hosting
        // screen must register to react to them.
        helper.addOnClickListener(R.id.layout_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGalleryBean item) {
        helper.setText(R.id.text_title,item.t.getLeavesBookName());
        GlideUtil.loadImg(activity,item.t.getLeavesBookImg(),helper.getView(R.id.image));

        // Only "1" and "2" for read status, and "1" and "0" for lock state, change visibility;
        // other values leave the views unchanged, and null throws.
        switch (item.t.getReadStatus()){
            case "1":
                helper.getView(R.id.img_read).setVisibility(View.VISIBLE);
                break;
            case "2":
                helper.getView(R.id.img_read).setVisibility(View.GONE);
                break;
        }
        switch (item.t.getLockState()){
            case "1":
                helper.getView(R.id.item_preview_lock).setVisibility(View.VISIBLE);
                break;
            case "0":
                helper.getView(R.id.item_preview_lock).setVisibility(View.GONE);
                break;
        }
        helper.addOnClickListener(R.id.layout_item);
    }
}
