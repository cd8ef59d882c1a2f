/*
 * TextView that renders its characters with the font from the asset iconfont_h5_des_arrows.ttf,
 * loaded in every constructor.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 对应商品详情里的字体文件 商品描述的箭头符号
 */
public class DHCC_FontIconView3 extends AppCompatTextView {
    
    public DHCC_FontIconView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadIconFont(context);
    }
    
    public DHCC_FontIconView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIconFont(context);
    }
    
    public DHCC_FontIconView3(Context context) {
        super(context);
        loadIconFont(context);
    }
    
    public final void loadIconFont(Context context) {
        // Each construction reads the asset again. Typeface.createFromAsset throws a
        // RuntimeException when the file is missing, which makes view creation fail.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont_h5_des_arrows.ttf");
        super.setTypeface(iconFont);
    }
}
