/*
 * Dialog that hides the soft keyboard when a press lands outside its window, then lets normal
 * Dialog touch handling run. onTouchEvent acts only on an ACTION_DOWN, while the dialog is
 * showing, that falls beyond the decor view bounds plus the window touch slop. It hides the
 * keyboard from focusView if one was set, otherwise from the Activity's current focus.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class DHCC_DismissDialog extends Dialog {

    public Context activity;
    public View focusView;

    public DHCC_DismissDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * This Context supplies the input method service, and it is cast to Activity when no focusView
     * is set, so that path relies on an Activity context.
     */
    public DHCC_DismissDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    //确定点击位置是否在外部
    public final boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are window-relative. For example, with a slop of 16 and a width of 600, x =
        // 617 counts as outside and x = 616 does not.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < (0 - slop)) || (y < (0 - slop))
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void setFocusView(View focusView) {
        this.focusView = focusView;
    }

    //判断是否为窗口外部的按下事件
    public boolean isDismissTouch(Context context, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(context, event)
                && getWindow().peekDecorView() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isShowing()) {
            if (isDismissTouch(getContext(), event)) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    if (focusView != null) {
                        manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    } else if (((Activity) activity).getCurrentFocus() != null) {
                        manager.hideSoftInputFromWindow(((Activity) activity).getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }
        }
        // Dialog's own handling always runs afterwards, so hiding the keyboard is added on top of
        // it rather than replacing it.
        return super.onTouchEvent(event);
    }
}
