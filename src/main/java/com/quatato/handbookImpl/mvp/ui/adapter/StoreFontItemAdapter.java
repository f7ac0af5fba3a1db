/*
 * Shows store font items as preview tiles with a name label and saleType and authType markers, and
 * passes tile clicks, with the item and its position, to a BuyItemListener. It matches the brush
 * adapter except for the title text bound from getItemName.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 字体适配器
 */
public class StoreFontItemAdapter extends BaseAdapter<StoreFontItemAdapter.StickerItemHolder, ItemInfoDo> {
    private BuyItemListener callback;
    private int selectIndex = 0;

    /**
     * Stored for the holders' click listener; while it is null, clicks are ignored.
     */
    public void setCallback(BuyItemListener callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public StickerItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_store_font_item, viewGroup, false);
        return new StickerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerItemHolder holder, int i) {
        ItemInfoDo iid = getData().get(i);
        GlideHelper.show(iid.getItemPreview(), holder.ivCover);
        // saleType 2 shows ivVip and authType 3 shows ivDown; other values hide each one, which
        // also clears markers left on a reused holder.
        holder.ivVip.setVisibility(iid.getSaleType() == 2 ? View.VISIBLE : View.GONE);
        holder.ivDown.setVisibility(iid.getAuthType() == 3 ? View.VISIBLE : View.GONE);
        // The title is set on every bind so a recycled row never keeps the name of an earlier
        // font.
        holder.tvTitle.setText(iid.getItemName());
    }

    public class StickerItemHolder extends RecyclerView.ViewHolder {
        RoundishImageView ivCover;
        ImageView ivDown;
        TextView tvTitle;
        ImageView ivVip;
        ProportionLayout plItem;

        public StickerItemHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (RoundishImageView) itemView.findViewById(R.id.iv_cover);
            ivDown = itemView.findViewById(R.id.iv_down);
            ivVip = itemView.findViewById(R.id.iv_vip);
            tvTitle = itemView.findViewById(R.id.tv_title);
            plItem = (ProportionLayout) itemView.findViewById(R.id.pl_item);
            // Only the ProportionLayout container listens for taps. Each tap finds its item from
            // getLayoutPosition at click time and is ignored if the position is negative or no
            // callback has been set.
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
