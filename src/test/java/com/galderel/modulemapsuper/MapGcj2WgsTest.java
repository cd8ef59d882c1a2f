package com.galderel.modulemapsuper;

import static org.junit.Assert.assertEquals;

import com.belrovio.util.DHCC_Gcj2WgsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The POI coordinates (BD-09) are converted to GCJ-02 and to WGS-84; the reference pairs are the
 * published ones of the public conversion formulas.
 */
@RunWith(RobolectricTestRunner.class)
public class MapGcj2WgsTest {

    @Test
    public void bd09ToGcj02() {
        DHCC_Gcj2WgsUtils.Gps gcj = DHCC_Gcj2WgsUtils.toGcj02(39.915, 116.404);
        assertEquals(39.90865673957631, gcj.getLatitude(), 1e-9);
        assertEquals(116.39762729119315, gcj.getLongitude(), 1e-9);
    }

    @Test
    public void bd09ToWgs84() {
        // BD-09 of GCJ-02 (39.91640428150164, 116.41024449916938), which is WGS-84 (39.915, 116.404)
        DHCC_Gcj2WgsUtils.Gps wgs = DHCC_Gcj2WgsUtils.toWgs84(39.922699552216216, 116.41662724378733);
        assertEquals(39.915, wgs.getLatitude(), 1e-5);
        assertEquals(116.404, wgs.getLongitude(), 1e-5);
    }
}
