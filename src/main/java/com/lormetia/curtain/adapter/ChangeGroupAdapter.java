/*
 * Lists GroupInfoBean rows for picking a group, with each row showing the group name, the number
 * of devices it holds and a mark when selected. Taps only report the row position to the inherited
 * itemClickListener. Changing the selection and rebinding the rows is left to whoever handles that
 * callback.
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
import com.lormetia.curtain.bean.model.GroupInfoBean;

public class ChangeGroupAdapter extends BaseRecyclerViewAdapter<GroupInfoBean, RecyclerView.ViewHolder> {

    private Context context;

    public ChangeGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the list is empty. Otherwise the bean at the same position is
        // bound.
        if (data.size() != 0)
            ((ItemViewHolder)holder).bind(data.get(position), position);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<GroupInfoBean> {

        @BindView(R.id.item_change_group_groupname)
        TextView groupnameTextView;

        @BindView(R.id.item_change_group_devicenum)
        TextView devicenumTextView;

        @BindView(R.id.item_change_group_select)
        ImageView selectImageView;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(GroupInfoBean bean, int position) {
            super.bind();
            groupnameTextView.setText(bean.getGroupName());
            // A null or empty id array counts as zero devices. Otherwise the array length is
            // prefixed to the localized label, so three ids show "3" followed by the num_device
            // string.
            if (bean.getThingIds() == null || bean.getThingIds().length == 0)
                devicenumTextView.setText("0" + context.getResources().getString(R.string.num_device));
            else
                devicenumTextView.setText(bean.getThingIds().length + context.getResources().getString(R.string.num_device));
            // The mark is shown only for the selected bean. GONE resets it on recycled rows.
            selectImageView.setVisibility(bean.getSelected() ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(view -> {
                itemClickListener.onItemClick(position);
            });
        }
    }
}
