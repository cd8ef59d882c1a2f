/*
 * EditText with an optional left icon and a clear icon on the right that shows only while the
 * field is focused, enabled and non-empty. initAttributes reads the icon drawables and sizes. A
 * TextWatcher and an internal focus listener then keep the right icon in step with text, focus and
 * enabled state. Touches in the rightmost 30dp are consumed while the right icon is shown: a down
 * event calls iconClickListener if one is set, otherwise it clears the text. Focus listeners set
 * from outside are stored and called from the internal one instead of replacing it.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrovio.R;

/**
 * 右边带清除按钮,左边可带图标的EditText
 */
public class DHCC_EditTextWithIcon extends AppCompatEditText {

    public Context context;
    public AttributeSet attrs;
    public Drawable rightDrawable;
    public Drawable leftDrawable;

    public DHCC_EditTextWithIcon(Context context) {
        this(context, null);
    }

    public DHCC_EditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextWithIcon);
        // Sizes default to 25dp converted by dip2px; getDimension returns pixels either way.
        int drawableRightHeight = (int) ta.getDimension(R.styleable.EditTextWithIcon_drawableRightHeight, dip2px(25f));
        int drawableRightWidth = (int) ta.getDimension(R.styleable.EditTextWithIcon_drawableRightWidth, dip2px(25f));
        rightDrawable = context.getResources().getDrawable(R.mipmap.dhcc_ic_edit_text_clear);
        // The built-in clear icon is used unless the layout supplies drawableRight.
        if (ta.getDrawable(R.styleable.EditTextWithIcon_drawableRight) != null) {
            rightDrawable = ta.getDrawable(R.styleable.EditTextWithIcon_drawableRight);
        }


        int drawableLeftHeight = (int) ta.getDimension(R.styleable.EditTextWithIcon_drawableLeftHeight, dip2px(25f));
        int drawableLeftWidth = (int) ta.getDimension(R.styleable.EditTextWithIcon_drawableLeftWidth, dip2px(25f));
        // leftDrawable stays null without a drawableLeft attribute, and the later
        // setCompoundDrawables calls then leave the left side empty.
        if (ta.getDrawable(R.styleable.EditTextWithIcon_drawableLeft) != null) {
            leftDrawable = ta.getDrawable(R.styleable.EditTextWithIcon_drawableLeft);
            leftDrawable.setBounds(0, 0, drawableLeftWidth, drawableLeftHeight);
            setCompoundDrawables(leftDrawable, null, null, null);
        }
        ta.recycle();

        // setCompoundDrawables draws at each drawable's existing bounds, so the bounds must be set
        // before the icon is first shown.
        rightDrawable.setBounds(0, 0, drawableRightWidth, drawableRightHeight);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The right icon needs all three conditions to hold; emptying the text removes it.
                if (getText().length() > 0 && isFocused() && isEnabled()) {
                    setCompoundDrawables(leftDrawable, null, rightDrawable, null);
                    setCompoundDrawablePadding(dip2px(3f));
                } else {
                    setCompoundDrawables(leftDrawable, null, null, null);
                }
            }
        });
        // The call goes to super because this class overrides setOnFocusChangeListener to store
        // the listener instead of installing it.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (getText().length() > 0 && isEnabled()) {
                        setCompoundDrawables(leftDrawable, null, rightDrawable, null);
                        setCompoundDrawablePadding(dip2px(3f));
                    } else {
                        setCompoundDrawables(leftDrawable, null, null, null);
                    }
                } else {
                    setCompoundDrawables(leftDrawable, null, null, null);
                }
                // The external listener is only called while the view is enabled.
                if (focusChangeListener != null && isEnabled()) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel, e.g. 25dp at density 2.75 gives 68.75 + 0.5 = 69.25, truncated
     * to 69.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public View.OnFocusChangeListener focusChangeListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        int[] location = new int[2];
        getLocationOnScreen(location);
        int height = getHeight();
        int width = getWidth();
        // Both the rectangle and the event use screen coordinates. The hit area is the full height
        // of the rightmost 30dp, whatever the icon's own width.
        Rect rect = new Rect(location[0] + width - dip2px(30f), location[1], location[0] + width, location[1] + height);
        // Index 2 is the right compound drawable, so the area reacts only while the clear icon is
        // shown. Every event there is consumed, but only ACTION_DOWN acts.
        if (getCompoundDrawables()[2] != null && rect.contains(eventX, eventY)) {
            if (iconClickListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                iconClickListener.onClearClick();
            } else if (iconClickListener == null && event.getAction() == MotionEvent.ACTION_DOWN) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 重写setEnabled方法，当设置该EditText不可编辑，将其右侧清除按钮也隐藏
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Disabling hides the clear icon, and enabling does not restore it until text or focus
        // changes again.
        if (!enabled) {
            setCompoundDrawables(leftDrawable, null, null, null);
        }
        super.setEnabled(enabled);
    }

    /**
     * 保存外部设置的OnFocusChangeListener，由内部的焦点监听转发回调
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        focusChangeListener = l;
    }

    public void setbuttonOnclickListenr(MyEdittexbuttonInterface listener) {
        this.iconClickListener = listener;
    }

    public MyEdittexbuttonInterface iconClickListener;

    public interface MyEdittexbuttonInterface {
        void onClearClick();
    }
}
