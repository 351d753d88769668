/*
 * Fills a success screen with the Google logo, title, tip and unbind label, and sends its controls
 * to the host activity. Both back controls call the host's back(). The cancel control first asks
 * for confirmation in a dialog and then calls the host's cancelAccountLink(). The host must be a
 * GoogleBindActivity, or each cast throws ClassCastException.
 */
package com.lormetia.curtain.feature.google;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseFragment;
import com.lormetia.curtain.widget.UnBindDialog;

public class GoogleSucFragment extends BaseFragment {

    @BindView(R.id.google_auth_title)
    TextView bindSucTitle;
    @BindView(R.id.google_auth_cancel)
    TextView unBindTitle;
    @BindView(R.id.google_auth_tip)
    TextView bindSucTip;
    @BindView(R.id.bind_suc_logo)
    ImageView bindSucLogo;

    /**
     * Created on the first cancel tap and reused after that, so its text, title and sure listener
     * are set again on every show.
     */
    private UnBindDialog cancelDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_alexa_success;
    }

    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new UnBindDialog(getContext());
        }
        cancelDialog.setContentText(getString(R.string.google_unbind_tip));
        // The title is the unbind label with a question mark appended.
        cancelDialog.setTitle(getString(R.string.google_unbind) + ("?"));
        cancelDialog.show();
        // Sure closes the dialog before asking the host to unlink the account.
        cancelDialog.setSureClickListener(view -> {
            cancelDialog.dismiss();
            ((GoogleBindActivity) getActivity()).cancelAccountLink();
        });
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // initViews writes into the bound views, so it must run only once the fragment's view
        // exists.
        initViews();
    }

    @OnClick(R.id.topbar_image)
    public void back(){
        ((GoogleBindActivity)getActivity()).back();
    }

    /**
     * Does the same as the top-bar image.
     */
    @OnClick(R.id.google_auth_agree)
    public void alexaBack(){
        ((GoogleBindActivity)getActivity()).back();
    }

    @OnClick(R.id.google_auth_cancel)
    public void cancel(){
        showCancelDialog();
    }

    public void initViews(){
        bindSucLogo.setImageResource(R.mipmap.icon_google);
        bindSucTip.setText(R.string.google_suc_tip);
        bindSucTitle.setText(R.string.google_suc_title);
        // unBindTitle is also the cancel click target, so it carries the unbind label.
        unBindTitle.setText(R.string.google_unbind);
    }
}
