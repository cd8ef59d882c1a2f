/*
 * Tests three device helpers. The first is the fallback order of DHCC_ReYunManager.getDeviceId
 * over the static ids, ANDROID_ID and a stored generated id. The second is what SystemInfoHelper's
 * lookups return for this app and the host's network, and the third is
 * DHCC_ClipboardListenerManager's single-listener clipboard watch. tearDown resets the three
 * static ids to empty so values set in one test do not reach another.
 */
package com.belrovio.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.belrovio.DHCC_CommonConstant;
import com.belrovio.manager.DHCC_ClipboardListenerManager;
import com.belrovio.manager.DHCC_ReYunManager;
import com.belrovio.manager.DHCC_SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.peldevo.tools.device.SystemInfoHelper;

@RunWith(RobolectricTestRunner.class)
public class MiscDeviceTest {

    @After
    public void tearDown() {
        DHCC_CommonConstant.rawDeviceId = "";
        DHCC_CommonConstant.primaryDeviceId = "";
        DHCC_CommonConstant.backupDeviceId = "";
    }

    @Test
    public void deviceIdTakesFirstUsableIdAndKeepsGeneratedOne() {
        Application app = RuntimeEnvironment.getApplication();
        DHCC_ReYunManager manager = DHCC_ReYunManager.getInstance();
        DHCC_CommonConstant.primaryDeviceId = "primary";
        DHCC_CommonConstant.backupDeviceId = "backup";
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");

        // A usable given id wins over every other source.
        assertEquals("given", manager.getDeviceId("given"));
        // an id of only zeros and dashes is kept as raw id but not used
        assertEquals("primary", manager.getDeviceId("0000-0000"));
        assertEquals("0000-0000", DHCC_CommonConstant.rawDeviceId);
        DHCC_CommonConstant.primaryDeviceId = "";
        // With primary emptied and a null given id, ANDROID_ID from the secure settings comes
        // next.
        assertEquals("android-id", manager.getDeviceId(null));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // Once ANDROID_ID is set to null, the backup id is used.
        assertEquals("backup", manager.getDeviceId(""));
        DHCC_CommonConstant.backupDeviceId = "";

        // With every source empty, an id is generated and stored under UUID_KEY in shared
        // preferences, and later calls return that same id.
        String generated = manager.getDeviceId("");
        assertFalse(generated.isEmpty());
        assertEquals(generated, manager.getDeviceId(""));
        assertEquals(generated, DHCC_SPManager.getInstance().getString("UUID_KEY", ""));
    }

    @Test
    public void systemInfoGivesApplicationInfoAndIpAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs against the test's own app, whose package the package manager knows.
        SystemInfoHelper helper = SystemInfoHelper.getInstance(app);
        assertEquals(app.getPackageName(), helper.getCurrentApplicationInfo().packageName);
        assertEquals(app.getPackageName(), helper.getApplicationInfo(app.getPackageName(), 0).packageName);

        List<InetAddress> addresses = new ArrayList<>();
        // Gathers the addresses of every interface the JVM reports, and the test expects at least
        // one.
        for (NetworkInterface ni : Collections.list(helper.getNetworkInterfaces())) {
            addresses.addAll(Collections.list(ni.getInetAddresses()));
        }
        assertFalse(addresses.isEmpty());
    }

    @Test
    public void systemInfoGatesAndHiddenNamesTakeFailurePaths() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemInfoHelper helper = SystemInfoHelper.getInstance(app);
        // switches off; hidden names not decoded: each call takes its failure path
        assertNull(helper.getApplicationInfo("com.example.other", 0));
        assertNull(helper.queryIntentActivities(new Intent(Intent.ACTION_MAIN), 0));
        assertNull(helper.getSystemServiceByName(Context.CLIPBOARD_SERVICE));

        // The failure values are -1 for the network type, the given default for a property, null
        // for an interface's addresses, and a throw from getPackageInfo.
        assertEquals(-1, helper.getNetworkTypeChecked());
        assertEquals("def", helper.getSystemProperty("ro.any", "def"));
        NetworkInterface first = Collections.list(helper.getNetworkInterfaces()).get(0);
        assertNull(helper.getInetAddresses(first));
        assertThrows(Throwable.class, () -> helper.getPackageInfo(app.getPackageName(), 0, false));
    }

    @Test
    public void clipboardWatcherReportsNewClipUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        List<String> seen = new ArrayList<>();
        DHCC_ClipboardListenerManager watcher = new DHCC_ClipboardListenerManager(app);
        // The listener receives the text of each new clip.
        watcher.addListener(seen::add);
        // a second add replaces the first listener instead of adding another
        watcher.addListener(seen::add);

        clipboard.setPrimaryClip(ClipData.newPlainText("label", "new clip"));
        // An Intent clip has no text, so the listener receives an empty string. A second
        // registered listener would have doubled each entry.
        clipboard.setPrimaryClip(ClipData.newIntent("label", new Intent("x")));
        assertEquals(Arrays.asList("new clip", ""), seen);

        // After removal, the later clip reaches no listener, and seen keeps its two entries.
        watcher.removeListener();
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "later"));
        assertEquals(2, seen.size());
    }
}
