/*
 * Bottom-anchored 360 x 480 dp dialog that pages through drawable resources in a banner, loading
 * each with Glide and marking the page with a circle indicator. A sure button below switches its
 * label between "next" and the final text depending on the page, and the selected page is kept in
 * mPosition for callers through getmPosition. Autoplay follows the dialog's visibility through
 * onStart and onStop. The button is looked up in onCreate, so setSureClickListener works only
 * after show().
 */
package com.lormetia.curtain.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.lormetia.curtain.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class GuideDialog extends Dialog implements DialogInterface.OnKeyListener {

    private Context context;
    /**
     * Both sizes are in dp and are converted to pixels with the current display density in
     * onCreate.
     */
    private final int MY_DIALOG_HEIGHT = 480;
    private final int MY_DIALOG_WIDTH = 360;
    private List<Integer> imageIds;
    private Button sure;
    /**
     * A value of 1 starts the button on the final label; every other value starts it on "next".
     */
    private int type;
    /**
     * Set by onPageSelected; stays 0 until the first selection event.
     */
    private int mPosition = 0;


    public GuideDialog(Context context, List<Integer> imageIds, int type) {
        super(context, R.style.ProgressBaseDialog);
        this.context = context;
        this.imageIds = imageIds;
        this.type = type;

    }

    private Banner banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);
        setOnKeyListener(this);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = this.getWindow();

        // At density 2.0 the window becomes 720 x 960 px, since 480 dp x 2 = 960.
        int height = (int)TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, MY_DIALOG_HEIGHT,
                        context.getResources().getDisplayMetrics());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout((int)TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, MY_DIALOG_WIDTH,
                        context.getResources().getDisplayMetrics()), height);

        banner = findViewById(R.id.dialog_guide_banner);
        // Each item is a resource id, so Glide loads it as a drawable resource into the holder's
        // image view.
        banner.setAdapter(new BannerImageAdapter<Integer>(imageIds) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        Glide.with(context).load(data).into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(context))
                .start();

        banner.addOnPageChangeListener(new OnPageChangeListener() {
                                               @Override
                                               public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                                               }

                                               @Override
                                               public void onPageSelected(int position) {
                                                   mPosition = position;
                                                   // Index 2 is treated as the last page: with three
                                                   // images, pages 0 and 1 show "next" and page 2 shows
                                                   // the final label.
                                                   if (position == 2) {
                                                       sure.setText(context.getResources().getString(R.string.guide_sure));
                                                   } else {
                                                       sure.setText(context.getResources().getString(R.string.next));
                                                   }
                                               }

                                               @Override
                                               public void onPageScrollStateChanged(int state) {

                                               }
                                           }
            );

        sure = findViewById(R.id.dialog_guide_sure);
        if (type == 1){
            sure.setText(context.getResources().getString(R.string.guide_sure));
        }else {
            sure.setText(context.getResources().getString(R.string.next));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes autoplay each time the dialog becomes visible, pairing with the stop in onStop.
        banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stop();
    }

    public void setSureClickListener(View.OnClickListener sureOtherListener) {
        sure.setOnClickListener(sureOtherListener);
    }
    public int getmPosition(){
        return mPosition;
    }
    public void setNext(){
        banner.setCurrentItem(mPosition +2);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back dismisses the dialog; returning false still lets the Dialog process the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        return false;
    }
}
