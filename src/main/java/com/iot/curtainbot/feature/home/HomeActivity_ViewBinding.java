/*
 * Binds HomeActivity's bottom-bar views and clicks. Five views go into the activity's fields, and
 * three clickable views call add, family and user through debounced listeners. unbind clears those
 * fields and listeners and throws if it runs a second time.
 */
package com.iot.curtainbot.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f080122;

  private View view7f080125;

  private View view7f080128;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the decor view, so the activity's layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.familyImageView = Utils.findRequiredViewAsType(source, R.id.home_bottom_family_img, "field 'familyImageView'", ImageView.class);
    target.familyTextView = Utils.findRequiredViewAsType(source, R.id.home_bottom_family_txt, "field 'familyTextView'", TextView.class);
    // The add image is both a bound field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.home_bottom_add, "field 'addImageView' and method 'add'");
    target.addImageView = Utils.castView(view, R.id.home_bottom_add, "field 'addImageView'", ImageView.class);
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.home_bottom_user_img, "field 'userImageView'", ImageView.class);
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.home_bottom_user_txt, "field 'userTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_bottom_family_view, "method 'family'");
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.family();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_user_view, "method 'user'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.familyImageView = null;
    target.familyTextView = null;
    target.addImageView = null;
    target.userImageView = null;
    target.userTextView = null;

    // Listeners are detached so the views stop holding the activity through the anonymous
    // handlers.
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
  }
}
