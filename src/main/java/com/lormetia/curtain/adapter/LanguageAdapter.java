/*
 * Lists LanguageBean entries as item_language rows showing the language name and a mark on the
 * selected one. Each row's ItemViewHolder reads its bean from the inherited data list and forwards
 * a tap anywhere on the row to the inherited itemClickListener with the row position; the adapter
 * itself never changes which entry is selected.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseRecyclerViewAdapter;
import com.lormetia.curtain.base.BaseViewHolder;
import com.lormetia.curtain.bean.model.LanguageBean;

public class LanguageAdapter extends BaseRecyclerViewAdapter<LanguageBean, RecyclerView.ViewHolder> {

    private Context context;

    public LanguageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound when the list is empty; the cast is sound because every holder comes
        // from onCreateViewHolder.
        if (data.size() != 0) {
            ((ItemViewHolder) holder).bind(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<LanguageBean> {

        @BindView(R.id.item_language_name)
        TextView nameTextView;
        @BindView(R.id.item_language_select)
        ImageView selectImageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(LanguageBean bean, int position) {
            super.bind();
            nameTextView.setText(bean.getLanguage());
            // GONE rather than INVISIBLE, so unselected rows reserve no space for the mark.
            selectImageView.setVisibility(bean.getSelected() ? View.VISIBLE : View.GONE);
            // The whole row is clickable, not just the mark.
            itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }

    }
}
