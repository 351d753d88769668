/*
 * Fills a RecyclerView with DeviceBindInfo rows, each showing a device name, a group name, a
 * warning dot and three control buttons. Rows come from the inherited data list. Each bind sets
 * the name from the current locale and the note, and enables the buttons only for status 2 devices
 * that are online. Button taps send a command code for the row's thing id to the FamilyPresenter.
 * A tap on the row itself either opens DeviceBindActivity or asks the presenter for sessions,
 * depending on the status at tap time.
 */
package com.lormetia.curtain.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lormetia.curtain.bean.model.DeviceBindInfo;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;
import com.lormetia.curtain.feature.family.FamilyPresenter;
import com.lormetia.curtain.util.LanguageUtil;

public class BindDeviceLandAdapter extends BaseRecyclerViewAdapter<DeviceBindInfo, RecyclerView.ViewHolder> {

    /**
     * The context supplies the locale, the string resources and the activity launch for row taps.
     * The presenter receives every command and session request from the rows.
     */
    private Context context;
    private FamilyPresenter presenter;

    public BindDeviceLandAdapter(Context context, FamilyPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // holder's view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_land_bind_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When the list is empty nothing is bound. Otherwise the bean at the same position is
        // passed along, so data must be at least as long as the count RecyclerView asks for.
        if (data.size() != 0)
            ((ItemViewHolder)holder).bind(data.get(position), position);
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

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(DeviceBindInfo bean, int position) {
            super.bind();
            // Bringing the dot to the front makes it draw above sibling views that overlap it in
            // the row layout.
            pointView.bringToFront();
            // Any warning count above zero shows the dot, for example 3. A count of 0 or less uses
            // GONE, so the hidden dot also takes no space.
            if (bean.getWarnNum() > 0)
                pointView.setVisibility(View.VISIBLE);
            else
                pointView.setVisibility(View.GONE);
            // In a Chinese locale the note wins whenever it is non-null, even if it is empty. Only
            // a null note falls back to the device name.
            if(LanguageUtil.getCurrentLocale(context).getLanguage().equals("zh")) {
                nameTextView.setText(bean.getNote() == null ? bean.getDeviceName() : bean.getNote());
            }else{
                //英文环境，昵称为中文“智能窗帘”时显示应用名
                if(bean.getNote() != null){
                    if(bean.getNote().equals("智能窗帘"))
                        nameTextView.setText(context.getResources().getString(R.string.app_name));
                    else
                        nameTextView.setText(bean.getNote() == null ? bean.getDeviceName() : bean.getNote());
                }else{
                    // With no note at all, every non-Chinese locale shows the raw device name.
                    nameTextView.setText(bean.getDeviceName());
                }
            }
            // A null group name becomes an empty string, so a recycled row never keeps the
            // previous device's group text.
            groupTextView.setText(bean.getGroupName() == null ? "" : bean.getGroupName());
            // Status 0 greys out all three icons and disables their click areas.
            if (bean.getStatus() == 0){
                openImageView.setImageResource(R.mipmap.icon_open_gray);
                closeImageView.setImageResource(R.mipmap.icon_close_gray);
                pauseImageView.setImageResource(R.mipmap.icon_pause_gray);
                openView.setEnabled(false);
                closeView.setEnabled(false);
                pauseView.setEnabled(false);
            }else if (bean.getStatus() == 2 && bean.getOnline()){
                openImageView.setImageResource(R.mipmap.icon_open_blue);
                closeImageView.setImageResource(R.mipmap.icon_close_blue);
                pauseImageView.setImageResource(R.mipmap.icon_pause_blue);
                openView.setEnabled(true);
                closeView.setEnabled(true);
                pauseView.setEnabled(true);
            }else{
                openImageView.setImageResource(R.mipmap.icon_open_gray);
                closeImageView.setImageResource(R.mipmap.icon_close_gray);
                pauseImageView.setImageResource(R.mipmap.icon_pause_gray);
                openView.setEnabled(false);
                closeView.setEnabled(false);
                pauseView.setEnabled(false);
            }

            // Listeners are replaced on every bind so that each one captures this row's bean.
            // While a view is disabled by the branches above, taps on it do not reach its
            // listener.
            openView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The command codes follow the views they are attached to: 1 for open, 2 for
                    // close and 3 for pause, each sent with the row's thing id.
                    presenter.writeRead(bean.getThingId(), 1);
                }
            });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.writeRead(bean.getThingId(), 2);
                }
            });

            pauseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.writeRead(bean.getThingId(), 3);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // Status is read again at tap time. Status 0 opens DeviceBindActivity with
                    // isApplyed set to true, the thing id and the product version. Every other
                    // status goes to the presenter with the note, getVersion (a different getter
                    // from the product version), an admin flag that is true only when isAdmin
                    // equals 1, and the warning count.
                    if (bean.getStatus() == 0){
                        intent.setClass(context, DeviceBindActivity.class);
                        intent.putExtra("isApplyed", true);
                        intent.putExtra("thingId", bean.getThingId());
                        intent.putExtra("version", bean.getProductVersion());
                        context.startActivity(intent);
                    }else{
                        presenter.getSessions(bean.getThingId(), bean.getNote(), bean.getVersion(),
                                bean.getIsAdmin() == 1, bean.getWarnNum());
                    }
                }
            });
        }
    }
}
