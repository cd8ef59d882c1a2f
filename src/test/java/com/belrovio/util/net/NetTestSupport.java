/*
 * Shared helpers for the network tests. useHost registers a URL as the RELEASE host. call enqueues
 * a Retrofit call with the app's own callback class and blocks until that callback reports.
 * waitFor polls a condition while running main-looper tasks. Screen gives tests a minimal activity
 * on the app's base class.
 */
package com.belrovio.util.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrovio.base.DHCC_BaseAbActivity;
import com.belrovio.entity.DHCC_BaseEntity;
import com.belrovio.manager.DHCC_HostManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;

/** Points the app at a test server; waits for OkHttp callbacks posted to the main looper. */
public class NetTestSupport {

    /** An empty screen on the app's base activity. */
    public static class Screen extends DHCC_BaseAbActivity {
        public int getLayoutId() {
            return 0;
        }

        public void initView() {
        }

        public void initData() {
        }
    }

    public static void useHost(String url) {
        DHCC_HostManager.getInstance().setHostEntity(new DHCC_HostManager.HostEntity("RELEASE", url));
    }

    /** Runs the call; answers the entity, or "code:msg" from onError. */
    public static <T extends DHCC_BaseEntity> Object call(Call<T> call) throws Exception {
        // The callback writes the value and the test thread reads it, hence AtomicReference. Null
        // means no answer yet, so a success carrying a null entity would end in a timeout.
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new DHCC_NewSimpleHttpCallback<T>(RuntimeEnvironment.getApplication()) {
            public void onSuccess(T entity) {
                result.set(entity);
            }

            public void onError(int code, String msg) {
                // Errors become a string such as 5001:message, which lets a test check both the
                // code and the text with one assertion.
                result.set(code + ":" + msg);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Allows up to 30 seconds, polling every 20 ms after running the main looper's tasks. The
        // loop exits once the deadline has passed without a final check, and then throws
        // AssertionError.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
