/*
 * Makes a RecyclerView measure to the full height of its content, ignoring the height limit from
 * the parent, so that every item shows without the view scrolling.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName DHCC_NoScrollRecyclerView
 * @Description 自定义不可滚动的RecyclerView
 */
public class DHCC_NoScrollRecyclerView extends RecyclerView {
	public DHCC_NoScrollRecyclerView(Context context) {
		super(context);
	}

	public DHCC_NoScrollRecyclerView(Context context, AttributeSet paramAttributeSet) {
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
