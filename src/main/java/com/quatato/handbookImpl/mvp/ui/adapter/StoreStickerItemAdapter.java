/*
 * Lists sticker categories for sale, binding each StickerClassifyDo to a cover, a name, a sticker
 * count, a VIP marker, an optional label image and a buy button. The button's text and selected
 * state come from OtherUtils using authType. Two click targets report through ItemCallback: the
 * cover sends onClick, and the buy button, built on OnMultiClickListener, sends onBuyClick, each
 * with the item at the holder's current position.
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
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;

/**
 * 贴纸适配器
 */
public class StoreStickerItemAdapter extends BaseAdapter<StoreStickerItemAdapter.StickerItemHolder, StickerClassifyDo> {
    private ItemCallback callback;
    private int selectIndex = 0;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public StickerItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_store_sticker_item, viewGroup, false);
        return new StickerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerItemHolder holder, int i) {
        StickerClassifyDo scd = getData().get(i);
        GlideHelper.show(scd.getCoverUrl(), holder.ivIcon);
        holder.tvTitle.setText(scd.getName());
        // The count is shown with the 枚 suffix, so a num of 12 appears as 12枚.
        holder.tvNum.setText(scd.getNum() + "枚");
        holder.ivVip.setVisibility(scd.getSaleType() == 2 ? View.VISIBLE : View.GONE);
        // The button label and its selected state both come from authType, so they change together
        // when the item's authType changes.
        holder.tvBuy.setText(OtherUtils.getAuthString(scd.getAuthType()));
        holder.tvBuy.setSelected(OtherUtils.getSelectAuth(scd.getAuthType()));
        // A non-empty label URL shows ivLogo and loads the image into it; a null or empty label
        // hides it, which also clears a label left on a recycled row.
        if (ObjectUtil.isNotEmpty(scd.getLabel())) {
            holder.ivLogo.setVisibility(View.VISIBLE);
            GlideHelper.show(scd.getLabel(), holder.ivLogo);
        } else {
            holder.ivLogo.setVisibility(View.GONE);
        }
    }

    public class StickerItemHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        ImageView ivLogo;
        ImageView ivVip;
        TextView tvTitle;
        TextView tvNum;
        TextView tvBuy;

        public StickerItemHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            ivVip = itemView.findViewById(R.id.iv_vip);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvBuy = (TextView) itemView.findViewById(R.id.tv_buy);

            // The cover uses a plain OnClickListener, unlike the buy button below; both guard
            // against a negative position and a missing callback.
            ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    StickerClassifyDo scd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick(scd, position);
                    }
                }
            });
            // Buy taps are handled in OnMultiClickListener's onMultiClick rather than in onClick.
            tvBuy.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    StickerClassifyDo scd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onBuyClick(scd, position);
                    }
                }
            });
        }
    }

    /**
     * Hosts implement both methods, and each receives the clicked StickerClassifyDo and its
     * adapter position.
     */
    public interface ItemCallback {
        void onClick(StickerClassifyDo scd, int position);

        void onBuyClick(StickerClassifyDo scd, int position);
    }
}
