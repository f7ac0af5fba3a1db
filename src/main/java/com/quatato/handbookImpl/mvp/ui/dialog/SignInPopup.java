/*
 * Shows a centered seven-day sign-in dialog and drives signing through the backend. The static
 * getSignList fetches the day list, turns it into SignDto objects and passes it to showSign, which
 * builds the popup, keeps it in the static signInPopup field and shows it. The whole list feeds a
 * three-column grid adapter, and the last entry also fills a separate seventh-day panel. Tapping a
 * day runs onSign's checks and then opens SignSelectPopup. The user's choice there, possibly after
 * a rewarded video, reaches sign, whose success marks the day signed locally and triggers
 * follow-up currency or task calls.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.api.Api;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.SignParam;
import com.quatato.handbookImpl.mvp.model.entity.response.SignDto;
import com.quatato.handbookImpl.mvp.ui.adapter.SignItemAdapter;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.widget.ProportionLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SignInPopup extends CenterPopupView {
    /**
     * Holds the instance most recently created by showSign; onDismiss sets it back to null.
     */
    public static SignInPopup signInPopup;
    RecyclerView rvSign;
    ProportionLayout plSign;
    SignItemAdapter adapter;
    SignCallback callback;
    /**
     * setSignList clears and refills this list rather than replacing it, and signSuccess edits its
     * entries in place, so every path works on this one list object.
     */
    List<SignDto> signs = new ArrayList<>();
    ImageView ivClose;
    TextView tvSevenTitle;
    ImageView ivSigned;
    RelativeLayout rlSeven;
    View viewSigned;

    public void setCallback(SignCallback callback) {
        this.callback = callback;
    }

    public SignInPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign_in;
    }

    /**
     * Binds the views, routes both the grid taps and the seventh-day panel tap into onSign, and
     * records an exposure event each time the popup is built.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        rvSign = findViewById(R.id.rv_sign);
        plSign = findViewById(R.id.pl_sign);
        ivClose = findViewById(R.id.iv_close);
        tvSevenTitle = findViewById(R.id.tv_seven_title);
        ivSigned = findViewById(R.id.iv_signed);
        rlSeven = findViewById(R.id.rl_seven);
        viewSigned = findViewById(R.id.view_signed);
        adapter = new SignItemAdapter();
        adapter.setCallback(new SignItemAdapter.SignItemCallback() {
            @Override
            public void onDayClick(View view, SignDto data) {
                onSign(view, data);
            }
        });
        rvSign.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvSign.setAdapter(adapter);
        // showSign calls setSignList before the popup is shown, when the adapter is still null, so
        // the stored list is applied here instead; the last entry is taken as the seventh day.
        if(ObjectUtil.isNotEmpty(signs)){
            adapter.setData(signs);
            intSevenDay(signs.get(signs.size()-1));
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel always signs the last list entry, the same entry intSevenDay draws.
                onSign(rlSeven, signs.get(signs.size()-1));
            }
        });
        UMEventUtils.umEventCollect(getContext(), "event_signin_count", "show", "弹窗曝光");
    }

    /**
     * Resets the panel to its base look on every call and then layers state on top. It sets the
     * day label with the first background, switches to the today background if the entry is today,
     * then either applies the signed label, badge and overlay when isSigned is 1, or, when
     * unsigned with canSignExtra 0, the make-up label. The reset matters because signSuccess calls
     * this again after a state change. The null check skips all of it before onCreate has bound
     * the views.
     */
    public void intSevenDay(SignDto sign){
        if(ObjectUtil.isNotNull(tvSevenTitle)){
            String dayByInt = OtherUtils.getDayByInt(sign.getDay());
            tvSevenTitle.setText(dayByInt);
            tvSevenTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_sign_day_1));
            viewSigned.setVisibility(View.GONE);
            if(OtherUtils.isToday(sign)){
                tvSevenTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_sign_day_3));
            }
            ivSigned.setVisibility(View.GONE);

            if(sign.getIsSigned() == 1){
                tvSevenTitle.setText("已签到");
                ivSigned.setVisibility(View.VISIBLE);
                tvSevenTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_sign_day_2));
                viewSigned.setVisibility(View.VISIBLE);
            }else{
                if(sign.getCanSignExtra() == 0){
                    tvSevenTitle.setText("补签");
                    tvSevenTitle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_sign_day_2));

                }
            }
        }
    }

    /**
     * Works whether called before or after onCreate. It pushes data to the views only once the
     * adapter exists; otherwise onCreate applies the stored list later.
     */
    public void setSignList(List<SignDto> signList) {
        this.signs.clear();
        this.signs.addAll(signList);
        if(ObjectUtil.isNotNull(adapter)){
            adapter.setData(this.signs);
            intSevenDay(this.signs.get(this.signs.size()-1));
        }
    }

    /**
     * Marks the first entry with a matching day as signed. Days below 7 refresh their grid cell,
     * and day 7 or above redraws the panel. For example, day 3 at index 2 sets isSigned to 1 and
     * calls notifyItemChanged(2). A day not found in the list changes nothing.
     */
    public void signSuccess(int day) {
        for(int i=0; i<signs.size(); i++){
            if(signs.get(i).getDay() == day){
                signs.get(i).setIsSigned(1);
                if(day < 7){
                    adapter.notifyItemChanged(i);
                }else{
                    intSevenDay(signs.get(i));
                }
                break;
            }
        }

    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup grow to the full window width instead of the library's default maximum.
        return XPopupUtils.getWindowWidth(getContext()) ;
    }

    /**
     * Gates the choice dialog, and each rejection shakes the tapped view and shows a toast. Checks
     * run in order: first a signed entry (isSigned 1) is rejected, then an unsigned entry with
     * canSignExtra 1 that is not today. Everything else, meaning today or an unsigned entry whose
     * canSignExtra is not 1, goes on. Day 7 has an extra condition: every other day must already
     * be signed.
     */
    public void onSign(View view, SignDto data) {
        if (data.getIsSigned() == 1) {
            editSpringAnimatorShow(view);
            ToastUtils.showShort("已签到额～");
            return;
        }
        if (data.getIsSigned() == 0 && data.getCanSignExtra() == 1 && !OtherUtils.isToday(data)) {
            editSpringAnimatorShow(view);
            ToastUtils.showShort("还不可以签到额～");
            return;
        }
        // Example: if days 1–6 are signed except day 4, tapping day 7 sets canTrigger to false at
        // day 4 and stops the loop.
        if(data.getDay() == 7){
            boolean canTrigger = true;
            for(SignDto sign : signs){
                if(sign.getDay() != 7){
                    if(sign.getIsSigned() == 0){
                        canTrigger = false;
                        break;
                    }
                }
            }
            if(!canTrigger){
                editSpringAnimatorShow(view);
                ToastUtils.showShort("小主，请先补签完额～");
                return;
            }
        }
        signSelect(data);

    }

    /**
     * Opens SignSelectPopup for the day. A plain sign sends isWatchAd 1 and its own tip. The ad
     * path plays rewarded video slot 10 and signs only from the ad's completion callback, using
     * the tip SignSelectPopup chose. The choice popup is dismissed after the rewardVideoAd call
     * returns, not inside the callback.
     */
    private void signSelect(SignDto data){
        SignSelectPopup ssPopup = new SignSelectPopup(getContext(), data);
        ssPopup.setCallback(new SignSelectPopup.SSelectCallback() {
            @Override
            public void onSign() {
                sign(data.getDay(), 1, "签到成功", OtherUtils.isToday(data));
                ssPopup.dismiss();
            }

            @Override
            public void onAdSign(String tips) {
                AdManagerHelper adManagerHelper = new AdManagerHelper(Utils.getTopActivity());
                adManagerHelper.rewardVideoAd(10, new Callback() {
                    @Override
                    public void onCallback() {
                        // Example: day 3 signed today after an ad sends 0; day 7, or day 3 from an
                        // earlier date, sends 1.
                        int isWatchAd = 1;
                        if(data.getDay() != 7 && OtherUtils.isToday(data)){
                            isWatchAd = 0;
                        }
                        sign(
                                data.getDay(),
                                isWatchAd,
                                tips,
                                OtherUtils.isToday(data)
                        );
                        adManagerHelper.clear();
                    }
                });
                ssPopup.dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(ssPopup).show();
    }

    /**
     * Shake feedback. The view's X translation starts at -10 with velocity 80 (800 * 0.1), and a
     * low-stiffness, high-bounce spring settles it back at 0.
     */
    public void editSpringAnimatorShow(View view) {
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        anim.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
        anim.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
        anim.setStartVelocity(800 * 0.1F);
        anim.setStartValue(-10);
        anim.start();
    }

    /**
     * Runs on every dismissal, whatever the cause. It clears the static reference and notifies
     * HomePopupHelper.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        signInPopup = null;
        HomePopupHelper.getInstance().dismissPopup();
    }

    /**
     * Builds a one-off OkHttp client whose interceptor proceeds with the request that
     * RequestHandler derives from the chain, then calls signList asynchronously through Retrofit.
     * Code 200 leads to showSign. A null body, any other code or a transport failure shows the
     * same failure toast. The catch only covers exceptions thrown while building or enqueuing the
     * call, not those inside the callbacks.
     */
    public static void getSignList() {
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = RequestHandler.getInstance().request(chain);
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS).build();

            Retrofit retrofitLast = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api api = retrofitLast.create(Api.class);
            Call<ObserverResponse> sigCall = api.signList();
            sigCall.enqueue(new retrofit2.Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    ObserverResponse observer = response.body();
                    if (observer != null && observer.getCode() == 200) {
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                        // The data field is serialized back to JSON and parsed with a TypeToken to
                        // get a typed List<SignDto>.
                        String json = gson.toJson(observer.getData());
                        Log.e("xxx", "phone login json: " + json);
                        List<SignDto> signList = new Gson().fromJson(json, new TypeToken<List<SignDto>>() {}.getType());
                        SignInPopup.showSign(signList);
                        return;
                    }
                    ToastUtils.showShort("获取签到数据失败");
                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    ToastUtils.showShort("获取签到数据失败");
                }
            });

        } catch (Exception e) {
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /**
     * Posts a SignParam carrying day and isWatchAd through a client configured the same way as
     * getSignList's. On code 200 it updates local state through signSuccess, shows the given tip
     * and logs a result event. A sign for today then reports the task from getTaskId(2), while a
     * sign for another day only refreshes user info. Any other outcome shows a failure toast and
     * leaves local state unchanged.
     */
    private void sign(int day, int isWatchAd, String tips, boolean isToday) {
        SignParam.SignParamBuilder builder = SignParam.builder();
        builder.day(day);
        builder.isWatchAd(isWatchAd);
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = RequestHandler.getInstance().request(chain);
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS).build();

            Retrofit retrofitLast = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api api = retrofitLast.create(Api.class);
            Call<ObserverResponse> sigCall = api.userSign(builder.build());
            sigCall.enqueue(new retrofit2.Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    ObserverResponse observer = response.body();
                    if (observer != null && observer.getCode() == 200) {
                        signSuccess(day);
                        ToastUtils.showShort(tips);
                        // isWatchAd 0 is logged under a different result label from every other
                        // successful sign.
                        UMEventUtils.umEventCollect(getContext(), "event_signin_count", "results", isWatchAd == 0 ? "双倍签到" : "签到成功");
                        if(isToday){
                            CurrencyQueryHelper.userTask(AppConstant.getInstance().getTaskId(2), 1);
                        }else{
                            CurrencyQueryHelper.callUserInfo(null);
                        }
                        return;
                    }
                    ToastUtils.showShort("签到失败");
                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    ToastUtils.showShort("签到失败");
                }
            });

        } catch (Exception e) {
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /**
     * Always creates a new popup bound to the top activity and sets the list before show, so
     * onCreate fills the views from it.
     */
    public static void showSign(List<SignDto> signList){
        signInPopup = new SignInPopup(Utils.getTopActivity());
        signInPopup.setSignList(signList);
        new XPopup.Builder(Utils.getContext())
                .asCustom(signInPopup).show();
    }

    public interface SignCallback {
        void onSign(int day, int isWatchAd, String tips);
    }
}
