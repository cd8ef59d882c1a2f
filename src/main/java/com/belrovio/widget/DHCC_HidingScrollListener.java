/*
 * Scroll listener that calls hide once the list has moved far enough down beyond offsetThreshold.
 * It calls show once the list has moved far enough back up, or sits near the top. Subclasses
 * supply both actions.
 */
package com.belrovio.widget;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class DHCC_HidingScrollListener extends RecyclerView.OnScrollListener {
    public int threshold = 20;
    
    public int scrolledDistance = 0;
    
    public int offsetThreshold = 100;
    public boolean isVisible = true;
    
    public DHCC_HidingScrollListener(int offsetThreshold) {
        super();
        this.offsetThreshold = offsetThreshold;
    }
    
    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        
        int totalY = recyclerView.computeVerticalScrollOffset();
        
        // These checks run before this callback's dy is added, so the state flips on the callback
        // after the distance passes threshold. With threshold 20, down moves of 15 and 10 reach
        // 25, and the next callback hides the view. If the offset is at most offsetThreshold, that
        // callback shows it instead.
        if (scrolledDistance > threshold && isVisible) {
            if (totalY <= offsetThreshold) {
                show();
                isVisible = true;
                scrolledDistance = 0;
            } else {
                hide();
                isVisible = false;
                scrolledDistance = 0;
            }
        } else if (scrolledDistance < -threshold && !isVisible) {
            show();
            isVisible = true;
            scrolledDistance = 0;
        }
        
        // Only movement in the direction that could change the state is added, and each change
        // resets the count to 0.
        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }
    
    public abstract void show();
    
    public abstract void hide();
}
