/*
 * Draws 27 labels evenly down the view's height and maps touches onto them. onTouchEvent turns the
 * finger's y into an index, and only when that index changes does it update the overlay text,
 * notify the listener and redraw with that label highlighted. Lifting or cancelling clears the
 * selection, hides the overlay and redraws every label grey.
 */
package com.galderel.modulemapsuper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical index ("热门", A–Z) beside a city list. Touching or dragging over it reports the index
 * under the finger and shows it in the overlay text view until the finger lifts.
 */
public class DHCC_SideIndexBar extends View {
    private static final String[] INDEX_ITEMS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no label is selected; onDraw then matches no index and draws every label dark grey.
     */
    private int currentIndex = -1;
    private TextView overlayTextView;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    public DHCC_SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns this so calls can chain; the overlay is optional and null-checked before each use.
     */
    public DHCC_SideIndexBar setOverlayTextView(TextView overlayTextView) {
        this.overlayTextView = overlayTextView;
        return this;
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal slice; for example a 540 px bar gives 540 / 27 = 20 px per
        // label.
        float itemHeight = (float) getHeight() / INDEX_ITEMS.length;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? Color.BLUE : Color.DKGRAY);
            // Centres the text in its slice: ascent is negative, so subtracting half of descent
            // plus ascent lowers the baseline by half the text height. With 20 px slices, label 2
            // is centred at 50 px.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, y = 100 on a 540 px bar gives 100 / 540 × 27 = 5.0, so index 5,
                // label "E".
                int index = (int) (event.getY() / getHeight() * INDEX_ITEMS.length);
                // Clamps drags above or below the view (negative y, or y at or past the height) to
                // the first or last label.
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Moves within one slice fire nothing, so the listener hears about each label once
                // per entry into it.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                // Consuming down and move keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
