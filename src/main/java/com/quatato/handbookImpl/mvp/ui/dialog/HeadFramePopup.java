/*
 * Shows a single head frame, drawn by HeadView, together with its unlock description in a centered
 * popup. The only button closes the popup. headFrame is read without a null check in onCreate, so
 * it must be non-null when the popup is shown. Maximum size is raised to the full window width and
 * the full screen height.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.widget.HeadView;

public class HeadFramePopup extends CenterPopupView {
    HeadView hvFrame;
    TextView tvDesc,tvButton;
    HeadFrameDto headFrame;
    public HeadFramePopup(Context context,HeadFrameDto headFrame) {
        super(context);
        this.headFrame = headFrame;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_head_frame;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        hvFrame = findViewById(R.id.hv_frame);
        tvDesc = findViewById(R.id.tv_desc);
        tvButton = findViewById(R.id.tv_bt);
        // The frame URL and the description are read once at creation; later changes to headFrame
        // are not shown.
        hvFrame.setFrameResource(headFrame.getHeadFrameUrl());
        tvDesc.setText(headFrame.getUnlockDesc());
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // The 1f factor keeps the full window width as the limit.
        return (int) (XPopupUtils.getWindowWidth(getContext())*1f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext())*1f);
    }

    @Override
    protected void onDismiss() {
        // Adds nothing to the base dismissal; no callback is fired.
        super.onDismiss();
    }
}
