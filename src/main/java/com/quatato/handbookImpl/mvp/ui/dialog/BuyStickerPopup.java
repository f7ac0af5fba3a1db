/*
 * Centered prompt for a sticker set that shows its name, sticker count and author, a four-column
 * grid of its stickers, and either a VIP-buy row or a have button. The set info and the sticker
 * list may arrive before or after onCreate. Each setter applies its value at once if the views or
 * the adapter already exist, and onCreate applies whatever was stored earlier. Taps on tvHave and
 * llVipBuy go to a BuyFontOrStickerListener.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.listener.BuyFontOrStickerListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookStickerAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class BuyStickerPopup extends CenterPopupView {
    StickerClassifyDo classifyDo;
    TextView tvTitle, tvNum, tvArtist, tvAd, tvHave;
    ImageView ivAd;
    LinearLayout llBuy, llVip, llAd, llVipBuy;
    View spaceView;
    RecyclerView rvItem;
    HandbookStickerAdapter adapter;
    /**
     * Starts as an empty list, so onCreate can test it without a null case; setStickerList
     * replaces the reference with the caller's list.
     */
    List<ItemInfoDo> items = new ArrayList<>();

    BuyFontOrStickerListener callback;

    public void setCallback(BuyFontOrStickerListener callback) {
        this.callback = callback;
    }

    public BuyStickerPopup(Context context) {
        super(context);
    }

    /**
     * A non-null tvTitle shows that onCreate has run; if it has not, onCreate calls initView
     * later. Returns this so calls can be chained.
     */
    public BuyStickerPopup setClassifyDo(StickerClassifyDo classifyDo) {
        this.classifyDo = classifyDo;
        if (ObjectUtil.isNotNull(tvTitle)) {
            initView();
        }
        return this;
    }

    /**
     * The adapter is created only in onCreate, so before that the list is just stored and pushed
     * to the adapter there.
     */
    public BuyStickerPopup setStickerList(List<ItemInfoDo> items) {
        this.items = items;
        if (ObjectUtil.isNotNull(adapter)){
            adapter.setData(items);
        }
        return this;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy_sticker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvNum = findViewById(R.id.tv_num);
        tvArtist = findViewById(R.id.tv_artist);
        llBuy = findViewById(R.id.ll_buy);
        rvItem = findViewById(R.id.rv_item);
        tvHave = findViewById(R.id.tv_have);
        llVipBuy = findViewById(R.id.ll_vip_buy);
        llVip = findViewById(R.id.ll_vip);
        llAd = findViewById(R.id.ll_ad);
        tvAd = findViewById(R.id.tv_ad);
        spaceView = findViewById(R.id.view);
        ivAd = findViewById(R.id.iv_ad);
        adapter = new HandbookStickerAdapter();
        rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvItem.setAdapter(adapter);
        if (ObjectUtil.isNotNull(classifyDo)) {
            initView();
        }
        // An empty list is not pushed, so the adapter keeps whatever it holds after creation.
        if (ObjectUtil.isNotEmpty(items)){
            adapter.setData(items);
        }
        tvHave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps from VIP users are ignored, so the listener hears only from non-VIP users.
                if (AppConstant.getInstance().isVip()) return;
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onHaveClick();
                }
            }
        });
        llVipBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onVipBuyClick();
                }
            }
        });
    }

    /**
     * Needs classifyDo set and the views bound. llBuy is always hidden here; auth type 3 shows
     * llVipBuy and any other type shows tvHave, whatever the user's VIP state. Example: a count of
     * 24 puts 24 between the label text and the unit in tvNum.
     */
    public void initView() {
        tvTitle.setText(classifyDo.getName());
        tvNum.setText("数量：" + classifyDo.getNum() + "枚");
        tvArtist.setText("作者：" + classifyDo.getAuthorName());
        //3vip
        int authType = classifyDo.getAuthType();
        llVipBuy.setVisibility(GONE);
        tvHave.setVisibility(GONE);
        llBuy.setVisibility(GONE);
        if (authType == 3) {
            llVipBuy.setVisibility(VISIBLE);
        } else {
            tvHave.setVisibility(VISIBLE);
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
