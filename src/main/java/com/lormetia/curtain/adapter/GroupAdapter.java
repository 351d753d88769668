/*
 * Lists GroupInfoBean rows as plain group names. The selected group is drawn in the selected
 * colour and fake bold, and every other group is drawn in the unselected style. Taps only pass the
 * row position to the inherited itemClickListener.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseRecyclerViewAdapter;
import com.lormetia.curtain.base.BaseViewHolder;
import com.lormetia.curtain.bean.model.GroupInfoBean;

public class GroupAdapter extends BaseRecyclerViewAdapter<GroupInfoBean, RecyclerView.ViewHolder> {

    private Context context;

    public GroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while the list is empty.
        if (data.size() != 0)
            ((ItemViewHolder)holder).bind(data.get(position), position);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<GroupInfoBean> {

        @BindView(R.id.item_group_name)
        TextView nameTextView;

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(GroupInfoBean bean, int position) {
            super.bind();
            nameTextView.setText(bean.getGroupName());
            // Both the colour and the fake bold flag are set in each branch. Holders are reused,
            // so a row that was once selected would otherwise keep its bold text.
            if (bean.getSelected()){
                nameTextView.setTextColor(context.getResources().getColor(R.color.bottom_nav_item_selected));
                nameTextView.getPaint().setFakeBoldText(true);
            }else{
                nameTextView.setTextColor(context.getResources().getColor(R.color.bottom_nav_item_unselected));
                nameTextView.getPaint().setFakeBoldText(false);
            }
            // The position is captured at bind time, so the listener reports the row as it was
            // when this holder was last bound.
            itemView.setOnClickListener(view -> itemClickListener.onItemClick(position));
        }
    }
}
