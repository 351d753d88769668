/*
 * ButterKnife binding for FamilyFragment. The constructor looks up each required view, assigns it
 * to the fragment's fields, and wires three click views to sweep, group and change through
 * debouncing listeners. Those click views are kept here so unbind can detach their listeners;
 * unbind also clears the fragment's fields.
 */
package com.lormetia.curtain.feature.family;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;
import com.youth.banner.Banner;

public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the group manage and group change views
   * have no matching fragment field.
   */
  private View sweepViewClick;
  private View groupManageClick;
  private View groupChangeClick;

  public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
    this.target = target;

    View view;
    target.groupRcyclerView = Utils.findRequiredViewAsType(source, R.id.family_group_recyclerView, "field 'groupRcyclerView'", RecyclerView.class);
    target.deviceRcyclerView = Utils.findRequiredViewAsType(source, R.id.family_device_recyclerView, "field 'deviceRcyclerView'", RecyclerView.class);
    target.deviceLandRcyclerView = Utils.findRequiredViewAsType(source, R.id.family_device_land_recyclerView, "field 'deviceLandRcyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    // The scan view is both a fragment field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.family_sweep_view, "field 'sweepView' and method 'sweep'");
    target.sweepView = view;
    sweepViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sweep();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.family_head_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.family_group_manage, "method 'group'");
    groupManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.group();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_group_change, "method 'change'");
    groupChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyFragment target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRcyclerView = null;
    target.deviceRcyclerView = null;
    target.deviceLandRcyclerView = null;
    target.nodataView = null;
    target.sweepView = null;
    target.banner = null;

    sweepViewClick.setOnClickListener(null);
    sweepViewClick = null;
    groupManageClick.setOnClickListener(null);
    groupManageClick = null;
    groupChangeClick.setOnClickListener(null);
    groupChangeClick = null;
  }
}
