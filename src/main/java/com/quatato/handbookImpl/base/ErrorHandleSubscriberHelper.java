/*
 * Observes a server response envelope and splits it into outcomes that subclasses handle by
 * overriding hooks. When the response code is 200, the data payload is serialized back to JSON
 * with Gson, parsed into the configured target type, and passed to both success overloads. Other
 * codes go to errorMessage(int, String, Object), which can open a ban popup or clear the stored
 * token before showing the message. Stream failures and conversion failures are logged, reported
 * to UMCrash and end in a toast through errorMessage(String).
 */
package com.quatato.handbookImpl.base;

import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.mvp.model.entity.ApiCode;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

public class ErrorHandleSubscriberHelper<T> implements Observer<ObserverResponse> {
    private static final String TAG = ErrorHandleSubscriberHelper.class.getSimpleName();
    /**
     * Target type for converting the response data; the one-argument constructor leaves it null.
     */
    private Type mType;

    private int SUCCESS = 200;

    private ErrorHandlerFactory mHandlerFactory;

    public ErrorHandleSubscriberHelper(RxErrorHandler handleError) {
        this.mHandlerFactory = handleError.getHandlerFactory();
    }

    public ErrorHandleSubscriberHelper(RxErrorHandler handleError, Type type) {
        this.mHandlerFactory = handleError.getHandlerFactory();
        this.mType = type;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 代表这个数据益处 处理的不是错误 非me.jessyan.rxerrorhandler.common.ResponseErrorListener定于的 http异常
     * @param response
     */
    @Override

    public void onNext(ObserverResponse response) {
        if (ObjectUtil.isNull(response)){
            ToastUtils.showShort("数据错误,请查看最近的URL 确定有问题的请求");
            return;
        }
        // Declared outside the try so the catch block can log the JSON that failed to parse.
        String s ="";
        try {
            int code = response.getCode();
            if (SUCCESS == code) {
                // The data is serialized and then re-parsed into mType, so it can arrive in any
                // shape Gson can serialize; the date pattern applies to Date fields in both
                // directions.
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create();
                s = gson.toJson(response.getData());
                T newFromJson = gson.fromJson(s,
                        mType);
                // Both overloads are always called, and the base versions are empty, so a subclass
                // overrides only the one it needs; the second one also receives the response's
                // total.
                success(newFromJson);
                success(newFromJson,response.getTotal());
            }else {
                errorMessage(code,response.getMsg(),response.getData());
            }
        } catch (Throwable e) {
            Log.e(TAG, "onNext: 请查看最近的URL 确定有问题的请求 期待的类型:"+mType+
                    " 解析GSON:"+s ,
                    e);
            UMCrash.generateCustomLog(e,"接口类型转换错误期待的类型:"+mType+
                    " 解析GSON:"+s);
            // Passing null shows the default "网络请求失败" text, because isEmpty treats null as empty.
            errorMessage(null);
        }
    }

    public void success(T response){

    }

    public void success(T response,long total){

    }


    public void error(){

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: ", e);
        // The RxErrorHandler factory handles the error first; the toast below is shown as well.
        mHandlerFactory.handleError(e);

        UMCrash.generateCustomLog(e,"网络请求失败");

        errorMessage("网络请求失败");

    }

    @Override
    public void onComplete() {

    }


    public void errorMessage(String s){

        // A null or empty message is replaced with the default failure text.
        ToastUtils.showShort(ObjectUtil.isEmpty(s)?"网络请求失败":s);
    }

    public void errorMessage(int code,String msg,Object data){

        // The data object is handed to the ban popup unchanged; any other code just shows msg.
        if (code == ApiCode.APP_CODE_ALBUM_USER_STATUS_ERROR.getCode()){
            HomePopupHelper.getInstance().accountBanPopup(data);
        }else if (code ==( ApiCode.UNAUTHORIZED.getCode())){
            // Clearing the stored token before the login reminder ends the current session.
            SPUtils.getInstance().put("token_key","");
            HomePopupHelper.getInstance().loginRemind();
        }

        errorMessage(msg);

    }
}
