package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerAgreementComponent;
import com.quatato.handbookImpl.mvp.contract.AgreementContract;
import com.quatato.handbookImpl.mvp.presenter.AgreementPresenter;
import com.quatato.handbookImpl.utils.StringUtils;

/**
 * In-app web page for the agreements, the privacy policy, notices and ad links. The page title
 * becomes the toolbar title; back goes through the page history before closing the screen.
 */
public class AgreementActivity extends HBBaseActivity<AgreementPresenter> implements AgreementContract.View {

    @BindView(R2.id.webView)
    WebView webView;

    /**
     * Opens url in the web page. Callers pass popup and view contexts too, so a context that is no
     * Activity starts the screen in a new task.
     */
    public static void startAgreementActivity(Context context, String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("URL", url);
        // Without NEW_TASK, starting an activity from a non-Activity context throws, so popup and
        // view contexts need the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAgreementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("URL");
        WebSettings settings = webView.getSettings();
        // The pages need JavaScript and DOM storage to render.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openOutside(request.getUrl());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (ObjectUtil.isNotNull(toolbar) && !StringUtils.isEmpty(title)) {
                    toolbar.setTitle(title);
                }
            }
        });
        // With no URL the screen stays blank, but the WebView and its clients are already set up.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // the pages' hosts (Api.OSS_DOMAIN, BuildConfig.OSSDOMAIN and the literal ones) follow the server setting
        webView.loadUrl(RequestHandler.url(url));
    }

    /**
     * http and https stay in the page; any other scheme (an app deep link) is handed to the
     * system, and is dropped when nothing handles it.
     */
    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            // A scheme no installed app handles throws here; it is caught so the tap is simply
            // ignored.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // true is also returned when no app took the link, so the WebView never tries to load a
        // non-http scheme itself.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the screen closes only when there is nothing
        // to go back to.
        if (ObjectUtil.isNotNull(webView) && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The page is stopped and released before the views are unbound.
        if (ObjectUtil.isNotNull(webView)) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
