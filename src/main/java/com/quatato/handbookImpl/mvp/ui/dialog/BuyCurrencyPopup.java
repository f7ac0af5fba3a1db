/*
 * Centered purchase prompt offering up to three rows (fish, ad and VIP) and forwarding the tapped
 * one to a BuyCallback. setSaleType stores the offer and, once onCreate has bound the views,
 * applies it at once; otherwise onCreate applies the stored values. Sale types 2, 4 and 5 each
 * hide a different mix of rows, and a missing ad id hides the ad row. After creation a banner is
 * loaded into flAd, and it is destroyed again on dismissal.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.gmorelib.config.TTBannerAdHelper;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;

public class BuyCurrencyPopup extends CenterPopupView {
    TextView tvFish, tvContent;
    LinearLayout llFish, llAd, llVip;
    ImageView ivAd;
    TextView tvAd, tvVip;
    FrameLayout flAd;
    Activity activity;

    public BuyCurrencyPopup(Activity context) {
        super(context);
        this.activity = context;

    }

    BuyCallback callback;

    public void setCallback(BuyCallback callback) {
        this.callback = callback;
    }

    /**
     * Zero means no type has been set, and onCreate then skips all row rules.
     */
    int saleType = 0;
    int saleGold = 0;
    boolean isShowAd = false;
    String name;

    /**
     * Views exist only after onCreate, so a non-null llVip is the test for applying changes now.
     * The rules only hide rows, apart from type 4 turning llAd back on, so they build on the
     * layout's starting visibility. Example: type 4 with an empty adId hides llVip and llFish,
     * then shows llAd with its icon hidden and its label replaced. saleGold is read only in
     * onCreate, so a gold value passed after creation does not reach tvFish.
     */
    public void setSaleType(int saleType, int gold, String adId, String name) {
        this.saleType = saleType;
        this.saleGold = gold;
        this.isShowAd = !StringUtils.isEmpty(adId);
        this.name = name;
        if (ObjectUtil.isNotNull(tvContent)){
            tvContent.setText(name);
        }
        if (ObjectUtil.isNotNull(llVip)) {
            if (!isShowAd) {
                llAd.setVisibility(GONE);
            }
            if (saleType == 2) {
                llAd.setVisibility(GONE);
                llFish.setVisibility(GONE);
            } else if (saleType == 4) {
                llVip.setVisibility(GONE);
                llFish.setVisibility(GONE);
                if (!isShowAd) {
                    llAd.setVisibility(VISIBLE);
                    ivAd.setVisibility(GONE);
                    tvAd.setText("立即获取");
                }
            } else if (saleType == 5) {
                llAd.setVisibility(GONE);
                llVip.setVisibility(GONE);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy_currency;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        tvFish = findViewById(R.id.tv_fish);
        llFish = findViewById(R.id.ll_fish);
        llAd = findViewById(R.id.ll_ad);
        ivAd = findViewById(R.id.iv_ad);
        tvAd = findViewById(R.id.tv_ad);
        llVip = findViewById(R.id.ll_vip);
        flAd = findViewById(R.id.fl_ad);
        // Price label built from saleGold; a gold of 30 gives "30" followed by the unit text.
        tvFish.setText(saleGold + "鱼干");
        if (!StringUtils.isEmpty(name)){
            tvContent.setText(name);
        }
        llFish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onFishClick();
                }
            }
        });
        llAd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onAdClick();
                }
            }
        });
        llVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onVipClick();
                }
            }
        });
        // Same rules as in setSaleType, applied here for values that were stored before the views
        // existed.
        if (saleType > 0) {
            if (!isShowAd) {
                llAd.setVisibility(GONE);
            }
            if (saleType == 2) {
                llAd.setVisibility(GONE);
                llFish.setVisibility(GONE);
            } else if (saleType == 4) {
                llVip.setVisibility(GONE);
                llFish.setVisibility(GONE);
                if (!isShowAd) {
                    llAd.setVisibility(VISIBLE);
                    ivAd.setVisibility(GONE);
                    tvAd.setText("立即获取");
                }
            } else if (saleType == 5) {
                llAd.setVisibility(GONE);
                llVip.setVisibility(GONE);
            }
        }
        UMEventUtils.umEventCollect(getContext(), "event_paypop_count", "show", "曝光");
        // post defers the banner load to a later pass on the UI thread, after onCreate has
        // returned.
        post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    TTBannerAdHelper adHelper;

    /**
     * Nothing is loaded when getAdId(4) returns an empty id, and adHelper then stays null. Size
     * example: if getMaxWidth gives 900 px and 1 dp is 3 px, width is 900 - 60 = 840 and height is
     * 750 - 30 = 720. The helper is kept in a field so onDismiss can destroy it.
     */
    private void loadBanner() {
        String adId = AppConstant.getInstance().getAdId(4);
        if (StringUtils.isEmpty(adId)) return;
        int width = getMaxWidth() - DensityUtils.dp2px(getContext(), 20);
        int height = (int) (getMaxWidth() * 5 / 6.0f) - DensityUtils.dp2px(getContext(), 10);
        adHelper = new TTBannerAdHelper(Utils.getTopActivity(), flAd);
        adHelper.loadBannerAd(adId, width, height);
    }

    @Override
    protected void onDismiss() {
        // adHelper is null when no banner was loaded, hence the check; the ad is torn down before
        // the base dismissal runs.
        if (ObjectUtil.isNotNull(adHelper)) {
            adHelper.destroy();
        }
        super.onDismiss();
    }

    public interface BuyCallback {
        void onFishClick();

        void onAdClick();

        void onVipClick();
    }
}
