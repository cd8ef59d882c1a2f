/*
 * Checks that DHCC_CbPageManager starts nothing for an unknown route key or an empty live goods
 * id, reading starts from the Application's shadow.
 */
package com.belrovio.manager;

import static com.belrovio.manager.RouterTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouterErrorTest {

    @Test
    public void keyMissingFromTheRouteTableStartsNothing() {
        DHCC_CbPageManager.openPage(new Bundle(), "NoSuchPage");
        assertNull(nextStarted());
    }

    @Test
    public void emptyGoodsIdToastsAndStartsNothing() {
        // The empty goods id stops the opener before routing, and the opener shows the expected
        // toast.
        DHCC_CbPageManager.openLiveGoodsDetailsPage(RuntimeEnvironment.getApplication(), "a1", "", 1, 0, null);
        assertNull(nextStarted());
        assertEquals("\u5546\u54c1\u4e0d\u5b58\u5728", ShadowToast.getTextOfLatestToast());
    }
}
