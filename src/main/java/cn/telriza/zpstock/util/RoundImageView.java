/*
 * Clips the drawn image to a circle centred in the view with the shorter side as diameter, so a
 * 200x100 view shows a 100px circle in its middle.
 */
package cn.telriza.zpstock.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：图片按控件中心的内切圆裁剪后绘制。
 */
public class RoundImageView extends AppCompatImageView {

    private Path clipPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle follows the current size, so a resized view is clipped correctly too.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // reset drops the previous frame's circle; otherwise circles would pile up in the reused
        // path.
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore limit the clip to the image drawing, so later drawing on this canvas is
        // not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
