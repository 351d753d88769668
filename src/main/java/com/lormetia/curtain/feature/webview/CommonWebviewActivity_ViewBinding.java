/*
 * Binds the web view screen's views and click handlers to a CommonWebviewActivity and later
 * releases them. The constructor finds each view by id under the source view, stores it in the
 * activity's fields and wires two debounced click listeners: the menu icon calls setting() and the
 * back icon calls back(). unbind() undoes every step and may run only once.
 */
package com.lormetia.curtain.feature.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;
import com.tencent.smtt.sdk.WebView;

public class CommonWebviewActivity_ViewBinding implements Unbinder {
  private CommonWebviewActivity target;

  private View topbarFuncView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, or the required-view lookups throw.
   */
  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebviewActivity_ViewBinding(final CommonWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.topbar_name, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_func, "field 'moreImageView' and method 'setting'");
    target.moreImageView = Utils.castView(view, R.id.topbar_func, "field 'moreImageView'", ImageView.class);
    topbarFuncView = view;
    // The debouncing listener ignores taps that arrive before the main loop re-enables it, so a
    // quick double tap calls setting() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setting();
      }
    });
    target.pointView = Utils.findRequiredView(source, R.id.webview_point, "field 'pointView'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.topbar_image, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebviewActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.moreImageView = null;
    target.pointView = null;
    target.mWebView = null;
    target.progressBar = null;

    topbarFuncView.setOnClickListener(null);
    topbarFuncView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
