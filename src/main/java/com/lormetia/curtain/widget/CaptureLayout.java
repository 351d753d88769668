/*
 * LinearLayout that wraps its background in a CaptureDrawable and, after every layout pass, gives
 * it a rounded-rectangle path over the bounds of the child with id capture_image. getCapArea
 * returns that same rectangle, which stays null until a layout pass finds the child.
 */
package com.lormetia.curtain.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lormetia.curtain.R;

public class CaptureLayout extends LinearLayout {
    private Context mContext;
    private CaptureDrawable background;

    private Rect capArea;

    public CaptureLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public CaptureLayout(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public CaptureLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        // getBackground() returns whatever the superclass constructor applied, such as an XML
        // background, and that drawable is the one wrapped.
        background = new CaptureDrawable(getBackground());
        setBackground(background);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        resetBackgroundHoleArea();
    }

    private void resetBackgroundHoleArea() {
        View view=findViewById(R.id.capture_image);
        Path path=null;
        if(view!=null){
            path=new Path();
            // getLeft and getTop are relative to the view's own parent, so the rectangle is in
            // this layout's coordinates only when capture_image is a direct child.
            capArea=new Rect(view.getLeft(),view.getTop(),
                view.getRight(),view.getBottom());
            path.addRoundRect(capArea.left,capArea.top,capArea.right,capArea.bottom,
                dp2Px(mContext,10),dp2Px(mContext,10),Path.Direction.CW);
            Log.w("CaptureActivity","get capArea:"+capArea);
        }

        // When the child is missing, the previous path and capArea stay in place.
        if (path != null) {
            background.setSrcPath(path);
        }
    }

    private int dp2Px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public Rect getCapArea() {
        return capArea;
    }
}
