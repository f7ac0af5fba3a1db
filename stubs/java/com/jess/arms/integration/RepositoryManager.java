// Stand-in for MVPArms' RepositoryManager: creates each Retrofit service once from the one shared Retrofit.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * The IRepositoryManager that AppComponent provides. Services are created on first request and
 * kept for the life of the application.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Application mApplication;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit, Application application) {
        this.mRetrofit = retrofit;
        this.mApplication = application;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @NonNull
    @Override
    public Context getContext() {
        return mApplication;
    }
}
