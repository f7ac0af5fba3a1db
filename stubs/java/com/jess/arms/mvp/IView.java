// Stand-in for MVPArms' IView: the five view callbacks every screen of the app implements.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * The view side of a screen's MVP contract. Presenters and RxHelper call the loading callbacks
 * around each request.
 */
public interface IView {

    /**
     * Shows the screen's loading indicator.
     */
    void showLoading();

    /**
     * Hides the loading indicator shown by {@link #showLoading()}.
     */
    void hideLoading();

    /**
     * Shows a short message to the user.
     */
    void showMessage(@NonNull String message);

    /**
     * Starts the activity the intent names.
     */
    void launchActivity(@NonNull Intent intent);

    /**
     * Closes this screen.
     */
    void killMyself();
}
