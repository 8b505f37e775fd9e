/*
 * Binds each store item's name, points price and rounded picture into an item_store row, and opens
 * StoreActivity for that item when its row is tapped.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.activity.store.StoreActivity;
import cn.telriza.zpstock.dto.StoreDTO;
import cn.telriza.zpstock.util.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商城商品列表：图片、名称、所需积分；点击打开商品详情。
 */
public class StoreAdapter extends BaseQuickAdapter<StoreDTO.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Supplies the Context both for loading images and for starting the detail screen.
     */
    private Activity activity;

    public StoreAdapter(Activity activity, List<StoreDTO.DataBeanX.DataBean> data) {
        // item_store must contain text_name, text_money, img and layout, since convert looks up
        // each of them.
        super(R.layout.item_store, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreDTO.DataBeanX.DataBean item) {
        // getAccount() is an int, and appending "" makes it a String, so setText takes the text
        // overload rather than treating the number as a resource id.
        helper.setText(R.id.text_name, item.getCommoditName())
                .setText(R.id.text_money, item.getAccount() + "");

        GlideUtil.LoadRoundedCorners(activity, item.getCommoditPicture(), helper.getView(R.id.img), 40);

        // StoreActivity reads the id with getIntExtra("commoditId", 0).
        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is captured when the row is bound; a recycled row gets a new listener on
                // its next bind, so a tap always opens the item now shown.
                Intent intent = new Intent(activity, StoreActivity.class);
                intent.putExtra("commoditId", item.getCommoditId());
                activity.startActivity(intent);
            }
        });
    }
}
