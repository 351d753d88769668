/*
 * Lists discovered devices (ProxyInfo) as item_scan_device rows showing version, name and a
 * configuration button styled by whether the device is connectable. Tapping the button on a
 * connectable device opens DeviceBindActivity, passing the device's details and whether its thing
 * id already appears in UserInfoManager's bind list. On any other device the tap goes to the
 * inherited itemClickListener with the row position.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseRecyclerViewAdapter;
import com.lormetia.curtain.base.BaseViewHolder;
import com.lormetia.curtain.bean.model.ProxyInfo;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;

public class ScanDeviceAdapter extends BaseRecyclerViewAdapter<ProxyInfo, RecyclerView.ViewHolder> {

    private Context context;

    public ScanDeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list means no binding; the cast holds since onCreateViewHolder only creates
        // ItemViewHolder.
        if (data.size() != 0) {
            ((ItemViewHolder) holder).bind(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<ProxyInfo> {

        @BindView(R.id.item_scan_device_name)
        TextView devicenameTextView;
        @BindView(R.id.item_scan_device_id)
        TextView deviceidTextView;
        @BindView(R.id.item_scan_device_btn)
        Button configButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ProxyInfo info, int position) {
            super.bind();
            // The version is formatted into the scan_device_vesion string, while the name goes
            // into the id field.
            devicenameTextView.setText(context.getResources().getString(R.string.scan_device_vesion, info.getVersion()));
            deviceidTextView.setText(info.getName());
            // Connectable devices get white text on the blue shape and others gray text on the
            // gray shape; both are set on every bind because recycled rows keep their earlier
            // styling.
            configButton.setTextColor(context.getResources().getColor(info.getConnect() ? R.color.white : R.color.color_gray));
            configButton.setBackgroundResource(info.getConnect() ? R.drawable.bg_blue_btn_shape : R.drawable.bg_gray_btn_shape);
            configButton.setOnClickListener(v -> {
                // getConnect is read at tap time through the captured info, not at bind time.
                if (info.getConnect()) {
                    boolean isApplyed = false;
                    // Linear search over the current bind list; the flag becomes true at the first
                    // matching thing id and stays false when the list is empty.
                    for (int i = 0; i < UserInfoManager.getInstance().getDeviceBindInfo().size(); i++) {
                        if (info.getThingId() == UserInfoManager.getInstance().getDeviceBindInfo().get(i).getThingId()) {
                            isApplyed = true;
                            break;
                        }
                    }
                    Intent intent = new Intent(context, DeviceBindActivity.class);
                    intent.putExtra("thingId", info.getThingId());
                    intent.putExtra("version", info.getVersion());
                    intent.putExtra("name", info.getName());
                    intent.putExtra("isApplyed", isApplyed);
                    context.startActivity(intent);
                } else {
                    // Taps on a non-connectable device are dropped when no listener is set.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
