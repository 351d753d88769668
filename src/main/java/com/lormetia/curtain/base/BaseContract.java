package com.lormetia.curtain.base;

import android.content.Context;

/**
 * The contracts every screen and presenter share.
 */
public interface BaseContract {

    interface View {
        Context getContext();

        /**
         * Shows the loading dialog with the given text.
         */
        void showLoading(String message);

        /**
         * Hides the loading dialog; harmless when none is showing.
         */
        void hideLoading();

        /**
         * Shows a user-facing failure message.
         */
        void onFailure(String message);
    }

    interface Presenter<V extends View> {
        void attachView(V view);

        void detachView();
    }

    interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }
}
