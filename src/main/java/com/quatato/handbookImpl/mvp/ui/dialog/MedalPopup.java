/*
 * Centered popup showing one medal's image, loaded through GlideHelper, and its unlock
 * description, with a single button that closes it. Width and height are capped at the full window
 * width and screen height. medal must be set by the constructor before onCreate runs, because its
 * getters are read there.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;

/**
 * 勋章弹窗
 */
public class MedalPopup extends CenterPopupView {
    ImageView ivPop;
    TextView  tvButton;
    TextView  tvDesc;

    MedalDto medal;

    public MedalPopup(Context context, MedalDto medal) {
        super(context);
        this.medal=medal;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_medal;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivPop   =findViewById(R.id.iv_pop);
        tvDesc  =findViewById(R.id.tv_desc);
        tvButton=findViewById(R.id.tv_bt);

        // The image URL and description are read only once, at creation; changing medal afterwards
        // does not refresh the views.
        GlideHelper.show(medal.getMedalUrl(),ivPop);
        tvDesc.setText(medal.getUnlockDesc());
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 1f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 1f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
