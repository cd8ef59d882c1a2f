/*
 * Makes a GridView measure to the full height of all its rows, ignoring the height limit from the
 * parent, so that every item shows without the grid scrolling.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * @ClassName DHCC_NoScrollGridView
 * @Description 自定义不可滚动的GridView
 */
public class DHCC_NoScrollGridView extends GridView {
    public DHCC_NoScrollGridView(Context context) {
        super(context);
    }

    public DHCC_NoScrollGridView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by AT_MOST a very large size that still fits in
        // MeasureSpec's size bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
