/*
 * Shows a notice image in a centered popup and reports taps and dismissal through an optional
 * NoticeCallback. The notice data can be supplied before or after the view exists. setGgDo loads
 * the image at once if the ImageView has already been found, and otherwise onCreate loads it once
 * the view is bound. Tapping the image only notifies the callback and leaves the popup open.
 * Closing it, by any route, calls onDismiss on the callback.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.GongGaoDo;

public class ImageNoticePopup extends CenterPopupView {

    NoticeCallback callback;
    /**
     * Optional; each use checks for null, so a popup without a callback still opens and closes.
     */
    public void setCallback(NoticeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_image_notice;
    }

    ImageView ivNotice;
    LinearLayout rlNotice;
    GongGaoDo ggDo;

    /**
     * Safe to call before onCreate: ivNotice is still null then, so loading is deferred to
     * onCreate.
     */
    public void setGgDo(GongGaoDo ggDo) {
        this.ggDo = ggDo;
        if (ObjectUtil.isNotNull(ivNotice)) {
            GlideHelper.show(ggDo.getImageUrl(),ivNotice);
        }
    }

    public ImageNoticePopup(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ivNotice = findViewById(R.id.iv_notice);
        rlNotice = findViewById(R.id.rl_notice);
        // Covers the case where setGgDo ran before the view was created.
        if (ObjectUtil.isNotNull(ggDo)) {
            GlideHelper.show(ggDo.getImageUrl(),ivNotice);
        }
        ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is not dismissed here; the receiver decides whether to close it.
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onNoticeCallback();
                }
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext())*1f);
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Fires on every dismissal, including one that follows a notice tap.
        if (ObjectUtil.isNotNull(callback)) {
            callback.onDismiss();
        }
    }

    public interface NoticeCallback {
        void onNoticeCallback();
        void onDismiss();
    }
}
