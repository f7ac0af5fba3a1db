/*
 * Shows store background items as preview tiles, each with a VIP marker and a second marker driven
 * by authType. Tile clicks go to a BuyItemListener with the tapped item and its position. Previews
 * load through GlideHelper.matrixShow using the width from setWidth, while the brush and font
 * adapters load theirs with GlideHelper.show.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.listener.BuyItemListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

/**
 * 背景适配器
 */
public class StoreBackgroundItemAdapter extends BaseAdapter<StoreBackgroundItemAdapter.StickerItemHolder, ItemInfoDo> {
    private BuyItemListener callback;
    /**
     * Passed unchanged to matrixShow, and it stays 0 if setWidth is never called.
     */
    private int width;
    private int selectIndex = 0;

    public void setCallback(BuyItemListener callback) {
        this.callback = callback;
    }
    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public StickerItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_store_bg_item, viewGroup, false);
        return new StickerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerItemHolder holder, int i) {
        ItemInfoDo iid = getData().get(i);
        GlideHelper.matrixShow(iid.getItemPreview(), holder.ivCover, width);
        // ivVip shows only for saleType 2 and ivDown only for authType 3. Any other value hides
        // each marker, so every bind resets both.
        holder.ivVip.setVisibility(iid.getSaleType() == 2 ? View.VISIBLE : View.GONE);
        holder.ivDown.setVisibility(iid.getAuthType() == 3 ? View.VISIBLE : View.GONE);
    }

    public class StickerItemHolder extends RecyclerView.ViewHolder {
        RoundishImageView ivCover;
        ImageView ivDown;
        ImageView ivVip;
        ProportionLayout plItem;

        public StickerItemHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (RoundishImageView) itemView.findViewById(R.id.iv_cover);
            ivDown = itemView.findViewById(R.id.iv_down);
            ivVip = itemView.findViewById(R.id.iv_vip);
            plItem = (ProportionLayout) itemView.findViewById(R.id.pl_item);
            // The whole tile is the click target. The position guard skips holders that have no
            // layout position, and nothing happens until a callback is set.
            plItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    ItemInfoDo iid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(iid, position);
                    }
                }
            });
        }
    }
}
