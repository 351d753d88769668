/*
 * Binds AlarmActivity's views and click handler. The constructor looks up the title, the
 * expandable list, the no-data text and container, and the top bar image by id. It sets a
 * debouncing listener on the image that calls back(). unbind clears every bound field and removes
 * the listener, and it may run only once.
 */
package com.iot.curtainbot.feature.alarm;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class AlarmActivity_ViewBinding implements Unbinder {
  private AlarmActivity target;

  private View topbarImageView;

  public AlarmActivity_ViewBinding(AlarmActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmActivity_ViewBinding(final AlarmActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.alarmExpandableListView = Utils.findRequiredViewAsType(source, R.id.alarm_list, "field 'alarmExpandableListView'", ExpandableListView.class);
    target.nodataContentTextView = Utils.findRequiredViewAsType(source, R.id.nodata_content, "field 'nodataContentTextView'", TextView.class);
    // nodataView is bound as a plain View, so any view type with this id is accepted.
    target.nodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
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
    AlarmActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.alarmExpandableListView = null;
    target.nodataContentTextView = null;
    target.nodataView = null;

    // Removing the listener stops a later tap from calling back() on an activity that has been
    // unbound.
    topbarImageView.setOnClickListener(null);
    topbarImageView = null;
  }
}
