/*
 * Drives the image picker end to end under Robolectric. DHCC_ImageSelectUtils starts the gallery
 * from a plain host activity, and the test rebuilds that gallery activity from the captured
 * Intent. It then ticks grid cells, confirms, and reads what the listener received. The gallery's
 * rows come from DeviceMedia, an in-process media store fed by savePhoto through its static photo
 * list, so setUp clears that list and registers the provider again before each test. A test must
 * call openGallery before tick and call confirm last, since confirm waits until the listener has
 * stored a result.
 */
package com.belrovio.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import java.io.FileNotFoundException;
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
    /**
     * Set only by the listener's onResult. It stays null until the picker delivers, which is what
     * confirm waits for and what the denied-permission test checks.
     */
    private List<LocalMedia> result;

    /**
     * Records the picked list. onCancel does nothing, so a cancelled pick leaves result null.
     */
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
        // A bare Activity, set up to the resumed state, serves as host. selectImages starts the
        // gallery from it, and openGallery later reads that start from its shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Empties the static photo list before the provider is registered under the media store
        // authority, so each test's gallery shows only the photos that test saves.
        DeviceMedia.photos.clear();
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // Moves the clock forward by 10 s times the number of setUps so far (10 s, then 20 s, then
        // 30 s). Each test's picker start therefore lies far more than 600 ms after any earlier
        // one, and the pre-increment makes even the first advance 10 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10L * ++starts));
    }

    /** The device's media store, as a camera app leaves it: one row per saved photo. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Shared by the provider and savePhoto. A photo's index plus one is its row id, and
         * openFile relies on that mapping.
         */
        static final List<File> photos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds the columns in whatever order the caller asks for and fills each cell by
            // column name, so the picker can use any projection; unknown columns get 0.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                File photo = photos.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // Row ids are 1-based positions in photos: the second saved photo has _id
                        // 2.
                        case "_id": row[c] = i + 1L; break;
                        case "_data": row[c] = photo.getAbsolutePath(); break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        // The fixed 400 by 300 size matches the bitmaps that savePhoto writes.
                        case "width": row[c] = 400; break;
                        case "height": row[c] = 300; break;
                        case "_size": row[c] = photo.length(); break;
                        case "_display_name": row[c] = photo.getName(); break;
                        case "bucket_id": row[c] = 1L; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        // Every row reports the full photo count, since one bucket named Camera
                        // with id 1 holds them all.
                        case "count": row[c] = photos.size(); break;
                        default: row[c] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Turns the id back into a list index: a Uri ending in /2 opens photos.get(1),
            // read-only.
            return ParcelFileDescriptor.open(photos.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Saves a noisy photo, over the compressor's 100 KB threshold, to the device's gallery. */
    private File savePhoto(String name, int seed) throws Exception {
        // A fixed seed makes each photo's bytes repeatable, and different seeds give different
        // files.
        Random random = new Random(seed);
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) {
            // ORing with Color.BLACK sets the alpha byte to 0xFF, so every random pixel is opaque.
            // The noise keeps the JPEG large even at quality 100.
            pixels[i] = random.nextInt() | Color.BLACK;
        }
        // Written to the app's files dir and then listed in the media store, so the gallery shows
        // photos in save order.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        DeviceMedia.photos.add(file);
        return file;
    }

    /** Ticks the photo at the gallery's grid position (the camera tile comes first). */
    private static void tick(PictureSelectorSupporterActivity gallery, int position) {
        RecyclerView grid = gallery.findViewById(R.id.recycler);
        // Measures and lays out the grid at a fixed 1080 by 1920 size so that view holders exist.
        // Without this layout pass, findViewHolderForAdapterPosition would find no holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Clicks the cell's btnCheck view, then idles the main looper so the selection's posted
        // work runs before the next tick.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PictureSelectorSupporterActivity openGallery() {
        // Takes the Intent that selectImages started from the host. The shadow only records the
        // start, so the test builds the gallery from that Intent and keeps the picker's extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the gallery was not opened", intent);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, intent).setup().get();
        // Idling lets the gallery finish its posted loading work before any tick.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private void confirm(PictureSelectorSupporterActivity gallery) throws InterruptedException {
        // Presses the complete button, then waits up to about 8 s (see waitFor) for the listener
        // to fill result.
        gallery.findViewById(R.id.ps_complete_select).performClick();
        ImageTestSupport.waitFor(() -> result != null);
    }

    @Test
    public void selectImagesReturnsThePhotosPickedInTheGalleryCompressed() throws Exception {
        // Granting both read permissions, the newer media one and the older storage one, lets the
        // gallery load without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        File first = savePhoto("first.jpg", 7);
        File second = savePhoto("second.jpg", 8);

        // Allows up to 9 photos with none preselected.
        DHCC_ImageSelectUtils.getInstance().selectImages(host, 9, new ArrayList<>(), listener);
        PictureSelectorSupporterActivity gallery = openGallery();
        // Position 0 is the camera tile, so positions 1 and 2 are the first and second saved
        // photos; the result keeps this tick order.
        tick(gallery, 1);
        tick(gallery, 2);
        confirm(gallery);

        assertEquals(2, result.size());
        assertEquals(first.getAbsolutePath(), result.get(0).getRealPath());
        assertEquals(second.getAbsolutePath(), result.get(1).getRealPath());
        // the picker keeps only compressed paths under Android/data: Robolectric's cache dir is not
        assertEquals(first.getAbsolutePath(), DHCC_ImageSelectUtils.getInstance().getFinalPath(result.get(0)));
        // The compressor writes into luban_disk_cache under the external cache dir. Two ticked
        // noisy photos give two compressed files.
        File[] compressed = new File(app.getExternalCacheDir(), "luban_disk_cache").listFiles();
        assertNotNull("nothing was compressed", compressed);
        assertEquals(2, compressed.length);
        assertTrue(compressed[0].length() < first.length());
    }

    @Test
    public void cropOptionCutsASquareWithinTheMaximumSize() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        savePhoto("photo.jpg", 7);
        // Single selection, with cropping on and a 200 by 200 maximum.
        DHCC_ImageSelectUtils.getInstance().selectImagesWithOptions(host, 1, new ArrayList<>(), listener, true, 200, 200);
        PictureSelectorSupporterActivity gallery = openGallery();
        tick(gallery, 1);
        confirm(gallery);

        LocalMedia media = result.get(0);
        // Decodes the cut file itself, so the assertions check its real pixel size and not only
        // the size recorded on the media.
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
        // With both permissions denied, the gallery has to request them when it starts.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);

        DHCC_ImageSelectUtils.getInstance().selectImages(host, 9, new ArrayList<>(), listener);
        PictureSelectorSupporterActivity gallery = openGallery();

        // The last permission request the gallery made. Its code and names are echoed back below
        // with a denied answer.
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertNotNull("the read permission was never asked for", request);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Delivers the denied answer straight to the picker fragment, found by its tag, since no
        // system dialog answers here.
        gallery.getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG)
                .onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        // Drains started Intents until one carries the app-details settings action. If none does,
        // settings ends up null and the assert fails.
        Intent settings = shadowOf(gallery).getNextStartedActivity();
        while (settings != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(gallery).getNextStartedActivity();
        }
        assertNotNull("the app settings were not opened", settings);
        // The listener never ran, so the denial delivered no result.
        assertNull(result);
    }
}
