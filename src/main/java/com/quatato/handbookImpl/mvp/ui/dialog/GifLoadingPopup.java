/*
 * Centered loading dialog that plays a GIF through Glide and shows a percentage progress bar.
 * Callers push progress through setPro. The OnCancelListener given to the constructor is told
 * whenever the dialog is dismissed.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.quatato.handbookImpl.R;

/**
 * 加载动画弹窗
 */

public class GifLoadingPopup extends CenterPopupView {
    /**
     * Kept for Glide.with in onCreate.
     */
    private Context context;

    private ImageView mLoadingImage;
    private ProgressBar mPro;
    private TextView mProTv;

    private OnCancelListener onCancelListener;

    /**
     *
     * @param context 上下文
     * @param onCancelListener 弹窗关闭时的回调
     */
    public GifLoadingPopup(Context context, OnCancelListener onCancelListener) {
        super(context);
        this.context = context;
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gif_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLoadingImage = findViewById(R.id.popup_gif_loading_iv);
        mPro = findViewById(R.id.popup_gif_pro);
        mProTv = findViewById(R.id.popup_gif_pro_tv);
        // Starts the bar empty on each creation.
        mPro.setProgress(0);

        Glide.with(context)
                .asGif()
                .load(R.drawable.ic_loading_gif)
                .into(mLoadingImage);
    }

    /**
     * 设置进度条百分比
     *
     * @param pro 进度值
     */
    public void setPro(int pro) {
        // Both views are null until onCreate, so earlier calls are ignored rather than stored.
        if (mPro != null) {
            mPro.setProgress(pro);
        }

        if (mProTv != null) {
            // The label is not clamped: 45 shows 45%, while ProgressBar clamps its own value to
            // its range.
            mProTv.setText(pro + "%");
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
