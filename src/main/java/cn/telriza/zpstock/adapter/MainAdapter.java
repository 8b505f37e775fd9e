/*
 * Supplies item_main rows for a list of CommonDTO entries; convert sets nothing, so every row
 * shows the layout exactly as inflated, whatever its item.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.CommonDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<CommonDTO, BaseViewHolder> {

    private Activity activity;
    public MainAdapter(Activity activity,List<CommonDTO> data) {
        super(R.layout.item_main, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonDTO item) {
    }
}
