// Stand-in for MVPArms' generated DaggerAppComponent (with its app and client modules): builds the app-wide objects by hand.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one of each provided object when the application starts: one Gson, one OkHttpClient
 * (with the GlobalHttpHandler as interceptor when one is set), one Retrofit on the configured base
 * URL with the Gson converter and the RxJava2 call adapter, and the RxErrorHandler reporting to
 * the configured ResponseErrorListener.
 */
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final AppManager mAppManager;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mGson = new Gson();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        GlobalHttpHandler handler = config.globalHttpHandler();
        if (handler != null) {
            client.addInterceptor(chain -> {
                Request request = handler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                // Always passes null as httpResult; MVPArms passes the body text when it is JSON
                // or text.
                return handler.onHttpResultResponse(null, chain, response);
            });
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
        this.mRepositoryManager = new RepositoryManager(retrofit, application);
        this.mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
        this.mImageLoader = new ImageLoader();
        this.mAppManager = AppManager.getAppManager();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }
}
