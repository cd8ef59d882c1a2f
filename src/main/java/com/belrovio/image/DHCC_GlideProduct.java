/*
 * Implements the image loader interface on Glide: every method gets a request manager from
 * DHCC_ImageLoader for the context, chains options and starts a request into an ImageView or a
 * file target. Two helpers build the shared options: sizeOptions fixes the decode size only when
 * both sides are positive, and roundedOptions center-crops and then rounds the corners by a dp
 * radius. The listener variants report to an optional callback without consuming the event, so
 * Glide still sets the image on the view.
 */
package com.belrovio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrovio.util.DHCC_ScreenUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 基于 Glide 的图片加载实现
 */
public class DHCC_GlideProduct implements DHCC_ImageLoaderProduct {

    /**
     * 宽高都大于0时按指定尺寸加载
     */
    private static RequestOptions sizeOptions(int width, int height) {
        // Starts from empty options so that a zero or negative side leaves Glide to size from the
        // view; for example 300 by 0 adds no override, while 300 by 200 decodes at 300 by 200.
        RequestOptions options = new RequestOptions();
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }

    /**
     * The crop runs first, so the corners are rounded on the cropped image. The radius is given in
     * dp and turned into px; a margin of 0 with CornerType.ALL rounds all four corners.
     */
    private static RequestOptions roundedOptions(Context context, int radius) {
        return new RequestOptions().transforms(new CenterCrop(),
                new RoundedCornersTransformation(DHCC_ScreenUtils.dp2px(context, radius), 0, RoundedCornersTransformation.CornerType.ALL));
    }

    /**
     * Shows the placeholder while loading and the error image on failure.
     */
    @Override
    public void loadImageWithSize(Context context, ImageView imageView, String url, int placeholderResId, int errorResId) {
        DHCC_ImageLoader.getRequestManager(context).load(url)
                .placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    @Override
    public void downloadImageToFile(Context context, String imageUrl, String path) {
        // asFile makes Glide hand back a file of the downloaded data rather than a decoded image;
        // that file is then copied to path.
        DHCC_ImageLoader.getRequestManager(context).asFile().load(imageUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File target = new File(path);
                // The boolean result is ignored; if the folders cannot be made, opening the output
                // stream throws and the catch below runs.
                target.getParentFile().mkdirs();
                // try-with-resources closes both streams even when the copy fails part way.
                try (InputStream in = new FileInputStream(resource); OutputStream out = new FileOutputStream(target)) {
                    // Copies in 8 KB chunks; read returns -1 at the end of the stream, and only
                    // the len bytes actually read are written, so a last chunk of 100 bytes writes
                    // just 100.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    // Removes a partly written file so no truncated image is left at path; the
                    // error produces no callback.
                    target.delete();
                }
            }

            // This target holds no view or bitmap, so there is nothing to release when it is
            // cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadImageWithPlaceholder(Context context, ImageView imageView, String imageUrl, int placeholderResId) {
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl).placeholder(placeholderResId).into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String imageUrl, int placeholderResId, int errorResId) {
        // circleCrop cuts the loaded image to a circle before it is shown.
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl)
                .placeholder(placeholderResId).error(errorResId).circleCrop()
                .into(imageView);
    }

    @Override
    public void loadResourceImage(Context context, ImageView imageView, int resourceId) {
        DHCC_ImageLoader.getRequestManager(context).load(resourceId).into(imageView);
    }

    @Override
    public void loadFileImage(Context context, ImageView imageView, File imageFile) {
        DHCC_ImageLoader.getRequestManager(context).load(imageFile).into(imageView);
    }

    @Override
    public void loadPlaceholderResource(Context context, ImageView imageView, int resourceId) {
        // The same resource is used as the placeholder, so it shows at once while the request
        // runs.
        DHCC_ImageLoader.getRequestManager(context).load(resourceId).placeholder(resourceId).into(imageView);
    }

    @Override
    public void loadImageWithPlaceholders(Context context, ImageView imageView, String imageUrl, int width, int height, int placeholderResId, int errorResId) {
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl).apply(sizeOptions(width, height))
                .placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String imageUrl, int width, int height, int radius, int placeholderResId, int errorResId) {
        // The size options go first and the rounded options are merged on top, so both a fixed
        // size and rounded corners apply to the one request.
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl).apply(sizeOptions(width, height))
                .apply(roundedOptions(context, radius))
                .placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    @Override
    public void loadImageWithError(Context context, ImageView imageView, String imageUrl, int placeholderResId, int height, int errorResId) {
        // centerCrop fills the view and trims whatever overflows it.
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl).centerCrop()
                .placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    @Override
    public void loadImageWithSizes(Context context, ImageView imageView, String imageUrl, int width, int cropSize, int height) {
        // Applies only the optional size override; no placeholder, error image or transformation
        // is set.
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl).apply(sizeOptions(width, height)).into(imageView);
    }

    @Override
    public void loadImageWithCallback(Context context, ImageView imageView, String imageUrl, int width, int height, DHCC_ImageLoader.ImageLoadListener listener) {
        // asBitmap makes the listener receive a Bitmap, which is what ImageLoadListener takes.
        DHCC_ImageLoader.getRequestManager(context).asBitmap().load(imageUrl).apply(sizeOptions(width, height))
                .listener(bitmapListener(imageView, imageUrl, listener))
                .into(imageView);
    }

    @Override
    public void loadRoundedImageWithListener(Context context, ImageView imageView, String imageUrl, int width, int height, int radius, int placeholderResId, DHCC_ImageLoader.ImageLoadListener listener) {
        DHCC_ImageLoader.getRequestManager(context).asBitmap().load(imageUrl).apply(sizeOptions(width, height))
                .apply(roundedOptions(context, radius)).placeholder(placeholderResId)
                .listener(bitmapListener(imageView, imageUrl, listener))
                .into(imageView);
    }

    @Override
    public void loadImageAsDrawable(Context context, ImageView imageView, String imageUrl, int width, int height, DHCC_ImageLoader.ImageLoadDrawableListener listener) {
        // Loads as a Drawable so the callback receives the same Drawable Glide will put on the
        // view.
        DHCC_ImageLoader.getRequestManager(context).load(imageUrl).apply(sizeOptions(width, height))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(imageView, imageUrl);
                        }
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target, such as showing an error image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onResourceReady(imageView, imageUrl, resource);
                        }
                        // Returning false lets Glide still set the image on the view; returning
                        // true would leave the view for the callback to fill.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void loadUriImage(Context context, ImageView imageView, Uri imageUri) {
        DHCC_ImageLoader.getRequestManager(context).load(imageUri).into(imageView);
    }

    /**
     * Shared by the two bitmap loaders; the callback may be null, and then Glide simply proceeds
     * on its own.
     */
    private static RequestListener<Bitmap> bitmapListener(ImageView imageView, String imageUrl, DHCC_ImageLoader.ImageLoadListener listener) {
        return new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadFailed(imageView, imageUrl);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResourceReady(imageView, imageUrl, resource);
                }
                return false;
            }
        };
    }
}
