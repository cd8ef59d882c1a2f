/*
 * Checks the static DHCC_ImageLoader methods against a MockWebServer serving PNGs from
 * ImageTestSupport. The tests cover showing a served and a local image, the placeholder and error
 * images on a failed load, circle and rounded crops, the bitmap listener, and downloading to the
 * cache path. NATIVE graphics mode lets images decode into real bitmaps, so sizes and pixel
 * colours can be compared. A fresh server is started before each test and shut down after it.
 */
package com.belrovio.image;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrovio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    private Context context;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String servePng(int width, int height) {
        // MockWebServer serves queued responses in order, whatever the path, so each servePng call
        // must match exactly one load; the path only names the size.
        server.enqueue(new MockResponse().setBody(ImageTestSupport.pngBody(width, height)));
        return server.url("/img" + width + "x" + height + ".png").toString();
    }

    private ImageView imageView() {
        ImageView imageView = new ImageView(context);
        // Fixed 100x100 layout params give the loader a target size for the view.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        return imageView;
    }

    private static Bitmap shownBitmap(ImageView imageView) throws InterruptedException {
        ImageTestSupport.waitFor(() -> imageView.getDrawable() instanceof BitmapDrawable);
        // Asserted again after the wait, so a wait that ended without a bitmap fails here with a
        // clear check.
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    private static int colorOf(Drawable drawable) {
        // The placeholder and error drawables are compared by their GradientDrawable fill colour,
        // since a different drawable object is created on each load.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void displayImageShowsTheServedImageAndDisplayFileTheLocalOne() throws Exception {
        ImageView fromHttp = imageView();
        DHCC_ImageLoader.displayImage(context, fromHttp, servePng(40, 30));
        Bitmap shown = shownBitmap(fromHttp);
        // The shown size may differ from 40x30, but the 4:3 ratio must hold: width*3 == height*4,
        // as 40*3 = 120 = 30*4.
        assertEquals(shown.getWidth() * 3, shown.getHeight() * 4);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        ImageView fromFile = imageView();
        File file = new File(context.getCacheDir(), "local.png");
        Files.write(file.toPath(), ImageTestSupport.png(20, 10, Color.BLUE));
        DHCC_ImageLoader.displayFile(context, fromFile, file);
        assertEquals(Color.BLUE, shownBitmap(fromFile).getPixel(5, 5));
    }

    @Test
    public void sizeArgumentsOfDisplayImageWithSizeArePlaceholderAndErrorImages() throws Exception {
        // The only queued answer is a 404, so the load fails and the error drawable is needed.
        server.enqueue(new MockResponse().setResponseCode(404));
        ImageView imageView = imageView();
        int placeholder = colorOf(context.getDrawable(R.drawable.dhcc_round_tran_50));
        int error = colorOf(context.getDrawable(R.drawable.ic_pic_default));

        DHCC_ImageLoader.displayImageWithSize(context, imageView, server.url("/missing.png").toString(),
                R.drawable.dhcc_round_tran_50, R.drawable.ic_pic_default);
        // The placeholder is already shown right after the call returns; the error image replaces
        // it once the 404 comes back. So the last two arguments act as placeholder and error ids.
        assertEquals(placeholder, colorOf(imageView.getDrawable()));
        ImageTestSupport.waitFor(() -> colorOf(imageView.getDrawable()) == error);
        assertEquals(error, colorOf(imageView.getDrawable()));
    }

    @Test
    public void circleAndRoundedVariantsClearTheCorners() throws Exception {
        ImageView circle = imageView();
        DHCC_ImageLoader.displayCircleImage(context, circle, servePng(40, 30), 0);
        Bitmap circleBitmap = shownBitmap(circle);
        // The circle crop makes the bitmap square, clears its corner and keeps the served red in
        // the centre.
        assertEquals(circleBitmap.getWidth(), circleBitmap.getHeight());
        assertEquals(Color.TRANSPARENT, circleBitmap.getPixel(0, 0));
        assertEquals(Color.RED, circleBitmap.getPixel(circleBitmap.getWidth() / 2, circleBitmap.getHeight() / 2));

        ImageView rounded = imageView();
        DHCC_ImageLoader.displayRotaImage(context, rounded, servePng(40, 30), 40, 30, 10, 0, 0);
        Bitmap roundedBitmap = shownBitmap(rounded);
        assertEquals(Color.TRANSPARENT, roundedBitmap.getPixel(0, 0));
        // The corner pixel is cleared while the middle of the top edge stays red, so only the
        // corners are rounded off.
        assertEquals(Color.RED, roundedBitmap.getPixel(roundedBitmap.getWidth() / 2, 0));
    }

    @Test
    public void bitmapCallbackGetsTheImage() throws Exception {
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        DHCC_ImageLoader.ImageLoadListener listener = new DHCC_ImageLoader.ImageLoadListener() {
            public void onResourceReady(ImageView imageView, String url, Bitmap resource) {
                loaded.set(resource);
            }

            public void onLoadFailed(ImageView imageView, String url) {
            }
        };
        ImageView imageView = imageView();
        DHCC_ImageLoader.displayImageWithListener(context, imageView, servePng(40, 30), 0, 0, listener);
        ImageTestSupport.waitFor(() -> loaded.get() != null);
        assertEquals(loaded.get().getWidth() * 3, loaded.get().getHeight() * 4);
        // The listener gets the same bitmap object that ends up shown in the view.
        assertSame(loaded.get(), shownBitmap(imageView));
    }

    @Test
    public void downloadImageWritesTheImageToItsCachePath() throws Exception {
        String url = servePng(16, 16);
        // The cache path is worked out from the URL alone, before anything is downloaded.
        String path = DHCC_ImageLoader.getCachePath(url);

        DHCC_ImageLoader.downloadImage(context, url);
        File file = new File(path);
        // File.length() is 0 for a missing file, so this wait covers both creating the file and
        // writing into it.
        ImageTestSupport.waitFor(() -> file.length() > 0);
        // The file must hold exactly the served PNG bytes, so the download stores the response
        // without re-encoding it.
        assertArrayEquals(ImageTestSupport.png(16, 16, Color.RED), Files.readAllBytes(file.toPath()));
    }
}
