/*
 * A reusable title bar. The two-argument constructor inflates a fixed layout into this
 * RelativeLayout and keeps the children in public fields: back icon, back text, title, action
 * text, action icon, background root and status bar spacer. Every setter then changes the text,
 * visibility, color or click listener of one of those children. The style methods switch the bar
 * between black and white text themes, with a transparent background in immersive mode.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_ScreenUtils;

/**
 * 核心 TitleBar组件
 */
public class DHCC_TitleBar extends RelativeLayout {
    public TextView titleView;
    public TextView backText;
    public ImageView backImage;
    public TextView actionText;
    public ImageView actionImage;
    public View root;
    public View statusBarLayout;
    public Context context;
    public DHCC_TitleBar(Context context) {
        super(context, null);
    }

    public DHCC_TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Inflating with this as the parent adds the layout's children to this view. The
        // findViewById calls below depend on that, so they must come after it.
        inflate(context, R.layout.dhcc_layout_titlebar, this);
        backText=findViewById(R.id.bar_back_text);
        backImage = findViewById(R.id.bar_back);
        statusBarLayout = findViewById(R.id.bar_statusbar_layout);
        // Sizes the spacer to the status bar height, so the bar's content sits below the system
        // status bar whenever the spacer is shown.
        statusBarLayout.getLayoutParams().height= DHCC_ScreenUtils.getStatusBarHeight(context);
        // Tints the default back arrow with title_font_black, and setBounds uses the drawable's
        // own size. The style methods below replace this drawable with untinted resources.
        Drawable setFilterDrawable = DHCC_CommonUtils.tintDrawable(getResources().getDrawable(R.drawable.dhcc_ic_back), getResources().getColor(R.color.title_font_black));
        setFilterDrawable.setBounds(0, 0, setFilterDrawable.getIntrinsicWidth(), setFilterDrawable.getIntrinsicHeight());
        backImage.setImageDrawable(setFilterDrawable);
        titleView = findViewById(R.id.bar_title);
        actionText = findViewById(R.id.bar_action);
        actionImage=findViewById(R.id.bar_action_img);
        root=findViewById(R.id.root);
        // The action text, action icon and back text start hidden. Setters that give them content
        // or a listener make them visible again.
        actionImage.setVisibility(GONE);
        actionText.setVisibility(GONE);
        backText.setVisibility(GONE);
    }
    public TextView getActionText(){
        return actionText;
    }
    public View getActionView() {
        return actionText;
    }
    public ImageView getBackView() {
        return backImage;
    }
    public ImageView getImgAction() {
        return actionImage;
    }
    public View getRoot(){
        return root;
    }
    public TextView getTitleView() {
        return titleView;
    }
    public void setAction(String actionText,OnClickListener onClickListener){
        this.actionText.setVisibility(VISIBLE);
        this.actionText.setText(actionText);
        this.actionText.setOnClickListener(onClickListener);
    }
    /**
     * Shows the action text in tab_tv_gray without attaching a click listener.
     */
    public void setActionGrayTv(String actionText){
        this.actionText.setVisibility(VISIBLE);
        this.actionText.setText(actionText);
        this.actionText.setTextColor(context.getResources().getColor(R.color.tab_tv_gray));
    }
    public void setActionImgRes(int resId) {
        actionImage.setImageResource(resId);
        actionImage.setVisibility(VISIBLE);
    }
    public void setActionImgVisibility(boolean visibility) {
        actionImage.setVisibility(visibility?VISIBLE:GONE);
    }
    /**
     * Only sets the label. Unlike the String overload it leaves visibility alone, so a hidden
     * action text stays hidden.
     */
    public void setActionText(int resId){
        actionText.setText(resId);
    }
    public void setActionText(String info) {
        actionText.setVisibility(VISIBLE);
        actionText.setText(info);
    }
    /**
     * Clickable text uses gray_text and non-clickable text uses the lighter gray_text_light, so
     * the color shows whether taps are taken.
     */
    public void setActionTextClickAble(boolean clickAble) {
        actionText.setClickable(clickAble);
        if (clickAble) {
            actionText.setTextColor(context.getResources().getColor(R.color.gray_text));
        } else {
            actionText.setTextColor(context.getResources().getColor(R.color.gray_text_light));
        }
    }
    public void setActionTextVisibility(boolean visibility) {
        actionText.setVisibility(visibility?VISIBLE:GONE);
    }
    /**
     * This method and setBackVisibility keep the back text and back icon exclusive. The hidden one
     * is set to INVISIBLE, so it still keeps its space. Here true shows the text and hides the
     * icon, and false does the reverse.
     */
    public void setBackTextVisibility(boolean visibility) {
        backText.setVisibility(visibility?VISIBLE:INVISIBLE);
        backImage.setVisibility(visibility?INVISIBLE:VISIBLE);
    }
    public void setBackVisibility(boolean visibility) {
        backImage.setVisibility(visibility?VISIBLE:INVISIBLE);
        backText.setVisibility(visibility?INVISIBLE:VISIBLE);
    }
    /**
     * resId is a color resource resolved to a color value, while setBackgroundRes takes a drawable
     * resource.
     */
    public void setBackground(int resId) {
        root.setBackgroundColor(getResources().getColor(resId));
    }
    /**
     * Overridden to color the inflated root child instead of this layout itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
    public void setBackgroundRes(int resId) {
        root.setBackgroundResource(resId);
    }
    /**
     * Shows the back icon and makes a tap finish the given activity. The listener holds that
     * activity for as long as it stays set.
     */
    public void setFinishActivity(Activity activity) {
        this.backImage.setVisibility(VISIBLE);
        this.backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

    }
    public void setLeftImgRes(int resId) {
        backImage.setVisibility(VISIBLE);
        backImage.setImageResource(resId);
    }
    public void setLeftText(String text) {
        backText.setVisibility(VISIBLE);
        backText.setText(text);
    }
    public void setLeftTextClickable(boolean clickAble){
        backText.setClickable(clickAble);
    }
    public void setLeftTextColor(int color) {
        backText.setTextColor(getResources().getColor(color));
    }
    public void setOnActionImgListener(OnClickListener onClickListener){
        actionImage.setOnClickListener(onClickListener);
    }
    public void setOnActionListener(OnClickListener onClickListener){
        actionText.setOnClickListener(onClickListener);
    }
    /**
     * Also shows the back icon, so setting a listener is enough to make it appear.
     */
    public void setOnLeftClickListener(OnClickListener onClickListener) {
        backImage.setVisibility(VISIBLE);
        backImage.setOnClickListener(onClickListener);
    }
    public void setOnLeftTextClickListener(OnClickListener onClickListener) {
        backText.setVisibility(VISIBLE);
        backText.setOnClickListener(onClickListener);
    }
    public void setShowStatusbarLayout(){
        statusBarLayout.setVisibility(VISIBLE);
    }
    /**
     * An empty string resource is skipped, which leaves the current title.
     */
    public void setTitle(int resId){
        String title = getResources().getString(resId);
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }
    }

    /**
     * A null or empty title leaves the current text. A title that both starts and ends with # is
     * shown whole. Any other title longer than 10 characters keeps its first 10 plus an ellipsis,
     * so "Order details page" (18 characters) shows as "Order deta…".
     */
    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            if(title.startsWith("#") && title.endsWith("#")){
                titleView.setText(title);
            }else{
                titleView.setText(title.length() > 10 ? title.substring(0, 10)+"…" : title);
            }
        }
    }
    /**
     * When immersive the root is transparent; otherwise it takes titlebar_background_red. All four
     * style methods also show the status bar spacer and swap the back icon and title color: black
     * variants use dhcc_ic_back and text_black, white ones dhcc_ic_back_white and text_white.
     */
    public void setTitleBlackTextStyle(boolean isImmersion){
        if(isImmersion){
            root.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else{
            root.setBackgroundColor(getResources().getColor(R.color.titlebar_background_red));
        }
        statusBarLayout.setVisibility(VISIBLE);
        backImage.setImageResource(R.drawable.dhcc_ic_back);
        titleView.setTextColor(context.getResources().getColor(R.color.text_black));
    }

    /**
     * BarbackgroundColor is a color value, not a resource id, and it is used only when isImmersion
     * is false.
     */
    public void setTitleBlackTextStyle(boolean isImmersion,int BarbackgroundColor){
        if(isImmersion){
            root.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else{
            root.setBackgroundColor(BarbackgroundColor);
        }
        statusBarLayout.setVisibility(VISIBLE);
        backImage.setImageResource(R.drawable.dhcc_ic_back);
        titleView.setTextColor(context.getResources().getColor(R.color.text_black));
    }
    public void setTitleWhiteTextStyle(boolean isImmersion){
        if(isImmersion){
            root.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else{
            root.setBackgroundColor(getResources().getColor(R.color.titlebar_background_red));
        }
        statusBarLayout.setVisibility(VISIBLE);
        backImage.setImageResource(R.drawable.dhcc_ic_back_white);
        titleView.setTextColor(context.getResources().getColor(R.color.text_white));
    }

    public void setTitleWhiteTextStyle(boolean isImmersion,int BarbackgroundColor){
        if(isImmersion){
            root.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else{
            root.setBackgroundColor(BarbackgroundColor);
        }
        statusBarLayout.setVisibility(VISIBLE);
        backImage.setImageResource(R.drawable.dhcc_ic_back_white);
        titleView.setTextColor(context.getResources().getColor(R.color.text_white));
    }

}
