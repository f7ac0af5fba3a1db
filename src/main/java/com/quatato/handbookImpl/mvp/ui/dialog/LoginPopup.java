/*
 * Shows a centred login popup that offers WeChat, QQ, or phone number plus SMS code sign-in, and
 * every route requires the agreement checkbox, which is the selected state of ivAgree. onCreate
 * creates the third-party login manager and the loading dialog and binds the views. Then initAgree
 * turns the agreement text into three tappable links, and initClick wires the buttons. Third-party
 * sign-in goes through UMThirdLoginManager, whose loginResult callback builds the request for
 * thirdLogin. Each request method builds its own OkHttp client and Retrofit service, shows the
 * shared loading dialog before sending, and hides it in each callback and catch block. On code 200
 * the returned user is handed to AppConstant and a login_success event is posted on EventBus.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.mvp.api.Api;
import com.quatato.handbookImpl.mvp.model.entity.ApiCode;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.GuideBindParam;
import com.quatato.handbookImpl.mvp.model.entity.request.PhoneLoginParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SmsParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ThirdLoginParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AppUserLoginDto;
import com.quatato.handbookImpl.mvp.model.entity.response.InterdictionTipDto;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.utils.CountDownTimerUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.utils.app.AppUtils;
import com.quatato.umenglib.UMThirdLoginManager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the third-party login listener so that UMThirdLoginManager reports authorisation
 * results back to loginResult and deleteOauth on this instance.
 */
public class LoginPopup extends CenterPopupView implements UMThirdLoginManager.UMThirdLoginListener {

    /**
     * Stays null until onCreate runs, and only click handlers wired after that point use it, so it
     * is set whenever a WeChat or QQ tap reaches thirdLogin.
     */
    UMThirdLoginManager mUmThirdLoginManager = null;

    /**
     * The view fields are assigned only in onCreate from R.layout.popup_login, so the layout must
     * contain every id looked up there.
     */
    LinearLayout llWechat, llQq, llPhone, llOpt, llPhoneView;
    EditText etPhone, etCode;
    TextView tvGetCode, tvLogin, tvAgreement, tvPhoneOther;
    ImageView ivAgree;

    /**
     * One dialog is shared by every request, by the WeChat and QQ taps, and by the authorisation
     * callbacks, so each show needs a matching hide on its success, failure and exception paths.
     */
    LoadingDialog loadingDialog;

    /**
     * Records the exposure analytics event with the caller's source tag while the popup is being
     * constructed, before onCreate has bound any views.
     */
    public LoginPopup(Context context, String from) {
        super(context);
        UMEventUtils.umLoginShow(context, from);
    }

    @Override
    protected int getImplLayoutId() {
        // Resource inflated as the popup body, and it must define every view id that onCreate
        // looks up.
        return R.layout.popup_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener is registered before any click handler exists, so a third-party result can
        // never arrive without a receiver.
        mUmThirdLoginManager = new UMThirdLoginManager(getContext());
        mUmThirdLoginManager.setUMThirdLoginListener(this);
        loadingDialog = new LoadingDialog(getContext());

        // All lookups must finish before initAgree and initClick, because both dereference these
        // fields directly.
        llOpt = (LinearLayout) findViewById(R.id.ll_opt);
        llPhoneView = (LinearLayout) findViewById(R.id.ll_phone_view);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etCode = (EditText) findViewById(R.id.et_code);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvPhoneOther = (TextView) findViewById(R.id.tv_phone_other);
        llQq = (LinearLayout) findViewById(R.id.ll_qq);
        llWechat = (LinearLayout) findViewById(R.id.ll_wechat);
        llPhone = (LinearLayout) findViewById(R.id.ll_phone);
        ivAgree = (ImageView) findViewById(R.id.iv_agree);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);

        // initAgree runs first only because it needs tvAgreement; initClick then wires every
        // button, including the agreement toggle the others check.
        initAgree();
        initClick();

