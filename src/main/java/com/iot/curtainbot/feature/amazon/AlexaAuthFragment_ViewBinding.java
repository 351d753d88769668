/*
 * Binds the back, agree and cancel views of AlexaAuthFragment with ButterKnife: the constructor
 * finds each view in the fragment's root view, keeps a reference and sets a debounced listener
 * that calls back, agreeLinkWithAlexa or cancelLinkWithAlexa. unbind clears the three listeners
 * and may run only once.
 */
package com.iot.curtainbot.feature.amazon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class AlexaAuthFragment_ViewBinding implements Unbinder {
  private AlexaAuthFragment target;

  private View view2131231517;

  private View view2131230806;

  private View view2131230807;

  @UiThread
  public AlexaAuthFragment_ViewBinding(final AlexaAuthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so the source view must contain all three ids.
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.alexa_auth_agree, "method 'agreeLinkWithAlexa'");
    view2131230806 = view;
    // Debouncing drops repeat taps until the main thread has run once after the first, so a double
    // tap on agree does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeLinkWithAlexa();
      }
    });
    view = Utils.findRequiredView(source, R.id.alexa_auth_cancel, "method 'cancelLinkWithAlexa'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelLinkWithAlexa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
