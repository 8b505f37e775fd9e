/*
 * Lists commodity detail pictures, one item_commodity_details_pic row per picture. For each row,
 * convert loads the picture's detail image into the row's img view through GlideUtil, using the
 * activity given at construction.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.CommodityDetailsDTO;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommodityDetailsAdapter extends BaseQuickAdapter<CommodityDetailsDTO.DataBean.CommoditBean.PicturesBean, BaseViewHolder> {
    /**
     * Kept only to pass to GlideUtil on every image load.
     */
    private Activity activity;

    public CommodityDetailsAdapter(Activity activity,List<CommodityDetailsDTO.DataBean.CommoditBean.PicturesBean> pictures) {
        super(R.layout.item_commodity_details_pic, pictures);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsDTO.DataBean.CommoditBean.PicturesBean item) {

        GlideUtil.loadImg(activity,item.getDetailPicture(),helper.getView(R.id.img));
    }
}
