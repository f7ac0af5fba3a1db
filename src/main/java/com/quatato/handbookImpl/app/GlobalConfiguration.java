package com.quatato.handbookImpl.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.quatato.handbookImpl.mvp.api.Api;

/**
 * App-wide framework configuration, declared in AndroidManifest.xml as a ConfigModule: the
 * Retrofit base URL, the request/response hook and the error listener.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Retrofit services resolve their relative paths against Api.APP_DOMAIN. The builder
        // returns itself, so the three settings chain.
        builder.baseurl(Api.APP_DOMAIN)
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }
}
