/*
 * Makes two independent network calls, each building its own OkHttp client with 5-second timeouts
 * and an interceptor, plus a Retrofit instance that uses Gson. getAdConfigs fetches the ad
 * configuration for this channel and version code, stores it in AppConstant and then reports
 * onSuccess; non-success codes, exceptions and transport failures report onFail. startUp posts
 * device details and only logs the outcome. Both calls use enqueue, so the methods return at once,
 * and on Android Retrofit delivers the callbacks on the main thread.
 */
package com.quatato.handbook.helper;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.listener.RequestCallBack;
import com.quatato.handbookImpl.mvp.api.Api;
import com.quatato.handbookImpl.mvp.model.entity.ApiCode;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.StartUpParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AdConfigDto;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.utils.app.AppUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestAdConfig {

    public static void getAdConfigs(
            Context context, final RequestCallBack callBack) {
        //初始化请求基类
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(5, TimeUnit.SECONDS)//读取超时时间
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Each outgoing request is replaced with the one RequestHandler builds
                        // from the chain before it is sent.
                        return chain.proceed(RequestHandler.getInstance().request(chain));
                    }
                })
                .writeTimeout(5, TimeUnit.SECONDS)//写入超时时间
                .build();

        // The Gson converter turns the response body into ObserverResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.handbook.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api mApi = retrofit.create(Api.class);
        // The query sends the channel and the app version code.
        mApi.adConfig(AppChannelUtil.getChannel(context), AppUtils.getVersionCode())
                .enqueue(new Callback<ObserverResponse>() {
            @Override
            public void onResponse(Call<ObserverResponse> call,
                                   retrofit2.Response<ObserverResponse> response) {
                try {
                    // Retrofit's body() is null for non-2xx replies; the getCode call then throws,
                    // and the catch block reports onFail.
                    ObserverResponse result = response.body();
                    if (result.getCode() == ApiCode.SUCCESS.getCode()) {
                        Gson gson = new Gson();
                        // The data field is turned back into JSON and parsed again, which converts
                        // whatever getData returns into AdConfigDto.
                        String json = gson.toJson(result.getData());
                        Log.e("AD", "ad==>" + json);
                        AdConfigDto adConfigDto = gson.fromJson(json, AdConfigDto.class);
                        // The config is stored before onSuccess, so that SplashActivity.toNext can
                        // read splashShowCount and the ad ids.
                        AppConstant.getInstance().setAdConfig(adConfigDto);
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFail();
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown by onSuccess itself is caught here too, and onFail is
                    // then called as well.
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ObserverResponse> call, Throwable t) {
                // Timeouts and connection errors end here; a null callBack is allowed on every
                // path.
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }

    public static void startUp(Context context) {
        // Sends the channel, Build.ID, the device model and a version string such as "Android 13".
        StartUpParam request = new StartUpParam();
        request.setChannel(AppChannelUtil.getChannel(context));
        request.setUaId(Build.ID);
        request.setUaModel(Build.MODEL);
        request.setUaVersion("Android " + Build.VERSION.RELEASE);
        //初始化请求基类
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(5, TimeUnit.SECONDS)//读取超时时间
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(RequestHandler.getInstance().request(chain));
                    }
                })
                .writeTimeout(5, TimeUnit.SECONDS)//写入超时时间
                .build();

        // Same client and converter setup as getAdConfigs, built again for this call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.handbook.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api mApi = retrofit.create(Api.class);
        mApi.startup(request)
                .enqueue(new Callback<ObserverResponse>() {
                    @Override
                    public void onResponse(Call<ObserverResponse> call,
                                           retrofit2.Response<ObserverResponse> response) {
                        try {
                            // A null body from a non-2xx reply throws here and is only printed.
                            ObserverResponse result = response.body();
                            if (result.getCode() == ApiCode.SUCCESS.getCode()) {
                                Log.e("startUp", "success");
                            } else {
                                // The server's message is logged when the code is not a success.
                                Log.e("startUp", "error: " + result.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport failures are ignored, since nothing depends on this call.
                    @Override
                    public void onFailure(Call<ObserverResponse> call, Throwable t) {

                    }
                });
    }

}
