/*
 * Lists a user's bound curtain devices, one row per DeviceBindInfo, with a name, group name,
 * warning dot and open, close and pause controls. The controls send commands 1, 2 and 3 through
 * FamilyPresenter.writeRead with the device's thingId, and they are enabled only for status 2
 * while the device is online. Tapping a row with status 0 opens DeviceBindActivity for that
 * device, and any other status asks the presenter for sessions. The name shown depends on the
 * locale and on the device's note.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseRecyclerViewAdapter;
import com.lormetia.curtain.base.BaseViewHolder;
import com.lormetia.curtain.bean.model.DeviceBindInfo;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;
import com.lormetia.curtain.feature.family.FamilyPresenter;
import com.lormetia.curtain.util.LanguageUtil;

import java.util.Locale;

/**
 * 绑定设备设备列表
 */
public class BindDeviceAdapter extends BaseRecyclerViewAdapter<DeviceBindInfo, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Receives every command and session request that the rows make.
     */
    private FamilyPresenter presenter;

    public BindDeviceAdapter(Context context, FamilyPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_device_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding when data is empty, so data.get is not reached.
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

    class ItemViewHolder extends BaseViewHolder<DeviceBindInfo> {
        @BindView(R.id.item_device_name)
        TextView nameTextView;
        @BindView(R.id.item_device_group)
        TextView groupTextView;
        @BindView(R.id.item_device_open)
        ImageView openImageView;
        @BindView(R.id.item_device_close)
        ImageView closeImageView;
        @BindView(R.id.item_device_pause)
        ImageView pauseImageView;
        @BindView(R.id.item_device_open_view)
        View openView;
        @BindView(R.id.item_device_close_view)
        View closeView;
        @BindView(R.id.item_device_pause_view)
        View pauseView;
        @BindView(R.id.item_device_point)
        View pointView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(DeviceBindInfo bean, int position) {
            super.bind();
            // Keeps the dot drawn above its siblings, and the dot shows only when the device has
            // at least one warning.
            pointView.bringToFront();
            pointView.setVisibility(bean.getWarnNum() > 0 ? View.VISIBLE : View.GONE);
            Locale locale = LanguageUtil.getCurrentLocale(context);
            // Chinese locales show the note, or the device name when there is no note.
            if (locale.getLanguage().equals("zh")) {
                nameTextView.setText(bean.getNote() == null ? bean.getDeviceName() : bean.getNote());
            } else {
                // In other locales the default note "智能窗帘" is replaced by the localized app name,
                // other notes are shown as they are, and no note shows the device name.
                if (bean.getNote() != null) {
                    if (bean.getNote().equals("智能窗帘")) {
                        nameTextView.setText(context.getResources().getString(R.string.app_name));
                    } else {
                        nameTextView.setText(bean.getNote() == null ? bean.getDeviceName() : bean.getNote());
                    }
                } else {
                    nameTextView.setText(bean.getDeviceName());
                }
            }
            // A null group name shows as empty text.
            groupTextView.setText(bean.getGroupName() == null ? "" : bean.getGroupName());

            // Status 0, any status other than 2, and status 2 while offline all give gray icons
            // and disabled controls, and only status 2 while online gives blue icons and enabled
            // controls. Disabled views do not fire click listeners on tap, so the commands below
            // are sent only in that case.
            if (bean.getStatus() == 0) {
                openImageView.setImageResource(R.mipmap.icon_open_gray);
                closeImageView.setImageResource(R.mipmap.icon_close_gray);
                pauseImageView.setImageResource(R.mipmap.icon_pause_gray);
                openView.setEnabled(false);
                closeView.setEnabled(false);
                pauseView.setEnabled(false);
            } else if (bean.getStatus() == 2 && bean.getOnline()) {
                openImageView.setImageResource(R.mipmap.icon_open_blue);
                closeImageView.setImageResource(R.mipmap.icon_close_blue);
                pauseImageView.setImageResource(R.mipmap.icon_pause_blue);
                openView.setEnabled(true);
                closeView.setEnabled(true);
                pauseView.setEnabled(true);
            } else {
                openImageView.setImageResource(R.mipmap.icon_open_gray);
                closeImageView.setImageResource(R.mipmap.icon_close_gray);
                pauseImageView.setImageResource(R.mipmap.icon_pause_gray);
                openView.setEnabled(false);
                closeView.setEnabled(false);
                pauseView.setEnabled(false);
            }

            // The open, close and pause areas send commands 1, 2 and 3 for this device's thingId,
            // and the listeners are set again on every bind so a recycled row targets its new
            // device.
            openView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.writeRead(bean.getThingId(), 1);
                }
            });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.writeRead(bean.getThingId(), 2);
                }
            });

            pauseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.writeRead(bean.getThingId(), 3);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Status 0 opens DeviceBindActivity with isApplyed set to true, the thingId
                    // and the productVersion.
                    if (bean.getStatus() == 0) {
                        intent.setClass(context, DeviceBindActivity.class);
                        intent.putExtra("isApplyed", true);
                        intent.putExtra("thingId", bean.getThingId());
                        intent.putExtra("version", bean.getProductVersion());
                        context.startActivity(intent);
                    } else {
                        // Other statuses call getSessions with the note, the device's version
                        // rather than productVersion, an admin flag that is true only when isAdmin
                        // equals 1, and the warning count.
                        presenter.getSessions(bean.getThingId(), bean.getNote(),
                                bean.getVersion(), bean.getIsAdmin() == 1, bean.getWarnNum());
                    }
                }
            });
        }
    }
}
