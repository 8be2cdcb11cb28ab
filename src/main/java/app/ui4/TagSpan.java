/*
 * Span that draws its text on a filled, rounded rectangle in its own colours, with horizontal
 * padding on both sides. getSize reserves the text width plus twice the padding, and draw fills
 * exactly that width, so the tag ends where the next character starts.
 */
package app.ui4;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.hook.util.HookUtils;

public final class TagSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public final float radius;
    public final int horizontalPadding;

    {
        // Instance initializer; it runs before the constructor body.
        radius = HookUtils.dp(3);
        horizontalPadding = (int) HookUtils.dp(5);
    }

    public TagSpan(int bgColor, int txtColor) {
        backgroundColor = bgColor;
        textColor = txtColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(backgroundColor);
        // The box is inset by one pixel at the top and bottom of the line. For example, a text
        // width of 40 with padding 5 gives a 50 px wide box.
        RectF rectF = new RectF(x, top + 1, x + horizontalPadding * 2 + (int) paint.measureText(text, start, end), bottom - 1);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) paint.measureText(text, start, end) + horizontalPadding * 2;
    }
}
