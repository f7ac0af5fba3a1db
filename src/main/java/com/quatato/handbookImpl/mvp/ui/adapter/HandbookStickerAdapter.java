/*
 * Shows sticker items as rounded images loaded by GlideHelper from each item's URL, and passes
 * taps back through a StickerCallback. The tap listener is attached once, when the holder is
 * created. Binding only swaps the image, so a recycled holder keeps its listener and looks up its
 * item by its current layout position when clicked.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HandbookStickerAdapter extends BaseAdapter<HandbookStickerAdapter.HBStickerHolder, ItemInfoDo> {

    /**
     * Set through setCallback; while it is null, taps are ignored.
     */
    private StickerCallback callback;

    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public HBStickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_edit_sticker, parent, false);

        return new HBStickerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HBStickerHolder holder, int position) {

        ItemInfoDo data = (ItemInfoDo) getData().get(position);
        GlideHelper.show(data.getItemUrl(), holder.rivBg);
    }

    public class HBStickerHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivBg;

        public HBStickerHolder(@NonNull View itemView) {
            super(itemView);

            rivBg = itemView.findViewById(R.id.riv_bg);
            rivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is negative (RecyclerView.NO_POSITION) when the holder is
                    // not laid out, for example while it is being removed, and the guard keeps
                    // getData().get from receiving -1.
                    int pos = HBStickerHolder.this.getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }
                    ItemInfoDo sticker = (ItemInfoDo) getData().get(pos);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onStickerClick(sticker);
                    }
                }
            });

        }
    }


    public interface StickerCallback {
        void onStickerClick(ItemInfoDo sticker);
    }
}
