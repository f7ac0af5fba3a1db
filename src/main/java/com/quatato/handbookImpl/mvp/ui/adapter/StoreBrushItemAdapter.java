/*
 * Shows store brush items as preview tiles with saleType and authType markers, and passes tile
 * clicks, with the item and its position, to a BuyItemListener. Unlike the background adapter it
 * takes no width and loads previews with GlideHelper.show.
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
 * 画笔适配器
 */
public class StoreBrushItemAdapter extends BaseAdapter<StoreBrushItemAdapter.StickerItemHolder, ItemInfoDo> {
    private BuyItemListener callback;
    private  int selectIndex = 0;

    /**
     * Until this is called, tile clicks are dropped by the null check in the listener.
     */
    public void setCallback(BuyItemListener callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public StickerItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_store_brush_item, viewGroup, false);
        return new StickerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerItemHolder holder, int i) {
        ItemInfoDo iid = getData().get(i);
        GlideHelper.show(iid.getItemPreview(), holder.ivCover);
        // Both markers are set on every bind: ivVip appears only for saleType 2 and ivDown only
        // for authType 3, so a recycled holder loses the markers of its previous item.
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
            // Clicks look up the item at the current layout position rather than the index used at
            // bind time, so they still match after inserts or removals shift the rows; a negative
            // position stops the click.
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
