/*
 * Binds AboutActivity's views and click handler. The constructor looks up three TextViews and the
 * top bar image by id in the source view, then sets a debouncing listener on the image that calls
 * back(). unbind undoes this by clearing the fields and removing the listener, and it may run only
 * once.
 */
package com.iot.curtainbot.feature.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View topbarImageView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.contactTextView = Utils.findRequiredViewAsType(source, R.id.about_us_contact, "field 'contactTextView'", TextView.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.about_us_version, "field 'versionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    topbarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contactTextView = null;
    target.versionTextView = null;

    // Removing the listener stops a later tap from calling back() on an activity that has been
    // unbound.
    topbarImageView.setOnClickListener(null);
    topbarImageView = null;
  }
}
