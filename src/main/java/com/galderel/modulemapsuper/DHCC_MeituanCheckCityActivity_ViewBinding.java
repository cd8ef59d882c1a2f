/*
 * Finds the city picker's six views by id and assigns them to the activity's fields; unbind sets
 * them all back to null. Each lookup is required, so a layout missing one of these ids, or holding
 * a view of another type there, makes construction throw with a message naming the field. Only
 * fields are bound here, with no click listeners to detach. The activity's onPause relies on
 * et_search_city being null after unbind.
 */
package com.galderel.modulemapsuper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.DHCC_TitleBar;
import com.galderel.modulemapsuper.view.DHCC_SideIndexBar;

public class DHCC_MeituanCheckCityActivity_ViewBinding implements Unbinder {
  public DHCC_MeituanCheckCityActivity activity;

  @UiThread
  public DHCC_MeituanCheckCityActivity_ViewBinding(DHCC_MeituanCheckCityActivity activity) {
    // Searches from the activity's decor view, so views anywhere in its window are found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DHCC_MeituanCheckCityActivity_ViewBinding(DHCC_MeituanCheckCityActivity target, View source) {
    this.activity = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", DHCC_TitleBar.class);
    target.et_search_city = Utils.findRequiredViewAsType(source, R.id.et_search_city, "field 'et_search_city'", EditText.class);
    target.mt_city_recyclerView = Utils.findRequiredViewAsType(source, R.id.mt_city_recyclerView, "field 'mt_city_recyclerView'", RecyclerView.class);
    target.mt_city_sideBar = Utils.findRequiredViewAsType(source, R.id.mt_city_sideBar, "field 'mt_city_sideBar'", DHCC_SideIndexBar.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'mOverlayTextView'", TextView.class);
    target.search_result_city_recyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_city_recyclerView, "field 'search_result_city_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DHCC_MeituanCheckCityActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second unbind call fails the
    // check above instead of repeating the work.
    this.activity = null;

    target.titleBar = null;
    target.et_search_city = null;
    target.mt_city_recyclerView = null;
    target.mt_city_sideBar = null;
    target.mOverlayTextView = null;
    target.search_result_city_recyclerView = null;
  }
}
