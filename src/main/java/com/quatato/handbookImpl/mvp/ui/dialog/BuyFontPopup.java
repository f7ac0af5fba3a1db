/*
 * Centered prompt for a single font item that shows its name and preview, plus the purchase
 * options that fit the user's VIP state and the item's auth and sale types. setItemInfo and
 * onCreate may run in either order: each calls initView only once both the item and the views
 * exist. initView hides the three action areas and then shows one of them. Taps on the ad, VIP,
 * have and VIP-buy views go to a BuyFontOrStickerListener.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.listener.BuyFontOrStickerListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class BuyFontPopup extends CenterPopupView {
    TextView tvTitle, tvDesc, tvAd, tvHave;
    RoundishImageView rivFont;
    LinearLayout llBuy, llVip, llAd, tvVipBuy;
    ImageView ivAd;
    View spaceView;
    ItemInfoDo itemInfoDo;

    BuyFontOrStickerListener callback;

    public void setCallback(BuyFontOrStickerListener callback) {
        this.callback = callback;
    }

    public BuyFontPopup(Context context) {
        super(context);
    }

    /**
     * A non-null tvTitle shows that onCreate has run; if it has not, onCreate picks up the stored
     * item later. Returns this so calls can be chained.
     */
    public BuyFontPopup setItemInfo(ItemInfoDo itemInfoDo) {
        this.itemInfoDo = itemInfoDo;
        if (ObjectUtil.isNotNull(tvTitle)) {
            initView();
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy_font;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        rivFont = findViewById(R.id.riv_font);
        llBuy = findViewById(R.id.ll_buy);
        tvAd = findViewById(R.id.tv_ad);
        tvHave = findViewById(R.id.tv_have);
        tvVipBuy = findViewById(R.id.ll_vip_buy);
        llVip = findViewById(R.id.ll_vip);
        llAd = findViewById(R.id.ll_ad);
        ivAd = findViewById(R.id.iv_ad);
        spaceView = findViewById(R.id.view);
        if (ObjectUtil.isNotNull(itemInfoDo)) {
            initView();
        }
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
        // Taps from VIP users are ignored here, so the listener hears only from non-VIP users.
        tvHave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (AppConstant.getInstance().isVip()) return;
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onHaveClick();
                }
            }
        });
        tvVipBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onVipBuyClick();
                }
            }
        });
    }

    /**
     * Needs itemInfoDo set and the views bound. Hiding tvVipBuy, tvHave and llBuy first lets
     * repeated calls switch from one outcome to another. A VIP user sees tvVipBuy for auth type 3
     * and tvHave otherwise. A non-VIP user sees tvHave, unless the auth type is 3 with a sale type
     * other than 1, which shows llBuy.
     */
    public void initView() {
        tvTitle.setText(itemInfoDo.getItemName());
        GlideHelper.show(itemInfoDo.getItemPreview(), rivFont);
        //3vip
        int authType = itemInfoDo.getAuthType();
        tvVipBuy.setVisibility(GONE);
        tvHave.setVisibility(GONE);
        llBuy.setVisibility(GONE);
        if (AppConstant.getInstance().isVip()) {
            if (authType == 3) {
                tvVipBuy.setVisibility(VISIBLE);
            } else {
                tvHave.setVisibility(VISIBLE);
            }
        } else {
            if (authType == 3) {
                int saleType = itemInfoDo.getSaleType();
                if (saleType == 1) {
                    tvHave.setVisibility(VISIBLE);
                    return;
                }
                // With no ad id for key 7, the ad row and its spacer are hidden. Inside llBuy the
                // rows are only hidden, except in this case: sale type 4 with no ad id hides llVip
                // and the spacer, then shows llAd again without its icon and with new text.
                String adId = AppConstant.getInstance().getAdId(7);
                llBuy.setVisibility(VISIBLE);
                if (StringUtils.isEmpty(adId)) {
                    llAd.setVisibility(GONE);
                    spaceView.setVisibility(GONE);
                }
                if (saleType == 2) {
                    llAd.setVisibility(GONE);
                    spaceView.setVisibility(GONE);
                } else if (saleType == 4) {
                    llVip.setVisibility(GONE);
                    spaceView.setVisibility(GONE);
                    if (StringUtils.isEmpty(adId)) {
                        llAd.setVisibility(VISIBLE);
                        ivAd.setVisibility(GONE);
                        tvAd.setText("立即获取");
                    }
                }
            } else {
                tvHave.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 90% of the window width, such as 972 px on a window 1080 px wide.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

}
