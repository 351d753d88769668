package com.lormetia.curtain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Root of a swipe-to-delete row (item_user_list): BindUserAdapter scrolls it to reveal or hide
 * the delete action. The row shows no scroll bar and no edge glow, so it looks like a plain row.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
