package com.lormetia.curtain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * Flow layout: children go left to right and wrap to a new row. onMeasure computes each child's
 * bounds and stores them in map keyed by child, and onLayout applies them.
 */
public class AutoNextLineLinearlayout extends LinearLayout {

    Hashtable<View, Position> map = new Hashtable<>();
    int mLeft, mRight, mTop, mBottom;

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public AutoNextLineLinearlayout(Context context) {
        super(context);
    }
    public AutoNextLineLinearlayout(Context context, int t, int b) {
        super(context);
    }

    private class Position {
        int left, right, top, bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        mLeft = 0;
        mRight = 0;
        mTop = 5;
        mBottom = 0;

        int lastHeight = 0;
        int index = 0;
        int widthOfLint = 0;

        for (int i = 0; i <count; ++i) {
            View child = getChildAt(i);
            // measure(0, 0) is UNSPECIFIED on both axes, so each child reports its natural size
            // whatever the parent width or its layout params.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            widthOfLint += childWidth ;
            Position position = new Position();

            // i - index is the number of children before this one on the current row.
            mLeft = getPosition(i-index,i);
            mRight = mLeft + child.getMeasuredWidth();
            // The wrap test sums child widths only, leaving out padding and the 8 px gaps. On a
            // wrap, the new row starts at the left padding, 5 below the lowest bottom so far.
            if (widthOfLint >= width) {
                mLeft = getPaddingLeft();
                mRight = mLeft + child.getMeasuredWidth();
                mTop = lastHeight + 5;

                index = i;
                widthOfLint = childWidth;
            }
            // The child is laid out 3 below mTop, so its bottom moves down by 3 as well.
            mBottom = mTop + 3 + childHeight;
            lastHeight = Math.max(lastHeight, mBottom);
            position.left = mLeft;
            position.top = mTop + 3;
            position.right = mRight;
            position.bottom = mBottom;
            map.put(child, position);

        }

        // Height is the lowest bottom of the children placed; with no children it is 0.
        setMeasuredDimension(width,lastHeight);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(0,0);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int k = 0; k < count; ++k) {
            View child = getChildAt(k);

            Position position = map.get(child);
            if (position != null)
                child.layout(position.left, position.top, position.right,
                        position.bottom);
        }

    }

    /**
     * Returns padding plus, for each earlier child in the row, its width plus 8. For example,
     * padding 10 with widths 40 and 60 before: 10 + 48 + 68 = 126.
     */
    public int getPosition(int num, int curr) {
        if (num > 0) {
            View v = getChildAt(curr-1);
            return v.getMeasuredWidth() + 8 + getPosition(num-1, curr-1);
        }
        return getPaddingLeft();
    }

}
