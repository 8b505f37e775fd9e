/*
 * Stand-in for the AndroidPicker fork cn.addapp.pickers (not served by a registry): the common
 * base of the pickers. A picker is an android.app.Dialog at the bottom of the window with a top
 * bar (cancel text "取消", title, confirm text "确定"), a line under it and a row of
 * android.widget.NumberPicker columns built by the subclass. The look is built in code, since
 * this stand-in has no resources of its own.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class WheelPicker {

    protected final Activity activity;

    private boolean canLoop = true;
    private int topPadding = 10;
    private boolean weightEnable = false;
    private boolean cancelVisible = true;
    private int gravity = Gravity.BOTTOM;
    private boolean lineVisible = true;
    private int textSize = 0;
    private int itemWidth = 0;
    private CharSequence titleText = "";
    private int topBackgroundColor = 0xFFFFFFFF;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private int backgroundColor = 0xFFFFFFFF;
    private int cancelTextColor = 0xFF333333;
    private int cancelTextSize = 15;
    private int submitTextColor = 0xFF333333;
    private int submitTextSize = 15;
    private int pressedTextColor = 0;
    private int selectedTextColor = 0xFF333333;
    /** Stored only: android's NumberPicker draws every row in one colour. */
    protected int unSelectedTextColor = 0xFF999999;

    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Builds the columns; called by show() each time the dialog is made. */
    protected abstract View makeCenterView();

    /** Hands the picked values to the listener; called when the confirm text is tapped. */
    protected abstract void onSubmit();

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Top and bottom padding of the top bar, in dp. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Columns share the width equally. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    /** Accepted only: the columns of this stand-in always follow each other. */
    public void setCanLinkage(boolean canLinkage) {
    }

    /** Gravity of the dialog window; the bottom by default. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Divider lines around the selected row (applied from Android 10). */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /** Text size of the columns in sp (applied from Android 10). */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Width of each column in dp. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /** Accepted only: labels of this stand-in are always drawn outside the columns. */
    public void setOuterLabelEnable(boolean outerLabelEnable) {
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /** Height of the line under the top bar, in dp. */
    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    /** In sp. */
    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** In sp. */
    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    /** Colour of the cancel and confirm texts while pressed. */
    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    /** Text colour of the columns (applied from Android 10). */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        top.setPadding(dp(15), dp(topPadding), dp(15), dp(topPadding));

        TextView cancel = makeButton("取消", cancelTextColor, cancelTextSize);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.INVISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        top.addView(cancel);

        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1f));

        TextView submit = makeButton("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(topLineHeight)));

        root.addView(makeCenterView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A column styled from the setters, sized to the item width or weight. */
    protected NumberPicker makeColumn(LinearLayout row) {
        NumberPicker column = new NumberPicker(activity);
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            column.setTextColor(selectedTextColor);
            if (textSize > 0) {
                column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        textSize, activity.getResources().getDisplayMetrics()));
            }
            if (!lineVisible) {
                column.setSelectionDividerHeight(0);
            }
        }
        LinearLayout.LayoutParams params;
        if (itemWidth > 0) {
            params = new LinearLayout.LayoutParams(dp(itemWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (weightEnable) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.leftMargin = dp(5);
        params.rightMargin = dp(5);
        row.addView(column, params);
        return column;
    }

    /** The row the columns go in, centred. */
    protected LinearLayout makeRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(10), dp(5), dp(10), dp(5));
        return row;
    }

    /**
     * Sets a column to the values min..max shown as {@code shown} (shown[0] is min) and selects
     * value, kept inside the range.
     */
    protected void fillColumn(NumberPicker column, int min, int max, String[] shown, int value) {
        column.setDisplayedValues(null);
        column.setMinValue(min);
        column.setMaxValue(max);
        column.setDisplayedValues(shown);
        column.setValue(Math.max(min, Math.min(max, value)));
        // Set last, since changing the range resets it.
        column.setWrapSelectorWheel(canLoop);
    }

    protected int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private TextView makeButton(String text, int color, int size) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (pressedTextColor != 0) {
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressedTextColor, color}));
        } else {
            button.setTextColor(color);
        }
        button.setPadding(dp(5), dp(5), dp(5), dp(5));
        button.setClickable(true);
        return button;
    }
}
