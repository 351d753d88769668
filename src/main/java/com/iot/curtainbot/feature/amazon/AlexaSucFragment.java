/*
 * Screen shown when Alexa is linked. The top bar and agree buttons both return through
 * AlexaBindActivity.back(). The cancel button opens an UnBindDialog whose confirm button dismisses
 * it and asks AlexaBindActivity to cancel the account link.
 */
package com.iot.curtainbot.feature.amazon;

import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseFragment;
import com.lormetia.curtain.widget.UnBindDialog;

public class AlexaSucFragment extends BaseFragment {

    private UnBindDialog cancelDialog;

    /**
     * The dialog is created on first use and reused; its text, title and confirm action are set
     * again on every show.
     */
    private void showCancelDialog() {
        if (cancelDialog == null)
            cancelDialog = new UnBindDialog(getContext());
        cancelDialog.setContentText(getString(R.string.alexa_unbind_tip));
        // The title is the unbind string followed by a question mark.
        cancelDialog.setTitle(getString(R.string.alexa_unbind) + "?");
        cancelDialog.show();
        cancelDialog.setSureClickListener(v -> {
            cancelDialog.dismiss();
            ((AlexaBindActivity) getActivity()).cancelAccountLink();
        });

    }


    @OnClick(R.id.topbar_image)
    public void back() {
        ((AlexaBindActivity) getActivity()).back();
    }

    @OnClick(R.id.google_auth_agree)
    public void alexaBack() {
        ((AlexaBindActivity) getActivity()).back();
    }

    @OnClick(R.id.google_auth_cancel)
    public void cancel() {
        showCancelDialog();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_alexa_success;
    }
}
