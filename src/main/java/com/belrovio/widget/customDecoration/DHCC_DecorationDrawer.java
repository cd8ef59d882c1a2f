/*
 * Strategy for painting one group-header strip: the implementation receives the strip's rectangle,
 * a background paint, a text paint and a ready-made text baseline, and draws onto the canvas.
 */
package com.belrovio.widget.customDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DHCC_DecorationDrawer {

    void drawHeaderInverted(Canvas c, String text, float left, float top, float right, float bottom, Paint paint, Paint txtPaint, float baseline, int headerHeight);
    void drawHeader(Canvas c, String text, float left, float top, float right, float bottom, Paint paint, Paint txtPaint, float baseline, int headerHeight);

}
