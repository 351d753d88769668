/*
 * Connects GoogleAuthActivity's three clickable views to its back, agreeGoogleAuth and
 * cancelGoogleAuth methods, and removes those links again on unbind. Each view is looked up once
 * in the constructor and kept in a field so that unbind can detach its listener. Each is wrapped
 * in a DebouncingOnClickListener, so a quick burst of taps runs the method once.
 */
package com.lormetia.curtain.feature.google;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class GoogleAuthActivity_ViewBinding implements Unbinder {
  private GoogleAuthActivity target;

  private View view7f0800ee;

  private View view7f080057;

  private View view7f080058;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public GoogleAuthActivity_ViewBinding(GoogleAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoogleAuthActivity_ViewBinding(final GoogleAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_auth_agree, "method 'agreeGoogleAuth'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeGoogleAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_auth_cancel, "method 'cancelGoogleAuth'");
    view7f080058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelGoogleAuth();
      }
    });
  }

  @Override
  public void unbind() {
    GoogleAuthActivity target = this.target;
    // A second unbind throws instead of passing silently; clearing the listeners and references
    // stops the views from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080058.setOnClickListener(null);
    view7f080058 = null;
  }
}
