/*
 * Sends three kinds of request to the app's API: an SMS code request for a phone number, a user
 * info fetch, and a task completion report. Each call builds its own OkHttp client and Retrofit
 * instance with the same timeouts, base URL and interceptor. Calls run asynchronously, and results
 * show up as toasts, as an optional loading dialog, and as shared state in the AppConstant
 * singleton. A task report that gets a reply always chains into a user info fetch, which stores
 * the parsed user and posts a refresh_user_info event.
 */
package com.quatato.handbookImpl.helper;

import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.mvp.api.Api;
import com.quatato.handbookImpl.mvp.model.entity.ApiCode;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.SmsParam;
import com.quatato.handbookImpl.mvp.model.entity.request.TaskParam;
import com.quatato.handbookImpl.mvp.ui.dialog.LoadingDialog;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurrencyQueryHelper {


    /**
     * Requests an SMS code for phone. loadingDialog may be null, in which case no dialog is shown
     * or hidden; otherwise it is shown before the request and hidden on every outcome.
     */
    public static void getCode(String phone, LoadingDialog loadingDialog){


        SmsParam.SmsParamBuilder builder = SmsParam.builder();
        builder.phone(phone);

        if (ObjectUtil.isNotNull(loadingDialog)){
            loadingDialog.showDialog();
        }

        try {
            // A new client is built on each call: connect and read wait up to 30 seconds and
            // writes up to 10. The interceptor proceeds with whatever request RequestHandler
            // builds from the chain.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时为30秒
                    .readTimeout(30, TimeUnit.SECONDS) //设置读取超时为30秒
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(RequestHandler.getInstance().request(chain));
                        }
                    })
                    .writeTimeout(10,TimeUnit.SECONDS)
                    .build();
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api api = mRetrofit.create(Api.class);
            // builder.build() creates the SmsParam body here, after phone was set above.
            Call<ObserverResponse> call = api.getSmsCode(builder.build());
            // enqueue returns at once and the result arrives in one of the two callbacks. The
            // surrounding try therefore only catches errors raised while building or enqueueing,
            // not network failures.
            call.enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    // The dialog is hidden before the body is inspected, so it closes whatever the
                    // reply holds.
                    if (ObjectUtil.isNotNull(loadingDialog)){
                        loadingDialog.hideDialog();
                    }

                    ObserverResponse baseResponse = response.body();
                    // A null body, which Retrofit gives for a non-2xx HTTP reply, ends silently.
                    // So does a non-success code with an empty message.
                    if (baseResponse != null && baseResponse.getCode() == ApiCode.SUCCESS.getCode()){
                        ToastUtils.showShort("获取验证码成功");
                    }else {
                        if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMsg())){
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    // Reached on transport errors such as a timeout.
                    ToastUtils.showShort("获取验证码失败");
                    if (ObjectUtil.isNotNull(loadingDialog)){
                        loadingDialog.hideDialog();
                    }
                }
            });
        } catch (Exception e) {
            // Setup or enqueue errors are shown to the user, printed, and reported to UMCrash as a
            // custom log.
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            if (ObjectUtil.isNotNull(loadingDialog)){
                loadingDialog.hideDialog();
            }
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /**
     * Fetches the current user's info and, on success, replaces the user held by AppConstant. Pass
     * null to run without a dialog, as userTask does.
     */
    public static void callUserInfo(LoadingDialog loadingDialog){
        if (ObjectUtil.isNotNull(loadingDialog)){
            loadingDialog.showDialog();
        }
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时为30秒
                    .readTimeout(30, TimeUnit.SECONDS) //设置读取超时为30秒
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(RequestHandler.getInstance().request(chain));
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api api = mRetrofit.create(Api.class);
            Call<ObserverResponse> call = api.callUserInfo();
            call.enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    if (ObjectUtil.isNotNull(loadingDialog)){
                        loadingDialog.hideDialog();
                    }
                    ObserverResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.getCode() == ApiCode.SUCCESS.getCode()){
                        // getData() is serialized back to JSON and then parsed as UserInfoDo, so
                        // the typed bean is built from whatever generic value Gson produced for
                        // the data field.
                        String dataJson = new Gson().toJson(baseResponse.getData());
                        Log.e("CallUserInfo","user info refreshed");
                        UserInfoDo bean = new Gson().fromJson(dataJson,UserInfoDo.class);
                        AppConstant.getInstance().setUserInfo(bean);
                        // Posted after setUserInfo, so subscribers to the refresh_user_info tag
                        // read the new user. The event object itself is an empty string.
                        EventBus.getDefault().post("","refresh_user_info");

                    }else {
                        if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMsg())){
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }

                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    ToastUtils.showShort("数据刷新失败");
                    if (ObjectUtil.isNotNull(loadingDialog)){
                        loadingDialog.hideDialog();
                    }
                }
            });
        } catch (Exception e) {
            // Unlike getCode, no toast is shown here; the error is only printed and reported.
            if (ObjectUtil.isNotNull(loadingDialog)){
                loadingDialog.hideDialog();
            }
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /**
     * Reports task taskId as done, with isWatch sent as the watchAd field. Ids of zero or below
     * return before any request is built, so userTask(0, 1) does nothing.
     */
    public static void userTask(int taskId,int isWatch){
        if (taskId <= 0) {
            return;
        }
        TaskParam.TaskParamBuilder builder = TaskParam.builder();
        builder.taskId(taskId).watchAd(isWatch);
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时为30秒
                    .readTimeout(30, TimeUnit.SECONDS) //设置读取超时为30秒
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            return chain.proceed(RequestHandler.getInstance().request(chain));
                        }
                    })
                    .writeTimeout(10,TimeUnit.SECONDS)
                    .build();
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api api = mRetrofit.create(Api.class);
            Call<ObserverResponse> call = api.userTaskCall(builder.build());
            call.enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    ObserverResponse baseResponse = response.body();
                    // A null body is ignored: there is no toast, no status change and no refresh.
                    if (baseResponse != null ){
                        if (baseResponse.getCode() == ApiCode.SUCCESS.getCode()){
                            // The local task status changes before the refresh starts, so it is
                            // updated even if the user info fetch later fails.
                            AppConstant.getInstance().changeTaskStatus(taskId);
                            CurrencyQueryHelper.callUserInfo(null);
                            UMEventUtils.umEventCollect(Utils.getContext(), "event_task_count", "results", "完成任务");
                            ToastUtils.showShort("完成任务");
                        }else {
                            // A rejected report still refreshes user info, but it shows no message
                            // and leaves the local task status unchanged.
                            CurrencyQueryHelper.callUserInfo(null);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    // Only a toast is shown; the task status and the user info stay as they were.
                    ToastUtils.showShort("任务失败");
                }
            });
        } catch (Exception e) {
            // No dialog is involved in this method, so the error path only toasts, prints and
            // reports.
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }
}
