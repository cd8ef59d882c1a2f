/*
 * Binds the location screen's views by id into its public fields and wires the confirm button to
 * onViewClicked through a debouncing listener. A missing view makes the constructor throw with a
 * message naming the field. unbind clears every bound field and the button listener, and a second
 * unbind throws.
 */
package com.galderel.modulemapsuper;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrovio.widget.DHCC_TitleBar;

public class DHCC_LocationActivity_ViewBinding implements Unbinder {
  public DHCC_LocationActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  public View sureView;

  @UiThread
  public DHCC_LocationActivity_ViewBinding(DHCC_LocationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DHCC_LocationActivity_ViewBinding(final DHCC_LocationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", DHCC_TitleBar.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.location_mapview, "field 'mapview'", MapView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'editText'", EditText.class);
    // Fetched as a plain View first because the same view becomes both the sure field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.location_sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.location_sure, "field 'sure'", TextView.class);
    sureView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.location_search_layout = Utils.findRequiredViewAsType(source, R.id.location_search_layout, "field 'location_search_layout'", LinearLayout.class);
    target.location_et_search = Utils.findRequiredViewAsType(source, R.id.location_et_search, "field 'location_et_search'", EditText.class);
    target.location_search_list = Utils.findRequiredViewAsType(source, R.id.location_search_list, "field 'location_search_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DHCC_LocationActivity target = this.target;
    // Guards against a second unbind acting on a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapview = null;
    target.editText = null;
    target.sure = null;
    target.location_search_layout = null;
    target.location_et_search = null;
    target.location_search_list = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
