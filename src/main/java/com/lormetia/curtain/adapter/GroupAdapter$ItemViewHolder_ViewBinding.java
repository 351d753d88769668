/*
 * Attaches the single name text of a GroupAdapter row to its ItemViewHolder and detaches it on
 * unbind. A second unbind throws, because the holder reference is cleared on the first call.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class GroupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private GroupAdapter.ItemViewHolder target;

    public GroupAdapter$ItemViewHolder_ViewBinding(GroupAdapter.ItemViewHolder target,
                                                   View source) {
        this.target = target;

        // The lookup fails with an exception naming the field if the row layout has no TextView
        // with this id.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_group_name, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
    }
}
