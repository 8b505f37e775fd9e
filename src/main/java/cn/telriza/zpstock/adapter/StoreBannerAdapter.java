/*
 * Supplies image pages for a banner carousel: onCreateHolder creates each page as a full-size
 * ImageView, and onBindView fills it by loading the bean's image URL through GlideUtil.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.dto.StoreBannerBean;
import cn.telriza.zpstock.util.GlideUtil;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StoreBannerAdapter extends BannerAdapter<StoreBannerBean, StoreBannerAdapter.BannerViewHolder> {

    private Activity activity;

    /**
     * Leaves activity null, yet onBindView still passes it to GlideUtil.loadImg; the two-argument
     * constructor supplies it.
     */
    public StoreBannerAdapter(List<StoreBannerBean> mDatas) {
        super(mDatas);
    }

    public StoreBannerAdapter(Activity activity, List<StoreBannerBean> mDatas) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page in both directions, ignoring its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, StoreBannerBean data, int position, int size) {
        GlideUtil.loadImg(activity, data.getImgUrl(), holder.imageView);
    }

    /**
     * Inner (non-static) holder that keeps a typed reference to the page's ImageView, so binding
     * needs no findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
