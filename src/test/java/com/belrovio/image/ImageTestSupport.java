/*
 * Helpers for the image tests: png and pngBody make small solid-color images in memory, and
 * waitFor polls a condition while running the main looper.
 */
package com.belrovio.image;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import okio.Buffer;

/** Images made in the test, and a bounded wait that runs the main looper. */
final class ImageTestSupport {

    private ImageTestSupport() {
    }

    /**
     * Encodes a width by height bitmap of a single color as PNG bytes.
     */
    static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static Buffer pngBody(int width, int height) {
        return new Buffer().write(png(width, height, Color.RED));
    }

    /**
     * Checks up to 400 times, idling the looper and sleeping 20 ms between checks, for about 8 s
     * at most. It returns silently on timeout, so the caller's asserts report any failure.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
