/*
 * Inflates a fixed layout into this FrameLayout and keeps public handles to its views, which
 * callers may style directly or through the setDefaultStyle methods. Those methods build on each
 * other: the image-and-message form hides the title and button, the button form then shows option1
 * with its text and listener, and setDefaultStyle2 also shows the title. setErrorCode here only
 * sets the message, and setBg hands a URL to the image loader for the background.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;

/**
 * Empty/error panel: an optional background image, a picture, an optional title, a message and an
 * optional button (option1).
 */
public class DHCC_BaseEmptyView extends FrameLayout {
    public ImageView ivEmptyBg;
    public ImageView ivEmptyImg;
    public TextView tvEmptyTitle;
    public TextView tvEmptyContent;
    public DHCC_RoundGradientTextView2 option1;
    public View ll_permission_layout;

    public DHCC_BaseEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public DHCC_BaseEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_BaseEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before the lookups; each field is found by id in the inflated
        // layout, and a missing id would leave it null for the setters below.
        inflate(context, R.layout.dhcc_layout_base_empty_view, this);
        ivEmptyBg = findViewById(R.id.iv_empty_bg);
        ivEmptyImg = findViewById(R.id.iv_empty_img);
        tvEmptyTitle = findViewById(R.id.tv_empty_title);
        tvEmptyContent = findViewById(R.id.tv_empty_content);
        option1 = findViewById(R.id.option1);
        ll_permission_layout = findViewById(R.id.ll_permission_layout);
    }

    /**
     * Shows msg; subclasses pick the picture and button for the code.
     */
    public void setErrorCode(int code, String msg) {
        tvEmptyContent.setText(msg);
    }

    public void setDefaultStyle(int imgRes, String msg) {
        ivEmptyImg.setImageResource(imgRes);
        // Hiding the title and button here means reusing the view for a simpler state clears
        // whatever an earlier setDefaultStyle2 or button call showed.
        tvEmptyTitle.setVisibility(GONE);
        tvEmptyContent.setText(msg);
        option1.setVisibility(GONE);
    }

    public void setDefaultStyle(int imgRes, String msg, String btnText, View.OnClickListener listener) {
        // Delegating first resets image, message, title and button, then only the button is turned
        // back on.
        setDefaultStyle(imgRes, msg);
        option1.setText(btnText);
        option1.setOnClickListener(listener);
        option1.setVisibility(VISIBLE);
    }

    public void setDefaultStyle2(int imgRes, String title, String msg, String btnText, View.OnClickListener listener) {
        // Order matters: the delegated call hides the title, so the title is set and shown only
        // after it returns.
        setDefaultStyle(imgRes, msg, btnText, listener);
        tvEmptyTitle.setText(title);
        tvEmptyTitle.setVisibility(VISIBLE);
    }

    public void setBg(String url) {
        DHCC_ImageLoader.displayImage(getContext(), ivEmptyBg, url);
    }
}
