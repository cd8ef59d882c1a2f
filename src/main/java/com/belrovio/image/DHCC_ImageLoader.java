package com.belrovio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrovio.DHCC_BaseApplication;
import com.belrovio.manager.DHCC_FilePathManager;
import com.belrovio.model.net.factory.DHCC_AesUtils;
import com.belrovio.util.DHCC_LogUtils;
import com.belrovio.util.DHCC_ScreenUtils;
import com.belrovio.util.imgselect.GlideApp;
import com.belrovio.util.imgselect.GlideRequests;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具类
 */
public class DHCC_ImageLoader {

    /**
     * 加载图片监听
     */
    public interface ImageLoadListener {
        void onResourceReady(ImageView imageView, String url, Bitmap resource);

        void onLoadFailed(ImageView imageView, String url);
    }

    public interface ImageLoadDrawableListener {

        void onResourceReady(ImageView imageView, String url, Drawable resource);

        void onLoadFailed(ImageView imageView, String url);
    }

    public static DHCC_ImageLoaderProduct getLoaderProduct() {
        return new DHCC_GlideProduct();
    }

    /**
     * 缓存的路径地址
     *
     * @param imgUrl
     * @return
     */
    public static String getCachePath(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            return DHCC_FilePathManager.getInstance().getImgDir() + "/" + DHCC_AesUtils.md5(imgUrl) + ".jpg";
        }
        return "";
    }

    /**
     * 下载图片到缓存路径
     *
     * @param imageUrl 图片url
     */
    public static void downloadImage(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            DHCC_LogUtils.d("imageUrl is null or empty");
            return;
        }

        getLoaderProduct().downloadImageToFile(context, imageUrl, getCachePath(imageUrl));
    }

    /**
     * 获取图片加载管理对象
     *
     * @param context
     * @return
     */
    public static RequestManager getRequestManager(Context context) {
        // context 为空时使用全局 Application
        Context glideContext = context;
        if (glideContext == null) {
            glideContext = DHCC_BaseApplication.getInstance();
        }
        GlideRequests requestManager = null;
        try {
            requestManager = GlideApp.with(glideContext);
        } catch (Exception ignored) {
            requestManager = GlideApp.with(DHCC_BaseApplication.getInstance());
        }
        return requestManager;
    }

    /**
     * 以空地址加载，仅显示占位图
     *
     * @param context 上下文
     * @param imageView 图片视图
     * @param placeholderResId 占位图资源ID
     */
    public static void displayEmptyImage(Context context, ImageView imageView, int placeholderResId) {
        displayImageWithSize(context, imageView, "", placeholderResId, placeholderResId);
    }

    /**
     * 显示 Uri 指向的图片
     *
     * @param context 上下文
     * @param imageView 图片视图
     * @param uri 图片Uri
     */
    public static void displayUriImage(Context context, ImageView imageView, Uri uri) {
        getLoaderProduct().loadUriImage(context, imageView, uri);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageView
     * @param imgUrl
     */
    public static void displayImage(Context context, ImageView imageView, String imgUrl) {
        displayImageWithSize(context, imageView, imgUrl, 0, 0);
    }

    /**
     * 显示带占位符的图片
     * @param context 上下文
     * @param imageView 图片视图
     * @param imgUrl 图片URL
     * @param placeholderResId 占位图资源ID
     */
    public static void displayImageWithPlaceholder(Context context, ImageView imageView, String imgUrl, int placeholderResId) {
        displayImageWithSize(context, imageView, imgUrl, placeholderResId, placeholderResId);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param imageView
     * @param imgUrl
     * @param placeholderResId
     * @param errorResId
     */
    public static void displayImageWithSize(Context context, ImageView imageView, String imgUrl, int placeholderResId, int errorResId) {
        getLoaderProduct().loadImageWithSize(context, imageView, imgUrl, placeholderResId, errorResId);
    }

    /**
     * 显示图片，并设置加载占位符
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param placeholderResId 加载中占位图资源ID
     */
    public static void displayImageWithPlaceholderSize(Context context, ImageView imageView, String imageUrl, int placeholderResId) {
        getLoaderProduct().loadImageWithSize(context, imageView, imageUrl, placeholderResId, placeholderResId);
    }

    public static void displayCircleImage(Context context, ImageView imageView, String imgUrl, int placeholderResId) {
        getLoaderProduct().loadCircleImage(context, imageView, imgUrl, placeholderResId, placeholderResId);
    }

    /**
     * 显示本地图片
     * @param context 上下文
     * @param imageView 图片视图
     * @param resId 本地图片资源ID
     */
    public static void displayResource(Context context, ImageView imageView, int resId) {
        getLoaderProduct().loadResourceImage(context, imageView, resId);
    }

    /**
     * 显示本地图片文件
     * @param context 上下文
     * @param imageView 图片视图
     * @param file 本地图片文件
     */
    public static void displayFile(Context context, ImageView imageView, File file) {
        getLoaderProduct().loadFileImage(context, imageView, file);
    }

    /**
     * 显示占位图片
     * @param context 上下文
     * @param imageView 图片视图
     * @param placeholderResId 占位图资源ID
     */
    public static void displayPlaceholderResource(Context context, ImageView imageView, int placeholderResId) {
        getLoaderProduct().loadPlaceholderResource(context, imageView, placeholderResId);
    }

    /**
     * 显示带占位和备用图片的图片
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param width 图片宽度
     * @param height 图片高度
     * @param placeholderResId 加载中占位图资源ID
     * @param errorResId 加载失败占位图资源ID
     */
    public static void displayImageWithPlaceholders(Context context, ImageView imageView, String imageUrl, int width, int height, int placeholderResId, int errorResId) {
        getLoaderProduct().loadImageWithPlaceholders(context, imageView, imageUrl, width, height, placeholderResId, errorResId);
    }

    /**
     * 显示圆角图片，并设置加载和备用占位图
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param width 图片宽度
     * @param height 图片高度
     * @param radius 圆角半径
     * @param placeholderResId 加载中占位图资源ID
     * @param errorResId 加载失败占位图资源ID
     */
    public static void displayRotaImage(Context context, ImageView imageView, String imageUrl, int width, int height, int radius, int placeholderResId, int errorResId) {
        getLoaderProduct().loadRoundedImage(context, imageView, imageUrl, width, height, radius, placeholderResId, errorResId);
    }

    public static void displayRotaRes(Context context, ImageView imageView, int resId, int radius) {
        getRequestManager(context)
                .load(resId)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(DHCC_ScreenUtils.dp2px(context, radius), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(imageView);
    }

    /**
     * 显示图片并裁剪，带错误占位图
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param placeholderResId 加载中占位图资源ID
     * @param errorResId 加载失败占位图资源ID
     */
    public static void displayImageCropped(Context context, ImageView imageView, String imageUrl, int placeholderResId, int errorResId) {
        getLoaderProduct().loadImageWithError(context, imageView, imageUrl, placeholderResId, errorResId, errorResId);
    }

    /**
     * 显示图片，带自定义宽高
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param width 图片宽度
     * @param height 图片高度
     */
    public static void displayImageWithSizes(Context context, ImageView imageView, String imageUrl, int width, int height) {
        getLoaderProduct().loadImageWithSizes(context, imageView, imageUrl, width, height, height);
    }

    /**
     * 显示图片并监听加载结果
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param width 图片宽度
     * @param height 图片高度
     * @param listener 图片加载监听器
     */
    public static void displayImageWithListener(Context context, ImageView imageView, String imageUrl, int width, int height, ImageLoadListener listener) {
        getLoaderProduct().loadImageWithCallback(context, imageView, imageUrl, width, height, listener);
    }

    /**
     * 显示图片并监听加载结果，包含宽高、圆角、占位图等
     * @param context 上下文
     * @param imageView 图片视图
     * @param imageUrl 图片URL
     * @param width 图片宽度
     * @param height 图片高度
     * @param radius 圆角半径
     * @param placeholderResId 加载中占位图资源ID
     * @param listener 图片加载监听器
     */
    public static void displayImageWithListenerSized(Context context, ImageView imageView, String imageUrl, int width, int height, int radius, int placeholderResId, ImageLoadListener listener) {
        getLoaderProduct().loadRoundedImageWithListener(context, imageView, imageUrl, width, height, radius, placeholderResId, listener);
    }

}
