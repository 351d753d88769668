/*
 * Fills GoogleBindFragment's four view fields from its inflated layout and wires the sign-in
 * button and the top bar image to signInWithGoogle and back. unbind reverses this by nulling those
 * fields and detaching the two listeners, and a second unbind throws.
 */
package com.lormetia.curtain.feature.google;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class GoogleBindFragment_ViewBinding implements Unbinder {
  private GoogleBindFragment target;

  private View view7f080211;

  private View view7f0800ee;

  public GoogleBindFragment_ViewBinding(final GoogleBindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    target.titleLogoView = Utils.findRequiredViewAsType(source, R.id.title_logo, "field 'titleLogoView'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.googleTip = Utils.findRequiredViewAsType(source, R.id.alex_tip, "field 'googleTip'", TextView.class);
    // The sign-in view is both a field and a click target, so it is found once as a View and then
    // cast to Button; a different widget type in the layout fails in castView.
    view = Utils.findRequiredView(source, R.id.alexa_sign, "field 'signBtn' and method 'signInWithGoogle'");
    target.signBtn = Utils.castView(view, R.id.alexa_sign, "field 'signBtn'", Button.class);
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInWithGoogle();
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GoogleBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references views that are gone.
    target.titleLogoView = null;
    target.titleContent = null;
    target.googleTip = null;
    target.signBtn = null;

    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
