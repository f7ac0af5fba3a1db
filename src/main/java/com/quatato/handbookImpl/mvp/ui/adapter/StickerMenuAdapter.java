/*
 * Shows sticker category icons and keeps one highlighted entry, tracked by selectIndex and
 * starting at the first item. A click on a different entry moves the highlight by rebinding the
 * old and new rows, then reports the new position through MenuCallback.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;

public class StickerMenuAdapter extends BaseAdapter<StickerMenuAdapter.MenuHolder, StickerClassifyDo> {
    private MenuCallback callback;
    /**
     * Holds a row position, not an item, and nothing here changes it when the data is replaced.
     */
    private int selectIndex = 0;

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_edit_sticker_menu, viewGroup, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int i) {
        StickerClassifyDo scd = getData().get(i);
        // Every bind recomputes the selection, so a recycled holder never keeps a stale highlight.
        holder.cvSticker.setSelected(selectIndex == i);
        GlideHelper.show(scd.getIcon(), holder.ivCover);
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        RelativeLayout cvSticker;
        ImageView ivCover;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            cvSticker = itemView.findViewById(R.id.cv_sticker);
            ivCover = itemView.findViewById(R.id.iv_cover);
            cvSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // A tap on the row that is already selected does nothing at all, and no
                    // callback is sent.
                    if (position < 0 || position == selectIndex) return;
                    int oldIndex = selectIndex;
                    selectIndex = position;
                    // Both rows are rebound so onBindViewHolder clears the old highlight and draws
                    // the new one. For example, with selectIndex 0, a tap on row 3 rebinds rows 0
                    // and 3 and then calls onClick(3).
                    notifyItemChanged(oldIndex);
                    notifyItemChanged(selectIndex);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick(position);
                    }
                }
            });
        }
    }

    public interface MenuCallback {
        void onClick(int position);
    }
}
