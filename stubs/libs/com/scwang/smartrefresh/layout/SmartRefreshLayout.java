/*
 * Stand-in for SmartRefreshLayout 1.x (not served by a registry): a FrameLayout around one content
 * view (a RecyclerView or similar, from the layout XML). Pulling down while the content is at its
 * top starts a refresh, pulling up while it is at its bottom starts loading more, once the pull
 * passes the height of the header or footer. The header and footer are shown while the state lasts
 * and hidden again by finishRefresh and finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Share of the finger's travel that moves the content. */
    private static final float DRAG_RATE = 0.5f;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final int touchSlop;
    /** Height of header and footer, and the pull needed to start. */
    private final int barHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    /**
     * This stub accepts only a ClassicsHeader, while SmartRefreshLayout's setRefreshHeader takes
     * any RefreshHeader.
     */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setActivated(false);
            // Content and header jump straight back to rest here, while SmartRefreshLayout slides
            // them back with an animation after a refresh finishes.
            moveTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            footer.setActivated(false);
            moveTo(0);
        }
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading)) {
            return true; // swallowed: the content takes no touches in this state
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPossible(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch (e.g. empty content): follow it from here.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPossible(ev.getY() - downY)) {
                    float pulled = (ev.getY() - downY) * DRAG_RATE;
                    float max = 2f * barHeight;
                    pulled = dragDirection == PULL_DOWN
                            ? Math.max(0, Math.min(pulled, max))
                            : Math.min(0, Math.max(pulled, -max));
                    moveTo(pulled);
                    bar(dragDirection).setSelected(Math.abs(pulled) >= barHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    int direction = dragDirection;
                    dragDirection = 0;
                    bar(direction).setSelected(false);
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && Math.abs(offset) >= barHeight) {
                        start(direction);
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Begins a pull once the finger has moved past the touch slop in an allowed direction. */
    private boolean startDragIfPossible(float dy) {
        if (dragDirection != 0) {
            return true;
        }
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        int direction = dy > 0 ? PULL_DOWN : PULL_UP;
        if (!canPull(direction)) {
            return false;
        }
        dragDirection = direction;
        downY += direction * touchSlop;
        bar(direction); // creates a default header or footer if none was set
        return true;
    }

    private boolean canPull(int direction) {
        View content = content();
        if (refreshing || loading || content == null) {
            return false;
        }
        if (direction == PULL_DOWN) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        boolean contentFull = content.canScrollVertically(-1);
        return enableLoadMore && !content.canScrollVertically(1)
                && (contentFull || enableLoadMoreWhenContentNotFull);
    }

    private void start(int direction) {
        if (direction == PULL_DOWN) {
            refreshing = true;
            header.setActivated(true);
            moveTo(barHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            loading = true;
            footer.setActivated(true);
            moveTo(-barHeight);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    /** Shifts the content by {@code value} and slides the header (value > 0) or footer (< 0) in. */
    private void moveTo(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.setVisibility(value > 0 ? VISIBLE : GONE);
            header.setTranslationY(value - barHeight);
        }
        if (footer != null) {
            footer.setVisibility(value < 0 ? VISIBLE : GONE);
            footer.setTranslationY(value + barHeight);
        }
    }

    private View bar(int direction) {
        if (direction == PULL_DOWN) {
            if (header == null) {
                setRefreshHeader(new ClassicsHeader(getContext()));
            }
            return header;
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        return footer;
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }
}
