package com.lormetia.curtain.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around RecyclerView items, in dp: horizontal on the left and right of each item,
 * vertical below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpaceDp;
    private final int verticalSpaceDp;

    public SpaceItemDecoration(int horizontalSpaceDp, int verticalSpaceDp) {
        this.horizontalSpaceDp = horizontalSpaceDp;
        this.verticalSpaceDp = verticalSpaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int horizontal = Math.round(horizontalSpaceDp * density);
        outRect.set(horizontal, 0, horizontal, Math.round(verticalSpaceDp * density));
    }
}
