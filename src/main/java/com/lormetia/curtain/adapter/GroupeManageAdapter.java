/*
 * Shows one row per GroupInfoBean with its group name, a device count taken from its thing ids,
 * and a delete icon. The adapter inflates item_group_manage rows, each wrapped in an
 * ItemViewHolder whose bind fills the views from the inherited data list. Taps on the delete icon
 * go to the inherited itemClickListener with the row position.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lormetia.curtain.bean.model.GroupInfoBean;

public class GroupeManageAdapter extends BaseRecyclerViewAdapter<GroupInfoBean, RecyclerView.ViewHolder> {

    private Context context;

    public GroupeManageAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped while the list is empty; otherwise the cast holds because
        // onCreateViewHolder only ever makes ItemViewHolder.
        if (data.size() != 0) {
            ((ItemViewHolder) holder).bind(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<GroupInfoBean> {

        @BindView(R.id.item_group_manage_groupname)
        TextView groupnameTextView;
        @BindView(R.id.item_group_manage_devicenum)
        TextView devicenumTextView;
        @BindView(R.id.item_group_manage_delete)
        ImageView deleteImageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(GroupInfoBean bean, int position) {
            super.bind();
            // A null or empty group name falls back to a fixed label.
            groupnameTextView.setText(!TextUtils.isEmpty(bean.getGroupName()) ? bean.getGroupName() : "未知分组");
            // The count is the number of thing ids followed by the num_device string, e.g. three
            // ids give "3" plus that text; a null or empty array shows "0" instead.
            if (bean.getThingIds() != null && bean.getThingIds().length != 0) {
                devicenumTextView.setText(bean.getThingIds().length + context.getResources().getString(R.string.num_device));
            } else {
                devicenumTextView.setText("0" + context.getResources().getString(R.string.num_device));
            }
            // The position is captured at bind time, so the click reports the index the row had
            // when it was last bound.
            deleteImageView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }

    }
}
