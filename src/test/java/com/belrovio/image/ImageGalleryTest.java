/*
 * Checks DHCC_ShipVideoImageViewPager when it is given a video item and two images, with every
 * request answered by an 8x8 PNG from MockWebServer. The dispatcher records each requested path so
 * the tests can see which addresses were loaded. The tests check the video page and its download
 * button, that tapping an image opens the photo preview at that image, and that the video cover is
 * fetched without its size suffix. setUp fills the pager and idles the main looper before each
 * test runs.
 */
package com.belrovio.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.DHCC_MStandardGSYVideoPlayer;
import com.belrovio.R;
import com.belrovio.entity.DHCC_VideoInfoBean;
import com.belrovio.widget.DHCC_ShipVideoImageViewPager;
import com.google.gson.Gson;
import com.me.iwf.photopicker.PhotoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGalleryTest {

    private MockWebServer server;
    /**
     * The dispatcher adds to this list on the server thread while the test reads it, hence a
     * copy-on-write list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private Activity activity;
    private DHCC_ShipVideoImageViewPager pager;
    /**
     * Collects the addresses passed to onVideoClicked by the download button.
     */
    private final List<String> clickedVideos = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                requested.add(request.getPath());
                return new MockResponse().setBody(ImageTestSupport.pngBody(8, 8));
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new DHCC_ShipVideoImageViewPager(activity);
        pager.setVideoImageViewPagerListener(new DHCC_ShipVideoImageViewPager.VideoImageViewPagerListener() {
            public void onItemClicked(int pos, View view) {
            }

            public void onVideoClicked(String url) {
                clickedVideos.add(url);
            }

            public void onPictureSelected() {
            }

            public void onVideoSelected() {
            }
        });
        // A fixed 400x400 size gives the pager and its pages a real area to lay out and load into.
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 400));
        pager.setShowFirstPic(true);
        // videoUrl has no scheme ("//host:port/clip.mp4"), and the cover and first images carry a
        // "_310x310.png" suffix; both forms are rewritten by the pager, as the tests check.
        DHCC_VideoInfoBean video = new Gson().fromJson("{\"isVideo\":\"1\",\"videoUrl\":\"//" + server.getHostName() + ":"
                + server.getPort() + "/clip.mp4\",\"imgUrl\":\"" + url("/cover.png_310x310.png") + "\"}", DHCC_VideoInfoBean.class);
        pager.setImageResources(new ArrayList<>(Arrays.asList(url("/first.png_310x310.png"), url("/second.png"))),
                url("/thumb.png_310x310.png"), 1, video);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void videoPageShowsTitleThumbAndADownloadButtonThatCallsTheListener() {
        DHCC_MStandardGSYVideoPlayer player = pager.getVideoPlayer();
        // The video player must be the first child of the inner view pager, ahead of the picture
        // pages.
        assertSame(player, pager.viewPager.getChildAt(0));
        assertEquals("视频", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertTrue(((ViewGroup) player.findViewById(R.id.thumb)).getChildAt(0) instanceof ImageView);

        View download = player.findViewById(R.id.video_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The listener receives the address with "https:" added in front of the scheme-less
        // videoUrl.
        assertEquals(Arrays.asList("https://" + server.getHostName() + ":" + server.getPort() + "/clip.mp4"), clickedVideos);
    }

    @Test
    public void tappingAnImageOpensThePreviewAtThatImage() {
        // Index 2 of views is tapped. The preview list holds only the pictures, thumb and second,
        // with the thumb's "_310x310.png" suffix removed, so the preview opens at item 1.
        pager.views.get(2).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
        ViewPager photos = (ViewPager) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList(url("/thumb.png"), url("/second.png")), intent.getStringArrayListExtra("photos"));
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());

        // the pager given another item without a thumbnail starts with that item's own first picture
        pager.setImageResources(new ArrayList<>(Arrays.asList(url("/third.png"), url("/fourth.png"))), "", 1, null);
        // With an empty thumbnail and no video, the first image URL is the first given picture.
        assertEquals(url("/third.png"), pager.imageUrls.get(0));
    }

    @Test
    public void videoCoverIsLoadedFromItsOwnAddressWithoutTheSizeSuffix() throws Exception {
        // The cover was given as "/cover.png_310x310.png"; a request for "/cover.png" shows the
        // suffix was cut off before loading.
        ImageTestSupport.waitFor(() -> requested.contains("/cover.png"));
        assertTrue(requested.toString(), requested.contains("/cover.png"));
    }
}
