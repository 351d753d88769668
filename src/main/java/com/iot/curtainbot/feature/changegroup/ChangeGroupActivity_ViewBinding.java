/*
 * Connects ChangeGroupActivity's annotated fields and click methods to the views in its layout.
 * The constructor finds each view by id, assigns the six fields and attaches listeners that call
 * add, back and done. unbind undoes all of this and may run only once.
 */
package com.iot.curtainbot.feature.changegroup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class ChangeGroupActivity_ViewBinding implements Unbinder {
  private ChangeGroupActivity target;

  private View view7f080114;

  private View view7f080267;

  private View view7f080266;

  public ChangeGroupActivity_ViewBinding(ChangeGroupActivity target) {
    // With no source view, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeGroupActivity_ViewBinding(final ChangeGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the id is absent or has the wrong type,
    // rather than leaving the field null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.change_group_device_name, "field 'deviceNameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.change_group_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    target.nodataTextView = Utils.findRequiredViewAsType(source, R.id.nodata_content, "field 'nodataTextView'", TextView.class);
    target.nodataTextView1 = Utils.findRequiredViewAsType(source, R.id.nodata_content1, "field 'nodataTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_manage_add3, "method 'add'");
    // Clickable views are kept so that unbind can detach their listeners.
    view7f080114 = view;
    // The debouncing listener drops a second click that comes before the first is handled, so a
    // double tap doesn't run add, back or done twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_func, "method 'done'");
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeGroupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.deviceNameTextView = null;
    target.recyclerView = null;
    target.nodataView = null;
    target.nodataTextView = null;
    target.nodataTextView1 = null;

    // Removing listeners and dropping references means the views no longer hold the activity.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
  }
}
