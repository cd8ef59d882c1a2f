/*
 * Builds a web page title bar from an inflated layout: a gradient background, a title, back, close
 * and refresh buttons, and a share button on the right. Clicks on back, refresh and share go to
 * one OnTitleButtonListener, while the close button acts only after setFinishActivity gives it an
 * activity to finish. Colours come either from colour strings parsed with a fallback or from a
 * bitmap loaded asynchronously. Every setter uses the view fields that initViews fills, so
 * initViews must run first, and both constructors call it.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.util.DHCC_ColorUtils;

public class DHCC_WebviewTitleBar extends RelativeLayout {

    public DHCC_RoundGradientView gradientRoot;
    public TextView titleView;
    public TextView backButton;
    public TextView closeButton;
    public TextView refreshButton;
    public TextView shareButton;

    /**
     * Passes a null attribute set, which matches inflating the bar with no XML attributes.
     */
    public DHCC_WebviewTitleBar(Context context) {
        super(context, null);
        initViews(context);
    }

    public DHCC_WebviewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context){
        // Inflating with this as the root attaches the layout's children to the bar itself, which
        // is why the findViewById calls below can find them.
        View.inflate(context, R.layout.dhcc_layout_webview_title, this);
        gradientRoot = findViewById(R.id.root);
        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        closeButton = findViewById(R.id.bar_back_close);
        refreshButton = findViewById(R.id.bar_action_refresh);
        shareButton = findViewById(R.id.bar_action_share);
        // The bar starts with a plain white gradient and a hidden share button until a caller sets
        // colours or right-button text.
        gradientRoot.setMainBackGroundColor("#FFFFFF", "#FFFFFF");
        setRightBtState(0);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after initViews still
                // takes effect; with none set, the click does nothing.
                if(listener != null)
                    listener.onBackClick();
            }
        });

        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null ){
                    // The listener is told first. Then the button spins once about its own centre
                    // (pivot 0.5, 0.5 of its size) from 0 to 360 degrees over 1000 ms, whether or
                    // not a listener exists.
                    listener.onRefreshClick();
                }

                AnimationSet animationSet = new AnimationSet(true);
                float x = 0.5f;
                float y = 0.5f;

                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y);
                rotateAnimation.setDuration(1000);
                animationSet.addAnimation(rotateAnimation);
                refreshButton.startAnimation(animationSet);
            }
        });

        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onShareClick();
            }
        });
    }

    // 0 hides the share button, any other value shows it
    public void setRightBtState(int state){
        if (state == 0) {
            shareButton.setVisibility(GONE);
        } else
            shareButton.setVisibility(VISIBLE);
    }

    /**
     * Unlike setRightBtState, this always makes the share button visible along with the new text.
     */
    public void setRightBtText(String str){
        shareButton.setVisibility(VISIBLE);
        shareButton.setText(str);
    }


    public void setBackground(String startColor,String endColor,String fontColor){
        // The gradient changes only when both colour strings are non-empty, so passing "" for
        // either keeps the current gradient. A colour that cannot be parsed falls back to the
        // white background colour.
        if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)){
            int intStartColor = DHCC_ColorUtils.parseColorOrDefault(startColor, getResources().getColor(R.color.background_white));
            int intEndColor = DHCC_ColorUtils.parseColorOrDefault(endColor, getResources().getColor(R.color.background_white));
            gradientRoot.setMainBackGroundColor(intStartColor, intEndColor);
        }

        if (!TextUtils.isEmpty(fontColor)){
            // One font colour, falling back to black when it cannot be parsed, is applied to the
            // title and to all four buttons.
            int intFontColor = DHCC_ColorUtils.parseColorOrDefault(fontColor, getResources().getColor(R.color.text_black));
            titleView.setTextColor(intFontColor);
            closeButton.setTextColor(intFontColor);
            refreshButton.setTextColor(intFontColor);
            shareButton.setTextColor(intFontColor);
            backButton.setTextColor(intFontColor);
        }

    }
    public void setBackgroundImg(String url,String fontColor){
        if (getContext() == null) return;
        // Loads the url as a bitmap through the app's image loader. The result arrives later
        // through the target, so the bar keeps its old background until then.
        DHCC_ImageLoader.getRequestManager(getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (getContext() == null) return;

                        // The bitmap replaces the gradient. The font colour here falls back to
                        // white and is applied to the title and to the back, close and refresh
                        // buttons, but not to the share button.
                        BitmapDrawable bd=new BitmapDrawable(resource);
                        gradientRoot.setBackground(bd);
                        if (!TextUtils.isEmpty(fontColor)){
                            int intFontColor = DHCC_ColorUtils.parseColorOrDefault(fontColor, getResources().getColor(R.color.text_white));
                            titleView.setTextColor(intFontColor);
                            backButton.setTextColor(intFontColor);
                            closeButton.setTextColor(intFontColor);
                            refreshButton.setTextColor(intFontColor);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });



    }
    public void setShowGoodsDetailsGotoBt(OnClickListener onClickListener){
        // The extra toolbar view is shown and wired only when this is called, and the given
        // listener replaces any earlier one.
        View more = findViewById(R.id.toolbar_open_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(onClickListener);
    }


    public OnTitleButtonListener listener;

    public void setOnTitleButtonClickListener(OnTitleButtonListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title){
        // Titles that are empty or contain "http" or "/" are ignored, and the previous title
        // stays. For example, "m.site/page" never shows, while "Order details" does.
        if(TextUtils.isEmpty(title) || title.contains("http") || title.contains("/"))
            return;
        titleView.setText(title);
    }

    public void setFinishActivity(final Activity activity){
        // The close button has no click handler until this is called.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * @param isBack 返回的按钮
     * @param isClose 关闭的按钮
     * @param isRefresh 刷新的按钮
     */
    public void setLeftBtState(boolean isBack,boolean isClose,boolean isRefresh){
        // Each flag works on its own: true shows its button, and false sets it to GONE so it takes
        // no space in the layout.
        if (isBack){
            backButton.setVisibility(VISIBLE);
        }else {
            backButton.setVisibility(GONE);
        }
        if (isClose){
            closeButton.setVisibility(VISIBLE);
        }else {
            closeButton.setVisibility(GONE);
        }
        if (isRefresh){
            refreshButton.setVisibility(VISIBLE);
        }else {
            refreshButton.setVisibility(GONE);
        }
    }
    public interface OnTitleButtonListener{
        void onBackClick();
        void onRefreshClick();
        void onShareClick();
    }

}
