/*
 * Shows a guide screen where the user picks one of two guides, track or roman, and opens a
 * step-by-step image dialog for the chosen one. initViews fills both image lists once, using the
 * Chinese images or the other-language set. The track and roman handlers only change type and the
 * two selection icons, and next then builds a GuideDialog from the list that type selects. Back,
 * the top-bar image and the exit button all go to HomeActivity instead of just closing this
 * screen.
 */
package com.iot.curtainbot.feature.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.widget.GuideDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideContract.View {
    private Context context;
    /**
     * Selected guide: 1 means track and 2 means roman. showGuideDialog and the sure-button handler
     * both branch on it.
     */
    private int type = 1;
    /**
     * Holds the open dialog. The sure button sets it to null after dismissing, and each
     * showGuideDialog call replaces it.
     */
    private GuideDialog guideDialog;
    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.guide_track_selimg)
    ImageView trackSelImageView;
    @BindView(R.id.guide_roman_selimg)
    ImageView romanSelImageView;
    /**
     * Image resources for each guide, filled once by initViews: track gets one image and roman
     * gets three.
     */
    private List<Integer> trackImageIds = new ArrayList<>();
    private List<Integer> romanImageIds = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before attachView, because the presenter being attached comes from
        // this injection.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        initViews();
    }

    private void initViews() {
        titleTextView.setText(getResources().getString(R.string.guide_title));
        // A Chinese locale picks the plain images, and any other language uses the _en set.
        if (LanguageUtil.getCurrentLocale(getContext()).getLanguage().equals("zh")) {
            trackImageIds.add(R.mipmap.bg_track_step);
            romanImageIds.add(R.mipmap.bg_roman_step1);
            romanImageIds.add(R.mipmap.bg_roman_step2);
            romanImageIds.add(R.mipmap.bg_roman_step3);
        } else {
            trackImageIds.add(R.mipmap.bg_track_step_en);
            romanImageIds.add(R.mipmap.bg_roman_step1_en);
            romanImageIds.add(R.mipmap.bg_roman_step2_en);
            romanImageIds.add(R.mipmap.bg_roman_step3_en);
        }
    }

    private void showGuideDialog() {
        if (type == 1) {
            guideDialog = new GuideDialog(context, trackImageIds, type);
        } else {
            guideDialog = new GuideDialog(context, romanImageIds, type);
        }
        guideDialog.show();
        guideDialog.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Track closes on its first press. Roman calls setNext until getmPosition()
                // returns 2, so presses at 0 and 1 advance and the press at 2 dismisses.
                if (guideDialog.getmPosition() == 2 || type == 1) {
                    guideDialog.dismiss();
                    guideDialog = null;
                } else {
                    guideDialog.setNext();
                }
            }
        });
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.guide_track_selview)
    public void track() {
        // This only records the choice and swaps the icons; the dialog itself opens from next.
        type = 1;
        trackSelImageView.setImageResource(R.mipmap.icon_guide_sel);
        romanSelImageView.setImageResource(R.mipmap.icon_guide_unsel);
    }

    @OnClick(R.id.guide_roman_selview)
    public void roman() {
        type = 2;
        trackSelImageView.setImageResource(R.mipmap.icon_guide_unsel);
        romanSelImageView.setImageResource(R.mipmap.icon_guide_sel);
    }

    @OnClick(R.id.alexa_sign)
    public void next() {
        showGuideDialog();
    }

    @OnClick(R.id.guide_exit)
    public void exit() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing HomeActivity,
        // including this one, and hands the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
