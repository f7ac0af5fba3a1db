/*
 * Centered popup that cycles through a list of medals in a gallery-style banner. Its button label
 * and action depend on isMedalPage: on the medal page the button only closes the popup, elsewhere
 * it also opens the achievement screen. Tapping the outer layout closes it as well. Every
 * dismissal is reported to the shared HomePopupHelper instance.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.ui.activity.AchievementActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.MedalBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * 勋章轮播弹窗
 */
public class MedalBannerPopup extends CenterPopupView {
    Banner  banner;
    RelativeLayout  rlPage;
    TextView  tvButton;

    List<MedalDto> medals;


    /**
     * True when opened from the medal page. It chooses the button label and whether the button
     * navigates anywhere.
     */
    boolean isMedalPage;

    public MedalBannerPopup(Context context, List<MedalDto> medals,boolean isMedalPage) {
        super(context);
        this.medals=medals;
        this.isMedalPage=isMedalPage;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_medal_banner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rlPage  =findViewById(R.id.rl_page);
        tvButton=findViewById(R.id.tv_bt);
        banner  =findViewById(R.id.banner);
        tvButton.setText(isMedalPage?"知道了":"去看看");

        // The same list feeds both the banner data and the adapter. The banner advances every 3000
        // ms with a gallery effect that shows neighbouring pages.
        banner.setDatas(medals);
        banner.setIndicator(new CircleIndicator(getContext()))
                .setLoopTime(3000).setBannerGalleryEffect(100,10,0.5f)
                .setAdapter(new MedalBannerAdapter(medals));

        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The popup is dismissed first; navigation to AchievementActivity, with false as
                // its flag, happens only when not already on the medal page.
                if(!isMedalPage){
                    AchievementActivity.startAchievementActivity(getContext(),false);
                }
            }
        });

        rlPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    protected int getMaxWidth() {
        // Multiplying by 1f lets the popup use the full window width, and the height cap below is
        // the full screen height.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 1f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 1f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs on every close path: the button, the outer layout, and any dismissal by XPopup
        // itself.
        HomePopupHelper.getInstance().dismissPopup();
    }
}
