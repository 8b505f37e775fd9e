/*
 * Binds wish-list entries: name, amount and a rounded product image. It then switches between an
 * unavailable notice and the price block according to the isEnable flag. Taps on the delete icon
 * go through the base adapter's child-click callback. A tap on the row opens
 * CommodityDetailsActivity with the item's status and ids.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.store.CommodityDetailsActivity;
import cn.telriza.zpstock.dto.WishListDTO;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WishListAdapter extends BaseQuickAdapter<WishListDTO.DataBeanX.DataBean, BaseViewHolder> {

    private Activity activity;


    public WishListAdapter(Activity activity, List data) {
        super(R.layout.item_wishlist, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WishListDTO.DataBeanX.DataBean item) {

        // Appending "" turns the amount into text for setText.
        helper.setText(R.id.text_content, item.getCommoditName())
                .setText(R.id.text_money, item.getAccount() + "")
                .addOnClickListener(R.id.img_dele);

        GlideUtil.LoadRoundedCorners(activity, item.getCommoditPicture(), helper.getView(R.id.img), 40);

        // 0 shows the unavailable notice and hides the price, and 1 does the reverse; other values
        // leave both as the recycled view had them.
        switch (item.getIsEnable()) {
            case 0:
                helper.getView(R.id.text_isEnable).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_money).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.layout_money).setVisibility(View.VISIBLE);
                helper.getView(R.id.text_isEnable).setVisibility(View.GONE);
                break;
        }

        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommodityDetailsActivity.class);
                intent.putExtra("status", item.getIsEnable());
                intent.putExtra("stuDesireId", item.getStuDesireId());
                intent.putExtra("commoditId", item.getCommoditId());
                activity.startActivity(intent);
            }
        });

    }


}
