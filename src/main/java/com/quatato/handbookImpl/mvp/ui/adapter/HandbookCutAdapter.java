/*
 * Drives a cut-picture list in which position 0 is a free-cut tile and every later position shows
 * an image from a local file path through Glide. getItemViewType chooses the row type from the
 * position, and onCreateViewHolder inflates the matching layout. Only image rows are bound. A tap
 * on the tile calls onFreeCutClick. A tap on an image calls onPictureClick with that row's path.
 * Image rows read the path list at their own position, so element 0 is never shown: the tile takes
 * its slot.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

import java.io.File;

public class HandbookCutAdapter extends BaseAdapter<RecyclerView.ViewHolder, String> {

    /**
     * onCreateViewHolder tests only for TYPE_ITEM, so any other type gets the free-cut layout.
     */
    private static final int TYPE_FIRST = 0;
    private static final int TYPE_ITEM = 1;

    public void setCallback(CutPictureCallback callback) {
        this.callback = callback;
    }

    private CutPictureCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_sticker, parent, false);
            return new HBStickerHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_free_cut, parent, false);
        return new FreeCutHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The free-cut tile has no data to bind.
        if (holder instanceof HBStickerHolder) {
            HBStickerHolder ho = (HBStickerHolder) holder;

            // Position 2 loads getData().get(2). The list is not shifted by one to make room for
            // the tile.
            String path = getData().get(position);

            RequestOptions options = new RequestOptions();//图片加载属性控制都可以设置到这里

            // The size is read from the view at bind time. A holder that has not been laid out yet
            // reports 0 for both width and height.
            options.override(ho.rivBg.getWidth(), ho.rivBg.getHeight());//设置请求到的图片宽高  也可以单独设置宽高
            Glide.with(ho.rivBg.getContext())
                    .load(new File(path))
                    .apply(options)
                    .into(ho.rivBg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_FIRST;
        }
        return TYPE_ITEM;
    }

    public class HBStickerHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivBg;

        public HBStickerHolder(View itemView) {
            super(itemView);
            rivBg = itemView.findViewById(R.id.riv_bg);

            rivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = getLayoutPosition();
                    // -1 means the holder has no layout position, and reading the list with it
                    // would throw.
                    if (adapterPosition < 0) return;

                    String path = getData().get(adapterPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onPictureClick(path);
                    }
                }
            });
        }
    }

    public class FreeCutHolder extends RecyclerView.ViewHolder {

        ProportionLayout plCut;

        public FreeCutHolder(View itemView) {
            super(itemView);
            plCut = itemView.findViewById(R.id.pl_cut);
            plCut.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The tile needs no position or item, so there is no position check.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFreeCutClick();
                    }
                }
            });
        }
    }

    /**
     * Receives free-cut tile taps, which carry no data, and image taps with the image's file path.
     */
    public interface CutPictureCallback {
        void onFreeCutClick();

        void onPictureClick(String path);
    }

}
