/*
 * Binds GuideActivity's views and click handlers. The constructor looks up three views into the
 * activity's fields and wires five clickable views to back, track, roman, next and exit, keeping
 * each of those views in a field. unbind reverses all of this and may run only once per binding.
 */
package com.iot.curtainbot.feature.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view7f080267;

  private View view7f08011d;

  private View view7f08011b;

  private View view7f08004f;

  private View view7f080117;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that quotes the description string when the id is
    // missing or the view has a different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.trackSelImageView = Utils.findRequiredViewAsType(source, R.id.guide_track_selimg, "field 'trackSelImageView'", ImageView.class);
    target.romanSelImageView = Utils.findRequiredViewAsType(source, R.id.guide_roman_selimg, "field 'romanSelImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    // Kept so that unbind can detach this listener later.
    view7f080267 = view;
    // The debounced listener drops a rapid repeat tap instead of calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_track_selview, "method 'track'");
    view7f08011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.track();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_roman_selview, "method 'roman'");
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roman();
      }
    });
    view = Utils.findRequiredView(source, R.id.alexa_sign, "method 'next'");
    view7f08004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_exit, "method 'exit'");
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.titleTextView = null;
    target.trackSelImageView = null;
    target.romanSelImageView = null;

    // Removing the listeners drops the anonymous handlers that hold the activity, so the views no
    // longer keep it reachable.
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f08004f.setOnClickListener(null);
    view7f08004f = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
  }
}
