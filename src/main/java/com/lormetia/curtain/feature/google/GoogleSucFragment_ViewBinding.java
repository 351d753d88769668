/*
 * Binds GoogleSucFragment to its layout. The constructor finds four required views in the given
 * root and stores them in the fragment's fields. It gives three of them debouncing click listeners
 * that call cancel, back and alexaBack. unbind undoes all of this and may run only once.
 */
package com.lormetia.curtain.feature.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class GoogleSucFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses this to detect a second call.
   */
  private GoogleSucFragment target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View cancelView;
  private View topbarBackView;
  private View agreeView;

  public GoogleSucFragment_ViewBinding(GoogleSucFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type.
    target.bindSucLogo = Utils.findRequiredViewAsType(source, R.id.bind_suc_logo, "field 'bindSucLogo'", ImageView.class);
    target.bindSucTitle = Utils.findRequiredViewAsType(source, R.id.google_auth_title, "field 'bindSucTitle'", TextView.class);
    target.bindSucTip = Utils.findRequiredViewAsType(source, R.id.google_auth_tip, "field 'bindSucTip'", TextView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.google_auth_cancel, "field 'unBindTitle' and method 'cancel'");
    target.unBindTitle = Utils.castView(view, R.id.google_auth_cancel, "field 'unBindTitle'", TextView.class);
    cancelView = view;
    // A debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap produces one cancel() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // topbar_image is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_auth_agree, "method 'alexaBack'");
    agreeView = view;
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
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.bindSucLogo = null;
    target.bindSucTitle = null;
    target.bindSucTip = null;
    target.unBindTitle = null;

    // Detaching the listeners stops taps after unbind from reaching the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    topbarBackView.setOnClickListener(null);
    topbarBackView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
