/*
 * Item decoration that gives grid items a top offset based on their adapter position.
 */
package com.belrovio.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DHCC_GridDiver extends RecyclerView.ItemDecoration {
    
    public int spanCount;
    public int spacing;
    
    /**
     * @param spanCount 每行的列数
     * @param spacing   竖间距
     */
    public DHCC_GridDiver(int spanCount, int spacing) {
        super();
        this.spanCount = spanCount;
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Positions divisible by spanCount get no offset and every other item gets spacing on top.
        // With spanCount 3, positions 0, 3 and 6 get 0, while 1, 2, 4 and 5 are pushed down. A
        // spanCount of 0 throws ArithmeticException.
        int pos = parent.getChildViewHolder(view).getAdapterPosition();
        if (pos % spanCount == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, spacing, 0, 0);
        }
    }
}
