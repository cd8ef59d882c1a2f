/*
 * Gives a static entry point that builds an explicit Intent for DHCC_MeituanCheckCityActivity and
 * passes it to the inherited openPageWithRightAnim helper.
 */
package com.galderel.modulemapsuper;

import android.content.Context;
import android.content.Intent;

import com.belrovio.manager.DHCC_CbPageManager;

public class MapPageManager extends DHCC_CbPageManager{

    public static void startCheckCityPage(Context activity) {
        Intent intent = new Intent(activity, DHCC_MeituanCheckCityActivity.class);
        openPageWithRightAnim(activity, intent);
    }

}
