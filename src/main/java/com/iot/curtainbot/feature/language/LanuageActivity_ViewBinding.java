/*
 * Binds LanuageActivity's title text, recycler view and back button from the layout. The
 * one-argument constructor searches the window's decor view, each required lookup fails if its
 * view is missing, and a click on the back view calls back(). unbind clears these references and
 * the click listener.
 */
package com.iot.curtainbot.feature.language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iot.curtainbot.R;

public class LanuageActivity_ViewBinding implements Unbinder {
  private LanuageActivity target;

  private View view7f080267;

  public LanuageActivity_ViewBinding(LanuageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanuageActivity_ViewBinding(final LanuageActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.language_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    view7f080267 = view;
    // The debouncing listener filters out rapid repeat clicks before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LanuageActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;

    view7f080267.setOnClickListener(null);
    view7f080267 = null;
  }
}
