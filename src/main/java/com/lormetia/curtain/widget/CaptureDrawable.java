package com.lormetia.curtain.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Background of CaptureLayout: the layout's own background, or a dim veil when it has none,
 * painted everywhere except a clear hole (the scan window over capture_image) given by
 * setSrcPath, so the camera preview shows through it.
 */
public class CaptureDrawable extends Drawable {
    /** 60 % black, used when the layout has no background of its own. */
    private static final int DIM_COLOR = 0x99000000;

    private final Drawable innerDrawable;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path srcPath;

    /**
     * @param innerDrawable the background to keep around the hole; may be null
     */
    public CaptureDrawable(Drawable innerDrawable) {
        this.innerDrawable = innerDrawable;
        dimPaint.setColor(DIM_COLOR);
    }

    /**
     * The hole, in the layout's coordinates; replaces the previous one and redraws.
     */
    public void setSrcPath(Path srcPath) {
        this.srcPath = srcPath;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (innerDrawable != null) {
            innerDrawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (srcPath != null) {
            canvas.clipPath(srcPath, Region.Op.DIFFERENCE);
        }
        if (innerDrawable != null) {
            innerDrawable.draw(canvas);
        } else {
            canvas.drawRect(getBounds(), dimPaint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Scales the veil's own 60 % rather than replacing it.
        dimPaint.setAlpha(Color.alpha(DIM_COLOR) * alpha / 255);
        if (innerDrawable != null) {
            innerDrawable.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        dimPaint.setColorFilter(colorFilter);
        if (innerDrawable != null) {
            innerDrawable.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
