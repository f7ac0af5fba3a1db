/*
 * Shows and handles taps on an in-app ad row whose data is fetched from AppConstant by the adPost
 * value each time it is needed. showCover chooses between a Lottie animation and a plain image
 * based on the cover address. Both views send taps to adClick, which opens http links in
 * AgreementActivity, passes a /main URI to MainActivity, and fires a view intent for any other
 * URI. Apart from adPost, the holder keeps no ad data between calls.
 */
package com.quatato.handbookImpl.mvp.ui.holder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.InnerAdDo;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.widget.ProportionLayout;

/**
 * 内部广告hodler简介
 *
 */

public class InnerAdHolder extends RecyclerView.ViewHolder {

    private ProportionLayout plView;

    public ImageView ivAd;
    public LottieAnimationView lotAd;

    /**
     * Key passed to AppConstant.getInnerAd; fixed for the holder's lifetime.
     */
    private int adPost;

    public InnerAdHolder(View itemView, int adPost) {
        super(itemView);
        this.adPost = adPost;
        plView = itemView.findViewById(R.id.pl_view);
        ivAd = itemView.findViewById(R.id.iv_ad);
        lotAd = itemView.findViewById(R.id.lot_ad);
        // Both views share one click path, so whichever one is visible opens the same target.
        ivAd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                InnerAdHolder.this.adClick(v);
            }
        });

        lotAd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                InnerAdHolder.this.adClick(v);
            }
        });
    }

    public void showCover() {
        InnerAdDo adDo = AppConstant.getInstance().getInnerAd(adPost);
        if (ObjectUtil.isNull(adDo)) return;
        // An ad without a target URL is not shown at all, even when it has a cover.
        if (ObjectUtil.isEmpty(adDo.getInnerAdUrl())) {
            return;
        }

        String innerAdCover = adDo.getInnerAdCover();
        // A cover containing .json is loaded as a Lottie animation from that URL, and the listed
        // image extensions go to Glide; a cover matching neither leaves both views as they were.
        if (innerAdCover.contains(".json")) {
            ivAd.setVisibility(View.GONE);
            lotAd.setVisibility(View.VISIBLE);
            lotAd.setAnimationFromUrl(innerAdCover);
            lotAd.playAnimation();
        } else if (innerAdCover.contains(".png") || innerAdCover.contains(".jpg") ||
                innerAdCover.contains(".jpeg") || innerAdCover.contains(".webp") || innerAdCover.contains(".gif")) {
            ivAd.setVisibility(View.VISIBLE);
            lotAd.setVisibility(View.GONE);

            GlideHelper.show(innerAdCover, ivAd, new RequestOptions());
        }


    }

    public void adClick(View v) {
        InnerAdDo adDo = AppConstant.getInstance().getInnerAd(adPost);
        if (ObjectUtil.isNull(adDo)) return;
        if (ObjectUtil.isEmpty(adDo.getInnerAdUrl())) {
            return;
        }

        String innerAdUrl = adDo.getInnerAdUrl();

        // Anything starting with http, https included, opens inside AgreementActivity rather than
        // leaving the app.
        if (innerAdUrl.startsWith("http")) {
            AgreementActivity.startAgreementActivity(v.getContext(), innerAdUrl);
        } else {
            Uri uri = Uri.parse(innerAdUrl);
            // A /main URI is handed to handlePush only when the top activity is MainActivity;
            // otherwise the tap does nothing.
            if (uri.getPath().equals("/main")) {
                Activity topActivity = Utils.getTopActivity();

                if (topActivity instanceof MainActivity) {
                    ((MainActivity) topActivity).handlePush(uri);
                }
            } else {
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is set on the intent; when no app can handle the URI, the exception is
                // caught and only printed.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    Utils.getTopActivity().startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
