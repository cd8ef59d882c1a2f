/*
 * Reads route starts from the Application's shadow, either once or by polling.
 */
package com.belrovio.manager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/**
 * Waits for the Intent that a route (possibly after a server answer) starts.
 */
final class RouterTestSupport {
    /**
     * Package prefix of the started page classes. Tests append the rest, as in UI +
     * "live.DHCC_LivePersonHomeActivity".
     */
    static final String UI = "com.dhwaquan.ui.";

    private RouterTestSupport() {
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs up to 100 rounds of idling the looper, checking, then sleeping 50 ms, for about 5 s. It
     * returns null on timeout, and idling before each check lets posted callbacks start the page.
     */
    static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = nextStarted();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
