/*
 * Draws a letter-index bubble. When setIndex selects an entry in letters, onDraw paints a grey
 * circle with a tip pointing right, centred on that letter's row of a slide bar whose height and
 * offset come from setSlideBarHeight. It then writes the letter in white over the circle. Rows
 * split the bar height evenly among the 28 letters. The shared paint is set up in init and
 * recoloured and resized on every draw.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.belrovio.R;

public class DHCC_SlideBarBubble extends View {


    public Paint paint;
    public float bubbleTextSize;

    public Rect textBounds;
    public float smallTextSize;

    public int bubbleMargin;

    public int slideBarHeight;
    public int slideBarOffset;
    public String[] letters = new String[]{"\u2191", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public int index;

    /**
     * Each constructor creates paint before calling init, because init configures that object.
     */
    public DHCC_SlideBarBubble(Context context) {
        super(context);
        paint = new Paint();
        index = -1;
        init(context, null);
    }

    public DHCC_SlideBarBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        index = -1;
        init(context, attrs);
    }

    public DHCC_SlideBarBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        index = -1;
        init(context, attrs);
    }

    // Draws a circle with a pointed tip extending to the right of the center.
    public final void drawBubble(float x, float y, float r, Canvas canvas, Paint paint) {
        // The tip lines run from the point r·√2 right of centre to the circle's 45° points, so
        // they are tangent to it. For r=10 the tip sits 14.14 right of centre and the lines touch
        // the circle at (x+7.07, y∓7.07).
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawCircle(x, y, r, paint);
        double bound1 = Math.PI / 4;
        float x1 = (float) (x + r * Math.sin(bound1));
        float y1 = (float) (y - r * Math.sin(bound1));
        float x2 = x1;
        float y2 = (float) (y + r * Math.sin(bound1));


        float x3 = (float) (x + r / Math.sin(bound1));
        float y3 = y;

        PointF p1 = new PointF(x, y);
        PointF p2 = new PointF(x1, y1);
        PointF p3 = new PointF(x3, y3);
        PointF p4 = new PointF(x2, y2);
        Path path = new Path();
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p1.x, p1.y);
        canvas.drawPath(path, paint);
    }

    /**
     * Gives half the text width, and the distance from the vertical centre down to the baseline,
     * so the text can be centred. With ascent -28 and descent 8, h=36 and the y offset is 18-8=10.
     * The text must be non-empty, since getTextBounds reads its first character.
     */
    public final PointF measureTextOffset(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, 1, bounds);
        float w = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float h = (fontMetrics.descent - fontMetrics.ascent);

        return new PointF(w / 2.0f, h / 2.0f - fontMetrics.descent);
    }

    public final void init(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sizes are dp values scaled by density. At density 2 the bubble text is 60px.
        bubbleTextSize = metrics.density * 30;
        smallTextSize = metrics.density * 10;
        bubbleMargin = (int) (metrics.density * 14);
        textBounds = new Rect();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideBar);
        typedArray.recycle();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextSize(bubbleTextSize);
        paint.setColor(Color.RED);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int count = letters.length;
        // Integer division: a height of 560 gives cell 20, so index 2 centres at y=50 plus the
        // offset, with a bubble radius of 30.
        int cell = slideBarHeight / count;
        // -1 means nothing is selected. Any other value must be a valid index into letters, because
        // setIndex does not check it.
        if (index != -1) {
            // The text size is reapplied on each draw, so a new value from setTextSize is picked
            // up here.
            paint.setTextSize(bubbleTextSize);
            float bubbleY = cell * (index + 0.5f) + measureTextOffset(letters[index]).y;
            float bubbleX = w / 2;
            drawBubble(bubbleX, cell * (index + 0.5f) + slideBarOffset, (float) (cell * 1.5), canvas, paint);

            paint.setTextSize(bubbleTextSize);
            paint.setColor(Color.WHITE);
            canvas.drawText(letters[index], bubbleX, bubbleY + slideBarOffset, paint);
        } else {
            canvas.drawText("6", 0, 0, paint);
        }
    }

    public void setIndex(int index) {
        this.index = index;
        this.invalidate();
    }

    /**
     * Does not invalidate, so new values show on the next redraw.
     */
    public void setSlideBarHeight(int height, int offset) {
        this.slideBarHeight = height;
        this.slideBarOffset = offset;
    }

    public void setTextSize(int textSize) {
        this.bubbleTextSize = textSize;
    }
}
