/*
 * Spaces RecyclerView items in rows of three. Every item gets a left gap of the given size, and
 * the third item in each row also gets a right gap. Items after the first three get a 10 dip top
 * gap.
 */
package cn.telriza.zpstock.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telriza.zpstock.application.CommonApplication;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Position 5 gives 5 % 3 == 2, so it takes both left and right gaps. A position of -1
        // matches no branch because Java's % keeps the sign.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = space;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = space;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.left = space;
            outRect.right = space;
        }

        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = DipAndPx.dip2px(CommonApplication.getContext(), 10);
        }else{
            outRect.top = 0;
        }
    }
}
