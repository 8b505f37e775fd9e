/*
 * Stand-in for KProgressHUD (not served by a registry): a plain progress dialog, an
 * android.app.Dialog showing a spinning ProgressBar on a rounded background of the chosen colour.
 * It is built in code, since this stand-in has no resources of its own.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {

    /** How the progress is drawn; only the endless spinner is offered. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private int backgroundColor = 0xB0000000;
    private int animationSpeed = 1;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Turns per second of the spinner; values below 1 are taken as 1. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = Math.max(1, scale);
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
        if (style == Style.SPIN_INDETERMINATE) {
            bar.setIndeterminateDrawable(new SpinDrawable(3 * density, animationSpeed));
        }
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

    /** A white three-quarter ring turning at {@code turnsPerSecond} while started. */
    private static final class SpinDrawable extends Drawable implements Animatable, Runnable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final int turnsPerSecond;
        private long startTime;
        private boolean running;

        SpinDrawable(float strokeWidth, int turnsPerSecond) {
            this.turnsPerSecond = turnsPerSecond;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth() / 2;
            oval.set(getBounds());
            oval.inset(inset, inset);
            long elapsed = SystemClock.uptimeMillis() - startTime;
            float angle = (elapsed * 360f * turnsPerSecond / 1000f) % 360f;
            canvas.drawArc(oval, angle, 270f, false, paint);
        }

        @Override
        public void start() {
            if (!running) {
                running = true;
                startTime = SystemClock.uptimeMillis();
                run();
            }
        }

        @Override
        public void stop() {
            running = false;
            unscheduleSelf(this);
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + 16);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
