/*
 * Draws a filled circle fitted to the current bounds with the text centred on it. The constructor
 * sets both paints and fixes the intrinsic size, while draw reads the bounds anew on each call.
 * Alpha goes to both paints.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round badge of the given size with a short text centred in it.
 */
public final class TextDrawable extends Drawable {
    private final String text;
    private final int size;
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The text size divides size by 2.5 for up to three characters and by 0.7 per character beyond
     * that; size 40 with "ABCDE" gives 40 / 3.5, about 11.4.
     */
    public TextDrawable(String text, float size) {
        this.text = text;
        this.size = (int) size;
        circle.setColor(0xFF607D8B);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Longer labels get a smaller font so they fit inside the circle.
        paint.setTextSize(size / Math.max(2.5f, text.length() * 0.7f));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the shorter side, so non-square bounds still get a whole circle; 100 by 60 gives
        // radius 30.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circle);
        // Ascent is negative and descent positive, so subtracting their mean lowers the baseline
        // until the glyphs' middle sits on the centre; ascent -12 and descent 4 move it down by 4.
        float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        circle.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
