/*
 * Looks up the three views of an item_group_manage row by id and stores them in a
 * GroupeManageAdapter.ItemViewHolder, then clears them again on unbind. The constructor must run
 * before unbind, and unbind works only once: the target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class GroupeManageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GroupeManageAdapter.ItemViewHolder target;

  @UiThread
  public GroupeManageAdapter$ItemViewHolder_ViewBinding(GroupeManageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or has a different view
    // class; the quoted field name only labels that error.
    target.groupnameTextView = Utils.findRequiredViewAsType(source, R.id.item_group_manage_groupname, "field 'groupnameTextView'", TextView.class);
    target.devicenumTextView = Utils.findRequiredViewAsType(source, R.id.item_group_manage_devicenum, "field 'devicenumTextView'", TextView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.item_group_manage_delete, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupeManageAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupnameTextView = null;
    target.devicenumTextView = null;
    target.deleteImageView = null;
  }
}
