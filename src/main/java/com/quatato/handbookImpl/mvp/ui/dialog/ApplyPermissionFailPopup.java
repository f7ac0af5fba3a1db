/*
 * Shows a dialog built from the apply_permission_fail string, with three character ranges turned
 * into links that open web pages through a browser chooser. Its cancel and confirm buttons report
 * to an ApplyCallBack. Link handling follows the same pattern as ApplyPermissionPopup, with
 * different ranges. Here, though, a button dismisses the dialog only when a callback is present,
 * and it dismisses before calling it.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;

public class ApplyPermissionFailPopup extends CenterPopupView {

    ApplyCallBack callBack;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvAgreement;
    Context context;

    public ApplyPermissionFailPopup(Context context, ApplyCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_not_apply_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvAgreement = findViewById(R.id.tv_agreement_content);
        String applyPermissionDesc = getResources().getString(R.string.apply_permission_fail);
        // Span offsets are character indices into the resource text, with the start inclusive and
        // the end exclusive, so 5 to 11 covers the six characters at indices 5 through 10.
        // Changing apply_permission_fail means updating these numbers too. Otherwise the links
        // land on the wrong words, or setSpan throws once an end passes the text length.
        SpannableString spannableString = new SpannableString(applyPermissionDesc);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the URL that OtherUtils.getPrivacyUrl returns for the current context.
                openBrowser(context, OtherUtils.getPrivacyUrl(getContext()));
            }
        }, 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super turns the underline on, and the next lines turn it off again and apply the
                // theme color. The two later spans skip super and reach the same look.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openBrowser(context, "http://static.vendor.example/html/user.html");
            }
        }, 12, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 12, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openBrowser(context, "http://static.vendor.example/html/sdk.html");
            }
        }, 19, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 19, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAgreement.setText(spannableString);
        // A transparent highlight stops a tapped link from flashing a background.
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // With no callback set, this button does nothing at all, not even dismiss.
                if (ObjectUtil.isNotNull(callBack)) {
                    dismiss();
                    callBack.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (ObjectUtil.isNotNull(callBack)) {
                    dismiss();
                    callBack.onConfirm();
                }
            }
        });
    }

    /**
     * Opens the URL through a chooser for picking a browser, and does nothing when no installed
     * app can handle the link.
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if(intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
    }

    /**
     * Implemented by the caller to continue after the user's choice; each button tap runs one of
     * the two methods.
     */
    public interface ApplyCallBack {

        void onCancel();

        void onConfirm();
    }
}
