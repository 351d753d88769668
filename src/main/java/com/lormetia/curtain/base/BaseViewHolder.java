package com.lormetia.curtain.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row whose views are bound with ButterKnife when it is created. Subclasses fill the row in
 * bind(T, int).
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs first when a row is filled; subclasses call it as super.bind().
     */
    public void bind() {
    }

    public void bind(T bean, int position) {
        bind();
    }
}
