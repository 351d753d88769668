/*
 * Binds the activity's title text and list fields to their layout views and connects the back and
 * delete-all buttons to back() and delete_all(). unbind undoes all of this. Each required view
 * must exist in the layout, otherwise the lookup fails.
 */
package com.iot.curtainbot.feature.usermanage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class UserManageActivity_ViewBinding implements Unbinder {
  private UserManageActivity target;

  private View topbarImageView;

  private View userManageDeleteView;

  public UserManageActivity_ViewBinding(UserManageActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserManageActivity_ViewBinding(final UserManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_manage_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarImageView = view;
    // A DebouncingOnClickListener filters out rapid repeated clicks, so one quick double tap does
    // not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_manage_delete, "method 'delete_all'");
    userManageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_all();
      }
    });
  }

  @Override
  public void unbind() {
    UserManageActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that still refer to the activity.
    topbarImageView.setOnClickListener(null);
    topbarImageView = null;
    userManageDeleteView.setOnClickListener(null);
    userManageDeleteView = null;
  }
}
