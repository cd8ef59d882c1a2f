/*
 * Wires DHCC_MeituanCheckLocationActivity to its layout. The constructor finds each required view
 * under the root, assigns it to the activity's field and routes taps on tv_location, goto_location
 * and view_choose_city to onViewClicked. unbind reverses this: it nulls the fields and removes the
 * listeners.
 */
package com.galderel.modulemapsuper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.DHCC_EditTextWithIcon;
import com.belrovio.widget.DHCC_TitleBar;

public class DHCC_MeituanCheckLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared. A second unbind then throws.
   */
  public DHCC_MeituanCheckLocationActivity target;

  public View viewTvLocation;

  public View viewGotoLocation;

  public View viewChooseCity;

  @UiThread
  public DHCC_MeituanCheckLocationActivity_ViewBinding(
      DHCC_MeituanCheckLocationActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DHCC_MeituanCheckLocationActivity_ViewBinding(
      final DHCC_MeituanCheckLocationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", DHCC_TitleBar.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // tv_location is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    viewTvLocation = view;
    // Butter Knife's debouncing listener ignores repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_search_address = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'et_search_address'", DHCC_EditTextWithIcon.class);
    target.poi_address_recyclerView = Utils.findRequiredViewAsType(source, R.id.poi_address_recyclerView, "field 'poi_address_recyclerView'", RecyclerView.class);
    // goto_location and view_choose_city are only click targets, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.goto_location, "method 'onViewClicked'");
    viewGotoLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_choose_city, "method 'onViewClicked'");
    viewChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DHCC_MeituanCheckLocationActivity target = this.target;
    // This guard makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_city = null;
    target.tv_location = null;
    target.et_search_address = null;
    target.poi_address_recyclerView = null;

    // The listeners are removed so the views no longer call back into the activity.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewGotoLocation.setOnClickListener(null);
    viewGotoLocation = null;
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
  }
}
