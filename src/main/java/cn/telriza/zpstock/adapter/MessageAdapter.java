/*
 * Lists push-history messages in item_message rows, writing each entry's title, send date and
 * content into three text views through chained BaseViewHolder setters.
 */
package cn.telriza.zpstock.adapter;

import android.app.Activity;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.MessageDTO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageDTO.DataBean.PushHistoryListBean, BaseViewHolder> {

    private Activity activity;

    public MessageAdapter(Activity activity, List<MessageDTO.DataBean.PushHistoryListBean> data) {
        super(R.layout.item_message, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDTO.DataBean.PushHistoryListBean item) {
        // Values appear exactly as the bean returns them, with no date formatting and no handling
        // of empty values.
        helper.setText(R.id.text_type, item.getSendTitle()).
                setText(R.id.text_time, item.getSendDate()).
                setText(R.id.text_content, item.getSendContent());
    }
}
