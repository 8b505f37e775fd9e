/*
 * Backs a settings ListView from a list of SettingDTO key/value pairs. getView inflates a new row
 * on each call and shows the key. Row 2 also shows the total cache size from CacheDataManager, and
 * row 1 shows a switch. Toggles of that switch go to the single OnCheckedChangeListener registered
 * through setOnCheckedChangeListener.
 */
package cn.telriza.zpstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.dto.SettingDTO;
import cn.telriza.zpstock.util.CacheDataManager;

import com.suke.widget.SwitchButton;

import java.util.List;

public class SettingAdapter extends BaseAdapter {

    private Context context;
    private List<SettingDTO> list;
    /**
     * Holds only the switch of the most recently built row and is overwritten on every getView
     * call.
     */
    private SwitchButton switchButton;

    public SettingAdapter(List<SettingDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call, so no state from
        // earlier rows carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.setting_item_layout, parent, false);
        TextView textView = convertView.findViewById(R.id.setting_item_title);
        TextView tv_cache = convertView.findViewById(R.id.setting_cache);
        switchButton = convertView.findViewById(R.id.setting_switch_button);
        textView.setText(list.get(position).getKey());
        // Rows are told apart by fixed index, 2 being the cache row and 1 the switch row, so the
        // order of the list must match.
        if (position == 2) {
            tv_cache.setText(CacheDataManager.getTotalCacheSize(context));
            tv_cache.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            switchButton.setVisibility(View.VISIBLE);
            //监听开关的状态变化
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    //状态变化的时候回调
                    onCheckedChangeListener.onButtonChange(isChecked);
                }
            });
            // The switch starts on only for the value "1"; any other value, including an empty
            // string, leaves it off, and a null value throws.
            if (list.get(position).getValue().equals("1")) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        } else {
            switchButton.setVisibility(View.GONE);
            tv_cache.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Must be set before the user toggles the switch, because the callback calls it without a null
     * check.
     */
    private OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onButtonChange(boolean isChecked);
    }
}
