/*
 * Stand-in for KProgressHUD (not served by a registry): a plain progress dialog, an
 * android.app.Dialog showing a spinning ProgressBar on a rounded background of the chosen colour.
 * It is built in code, since this stand-in has no resources of its own.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The label, detail text, dim amount and cancellable settings of the library's KProgressHUD are
 * not offered here.
 */
public class KProgressHUD {

    /** How the progress is drawn; only the endless spinner is offered. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private int backgroundColor = 0xB0000000;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Accepted only: the platform's spinner is the one style. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Accepted only: the platform's spinner turns at its own speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(backgroundColor);
        box.setCornerRadius(10 * density);

        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        int barSize = (int) (40 * density);
        int padding = (int) (20 * density);

        FrameLayout frame = new FrameLayout(context);
        frame.setBackground(box);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(bar, new FrameLayout.LayoutParams(barSize, barSize, Gravity.CENTER));

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(frame);
        d.setCanceledOnTouchOutside(false);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return d;
    }
}
