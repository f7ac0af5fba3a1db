// Stand-in for MVPArms' IRepositoryManager: hands out the Retrofit services of the app's API.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Gives the models the Retrofit service interfaces and the application context.
 */
public interface IRepositoryManager {

    /**
     * Returns the Retrofit implementation of the service interface; one instance per interface.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /**
     * Returns the application context.
     */
    @NonNull
    Context getContext();
}
