/*
 * Opens a gallery picker for images through PictureSelector, with optional cropping, and hands the
 * picked items to a result callback. startSelection builds one selection model and plugs in four
 * engines: a permission interceptor that prompts before asking for the camera, a compressor backed
 * by Luban, an optional uCrop cropper and a sandbox copier. The picker calls these engines during
 * a session, and each engine reports back through the listener it was given. getFinalPath then
 * chooses the best path from a returned item. A single shared instance is created on first use.
 */
package com.belrovio.util.imgselect;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrovio.manager.DHCC_PermissionManager;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionResultCallback;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class DHCC_ImageSelectUtils {

    /**
     * Holds the shared instance; it stays null until getInstance is first called.
     */
    public static DHCC_ImageSelectUtils instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DHCC_ImageSelectUtils getInstance() {
        if (instance == null) {
            instance = new DHCC_ImageSelectUtils();
        }
        return instance;
    }

    /**
     * Simple name of the runtime class, fixed when the object is built.
     */
    public final String className = this.getClass().getSimpleName();


    /**
     * 请求权限
     */
    public final void requestPermissions(Fragment fragment, String[] permissions, OnRequestPermissionListener onRequestPermissionListener) {
        // Adapts PermissionChecker's two-branch callback to the picker's listener, passing the
        // same permissions array back with true when granted and false when denied.
        PermissionChecker.getInstance().requestPermissions(fragment, permissions, new PermissionResultCallback() {
            @Override
            public void onGranted() {
                onRequestPermissionListener.onCall(permissions, true);
            }

            @Override
            public void onDenied() {
                onRequestPermissionListener.onCall(permissions, false);
            }
        });
    }

    public void selectImages(Context context, int maxSelectNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // Uses no crop and passes zero ratios, which the crop branch ignores anyway, and shows the
        // camera entry.
        startSelection(context, maxSelectNum, selectList, onResultCallbackListener, false, 0, 0, true);
    }

    public void selectImagesWithOptions(Context context, int maxSelectNum, List<LocalMedia> selectList,
                                        OnResultCallbackListener<LocalMedia> onResultCallbackListener,
                                        boolean isCrop, int aspectRatioX, int aspectRatioY) {
        startSelection(context, maxSelectNum, selectList, onResultCallbackListener, isCrop, aspectRatioX, aspectRatioY, true);
    }

    /**
     * 根据传入的配置开始选择（支持是否裁剪、裁剪比例、是否压缩等）
     *
     * @param context                     上下文
     * @param maxSelectNum                最大选择数
     * @param selectList                  已选列表
     * @param onResultCallbackListener    结果回调
     * @param isCrop                      是否启用裁剪
     * @param aspectRatioX                裁剪X比例（当isCrop=true时有效）
     * @param aspectRatioY                裁剪Y比例（当isCrop=true时有效）
     * @param displayCamera               是否显示拍照入口
     */
    public void startSelection(Context context, int maxSelectNum, List<LocalMedia> selectList,
                               OnResultCallbackListener<LocalMedia> onResultCallbackListener,
                               boolean isCrop, int aspectRatioX, int aspectRatioY, boolean displayCamera) {
        // The model is configured step by step, and forResult at the end opens the picker, so
        // every engine must be set before that call.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage()) //只加载图片
                .setImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .isDisplayCamera(displayCamera) // 是否显示拍照入口
                .setMaxSelectNum(maxSelectNum); // 选择数量

        // 权限管理
        pictureSelectionModel.setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissions) {
                // Checks the whole requested array at once, so this returns true only if the
                // manager reports that all of the permissions are held.
                return DHCC_PermissionManager.getManager(fragment.getContext()).hasPermissions(permissions);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permissions, OnRequestPermissionListener onRequestPermissionListener) {
                // The camera gets a rationale dialog first, and any other request goes straight to
                // the system prompt.
                for (String permission : permissions) {
                    if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                        // Checks every permission in the array, not just the camera, so one
                        // missing permission is enough to show the dialog.
                        if (DHCC_PermissionManager.getManager(fragment.getContext()).hasPermissions(permissions)) { // 拥有权限
                            onRequestPermissionListener.onCall(permissions, true);
                            // Returns at once so the listener is not called a second time for this
                            // request.
                            return;
                        }

                        // 弹窗提示用户授权
                        DHCC_PermissionManager.getManager(fragment.getContext()).showPermissionTip("我们需要获取摄像头权限，用于扫描二维码、拍摄图片或视频。",
                                new DHCC_PermissionManager.OnShowPermissionListener() {
                                    // Nothing is reported here, so if the user declines the dialog
                                    // the picker's listener gets no call at all.
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onAgree() {
                                        requestPermissions(fragment, permissions, onRequestPermissionListener);
                                    }
                                });
                        // Stops after the first camera entry so the fallback request below does
                        // not also run.
                        return;
                    }
                }
                // Reached only when no entry equals the camera permission.
                requestPermissions(fragment, permissions, onRequestPermissionListener);
            }
        });

        // 图片压缩
        pictureSelectionModel
                .setCompressEngine((CompressFileEngine) (pickerContext, list, compressListener) -> {
                    // The picker passes in the items to compress and a per-item key/value
                    // listener, and compressImages fills that listener in.
                    compressImages(pickerContext, list, compressListener);
                })
                .isGif(false);

        // If isCrop is false, no crop engine is set and aspectRatioX and aspectRatioY have no
        // effect.
        if (isCrop) {
            pictureSelectionModel.setCropEngine(new CropFileEngine() {
                @Override
                public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                    // 设置裁剪参数
                    UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);

                    // 设置加载引擎
                    uCrop.setImageEngine(new UCropImageEngine() {

                        @Override
                        public void loadImage(Context context, String url, ImageView imageView) {
                            // Plain load into the view, used by uCrop for display only.
                            Glide.with(context).load(url).into(imageView);
                        }

                        @Override
                        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                            // Decodes a bitmap capped at maxWidth by maxHeight and hands it to
                            // uCrop's callback.
                            Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(bitmap);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    if (call != null) {
                                        // Passes null on failure so uCrop is still answered rather
                                        // than left waiting.
                                        call.onCall(null);
                                    }
                                }
                            });
                        }
                    });

                    UCrop.Options options = new UCrop.Options();
                    options.c(true);
                    options.J();
                    options.f(true);
                    options.b(true);
                    options.e(true);
                    uCrop.withOptions(options);

                    // The crop frame is always 1:1 whatever ratio was passed in, and the two ratio
                    // arguments are used only to cap the output size below.
                    uCrop.withAspectRatio(1,1);// x:y
                    // aspectRatioY is used only when aspectRatioX is positive; for example 800 and
                    // 600 limit the cropped result to at most 800 by 600 pixels, while 0 leaves
                    // the size uncapped.
                    if (aspectRatioX > 0) {
                        uCrop.withMaxResultSize(aspectRatioX, aspectRatioY);
                    }
                    // Starts the crop from the fragment so that its result comes back to the
                    // picker's fragment.
                    uCrop.start(fragment.getActivity(), fragment);
                }
            });
        }

        // Preselects the given items and sets the sandbox copier, then opens the picker with the
        // result listener.
        pictureSelectionModel
                .setSelectedData(selectList)
                .setSandboxFileEngine((UriToFileTransformEngine) (pickerContext, srcPath, fileName, onKeyValueResultCallbackListener) -> {
                    sandboxResult(pickerContext, srcPath, fileName, onKeyValueResultCallbackListener);
                })
                .forResult(onResultCallbackListener);
    }

    /**
     * Copies srcPath into the app sandbox and reports the pair, keyed by the source path, so the
     * picker can map the original to the copy; if the listener is null nothing is copied.
     */
    public static void sandboxResult(Context context, String srcPath, String fileName, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, fileName));
        }
    }

    /**
     * Picks the path in this order: compressed, cropped, then real. For example, an item with an
     * empty compress path and a cut path "/a.jpg" returns "/a.jpg".
     */
    public String getFinalPath(LocalMedia localMedia) {
        if (localMedia == null) {
            // A null item gives an empty string rather than null.
            return "";
        } else {
            String value = "";
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                value = localMedia.getCompressPath();
            } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                value = localMedia.getCutPath();
            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                value = localMedia.getRealPath();
            }

            // If all three paths are empty, this is still the empty string.
            return value;
        }
    }


    /**
     * 压缩图片
     */
    private void compressImages(Context context, ArrayList list, OnKeyValueResultCallbackListener onResultCallbackListener) {
        // Luban skips compressing files below the ignoreBy threshold of 100, which it reads in
        // kilobytes; launch runs the job and calls the listener once per file.
        Luban.with(context).load(list).ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String s, File fileExtra) {
                        if (onResultCallbackListener != null) {
                            // Keys the result by the source string Luban reports, so the picker
                            // can match each compressed file to its input.
                            onResultCallbackListener.onCallback(s, fileExtra.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        if (onResultCallbackListener != null) {
                            // On error the value is null, so the picker is told no compressed file
                            // exists for that key.
                            onResultCallbackListener.onCallback(s, null);
                        }
                    }
                }).launch();
    }

}
