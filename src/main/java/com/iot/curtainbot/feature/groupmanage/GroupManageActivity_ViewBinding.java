/*
 * Connects a GroupManageActivity to its layout. It fills the title, the list, the empty-state view
 * and the two empty-state texts from the root view. It wires the top-bar image to back() and the
 * add button to add(). unbind() clears those fields and both click listeners, and it throws if
 * called a second time.
 */
package com.iot.curtainbot.feature.groupmanage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  private View view7f080267;

  private View view7f080113;

  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be on the window.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.group_manage_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    target.nodataTextView = Utils.findRequiredViewAsType(source, R.id.nodata_content, "field 'nodataTextView'", TextView.class);
    target.nodataTextView1 = Utils.findRequiredViewAsType(source, R.id.nodata_content1, "field 'nodataTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f080267 = view;
    // The debouncing listener lets one click through and drops repeats that arrive straight after
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_manage_add, "method 'add'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // The target is cleared before the fields are, so a repeated unbind() fails here instead of
    // calling setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
    target.nodataView = null;
    target.nodataTextView = null;
    target.nodataTextView1 = null;

    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
