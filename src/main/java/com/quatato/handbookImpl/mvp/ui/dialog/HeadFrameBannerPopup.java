/*
 * Shows a set of head frames as an auto-looping gallery banner in a centered popup, with one
 * button whose label and action depend on isFramePage. The constructor only stores the list and
 * the flag. onCreate finds the views, hands the same list to both the banner data and its adapter,
 * and wires the button and the surrounding page area to dismiss. Every dismissal, however it is
 * triggered, ends in onDismiss, which reports the close to the shared HomePopupHelper instance.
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
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.mvp.ui.activity.HeadFrameActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.HeadFrameBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class HeadFrameBannerPopup extends CenterPopupView {
    RelativeLayout rlPage;
    TextView tvButton;
    List<HeadFrameDto> frames;
    /**
     * True shows "知道了" and the button only closes; false shows "去看看" and the button also opens
     * HeadFrameActivity.
     */
    boolean isFramePage;
    Banner banner;
    public HeadFrameBannerPopup(Context context, List<HeadFrameDto> frames, boolean isFramePage) {
        super(context);
        this.frames = frames;
        this.isFramePage = isFramePage;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_head_frame_banner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rlPage = findViewById(R.id.rl_page);
        tvButton = findViewById(R.id.tv_bt);
        banner = findViewById(R.id.banner);
        tvButton.setText(isFramePage?"知道了":"去看看");
        // The same list is given to the banner and to its adapter, so both must describe the same
        // frames.
        banner.setDatas(frames);
        // Pages advance every 3000 ms, shown with the gallery effect so neighbouring pages are
        // visible at the sides.
        banner.setIndicator(new CircleIndicator(getContext()))
                .setLoopTime(3000)
                .setBannerGalleryEffect(100,10,0.5f)
                .setAdapter(new HeadFrameBannerAdapter(frames));
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first; getContext() is still usable afterwards to start
                // the activity.
                dismiss();
                if (!isFramePage) {
                    HeadFrameActivity.startHeadFrameActivity(getContext(),false);
                }
            }
        });
        // Tapping the page area outside the content closes the popup without any further action.
        rlPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Multiplying by 1f keeps the full window width, so the content is not narrowed by the
        // popup's default maximum.
        return (int) (XPopupUtils.getWindowWidth(getContext())*1f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext())*1f);
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal, so the helper is told only once the popup has closed.
        HomePopupHelper.getInstance().dismissPopup();
    }
}
