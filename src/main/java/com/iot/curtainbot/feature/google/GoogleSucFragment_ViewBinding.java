/*
 * Connects a GoogleSucFragment to its layout. The constructor looks up each required view under
 * the given root and stores the logo, title, tip and cancel views in the fragment's fields. It
 * routes clicks on the cancel, top-bar image and agree views to cancel(), back() and alexaBack().
 * The three view fields keep the clicked views only so that unbind() can detach their listeners.
 * unbind() may run once: it clears the fragment's view fields and the listeners so the views stop
 * calling back into the fragment.
 */
package com.iot.curtainbot.feature.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class GoogleSucFragment_ViewBinding implements Unbinder {
  private GoogleSucFragment target;

  private View view7f08010b;

  private View view7f080267;

  private View view7f08010a;

  public GoogleSucFragment_ViewBinding(final GoogleSucFragment target, View source) {
    this.target = target;

    View view;
    target.bindSucLogo = Utils.findRequiredViewAsType(source, R.id.bind_suc_logo, "field 'bindSucLogo'", ImageView.class);
    target.bindSucTitle = Utils.findRequiredViewAsType(source, R.id.google_auth_title, "field 'bindSucTitle'", TextView.class);
    target.bindSucTip = Utils.findRequiredViewAsType(source, R.id.google_auth_tip, "field 'bindSucTip'", TextView.class);
    // The cancel view is both a field and a click target, so it is looked up once as a plain View
    // and then cast; the cast fails if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.google_auth_cancel, "field 'unBindTitle' and method 'cancel'");
    target.unBindTitle = Utils.castView(view, R.id.google_auth_cancel, "field 'unBindTitle'", TextView.class);
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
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
    view = Utils.findRequiredView(source, R.id.google_auth_agree, "method 'alexaBack'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alexaBack();
      }
    });
  }

  @Override
  public void unbind() {
    GoogleSucFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindSucLogo = null;
    target.bindSucTitle = null;
    target.bindSucTip = null;
    target.unBindTitle = null;

    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f080267.setOnClickListener(null);
    view7f080267 = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
  }
}
