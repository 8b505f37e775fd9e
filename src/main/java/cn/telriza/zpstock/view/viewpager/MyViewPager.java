package cn.telriza.zpstock.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 绘本页面的 ViewPager。Pages change by swiping (ReadBookFragment and RepeatFragment react to
 * dragging in onPageScrollStateChanged), so swiping stays enabled.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        // No touch handling is overridden, so ViewPager's default swipe paging applies.
        super(context, attrs);
    }
}
