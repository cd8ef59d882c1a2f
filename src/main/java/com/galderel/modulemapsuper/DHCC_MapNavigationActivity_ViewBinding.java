/*
 * Finds the navigation activity's title bar and map view by id, assigns them to its fields, and
 * sends clicks on the open-map button to onViewClicked. unbind reverses this: it nulls the fields
 * and removes the click listener. It can run only once, because the first call clears the activity
 * reference and a second call throws.
 */
package com.galderel.modulemapsuper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrovio.widget.DHCC_TitleBar;

public class DHCC_MapNavigationActivity_ViewBinding implements Unbinder {
  public DHCC_MapNavigationActivity activity;

  public View openMapView;

  @UiThread
  public DHCC_MapNavigationActivity_ViewBinding(DHCC_MapNavigationActivity activity) {
    // Uses the activity's decor view as the search root, so any view in its window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DHCC_MapNavigationActivity_ViewBinding(final DHCC_MapNavigationActivity target, View source) {
    this.activity = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", DHCC_TitleBar.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.location_mapview, "field 'mapview'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_navigation_openMap, "method 'onViewClicked'");
    openMapView = view;
    // The debouncing listener ignores a rapid second tap, so onViewClicked and its dialog are not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DHCC_MapNavigationActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titleBar = null;
    target.mapview = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    openMapView.setOnClickListener(null);
    openMapView = null;
  }
}
