/*
 * Html.ImageGetter that returns a LevelListDrawable at once with a placeholder and switches it to
 * the loaded image later. Level 0 holds the default picture at its intrinsic size. The loader
 * callback adds the image as level 1, resizes the bounds to the image, switches to that level, and
 * then calls onLoadListener.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;

/**
 * 解析html标签中image src地址
 */
public class  DHCC_EasyImageGetter2 implements Html.ImageGetter {

    public Context context;

    public DHCC_EasyImageGetter2(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable defalut = context.getResources().getDrawable(R.drawable.ic_pic_default);
        // Level 0 shows until the load finishes, and its bounds come from the placeholder, so text
        // first lays out at that size.
        levelListDrawable.addLevel(0, 0, defalut);
        levelListDrawable.setBounds(0, 0, defalut.getIntrinsicWidth(), defalut.getIntrinsicHeight());
        if (context != null) {
            DHCC_ImageLoader.getRequestManager(context).asDrawable().load(source).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    levelListDrawable.addLevel(1, 1, resource);
                    if (resource != null) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        levelListDrawable.setBounds(0, 0, width, height);
                        // This changes the drawable instance already returned to the Html parser.
                        // The text holding it is not re-laid out here; onFinish is the hook for
                        // that.
                        levelListDrawable.setLevel(1);
                        if (onLoadListener!=null){
                            onLoadListener.onFinish();
                        }
                    }
                }
            });
        }
        return levelListDrawable;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Optional; when it is null, a finished load only updates the drawable.
     */
    public OnLoadListener onLoadListener;

    public interface OnLoadListener{
        void onFinish();
    }
}