        // A second analytics event counts the exposure once the view is ready, separately from the
        // constructor's event.
        UMEventUtils.umLoginCount(getContext(), "show", "曝光");
    }

    /**
     * Public, but it reads the view fields bound in onCreate, so calling it before onCreate would
     * dereference nulls.
     */
    public void initClick() {
        //获取验证码点击事件
        tvGetCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isMobile shows its own toast on failure, so this handler just returns.
                if (!isMobile()) {
                    return;
                }
                // Sending a code is refused until the agreement is ticked, the same guard used by
                // the login, WeChat and QQ handlers.
                if (!ivAgree.isSelected()) {
                    ToastUtils.showShort("请先阅读并接受用户协议和隐私政策");
                    return;
                }

                // The countdown gets 60 * 1000 = 60000 ms in total with a 1000 ms interval. It
                // starts before the request is sent and is not stopped by any callback here, so it
                // runs whether or not the code request succeeds.
                new CountDownTimerUtils(tvGetCode, 60 * 1000, 1000).start();
                String phone = etPhone.getText().toString().trim();
                getCode(phone);
            }
        });

        //登录点击事件
        tvLogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The phone is trimmed before sending, but the code is sent exactly as typed and
                // is only checked for emptiness.
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString();
                if (!isMobile()) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // The agreement check comes last, so a bad phone or an empty code is reported
                // before the agreement reminder.
                if (!ivAgree.isSelected()) {
                    ToastUtils.showShort("请先阅读并接受用户协议和隐私政策");
                    return;
                }
                phoneLogin(phone, code);
            }
        });

        //切换到手机号登录
        llPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the option row for the phone form and shows the link back to the other
                // options.
                llOpt.setVisibility(View.GONE);
                llPhoneView.setVisibility(View.VISIBLE);
                tvPhoneOther.setVisibility(View.VISIBLE);
                // Switching modes clears the agreement tick, so the user must accept it again in
                // the new mode before any request is allowed.
                ivAgree.setSelected(false);
            }
        });

        //切换到其他方式登录
        tvPhoneOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                llOpt.setVisibility(View.VISIBLE);
                llPhoneView.setVisibility(View.GONE);
                ivAgree.setSelected(false);
            }
        });

        ivAgree.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Flips the selected state, which is the only agreement flag the other handlers
                // read.
                ivAgree.setSelected(!ivAgree.isSelected());
            }
        });

        //跳转微信登录
        llWechat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!ivAgree.isSelected()) {
                    ToastUtils.showShort("请先阅读并接受用户协议和隐私政策");
                    return;
                }
                // Shown here but not hidden in this class until loginResult or deleteOauth runs,
                // so the dialog relies on the manager calling back.
                if (ObjectUtil.isNotNull(loadingDialog)) {
                    loadingDialog.showDialog("请等待...");
                }
                // Starts platform authorisation, and the outcome arrives asynchronously through
                // the listener methods.
                mUmThirdLoginManager.thirdLogin(SHARE_MEDIA.WEIXIN);
            }
        });

        //跳转qq登录
        llQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!ivAgree.isSelected()) {
                    ToastUtils.showShort("请先阅读并接受用户协议和隐私政策");
                    return;
                }
                if (ObjectUtil.isNotNull(loadingDialog)) {
                    loadingDialog.showDialog("请等待...");
                }
                // Same flow as WeChat; only the platform differs, and loginResult maps it to
                // register type 3.
                mUmThirdLoginManager.thirdLogin(SHARE_MEDIA.QQ);
            }
        });
    }

    /**
     * Builds the agreement text with three tappable ranges, each opening AgreementActivity with a
     * different page URL.
     */
    private void initAgree() {
        String literal = getResources().getString(R.string.login_agreement);
        SpannableString spannable = new SpannableString(literal);
        // The spans cover fixed character ranges 7–13, 14–20 and 21–32 (end exclusive) of the
        // login_agreement string, so changing that text without moving these offsets would put the
        // links on the wrong characters.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startAgreementActivity(getContext(), OtherUtils.getPrivacyUrl(getContext()));
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A matching UnderlineSpan over the same range overrides the paint, giving the link the
        // theme colour and turning the underline off, so the link shows as coloured text.
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startAgreementActivity(getContext(), "http://static.app.example/html/user.html");
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Unlike the first range it skips the super call, so only the colour and the disabled
        // underline set here reach the paint.
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startAgreementActivity(getContext(), "http://static.app.example/html/sdk.html");
            }
        }, 21, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 21, 32, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvAgreement.setText(spannable);
        // A transparent highlight stops LinkMovementMethod from painting a background over a link
        // while it is pressed.
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan
        // objects, and none of the three links would respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @return 验证手机号合法性
     */
    private boolean isMobile() {
        // Checks only the length of the untrimmed text. For example, an empty field gives the
        // first toast, a 10-character entry gives the second, and any 11 characters pass, digits
        // or not.
        String phone = etPhone.getText().toString();
        if (phone != null && phone.length() < 1) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //发送短信验证码
    private void getCode(String phone) {
        // The builder is filled before the try, so only client and call setup can reach the catch
        // block.
        SmsParam.SmsParamBuilder builder = SmsParam.builder();
        builder.phone(phone);
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.showDialog();
        }
        try {
            // Connect and read time out after 30 s and writes after 10 s; each call to this method
            // builds a new client with these settings.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Every outgoing request is replaced by whatever RequestHandler
                            // returns for the chain before it proceeds.
                            Request request = RequestHandler.getInstance().request(chain);
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                    .build();

            // A Gson converter turns the JSON body into ObserverResponse for every Api call made
            // through this instance.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api interfaceClient = retrofit.create(Api.class);

            // enqueue is asynchronous, and on Android Retrofit delivers both callbacks on the main
            // thread, which is why they can show toasts and touch the dialog.
            interfaceClient.getSmsCode(builder.build()).enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    ObserverResponse body = response.body();
                    // Only code 200 gets a toast; any other code, or a null body from a non-2xx
                    // HTTP status, just hides the dialog silently.
                    if (body != null && body.getCode() == 200) {
                        ToastUtils.showShort("获取验证码成功");
                    }
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    ToastUtils.showShort("获取验证码失败");
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                }
            });
        } catch (Exception e) {
            // Reached only by exceptions thrown while building the client or enqueuing the call;
            // network errors arrive in onFailure.
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            if (ObjectUtil.isNotNull(loadingDialog)) {
                loadingDialog.hideDialog();
            }
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    //手机验证码登录
    private void phoneLogin(String phone, String code) {
        PhoneLoginParam.PhoneLoginParamBuilder builder = PhoneLoginParam.builder();
        // The version code is converted to a string, and the device fields come from
        // android.os.Build so the server sees the device model and Android release.
        builder.phone(phone)
                .channel(AppChannelUtil.getChannel(getContext()))
                .verifyCode(code)
                .appVersionName(AppUtils.getVersionName())
                .appVersionCode(Integer.toString(AppUtils.getVersionCode()))
                .deviceId("xxxxx")
                .uaId(Build.ID)
                .uaModel(Build.MODEL)
                .uaVersion("Android " + Build.VERSION.RELEASE);

        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.showDialog();
        }
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = RequestHandler.getInstance().request(chain);
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api interfaceClient = retrofit.create(Api.class);
            interfaceClient.phoneLogin(builder.build()).enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    // Hidden first so that every branch below, including a null body, leaves no
                    // spinner behind.
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                    ObserverResponse body = response.body();
                    if (body != null) {
                        if (body.getCode() == 200) {
                            // Round-trips the untyped data through Gson to turn whatever structure
                            // the converter produced into an AppUserLoginDto.
                            String json = new Gson().toJson(body.getData());
                            AppUserLoginDto dto = new Gson().fromJson(json, AppUserLoginDto.class);
                            AppConstant.getInstance().onLoginSuccess(getContext(), dto);
                            // Posts an empty string tagged login_success on the simple EventBus,
                            // so subscribers registered for that tag are notified.
                            EventBus.getDefault().post("", "login_success");
                            ToastUtils.showShort("登录成功");
                        } else {
                            // A user-status error code gets the interdiction popup with the
                            // response data instead of the server message.
                            if (body.getCode() == ApiCode.APP_CODE_ALBUM_USER_STATUS_ERROR.getCode()) {
                                showInterdictionPopup(body.getData());
                            } else {
                                ToastUtils.showShort(body.getMsg());
                            }
                            // Every non-200 response clears the login flag, whether or not the
                            // interdiction popup was shown.
                            AppConstant.getInstance().setLogin(false);
                        }
                        // Any non-null body closes the popup, whether the login succeeded or
                        // failed.
                        dismiss();
                    } else {
                        // With a null body the popup stays open, so the user can retry with the
                        // same input.
                        AppConstant.getInstance().setLogin(false);
                        ToastUtils.showShort("网络/服务器出现异常，稍后重试");
                    }
                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    ToastUtils.showShort("登录失败");
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                    // A transport failure also clears the login flag and leaves the popup open.
                    AppConstant.getInstance().setLogin(false);
                }
            });
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "登录异常");
            AppConstant.getInstance().setLogin(false);
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            if (ObjectUtil.isNotNull(loadingDialog)) {
                loadingDialog.hideDialog();
            }
            Log.e("LoginPopup", "phoneLogin: ", e);
        }
    }

    //第三方登录
    private void thirdLogin(ThirdLoginParam param) {
        // Called in this class only from loginResult, after platform authorisation has produced a
        // ThirdLoginParam.
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.showDialog();
        }
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = RequestHandler.getInstance().request(chain);
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api interfaceClient = retrofit.create(Api.class);
            // Handles results exactly like phoneLogin: 200 stores the user and posts
            // login_success, other codes clear the flag and dismiss, and a null body keeps the
            // popup open.
            interfaceClient.thirdLogin(param).enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                    ObserverResponse body = response.body();
                    if (body != null) {
                        if (body.getCode() == 200) {
                            String json = new Gson().toJson(body.getData());
                            AppUserLoginDto dto = new Gson().fromJson(json, AppUserLoginDto.class);
                            AppConstant.getInstance().onLoginSuccess(getContext(), dto);
                            EventBus.getDefault().post("", "login_success");
                            ToastUtils.showShort("登录成功");
                        } else {
                            if (body.getCode() == ApiCode.APP_CODE_ALBUM_USER_STATUS_ERROR.getCode()) {
                                showInterdictionPopup(body.getData());
                            } else {
                                ToastUtils.showShort(body.getMsg());
                            }
                            AppConstant.getInstance().setLogin(false);
                        }
                        dismiss();
                    } else {
                        AppConstant.getInstance().setLogin(false);
                        ToastUtils.showShort("网络/服务器出现异常，稍后重试");
                    }

                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    ToastUtils.showShort("登录失败");
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                    AppConstant.getInstance().setLogin(false);
                }
            });
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "登录异常");
            AppConstant.getInstance().setLogin(false);
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            if (ObjectUtil.isNotNull(loadingDialog)) {
                loadingDialog.hideDialog();
            }
            Log.e("LoginPopup", "thirdLogin: ", e);
        }
    }

    //游客账号绑定
    private void guideBind(GuideBindParam param) {
        // Binds a guest account with the given parameters. On code 200 it stores the returned user
        // like the login methods; on any other code it only shows the server message. Both cases
        // dismiss the popup, and the login flag is never cleared here.
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.showDialog();
        }
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = RequestHandler.getInstance().request(chain);
                            return chain.proceed(request);
                        }
                    })
                    .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api1.app.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Api interfaceClient = retrofit.create(Api.class);
            interfaceClient.bindGuest(param).enqueue(new Callback<ObserverResponse>() {
                @Override
                public void onResponse(Call<ObserverResponse> call, retrofit2.Response<ObserverResponse> response) {
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                    ObserverResponse body = response.body();
                    // A null body hides the spinner only, with no toast, and the popup stays open.
                    if (body != null) {
                        if (body.getCode() == 200) {
                            String json = new Gson().toJson(body.getData());
                            AppUserLoginDto dto = new Gson().fromJson(json, AppUserLoginDto.class);
                            AppConstant.getInstance().onLoginSuccess(getContext(), dto);
                            EventBus.getDefault().post("", "login_success");
                            ToastUtils.showShort("绑定成功");
                            dismiss();
                        } else {
                            ToastUtils.showShort(body.getMsg());
                            dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ObserverResponse> call, Throwable t) {
                    // A transport failure leaves the popup open and does not touch the login flag.
                    ToastUtils.showShort("绑定失败");
                    if (ObjectUtil.isNotNull(loadingDialog)) {
                        loadingDialog.hideDialog();
                    }
                }
            });
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "绑定异常");
            ToastUtils.showShort("网络/服务器出现异常，稍后重试");
            if (ObjectUtil.isNotNull(loadingDialog)) {
                loadingDialog.hideDialog();
            }
        }
    }

    /**
     * Listener callback after WeChat or QQ authorisation; it hides the dialog shown by the tap,
     * then starts the server login.
     */
    @Override
    public void loginResult(SHARE_MEDIA platform, Map<String, String> data) {
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.hideDialog();
        }
        // A null map means authorisation produced nothing to send, so no server request is made.
        if (ObjectUtil.isNull(data)) {
            ToastUtils.showShort("授权登陆失败，请稍后再试");
            return;
        }
        // Maps the platform to a register type. For example, WEIXIN gives 2, QQ gives 3, and any
        // other platform keeps the default 1.
        int registerType = 1;
        if (platform == SHARE_MEDIA.WEIXIN) {
            registerType = 2;
        } else if (platform == SHARE_MEDIA.QQ) {
            registerType = 3;
        }
        ThirdLoginParam.ThirdLoginParamBuilder builder = ThirdLoginParam.builder();
        // Falls back to a built-in avatar path when the platform map has no usable iconurl; name
        // and uid are passed through even if they are absent.
        String avatar = ObjectUtil.isNotEmpty(data.get("iconurl")) ? data.get("iconurl") : "handbook/avatar/avatar_cat_1.webp";
        builder.channel(AppChannelUtil.getChannel(getContext()))
                .appVersionName(AppUtils.getVersionName())
                .appVersionCode(Integer.toString(AppUtils.getVersionCode()))
                .registerType(registerType)
                .avatar(avatar)
                .nick_name(data.get("name"))
                .thirdOpenId(data.get("uid"))
                .uaId(Build.ID)
                .uaModel(Build.MODEL)
                .uaVersion("Android " + Build.VERSION.RELEASE);
        // Hands off to thirdLogin, which shows the loading dialog again for the server request.
        thirdLogin(builder.build());
    }

    /**
     * Listener callback for an authorisation that did not complete; it must hide the dialog shown
     * by the WeChat or QQ tap, or the spinner would stay up.
     */
    @Override
    public void deleteOauth(SHARE_MEDIA platform, Map<String, String> data) {
        //取消授权
        ToastUtils.showShort("授权登陆失败，请稍后再试");
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.hideDialog();
        }
    }

    public void showInterdictionPopup(Object data) {
        // The date pattern lets the date fields of InterdictionTipDto parse from strings in
        // yyyy-MM-dd HH:mm:ss form. The same instance serialises the data first, so both
        // directions use one format.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        InterdictionTipDto dto = gson.fromJson(gson.toJson(data), InterdictionTipDto.class);
        // The new popup is attached to the current top activity, not this popup's context, so it
        // can be shown on that screen.
        InterdictionPopup popup = new InterdictionPopup(Utils.getTopActivity(), dto);
        new XPopup.Builder(Utils.getTopActivity())
                .asCustom(popup)
                .show();
    }
}
