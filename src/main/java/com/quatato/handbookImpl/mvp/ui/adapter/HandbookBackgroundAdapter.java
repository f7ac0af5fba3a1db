/*
 * Drives a background picker in which position 0 is a fixed header row and every later position is
 * a preview image. getItemViewType chooses the row type from the position alone, and
 * onCreateViewHolder inflates the matching layout. The header's two buttons report
 * colour-background and custom-background taps. A tap on an image row reports its ItemInfoDo.
 * Image rows read the data list at their own position, so data element 0 is never read: the header
 * takes its slot.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HandbookBackgroundAdapter extends BaseAdapter<RecyclerView.ViewHolder, ItemInfoDo> {

    /**
     * onCreateViewHolder compares only against TYPE_FIRST, so every other type gets the image-row
     * layout.
     */
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_ITEM = 2;

    public void setCallback(BackgroundCallback callback) {
        this.callback = callback;
    }

    /**
     * Optional listener. Every click path checks it for null, so taps are ignored while it is
     * unset.
     */
    private BackgroundCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FIRST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_background_first, parent, false);
            return new HBFirstBgHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_background, parent, false);
        return new HBBackgroundHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder carries no per-item data, so only image rows are bound.
        if (holder instanceof HBBackgroundHolder) {
            HBBackgroundHolder ho = (HBBackgroundHolder) holder;
            // Position 3 shows getData().get(3). The list is not shifted by one to make room for
            // the header.
            ItemInfoDo infoDo = getData().get(position);
            GlideHelper.show(infoDo.getItemPreview(), ho.ivBg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position, so the header stays first whatever the data
        // holds.
        if (position == 0) {
            return TYPE_FIRST;
        }
        return TYPE_ITEM;
    }

    public class HBFirstBgHolder extends RecyclerView.ViewHolder {

        LinearLayout llColorBg;
        LinearLayout llCustomBg;

        public HBFirstBgHolder(View itemView) {
            super(itemView);
            llColorBg = itemView.findViewById(R.id.ll_color_bg);
            llCustomBg = itemView.findViewById(R.id.ll_custom_bg);
            llColorBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The header reads no data. The position check only drops taps made while the
                    // holder has no layout position (-1).
                    int adapterPosition = getLayoutPosition();
                    if (adapterPosition < 0) return;
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onColorBgClick();
                    }
                }
            });
            llCustomBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = getLayoutPosition();
                    if (adapterPosition < 0) return;
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onCustomBgClick();
                    }
                }
            });
        }
    }

    public class HBBackgroundHolder extends RecyclerView.ViewHolder {
        RoundishImageView ivBg;

        public HBBackgroundHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = getLayoutPosition();
                    if (adapterPosition < 0) return;
                    if (ObjectUtil.isNotNull(callback)) {
                        // The item is read only when a listener exists to receive it.
                        ItemInfoDo infoDo = getData().get(adapterPosition);
                        callback.onBackgroundClick(infoDo);
                    }
                }
            });
        }
    }

    /**
     * Receives header button taps, which carry no data, and taps on a background image with its
     * ItemInfoDo.
     */
    public interface BackgroundCallback {
        void onColorBgClick();

        void onCustomBgClick();

        void onBackgroundClick(ItemInfoDo infoDo);
    }

}
