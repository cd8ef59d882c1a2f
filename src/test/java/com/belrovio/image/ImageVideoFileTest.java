/*
 * Checks how DHCC_VideoFileUtils.getPath turns a video Uri into a file path. A content Uri goes
 * through the _data column of a shadow resolver cursor, a file Uri through its own path, and a
 * Downloads document Uri through its document id.
 */
package com.belrovio.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.belrovio.live.DHCC_VideoFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImageVideoFileTest {

    @Test
    public void getPathReadsTheFilePathOfAContentUriAndOfAFileUri() {
        Application app = RuntimeEnvironment.getApplication();
        Uri video = Uri.parse("content://test.videos/video/7");
        // A one-column, one-row cursor registered only for .../video/7. The .../video/8 query
        // finds no cursor, so getPath gives null for it.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("_data"));
        cursor.setResults(new Object[][]{{"/storage/emulated/0/DCIM/clip.mp4"}});
        shadowOf(app.getContentResolver()).setCursor(video, cursor);

        assertEquals("/storage/emulated/0/DCIM/clip.mp4", DHCC_VideoFileUtils.getPath(app, video));
        assertNull(DHCC_VideoFileUtils.getPath(app, Uri.parse("content://test.videos/video/8")));
        assertEquals("/sdcard/Movies/a.mp4", DHCC_VideoFileUtils.getPath(app, Uri.parse("file:///sdcard/Movies/a.mp4")));

        // the Downloads provider of newer systems names a document by its raw path or by a non-numeric id
        ResolveInfo downloads = new ResolveInfo();
        // Registers a resolver entry under the downloads documents authority for the
        // documents-provider interface, so Uris built with that authority can be handled as
        // document Uris.
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        // A raw: document id yields the path after the prefix, while the non-numeric msf:42 yields
        // null.
        assertEquals("/storage/emulated/0/Download/a.mp4", DHCC_VideoFileUtils.getPath(app,
                DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:/storage/emulated/0/Download/a.mp4")));
        assertNull(DHCC_VideoFileUtils.getPath(app, DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:42")));
    }
}
