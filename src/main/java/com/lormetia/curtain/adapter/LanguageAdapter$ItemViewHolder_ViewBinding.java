/*
 * Finds the name text and the selection mark of an item_language row and assigns them to a
 * LanguageAdapter.ItemViewHolder; unbind nulls the target before the views, so calling it twice
 * throws IllegalStateException.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class LanguageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ItemViewHolder target;

  @UiThread
  public LanguageAdapter$ItemViewHolder_ViewBinding(LanguageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or has a different view class.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_language_name, "field 'nameTextView'", TextView.class);
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.item_language_select, "field 'selectImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.selectImageView = null;
  }
}
