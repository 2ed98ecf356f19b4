/*
 * Draws a centered row of dots, one per page of the attached ViewPager's adapter, coloring the dot
 * at the pager's current item differently. setViewPager stores the pager, adds a listener that
 * only invalidates on page selection and requests layout, so onMeasure sizes the row from the page
 * count while onDraw rereads the current item on each pass.
 */
package com.cymedor.qlsc.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, with the current page's dot highlighted.
 */
public class FirstInViewPagerTabView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;

    public FirstInViewPagerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 10 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page reserves one spacing of width, so 5 pages at density 2 ask for 100 px plus
        // padding before resolveSize applies the parent's spec.
        int width = resolveSize((int) (getCount() * spacing + getPaddingLeft() + getPaddingRight()), widthMeasureSpec);
        int height = resolveSize((int) (radius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 1) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // With a 200 px width, 5 pages and 20 px spacing, startX = (200 - 80) / 2 = 60, so the
        // centers fall at 60, 80, 100, 120 and 140.
        float startX = (getWidth() - (count - 1) * spacing) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xff7956ec : 0xffcccccc);
            canvas.drawCircle(startX + i * spacing, cy, radius, paint);
        }
    }
}
