/*
 * Restyles the inherited empty-state view with the live text colour and background colour
 * resources.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrovio.R;

public class DHCC_LiveEmptyView extends DHCC_EmptyView {
    public DHCC_LiveEmptyView(@NonNull Context context) {
        this(context,null);
    }

    public DHCC_LiveEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLiveColors();

    }
    public final void applyLiveColors(){
        // Both fields come from the parent class and may be absent, hence the null checks.
        if (tvEmptyContent!=null)tvEmptyContent.setTextColor(getResources().getColor(R.color.live_text_color_white));
        if (ll_permission_layout!=null)ll_permission_layout.setBackgroundColor(getResources().getColor(R.color.live_bg_color_black));

    }
}
