/*
 * Fades in a Toolbar's background as the TextView it depends on moves. CoordinatorLayout calls
 * onDependentViewChanged on each change, and the alpha follows the TextView's y position.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class DHCC_TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    public int scrollRange = 0;

    public DHCC_TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        // The range is fixed on the first call at twice the toolbar's bottom. With a bottom of 100
        // the range is 200, so y 50 gives ratio 0.25 and alpha 63, and y of 200 or more is clamped
        // to fully opaque.
        if (scrollRange == 0) {
            scrollRange = child.getBottom() * 2;
        }
        float ratio = dependency.getY() / scrollRange;
        if (ratio >= 1) {
            ratio = 1;
        } else if (ratio < 0) {
            ratio = 0;
        }
        child.setBackgroundColor(Color.argb((int) (255 * ratio), 63, 81, 181));
        return true;
    }
}
