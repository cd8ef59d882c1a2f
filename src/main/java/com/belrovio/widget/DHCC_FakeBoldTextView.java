/*
 * TextView that always draws its text with the paint's synthetic bold, which every constructor
 * applies right after the superclass has set up the paint.
 */
package com.belrovio.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 粗体TextView
 */
public class DHCC_FakeBoldTextView extends AppCompatTextView {
    
    public DHCC_FakeBoldTextView(Context context) {
        super(context);
        applyFakeBold();
    }
    
    public final void applyFakeBold() {
        //重度加粗
        TextPaint tp = getPaint();
        // Fake bold thickens glyph strokes at draw time, so it works with any typeface, including
        // ones that have no bold face.
        tp.setFakeBoldText(true);
        
    }
    
    public DHCC_FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFakeBold();
    }
    
    public DHCC_FakeBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFakeBold();
    }
    
}
