// Stand-in for com.yalantis.ucrop.UCrop of the uCrop fork that PictureSelector v3 uses (not served).
// It has no crop screen: start() crops the centre of each image to the asked aspect ratio, scales it
// down to the asked maximum size, writes a JPEG and hands the result to the fragment's
// onActivityResult with the request code and extras that PictureSelector reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    /** Largest side of the bitmap loaded for cropping. */
    public static final int MAX_BITMAP_SIZE = 2048;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private UCropImageEngine imageEngine;
    private float aspectRatioX;
    private float aspectRatioY;
    private int maxResultWidth;
    private int maxResultHeight;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource != null ? dataSource : new ArrayList<>();
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        this.maxResultWidth = width;
        this.maxResultHeight = height;
        return this;
    }

    public void start(Context context, Fragment fragment) {
        if (dataSource.size() <= 1) {
            crop(context, source, destination, result -> {
                Intent data = new Intent();
                if (result == null) {
                    data.putExtra(EXTRA_ERROR, new Throwable("image crop error"));
                    fragment.onActivityResult(REQUEST_CROP, RESULT_ERROR, data);
                    return;
                }
                data.putExtra(EXTRA_OUTPUT_URI, destination);
                data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, result.optInt("imageWidth"));
                data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, result.optInt("imageHeight"));
                data.putExtra(EXTRA_OUTPUT_OFFSET_X, result.optInt("offsetX"));
                data.putExtra(EXTRA_OUTPUT_OFFSET_Y, result.optInt("offsetY"));
                data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) result.optDouble("aspectRatio"));
                fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, data);
            });
        } else {
            cropNext(context, fragment, 0, new JSONArray());
        }
    }

    private void cropNext(Context context, Fragment fragment, int index, JSONArray results) {
        if (index == dataSource.size()) {
            Intent data = new Intent();
            data.putExtra(EXTRA_OUTPUT_URI, results.toString());
            fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, data);
            return;
        }
        String path = dataSource.get(index);
        Uri uri = path.startsWith("content:") || path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        File destFile = new File(destination.getPath());
        Uri dest = Uri.fromFile(new File(destFile.getParentFile(), index + "_" + destFile.getName()));
        crop(context, uri, dest, result -> {
            results.put(result != null ? result : new JSONObject());
            cropNext(context, fragment, index + 1, results);
        });
    }

    private void crop(Context context, Uri from, Uri to, ResultCallback callback) {
        imageEngine.loadImage(context, from, MAX_BITMAP_SIZE, MAX_BITMAP_SIZE, bitmap -> {
            if (bitmap == null) {
                callback.onResult(null);
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                float ratio = aspectRatioX / aspectRatioY;
                if ((float) width / height > ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            int offsetX = (bitmap.getWidth() - width) / 2;
            int offsetY = (bitmap.getHeight() - height) / 2;
            Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);
            if (maxResultWidth > 0 && maxResultHeight > 0 && (width > maxResultWidth || height > maxResultHeight)) {
                float scale = Math.min((float) maxResultWidth / width, (float) maxResultHeight / height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            try {
                File out = new File(to.getPath());
                out.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
                JSONObject result = new JSONObject();
                result.put("outPutPath", out.getAbsolutePath());
                result.put("imageWidth", cropped.getWidth());
                result.put("imageHeight", cropped.getHeight());
                result.put("offsetX", offsetX);
                result.put("offsetY", offsetY);
                result.put("aspectRatio", (double) cropped.getWidth() / cropped.getHeight());
                callback.onResult(result);
            } catch (Exception e) {
                callback.onResult(null);
            }
        });
    }

    private interface ResultCallback {
        void onResult(JSONObject result);
    }

    /**
     * Options of the fork's crop screen. The stand-in has no screen, so they change nothing;
     * the fork's own names for them are not known.
     */
    public static class Options {
        public void b(boolean value) {
        }

        public void c(boolean value) {
        }

        public void e(boolean value) {
        }

        public void f(boolean value) {
        }

        public void J() {
        }
    }
}
