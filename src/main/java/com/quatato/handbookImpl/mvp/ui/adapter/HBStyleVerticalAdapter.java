/*
 * Shows each HandbookDo as its text-cover image and forwards taps on the cover or on its delete
 * icon to a BookCallback. Each holder registers its click listeners once, when it is created. At
 * click time the listener looks up the item by the holder's current layout position, so a recycled
 * holder reports the row it now shows. The cover width comes from setWidth and stays 0 until that
 * is called, so it should be set before rows bind.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HBStyleVerticalAdapter extends BaseAdapter<HBStyleVerticalAdapter.HBVerticalHolder, HandbookDo> {

    /**
     * Passed to GlideHelper.matrixShow for every cover. Changing it does not redraw rows that are
     * already bound; only later binds use the new value.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCallback(BookCallback callback) {
        this.callback = callback;
    }

    /**
     * Optional listener. Both click paths check it for null, so taps do nothing while it is unset.
     */
    private BookCallback callback;

    @Override
    public HBVerticalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hb_style_vertical, parent, false);
        return new HBVerticalHolder(view);
    }

    @Override
    public void onBindViewHolder(HBVerticalHolder holder, int position) {
        // The adapter position indexes the BaseAdapter data list directly, so row 2 shows
        // getData().get(2).
        HandbookDo handbookDo = getData().get(position);

        String url = handbookDo.getTextCoverUrl();
        // Only the cover image is bound per item; plView and ivDelete keep the same state on every
        // row.
        GlideHelper.matrixShow(url, holder.rivBook, width);
    }

    public class HBVerticalHolder extends RecyclerView.ViewHolder {

        ProportionLayout plView;
        RoundishImageView rivBook;
        ImageView ivDelete;


        public HBVerticalHolder(View itemView) {
            super(itemView);
            plView = itemView.findViewById(R.id.pl_view);
            rivBook = itemView.findViewById(R.id.riv_book);
            ivDelete = itemView.findViewById(R.id.iv_delete);

            rivBook.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int adapterPosition = getLayoutPosition();
                    // getLayoutPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                    // not laid out in a row, and reading the list with it would throw.
                    if (adapterPosition < 0) return;
                    //获取数据
                    HandbookDo hd = getData().get(adapterPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onBookClick(hd);
                    }
                }
            });
            ivDelete.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int adapterPosition = getLayoutPosition();
                    if (adapterPosition < 0) return;
                    //获取数据
                    HandbookDo hd = getData().get(adapterPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // The position is sent along with the item, so the callback can address
                        // that row by its index.
                        callback.onDelete(hd, adapterPosition);
                    }
                }
            });
        }
    }

    /**
     * Receives cover taps with the tapped item, and delete taps with the item and its layout
     * position.
     */
    public interface BookCallback {
        void onBookClick(HandbookDo handbookDo);

        void onDelete(HandbookDo handbookDo, int position);
    }


}
