/*
 * Shows the prompt to link an account, reusing the activity_alexa_bind layout and filling in the
 * logo, title, tip and button text once the views are bound. Its sign-in button opens a fixed
 * https deep link with ACTION_VIEW, leaving the choice of app to the system. Its back button hands
 * off to the hosting activity.
 */
package com.lormetia.curtain.feature.google;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseFragment;

public class GoogleBindFragment extends BaseFragment {
    @BindView(R.id.title_logo)
    ImageView titleLogoView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.alex_tip)
    TextView googleTip;
    @BindView(R.id.alexa_sign)
    Button signBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_alexa_bind;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
    }

    public void initView() {
        titleLogoView.setImageResource(R.mipmap.icon_google);
        titleContent.setText(R.string.bind_google_title);
        googleTip.setText(R.string.bind_google_tip);
        signBtn.setText(R.string.bind_google_sigin);
    }

    /**
     * Assumes the host is GoogleBindActivity; any other host makes this cast throw
     * ClassCastException.
     */
    @OnClick(R.id.topbar_image)
    public void back() {
        ((GoogleBindActivity) getActivity()).back();
    }

    /**
     * No result comes back here; the link status is picked up again when GoogleBindActivity
     * resumes and queries it.
     */
    @OnClick(R.id.alexa_sign)
    public void signInWithGoogle() {
        String content="https://madeby.google.com/home-app/?deeplink=setup%2Fha_linking%3Fagent_id%3DYOUR_AGENT_ID";
        Uri intentUri = Uri.parse(content);
        Intent googleIntent = new Intent(Intent.ACTION_VIEW, intentUri);
        startActivity(googleIntent);
    }

}
