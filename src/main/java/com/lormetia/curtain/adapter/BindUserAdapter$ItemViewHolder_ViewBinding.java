/*
 * Attaches the six views of one BindUserAdapter user row to its ItemViewHolder fields, and
 * detaches them once through unbind. The constructor resolves each id inside the row's root view.
 * unbind drops the holder reference first and then nulls every field.
 */
package com.lormetia.curtain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetia.curtain.R;

public class BindUserAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BindUserAdapter.ItemViewHolder target;

    public BindUserAdapter$ItemViewHolder_ViewBinding(BindUserAdapter.ItemViewHolder target,
                                                      View source) {
        this.target = target;

        // The container and the delete view are untyped View fields, so these lookups check only
        // that the view exists. The typed lookups also fail when the view has another class.
        target.containerView = Utils.findRequiredView(source, R.id.item_user_container, "field 'containerView'");
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.item_user_head, "field 'headImageView'", ImageView.class);
        target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.item_user_nickname, "field 'nicknameTextView'", TextView.class);
        target.useridTextView = Utils.findRequiredViewAsType(source, R.id.item_user_userid, "field 'useridTextView'", TextView.class);
        target.adminTextView = Utils.findRequiredViewAsType(source, R.id.item_user_admin, "field 'adminTextView'", TextView.class);
        target.deleteView = Utils.findRequiredView(source, R.id.item_user_delete, "field 'deleteView'");
    }

    @Override
    public void unbind() {
        BindUserAdapter.ItemViewHolder target = this.target;
        // Calling unbind a second time throws, because the target was already set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerView = null;
        target.headImageView = null;
        target.nicknameTextView = null;
        target.useridTextView = null;
        target.adminTextView = null;
        target.deleteView = null;
    }
}
