// Stand-in for SegmentedButton (com.addisonelliott.segmentedbutton, not served by any registry),
// written from the app's calls (the login screen's email / phone tabs).
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs given as child views, the first one selected. Tapping a child selects its
 * position: the child is marked selected (for state-list backgrounds) and the listener is told
 * when the position changes.
 */
public class SegmentedButtonGroup extends LinearLayout {

    private int position;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setSelected(indexOfChild(child) == position);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(indexOfChild(v));
            }
        });
    }

    private void select(int newPosition) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == newPosition);
        }
        if (newPosition != position) {
            position = newPosition;
            if (onPositionChangedListener != null) {
                onPositionChangedListener.onPositionChanged(newPosition);
            }
        }
    }

    public interface OnPositionChangedListener {

        void onPositionChanged(int position);
    }
}
