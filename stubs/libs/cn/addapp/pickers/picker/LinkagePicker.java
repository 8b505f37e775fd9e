/*
 * Stand-in for the AndroidPicker fork cn.addapp.pickers (not served by a registry): a picker with
 * two or three columns of strings from a DataProvider, where each column's items depend on the
 * columns before it. Confirm hands the picked strings to the OnMoreItemPickListener (third is
 * null with two columns) after updating the selected indices.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;

public class LinkagePicker extends WheelPicker {

    /** Supplies the items of each column. */
    public interface DataProvider {

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);

        /** True when there is no third column. */
        boolean isOnlyTwo();
    }

    private final DataProvider provider;
    private int selectedFirstIndex = 0;
    private int selectedSecondIndex = 0;
    private int selectedThirdIndex = 0;
    private OnMoreItemPickListener<String> onMoreItemPickListener;
    private NumberPicker firstColumn;
    private NumberPicker secondColumn;
    private NumberPicker thirdColumn;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.selectedFirstIndex = firstIndex;
        this.selectedSecondIndex = secondIndex;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        this.onMoreItemPickListener = listener;
    }

    public int getSelectedFirstIndex() {
        return selectedFirstIndex;
    }

    public int getSelectedSecondIndex() {
        return selectedSecondIndex;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeRow();
        firstColumn = makeColumn(row);
        secondColumn = makeColumn(row);
        thirdColumn = provider.isOnlyTwo() ? null : makeColumn(row);

        List<String> firstData = provider.provideFirstData();
        fillColumn(firstColumn, 0, firstData.size() - 1, toArray(firstData), selectedFirstIndex);
        selectedFirstIndex = firstColumn.getValue();
        fillSecond();

        firstColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedFirstIndex = newVal;
                fillSecond();
            }
        });
        secondColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedSecondIndex = newVal;
                fillThird();
            }
        });
        if (thirdColumn != null) {
            thirdColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selectedThirdIndex = newVal;
                }
            });
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedFirstIndex = firstColumn.getValue();
        selectedSecondIndex = secondColumn.getValue();
        String third = null;
        if (thirdColumn != null) {
            selectedThirdIndex = thirdColumn.getValue();
            third = shown(thirdColumn);
        }
        if (onMoreItemPickListener != null) {
            // The texts the columns show, so a column set without its value-change event still
            // reports what it displays.
            onMoreItemPickListener.onItemPicked(shown(firstColumn), shown(secondColumn), third);
        }
    }

    /** Reloads the second column for the first column's item, then the third. */
    private void fillSecond() {
        List<String> secondData = provider.provideSecondData(selectedFirstIndex);
        fillColumn(secondColumn, 0, secondData.size() - 1, toArray(secondData),
                selectedSecondIndex);
        selectedSecondIndex = secondColumn.getValue();
        fillThird();
    }

    private void fillThird() {
        if (thirdColumn == null) {
            return;
        }
        List<String> thirdData = provider.provideThirdData(selectedFirstIndex, selectedSecondIndex);
        fillColumn(thirdColumn, 0, thirdData.size() - 1, toArray(thirdData), selectedThirdIndex);
        selectedThirdIndex = thirdColumn.getValue();
    }

    private static String shown(NumberPicker column) {
        return column.getDisplayedValues()[column.getValue() - column.getMinValue()];
    }

    private static String[] toArray(List<String> data) {
        return data.toArray(new String[0]);
    }
}
