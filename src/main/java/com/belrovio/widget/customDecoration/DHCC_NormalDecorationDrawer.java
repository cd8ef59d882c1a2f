/*
 * Default header drawer: both methods fill the rectangle with the background paint and draw the
 * text left-aligned at x = 50 on the given baseline. Pinned and inline headers therefore look the
 * same.
 */
package com.belrovio.widget.customDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DHCC_NormalDecorationDrawer implements DHCC_DecorationDrawer{

    @Override
    public void drawHeader(Canvas c, String text, float left, float top, float right, float bottom, Paint paint, Paint txtPaint, float baseline, int headerHeight) {
        c.drawRect(left, top, right, bottom, paint);
        // This overrides the CENTER alignment set in DHCC_PinHeadItemDecoration.initPaints; the
        // change stays on that shared paint after the call.
        txtPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        c.drawText(text, 50f, baseline, txtPaint);
    }

    @Override
    public void drawHeaderInverted(Canvas c, String text, float left, float top, float right, float bottom, Paint paint, Paint txtPaint, float baseline, int headerHeight) {
        txtPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        c.drawRect(left, top, right, bottom, paint);
        c.drawText(text, 50f, baseline, txtPaint);
    }

}
