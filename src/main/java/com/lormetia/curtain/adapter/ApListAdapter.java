/*
 * Lists scanned access points in a RecyclerView, one row per ApInfo in the base adapter's data,
 * showing the SSID and the BSSID as hex text. Tapping a row passes its position to the base
 * adapter's item click listener.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseRecyclerViewAdapter;
import com.lormetia.curtain.base.BaseViewHolder;
import com.lormetia.curtain.bean.model.ApInfo;
import com.lormetia.curtain.util.ByteUtils;

/**
 * AP网络列表
 */
public class ApListAdapter extends BaseRecyclerViewAdapter<ApInfo, RecyclerView.ViewHolder> {

    private Context context;

    public ApListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_ap_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding when data is empty, so data.get(position) is never reached on an empty
        // list.
        if (data.size() == 0) {
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<ApInfo> {
        @BindView(R.id.item_ap_list_ssid)
        TextView ssidTextView;
        @BindView(R.id.item_ap_list_mac)
        TextView macTextView;
        @BindView(R.id.item_ap_list_line)
        View lineView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ApInfo bean, int position) {
            super.bind();
            // A null SSID shows as empty text.
            ssidTextView.setText(bean.getSsid() == null ? "" : bean.getSsid());
            macTextView.setText(ByteUtils.Bytes2HexString(bean.getBssid()));
            // Hides the divider under the last row only, and visibility is set on every bind so a
            // recycled view has it reset.
            if (position == data.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time, and this listener is replaced on
                    // every bind.
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

}
