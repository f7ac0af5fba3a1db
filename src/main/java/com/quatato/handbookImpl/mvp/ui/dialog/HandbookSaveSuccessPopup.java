/*
 * Bottom sheet shown after a handbook is saved, offering a reward claim, a doubled reward behind
 * an ad, share targets and a quit button, each forwarding to a RewardCallback. The reward can be
 * set before or after creation: setReward stores it and updates the views only when they exist,
 * and onCreate applies whatever reward is stored at that time. The title shows the reward's text
 * count, or the user's extended-info count when there is no positive reward.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;

public class HandbookSaveSuccessPopup extends BottomPopupView {
    TextView tvTitle, tvReward, tvAdReward, tvQuite;
    LinearLayout llSeeAd, llShare, llShareArea;
    ImageView ivWechat, ivQq, ivAlbum;
    /**
     * Optional; every click handler checks it for null, so clicks do nothing until it is set.
     */
    RewardCallback callback;
    TaskRewardDto reward;

    public HandbookSaveSuccessPopup(Context context) {
        super(context);
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    /**
     * Before onCreate the views are null, so only the field is set and onCreate applies it. After
     * creation, a null reward or a gold amount of 0 or less hides the reward texts.
     */
    public void setReward(TaskRewardDto reward) {
        this.reward = reward;
        if (ObjectUtil.isNotNull(tvReward)) {
            if (!ObjectUtil.isNull(reward) && reward.getGold() > 0) {
                initRewardBtn();
            } else {
                tvReward.setVisibility(View.GONE);
                tvAdReward.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_handbook_save_success;
    }

    @Override
    protected void onCreate() {
        tvTitle = findViewById(R.id.tv_title);
        tvReward = findViewById(R.id.tv_reward);
        tvAdReward = findViewById(R.id.tv_ad_reward);
        llSeeAd = findViewById(R.id.ll_see_ad);
        llShareArea = findViewById(R.id.ll_share_area);
        ivWechat = findViewById(R.id.iv_wechat);
        ivQq = findViewById(R.id.iv_qq);
        ivAlbum = findViewById(R.id.iv_album);
        llShare = findViewById(R.id.ll_share);
        tvQuite = findViewById(R.id.tv_quite);
        // This mode hides the whole share area; the share listeners are still attached.
        if (AppConstant.getInstance().isAdPassMode()) {
            llShareArea.setVisibility(GONE);
        }
        // Only a positive gold amount shows the claim button. Otherwise the title uses the user's
        // text count, and both the claim button and the ad row are hidden.
        if (ObjectUtil.isNotNull(reward) && reward.getGold() > 0) {
            initRewardBtn();
        } else {
            tvTitle.setText(String.format(getResources().getString(R.string.finish_handbook), AppConstant.getInstance().getUserExtInfo().getTextNum()));
            tvReward.setVisibility(View.GONE);
            llSeeAd.setVisibility(GONE);
        }
        tvReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onRewardClick();
                }
            }
        });
        ivWechat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onWechatShare();
                }
            }
        });
        ivQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onQqShare();
                }
            }
        });
        ivAlbum.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onAlbumSave();
                }
            }
        });
        llSeeAd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onAdRewardClick();
                }
            }
        });
        tvQuite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onQuiteClick();
                }
            }
        });
    }

    /**
     * Requires a non-null reward and created views, since it dereferences both; callers check the
     * gold amount first. Example: a gold amount of 30 sets the claim text to 领取30小鱼干.
     */
    public void initRewardBtn() {
        tvReward.setVisibility(View.VISIBLE);
        tvReward.setText("领取" + reward.getGold() + "小鱼干");
        tvTitle.setText(String.format(getResources().getString(R.string.finish_handbook), reward.getTextNum()));
        // The doubling row is offered only when an ad id is configured for slot 2.
        if (StringUtils.isEmpty(AppConstant.getInstance().getAdId(2))) {
            llSeeAd.setVisibility(GONE);
        } else {
            llSeeAd.setVisibility(View.VISIBLE);
            tvAdReward.setText("翻倍领取");
        }
    }

    /**
     * One hook per button; the popup never dismisses itself, so the owner decides what each action
     * does.
     */
    public interface RewardCallback {
        void onQuiteClick();

        void onRewardClick();

        void onAdRewardClick();

        void onWechatShare();

        void onQqShare();

        void onAlbumSave();
    }
}
