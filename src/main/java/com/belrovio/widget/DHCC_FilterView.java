/*
 * Builds a filter tab from a text label followed by a small icon, centered in a horizontal row.
 * The constructor reads the styled attributes once into public fields, then initViews creates both
 * children and applies the normal state. The three setState methods swap text color, bold and icon
 * by reading those fields, so a changed field takes effect on the next state call.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.util.DHCC_CommonUtils;

public class DHCC_FilterView extends LinearLayout {
    
    @Nullable
    public String text;
    public float textPadding;
    public int normalTextColor;
    public int selectTextColor;
    public boolean isBold;
    public int normalImageRes;
    public int upImageRes;
    public int downImageRes;
    
    public TextView textView;
    public ImageView imageView;
    
    public DHCC_FilterView(Context context) {
        this(context, null);
    }
    
    public DHCC_FilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public DHCC_FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute defaults to 0 or false. A missing color becomes 0, which is fully
        // transparent, and a missing image becomes resource 0, which leaves the icon empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterView, defStyleAttr, 0);
        text = typedArray.getString(R.styleable.FilterView_fv_text);
        textPadding = typedArray.getDimension(R.styleable.FilterView_fv_text_padding, 0);
        normalTextColor = typedArray.getColor(R.styleable.FilterView_fv_text_color_normal, 0);
        selectTextColor = typedArray.getColor(R.styleable.FilterView_fv_text_color_select, 0);
        normalImageRes = typedArray.getResourceId(R.styleable.FilterView_fv_img_normal, 0);
        upImageRes = typedArray.getResourceId(R.styleable.FilterView_fv_img_up, 0);
        downImageRes = typedArray.getResourceId(R.styleable.FilterView_fv_img_down, 0);
        isBold = typedArray.getBoolean(R.styleable.FilterView_fv_is_bold, false);
        // Recycled only after all the reads; the typed array must not be used afterwards.
        typedArray.recycle();
        
        initViews();
    }
    
    public final void initViews() {
        setGravity(Gravity.CENTER);
        
        textView = new TextView(getContext());
        textView.setTextSize(12);
        // The right padding is the gap between label and icon, truncated to whole pixels.
        textView.setPadding(0, 0, (int) textPadding, 0);
        // A null or empty label becomes an empty string.
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        addView(textView);
        
        imageView = new ImageView(getContext());
        addView(imageView);
        // The icon is always a 9dp square, whatever size its drawable has.
        int w = DHCC_CommonUtils.dp2px(getContext(), 9);
        imageView.setLayoutParams(new LayoutParams(w, w));
        
        setStateNormal();
    }
    
    public void setStateDown() {
        textView.setTextColor(selectTextColor);
        // Up and down share the color and bold handling and differ only in the icon. Bold applies
        // only when fv_is_bold was set, while setStateNormal always clears it.
        textView.getPaint().setFakeBoldText(isBold);
        imageView.setImageResource(downImageRes);
    }
    
    public void setStateNormal() {
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(normalTextColor);
        imageView.setImageResource(normalImageRes);
    }
    
    public void setStateUp() {
        textView.setTextColor(selectTextColor);
        textView.getPaint().setFakeBoldText(isBold);
        imageView.setImageResource(upImageRes);
    }
}
