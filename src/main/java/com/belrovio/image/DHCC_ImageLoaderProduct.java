/*
 * Declares the loading operations that DHCC_ImageLoader forwards to. Its getLoaderProduct builds a
 * new DHCC_GlideProduct on every call, so each static display method there ends in one of these
 * methods on a fresh instance. Callers choose between plain, sized, rounded, circular and
 * callback-driven loads by which method they reach.
 */
package com.belrovio.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载统一接口
 */
public interface DHCC_ImageLoaderProduct {
    /**
     * DHCC_ImageLoader passes 0 for both ids from displayImage, and an empty url from
     * displayEmptyImage so that only the placeholder can show.
     */
    void loadImageWithSize(Context context, ImageView imageView, String url, int placeholderResId, int errorResId);

    /**
     * The path built by getCachePath is the image dir plus "/", the md5 of the url and ".jpg".
     * Empty urls are rejected before this is reached.
     */
    void downloadImageToFile(Context context, String imageUrl, String path);

    void loadImageWithPlaceholder(Context context, ImageView imageView, String imageUrl, int placeholderResId);

    void loadCircleImage(Context context, ImageView imageView, String imageUrl, int placeholderResId, int errorResId);

    void loadResourceImage(Context context, ImageView imageView, int resourceId);

    void loadFileImage(Context context, ImageView imageView, File imageFile);

    void loadPlaceholderResource(Context context, ImageView imageView, int resourceId);

    void loadImageWithPlaceholders(Context context, ImageView imageView, String imageUrl, int width, int height, int placeholderResId, int errorResId);

    void loadRoundedImage(Context context, ImageView imageView, String imageUrl, int width, int height, int radius, int placeholderResId, int errorResId);

    /**
     * displayImageCropped passes errorResId for both this height slot and errorResId.
     */
    void loadImageWithError(Context context, ImageView imageView, String imageUrl, int placeholderResId, int height, int errorResId);

    /**
     * displayImageWithSizes passes its height for both cropSize and height.
     */
    void loadImageWithSizes(Context context, ImageView imageView, String imageUrl, int width, int cropSize, int height);

    void loadImageWithCallback(Context context, ImageView imageView, String imageUrl, int width, int height, DHCC_ImageLoader.ImageLoadListener listener);

    void loadRoundedImageWithListener(Context context, ImageView imageView, String imageUrl, int width, int height, int radius, int placeholderResId, DHCC_ImageLoader.ImageLoadListener listener);

    void loadImageAsDrawable(Context context, ImageView imageView, String imageUrl, int width, int height, DHCC_ImageLoader.ImageLoadDrawableListener listener);

    void loadUriImage(Context context, ImageView imageView, Uri imageUri);
}
