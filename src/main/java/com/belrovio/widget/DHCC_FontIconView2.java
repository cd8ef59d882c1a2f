/*
 * TextView whose typeface is the icon font loaded from the asset iconfont2.ttf, so the characters
 * it holds render as that font's glyphs.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DHCC_FontIconView2 extends AppCompatTextView {
    
    public DHCC_FontIconView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadIconFont(context);
    }
    
    public DHCC_FontIconView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIconFont(context);
    }
    
    public DHCC_FontIconView2(Context context) {
        super(context);
        loadIconFont(context);
    }
    
    public final void loadIconFont(Context context) {
        // Each construction reads the asset again. Typeface.createFromAsset throws a
        // RuntimeException when the file is missing, which makes view creation fail.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        super.setTypeface(iconFont);
    }
}
