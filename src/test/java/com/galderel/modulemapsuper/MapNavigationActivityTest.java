/*
 * Opens the navigation page for a BD-09 point and checks that the map centres on it at zoom 14. It
 * then registers an app that handles geo VIEW intents, picks it from the app list dialog, and
 * reads the geo point of the intent that starts. That point must be the same place in WGS-84.
 */
package com.galderel.modulemapsuper;

import static com.galderel.modulemapsuper.MapTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mapapi.map.MapStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapNavigationActivityTest {

    @Test
    public void showsThePointAndOpensTheChosenMapApp() throws Exception {
        // The extras are the BD-09 form of the WGS-84 point 39.915, 116.404.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DHCC_MapNavigationActivity.class)
                .putExtra("lat", 39.922699552216216).putExtra("lon", 116.41662724378733).putExtra("address", "天安门");
        DHCC_MapNavigationActivity activity = Robolectric.buildActivity(DHCC_MapNavigationActivity.class, intent).setup().get();
        idle();
        MapStatus status = activity.baiduMap.getMapStatus();
        // The map target keeps the extras unconverted, hence a tolerance of 0.
        assertEquals(39.922699552216216, status.target.latitude, 0);
        assertEquals(116.41662724378733, status.target.longitude, 0);
        assertEquals(14, status.zoom, 0);

        // Registering one activity with a geo VIEW filter in the shadow package manager lets the
        // page's look-up for map apps find it, so item 0 of the dialog opens this component.
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.MapActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, geo);
        activity.findViewById(R.id.map_navigation_openMap).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(maps, started.getComponent());
        // the point in WGS-84
        String[] point = started.getData().getSchemeSpecificPart().split("\\?")[0].split(",");
        assertEquals(39.915, Double.parseDouble(point[0]), 1e-5);
        assertEquals(116.404, Double.parseDouble(point[1]), 1e-5);
    }
}
