/*
 * Stand-in for the AndroidPicker fork cn.addapp.pickers (not served by a registry): a picker with
 * one column of items, shown by their toString(). Confirm hands the index and the item to the
 * OnItemPickListener.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex = 0;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker column;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeRow();
        column = makeColumn(row);
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        fillColumn(column, 0, shown.length - 1, shown, selectedIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = column.getValue();
        if (onItemPickListener != null) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
