/*
 * Lists BindUserInfo rows for one device, where the thing id, version and note are fixed per
 * adapter. Each row's root is a MyHorizontalScrollView that can be swiped left to reveal a delete
 * view. The hasLeft flag on each bean remembers whether that row is open. Because all rows read
 * and write these shared flags, a touch on one row first closes any other open row. Delete taps
 * report the row position to the inherited itemClickListener, and taps on rows with status 0 open
 * ApplyActivity.
 */
package com.lormetia.curtain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.lormetia.curtain.bean.model.BindUserInfo;
import com.lormetia.curtain.feature.apply.ApplyActivity;
import com.lormetia.curtain.widget.MyHorizontalScrollView;

public class BindUserAdapter extends BaseRecyclerViewAdapter<BindUserInfo, RecyclerView.ViewHolder> {

    private Context context;

    /**
     * These three values are the same for every row and are passed unchanged to ApplyActivity.
     */
    private long thingId;
    private String version;
    private String note;

    public BindUserAdapter(Context context, long thingId, String version, String note) {
        this.thingId = thingId;
        this.context = context;
        this.version = version;
        this.note = note;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (data.size() != 0)
            ((ItemViewHolder)holder).bind(data.get(position), position);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ItemViewHolder extends BaseViewHolder<BindUserInfo> {

        @BindView(R.id.item_user_container)
        View containerView;

        @BindView(R.id.item_user_head)
        ImageView headImageView;

        @BindView(R.id.item_user_nickname)
        TextView nicknameTextView;

        @BindView(R.id.item_user_userid)
        TextView useridTextView;

        @BindView(R.id.item_user_admin)
        TextView adminTextView;

        @BindView(R.id.item_user_delete)
        View deleteView;

        public ItemViewHolder(View view) {
            super(view);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void bind(BindUserInfo bean, int position) {
            super.bind();

            // The container is sized to the screen width minus 24 dp. For example, a 1080 px wide
            // screen at density 3 gives 1080 − 72 = 1008 px. This leaves the delete view beyond
            // the visible width until the row scrolls.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int w = (int)(displayMetrics.widthPixels - 24 * displayMetrics.density);
            containerView.getLayoutParams().width = w;
            containerView.requestLayout();

            // On a finger down, the first open row found decides the result. If the open row is
            // this one, the touch is passed on. If another row is open, that row is closed and
            // redrawn, and this touch is consumed, so the tap that closes the other row does
            // nothing else. When no row is open, the touch passes through.
            containerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        for(int i = 0; i < data.size(); i++){
                            if(data.get(i).isHasLeft()){
                                if(i == position)
                                    return false;
                                else{
                                    data.get(i).setHasLeft(false);
                                    notifyItemChanged(i);
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
            });

            // The inflated root must be a MyHorizontalScrollView, or this cast throws.
            MyHorizontalScrollView view = (MyHorizontalScrollView)itemView;
            // Because holders are reused, the scroll position is restored from the bean's flag on
            // every bind: x 1000 for open and 0 for closed.
            if (data.get(position).isHasLeft())
                view.scrollTo(1000, 0);
            else
                view.scrollTo(0, 0);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view1, MotionEvent motionEvent) {
                    // Admin rows consume every touch at this level, so they are never snapped open
                    // and hasLeft is never set for them here.
                    if(bean.getAdmin()) return true;
                    // On release the row snaps either fully open or fully closed and stores the
                    // result in hasLeft. An open row gets 100 px of slack: with a 200 px delete
                    // view, dragging back to scrollX 250 gives 350 < 400, so it closes, while 350
                    // gives 450, so it stays open. A closed row opens once it passes a third of
                    // the delete width: with 200 px that is 66 (integer division), so 70 opens and
                    // 60 snaps back.
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        int scrollX = view.getScrollX();
                        int actionW = deleteView.getWidth();
                        Log.d("MessageListAdapter", "scrollX = " + scrollX + " actionW = " + actionW);
                        if(data.get(position).isHasLeft()){
                            scrollX = scrollX + 100;
                            if(scrollX < 2 * actionW){
                                view.smoothScrollTo(0, 0);
                                data.get(position).setHasLeft(false);
                            }else{
                                data.get(position).setHasLeft(true);
                                view.smoothScrollTo(1000, 0);
                            }
                        }else{
                            if(scrollX < actionW / 3){
                                view.smoothScrollTo(0, 0);
                                data.get(position).setHasLeft(false);
                            }else{
                                data.get(position).setHasLeft(true);
                                view.smoothScrollTo(1000, 0);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            //删除绑定用户
            deleteView.setOnClickListener(view1 -> itemClickListener.onItemClick(position));

            // This field shows a 1-based row number, not a user id: position 0 shows "1".
            useridTextView.setText((position + 1) + "");
            headImageView.setImageResource(bean.getAdmin() ? R.mipmap.icon_head_admin : R.mipmap.icon_head_user);
            //处理昵称
            if (bean.getUserName() != null){
                // The text after the prefix is shown, so "curtainApp_Tom" shows "Tom". If the
                // prefix appears twice, only the text between the first and second occurrence is
                // shown.
                if (bean.getUserName().contains("curtainApp_"))
                    nicknameTextView.setText(bean.getUserName().split("curtainApp_", -1)[1]);
                else
                    nicknameTextView.setText(bean.getUserName());
            } else {
                nicknameTextView.setText("");
            }
            //处理标识
            if (bean.getAdmin()){
                adminTextView.setVisibility(View.VISIBLE);
                adminTextView.setText(context.getResources().getString(R.string.admin));
                adminTextView.setTextColor(context.getResources().getColor(R.color.admin_blue));
                adminTextView.setBackgroundResource(R.drawable.bg_manage_shape);
            }else if(bean.getStatus() == 0){
                adminTextView.setVisibility(View.VISIBLE);
                adminTextView.setText(context.getResources().getString(R.string.apply));
                adminTextView.setTextColor(context.getResources().getColor(R.color.apply_gray));
                adminTextView.setBackgroundResource(R.drawable.bg_apply_shape);
            }else{
                adminTextView.setVisibility(View.GONE);
            }
            // Only rows with status 0 respond. The user name is sent both as bindUserName and as
            // nikename, and updateTime is sent as applytime.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(bean.getStatus() == 0){
                        Intent intent = new Intent(context, ApplyActivity.class);
                        intent.putExtra("thingId", thingId);
                        intent.putExtra("bindUserName", bean.getUserName());
                        intent.putExtra("nikename", bean.getUserName());
                        intent.putExtra("version", version);
                        intent.putExtra("note", note);
                        intent.putExtra("applytime", bean.getUpdateTime());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
