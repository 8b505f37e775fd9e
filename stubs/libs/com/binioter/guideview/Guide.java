/*
 * Stand-in for binioter GuideView (not served by a registry): show(activity) lays a full-window
 * mask over the activity's decor view. The mask is black at the builder's alpha, with a clear
 * rounded hole over the target view (grown by the padding) unless overlayTarget is set. Each
 * component's view is placed beside the hole by its anchor, fit position and offsets. A tap on the
 * mask closes the guide (see GuideBuilder.setOutsideTouchable); dismiss() closes it from code.
 * Closing removes the mask and calls onDismiss once.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final View targetView;
    private final int alpha;
    private final int corner;
    private final int padding;
    private final boolean overlayTarget;
    private final boolean outsideTouchable;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private final List<Component> components;
    private boolean shouldCheckLocInWindow;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        targetView = builder.targetView;
        alpha = builder.alpha;
        corner = builder.highTargetCorner;
        padding = builder.highTargetPadding;
        overlayTarget = builder.overlayTarget;
        outsideTouchable = builder.outsideTouchable;
        listener = builder.onVisibilityChangedListener;
        components = new ArrayList<>(builder.components);
    }

    /** true: show() does nothing when the target does not lie (at least partly) in the window. */
    public void setShouldCheckLocInWindow(boolean check) {
        shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // 目标在窗口中的位置，换算成相对 decor 的坐标，再向外扩 padding
        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(target);
        decor.getLocationInWindow(origin);
        Rect hole = new Rect(target[0] - origin[0], target[1] - origin[1],
                target[0] - origin[0] + targetView.getWidth(), target[1] - origin[1] + targetView.getHeight());
        if (shouldCheckLocInWindow && (hole.isEmpty()
                || !Rect.intersects(hole, new Rect(0, 0, decor.getWidth(), decor.getHeight())))) {
            return;
        }
        hole.inset(-padding, -padding);

        maskView = new MaskView(activity, hole);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            maskView.addView(component.getView(inflater));
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Rect hole;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, Rect hole) {
            super(context);
            this.hole = hole;
            setWillNotDraw(false);
            paint.setColor(Color.argb(alpha, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int fit = component.getFitPosition();
                // 沿目标边的对齐：START 对齐左/上边，END 对齐右/下边，CENTER 居中
                int alongX = fit == Component.FIT_START ? hole.left
                        : fit == Component.FIT_END ? hole.right - w : hole.centerX() - w / 2;
                int alongY = fit == Component.FIT_START ? hole.top
                        : fit == Component.FIT_END ? hole.bottom - h : hole.centerY() - h / 2;
                int left;
                int top;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        left = hole.left - w;
                        top = alongY;
                        break;
                    case Component.ANCHOR_RIGHT:
                        left = hole.right;
                        top = alongY;
                        break;
                    case Component.ANCHOR_TOP:
                        left = alongX;
                        top = hole.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        left = alongX;
                        top = hole.bottom;
                        break;
                    default:
                        // ANCHOR_OVER：盖在目标上
                        left = alongX;
                        top = alongY;
                        break;
                }
                left += component.getXOffset();
                top += component.getYOffset();
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!overlayTarget) {
                path.addRoundRect(new RectF(hole), corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // outsideTouchable 时，目标以外的触摸交给下面的页面
            if (outsideTouchable && !hole.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            super.performClick();
            dismiss();
            return true;
        }
    }
}
