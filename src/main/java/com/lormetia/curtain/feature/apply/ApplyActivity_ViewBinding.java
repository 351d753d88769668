/*
 * Connects ApplyActivity's annotated fields and click handlers to views found under the given
 * root, which by default is the window's decor view. Each required lookup throws if its id is
 * missing or has the wrong type, naming the field or method in the message. unbind reverses the
 * work only once: it nulls the activity's view fields and removes both listeners.
 */
package com.lormetia.curtain.feature.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View view7f08031d;

  private View view7f080062;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.apply_user, "field 'userTextView'", TextView.class);
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.apply_device_name, "field 'deviceNameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'timeTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.apply_version, "field 'versionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f08031d = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap on a button usually reaches its handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'bind'");
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.bind();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Clearing target first makes a second unbind throw at once instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.userTextView = null;
    target.deviceNameTextView = null;
    target.timeTextView = null;
    target.versionTextView = null;

    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
