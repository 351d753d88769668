/*
 * Binds DeviceBindActivity's fields to views found under a root view and wires the bind button and
 * back image to the activity's bind and back methods through debouncing click listeners. The
 * one-argument constructor uses the window's decor view as root. unbind nulls the fields and
 * listeners and can run only once, since a second call finds target already null and throws.
 */
package com.lormetia.curtain.feature.devicebind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class DeviceBindActivity_ViewBinding implements Unbinder {
  private DeviceBindActivity target;

  /**
   * Kept so unbind can remove the click listeners set on them.
   */
  private View bindstateView;
  private View backView;

  public DeviceBindActivity_ViewBinding(DeviceBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBindActivity_ViewBinding(final DeviceBindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type throws, naming the quoted field in
    // the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.produceNameTextView = Utils.findRequiredViewAsType(source, R.id.devicebind_produce_name, "field 'produceNameTextView'", TextView.class);
    target.produceModelTextView = Utils.findRequiredViewAsType(source, R.id.devicebind_produce_model, "field 'produceModelTextView'", TextView.class);
    target.produceVersionTextView = Utils.findRequiredViewAsType(source, R.id.devicebind_produce_version, "field 'produceVersionTextView'", TextView.class);
    // The same view is both bindstateButton and the click target for bind, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.devicebind_bindstate, "field 'bindstateButton' and method 'bind'");
    target.bindstateButton = Utils.castView(view, R.id.devicebind_bindstate, "field 'bindstateButton'", Button.class);
    bindstateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBindActivity target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.produceNameTextView = null;
    target.produceModelTextView = null;
    target.produceVersionTextView = null;
    target.bindstateButton = null;

    bindstateView.setOnClickListener(null);
    bindstateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
