/*
 * Listens to every global layout of the decor view and compares the window's visible height with a
 * stored baseline. A large drop or rise is reported to the listener as the keyboard showing or
 * hiding.
 */
package com.belrovio.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard appears or goes, from changes of the window's visible height.
 */
public class DHCC_SoftKeyBoardListener {
    /**
     * Changes of 200 px or less are ignored, so small layout shifts are not taken for the
     * keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the baseline and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Going from 2000 to 1200 visible px is a drop of 800, so keyBoardShow(800) runs
                // and 1200 becomes the new baseline. The baseline moves only when an event fires.
                if (visibleHeight - height > KEYBOARD_MIN_HEIGHT) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }
}
