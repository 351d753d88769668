/*
 * Connects CaptureActivity to its layout with ButterKnife: each annotated field is looked up by id
 * and the back button's click is routed to back(). unbind reverses this by clearing the fields and
 * the listener. The single-argument constructor searches the whole window, starting from the decor
 * view.
 */
package com.iot.curtainbot.feature.capture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.iot.curtainbot.R;
import com.lormetia.curtain.widget.CaptureLayout;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View topbarImageView;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes the lookup throw with the given field
    // description instead of leaving the field null.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.titlebarView = Utils.findRequiredView(source, R.id.top_bar, "field 'titlebarView'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.capture_frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.capture_content, "field 'mCaptureLayout'", CaptureLayout.class);
    target.mCaptureImage = Utils.findRequiredViewAsType(source, R.id.capture_image, "field 'mCaptureImage'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarImageView = view;
    // The debouncing listener ignores clicks that arrive too soon after a handled one, so rapid
    // taps finish the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titlebarView = null;
    target.frameLayout = null;
    target.mCaptureLayout = null;
    target.mCaptureImage = null;

    // Clearing the listener removes the button's reference to the activity.
    topbarImageView.setOnClickListener(null);
    topbarImageView = null;
  }
}
