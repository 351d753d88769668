/*
 * Hosts the account-link screen and swaps its fragment to match the link status reported by
 * GoogleBindPresenter. onCreate asks the presenter for link parameters once. Every onResume asks
 * for the link result again, so coming back from the external sign-in app refreshes the view.
 * bindResult shows GoogleBindFragment when not linked and GoogleSucFragment when linked, and
 * unBindSuccessful returns to GoogleBindFragment.
 */
package com.lormetia.curtain.feature.google;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;

public class GoogleBindActivity extends BaseActivity<GoogleBindPresenter> implements GoogleBindContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        if (presenter != null)
            presenter.attachView(this);
        loadAccountLinkParam();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccountLinkResult();
    }

    @Override
    public void bindSuccessful() {
    }

    @Override
    public void unBindSuccessful() {
        loadFragment(new GoogleBindFragment());
    }

    @Override
    public void getAuthCodeSuccess(String code) {

    }


    @Override
    public void bindResult(boolean isLink) {
        if (!isLink) {
            loadFragment(new GoogleBindFragment());
        } else {
            loadFragment(new GoogleSucFragment());
        }
    }

    public void loadAccountLinkResult() {

        presenter.getAccountLinkResult();
    }

    public void loadAccountLinkParam() {
        presenter.getAccountLinkParam();
    }

    /**
     * replace drops whatever fragment the container held; commit is queued rather than run at
     * once, and throws if the activity state has already been saved.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_third_bind;
    }

    /**
     * Entry point for hosted fragments, such as GoogleBindFragment's back button.
     */
    public void back() {
        onBackPressed();
    }

    /**
     * On success the presenter calls unBindSuccessful, which shows the sign-in fragment again.
     */
    public void cancelAccountLink() {
        presenter.cancelAccountLink();
    }
}
