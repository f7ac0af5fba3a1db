/*
 * Lists head frames three to a row, greys out locked frames, badges the frame the current user
 * wears and tracks one tapped frame as selected. selectIndex links the click handler and binding:
 * a tap records the new position and rebinds the new and previous rows. onBindViewHolder then sets
 * each HeadView as selected by comparing its position with selectIndex. The callback receives the
 * tapped frame after the selection has changed.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;

public class HeadFrameAdapter extends BaseAdapter<HeadFrameAdapter.FrameHolder, HeadFrameDto> {

    FrameCallback callback;
    /**
     * -1 means nothing has been tapped yet; otherwise this is the adapter position last tapped.
     */
    int selectIndex = -1;

    Paint paint;
    /**
     * Cell edge in pixels is the screen width minus 60dp, split three ways and truncated by
     * integer division; for example, a 1080px screen where dp2px(60) gives 180 yields (1080 - 180)
     * / 3 = 300.
     */
    int width = (Resources.getSystem().getDisplayMetrics().widthPixels - DensityUtils.dp2px(60.0F)) / 3;

    public void setCallback(FrameCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_head_frame, parent, false);

        return new FrameHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {

        HeadFrameDto data = (HeadFrameDto) getData().get(position);

        holder.hvFrame.setSize(width, width);
        holder.hvFrame.setFrameResource(data.getHeadFrameUrl());
        holder.tvTittle.setText(data.getHeadFrameName());
        // The "using" badge shows only when this frame's id equals the head frame id in the
        // current user info.
        holder.ivUsing.setVisibility(data.getId() == AppConstant.getInstance().getUserInfo().getHeadFrameId() ? View.VISIBLE : View.GONE);

        // Saturation 0 renders the whole row in greyscale for a locked frame. Saturation 1 is the
        // identity matrix, which a recycled row needs so that an earlier grey is undone.
        if (!data.isUnlock()) {
            setSaturation(holder.rlFrame, 0);
        } else {
            setSaturation(holder.rlFrame, 1);
        }

        holder.hvFrame.setSelected(selectIndex == position);
    }

    //设置饱和度的方法
    public void setSaturation(View view, int saturation) {
        // A single Paint is created on first use, and each call replaces its colour filter.
        if (paint == null) {
            paint = new Paint();
        }

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // Drawing the view through a hardware layer with this paint applies the colour matrix to
        // the view and all its children when they are composited.
        if (ObjectUtil.isNotNull(view)) {
            //这里 paint 为自己定义的参数变量
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    public class FrameHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlFrame;
        HeadView hvFrame;
        TextView tvTittle;
        ImageView ivUsing;

        public FrameHolder(@NonNull View itemView) {
            super(itemView);
            rlFrame = itemView.findViewById(R.id.rl_frame);
            hvFrame = itemView.findViewById(R.id.hv_frame);
            tvTittle = itemView.findViewById(R.id.tv_title);
            ivUsing = itemView.findViewById(R.id.iv_using);
            rlFrame.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int pos = FrameHolder.this.getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }

                    // Both rows must be rebound so the old highlight clears. preSelect is -1
                    // before the first tap, and the check then skips the second refresh.
                    int preSelect = selectIndex;
                    selectIndex = pos;
                    notifyItemChanged(selectIndex);
                    if (preSelect >= 0) {
                        notifyItemChanged(preSelect);
                    }

                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFrameClick((HeadFrameDto) getData().get(pos));
                    }
                }
            });
        }
    }


    public interface FrameCallback {
        void onFrameClick(HeadFrameDto frame);
    }
}
