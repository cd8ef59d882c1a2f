package com.belrovio.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;

import com.belrovio.util.imgselect.DHCC_ImageSelectUtils;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectTest {

    /** The picker ignores a start within 600 ms of the last one (a static kept across tests). */
    private static int starts;

    private Application app;
    private Activity host;
    private List<LocalMedia> result;

    private final OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
        public void onResult(ArrayList<LocalMedia> list) {
            result = list;
        }

        public void onCancel() {
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10L * ++starts));
    }

    /** A noisy photo, over the compressor's 100 KB threshold. */
    private List<LocalMedia> photo() throws Exception {
        Random random = new Random(7);
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextInt() | Color.BLACK;
        }
        File file = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        List<LocalMedia> selected = new ArrayList<>();
        selected.add(media);
        return selected;
    }

    private PictureSelectorSupporterActivity openGallery() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the gallery was not opened", intent);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private void confirm(PictureSelectorSupporterActivity gallery) throws InterruptedException {
        gallery.findViewById(R.id.ps_complete_select).performClick();
        ImageTestSupport.waitFor(() -> result != null);
    }

    @Test
    public void selectImagesReturnsThePickedPhotoCompressed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<LocalMedia> selected = photo();
        String picked = selected.get(0).getRealPath();

        DHCC_ImageSelectUtils.getInstance().selectImages(host, 9, selected, listener);
        confirm(openGallery());

        assertEquals(1, result.size());
        LocalMedia media = result.get(0);
        // the picker keeps only compressed paths under Android/data: Robolectric's cache dir is not
        assertEquals(picked, DHCC_ImageSelectUtils.getInstance().getFinalPath(media));
        File[] compressed = new File(app.getExternalCacheDir(), "luban_disk_cache").listFiles();
        assertNotNull("nothing was compressed", compressed);
        assertEquals(1, compressed.length);
        assertTrue(compressed[0].length() < new File(picked).length());
    }

    @Test
    public void cropOptionCutsASquareWithinTheMaximumSize() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        DHCC_ImageSelectUtils.getInstance().selectImagesWithOptions(host, 1, photo(), listener, true, 200, 200);
        confirm(openGallery());

        LocalMedia media = result.get(0);
        byte[] cut = Files.readAllBytes(new File(media.getCutPath()).toPath());
        Bitmap cutBitmap = BitmapFactory.decodeByteArray(cut, 0, cut.length);
        assertEquals(200, cutBitmap.getWidth());
        assertEquals(200, cutBitmap.getHeight());
        assertEquals(200, media.getCropImageWidth());
        // too small to compress: the compressor hands back the cut file
        assertEquals(media.getCutPath(), DHCC_ImageSelectUtils.getInstance().getFinalPath(media));
    }

    @Test
    public void deniedReadPermissionSendsTheUserToTheAppSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);

        DHCC_ImageSelectUtils.getInstance().selectImages(host, 9, new ArrayList<>(), listener);
        PictureSelectorSupporterActivity gallery = openGallery();

        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertNotNull("the read permission was never asked for", request);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        gallery.getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG)
                .onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(gallery).getNextStartedActivity();
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(gallery).getNextStartedActivity();
        }
        assertNotNull("the app settings were not opened", settings);
        assertNull(result);
    }
}
