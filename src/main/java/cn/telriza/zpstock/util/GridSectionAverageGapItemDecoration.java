package cn.telriza.zpstock.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a sectioned GridLayoutManager grid. A row taken by one full-span item (a section
 * header or a footer) gets no offsets and starts a new section; the items after it are spaced by
 * the gaps and padded by the section padding at the left, right, top and bottom of the section.
 * All values are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private float gapHorizontalDp;
    private float gapVerticalDp;
    private float sectionEdgeHPaddingDp;
    private float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cleared first, so every early return leaves the view with no offsets.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int spanSize = lookup.getSpanSize(position);
        // A full-span row gets no offsets; it also bounds the section.
        if (spanSize >= spanCount) {
            return;
        }

        float density = parent.getResources().getDisplayMetrics().density;
        float gapH = gapHorizontalDp * density;
        float edgeH = sectionEdgeHPaddingDp * density;

        // The section runs between the full-span rows around this item.
        int first = position;
        // Walks back to the previous full-span item or the start, so each call costs time in
        // proportion to the section's size.
        while (first > 0 && lookup.getSpanSize(first - 1) < spanCount) {
            first--;
        }
        int last = position;
        while (last < state.getItemCount() - 1 && lookup.getSpanSize(last + 1) < spanCount) {
            last++;
        }

        // Every column gives up the same width, so all items keep the same size: for 3 columns,
        // 20dp edges and 10dp gaps each item loses (2 * 20 + 2 * 10) / 3 = 20dp.
        float share = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        int column = lookup.getSpanIndex(position, spanCount);
        int endColumn = column + spanSize - 1;
        outRect.left = Math.round(edgeH + column * (gapH - share));
        // With share 20, edge 20 and gap 10, the columns get left/right of 20/0, 10/10 and 0/20.
        // Every item loses 20, and each inner gap is 0 + 10 = 10.
        outRect.right = Math.round(share - (edgeH + endColumn * (gapH - share)));

        // First row of the section: top padding; later rows: the vertical gap; last row: bottom
        // padding.
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int edgeV = Math.round(sectionEdgeVPaddingDp * density);
        // Rows are compared by span group, so every item in the section's first row gets the top
        // padding.
        outRect.top = row == lookup.getSpanGroupIndex(first, spanCount) ? edgeV : Math.round(gapVerticalDp * density);
        outRect.bottom = row == lookup.getSpanGroupIndex(last, spanCount) ? edgeV : 0;
    }
}
