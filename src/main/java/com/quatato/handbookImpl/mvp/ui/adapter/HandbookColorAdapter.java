/*
 * Shows a row of colour swatches with a single selection. Each EditColorBean's colour string is
 * parsed and painted into its swatch's background shape. The swatch at selectIndex is marked as
 * selected. A tap reports the colour to the callback, moves selectIndex and redraws every row.
 * getSelectColor reads the colour at the current selection.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.EditColorBean;

public class HandbookColorAdapter extends BaseAdapter<HandbookColorAdapter.ColorHolder, EditColorBean> {

    /**
     * The first swatch starts selected. The index is not reset when the data changes, so it can
     * end up past the end of the list.
     */
    private int selectIndex = 0;

    public void setCallback(ColorCallback callback) {
        this.callback = callback;
    }

    private ColorCallback callback;

    public String getSelectColor() {
        // An index beyond the list falls back to "#000000". For example, an empty list with index
        // 0 returns black.
        if (getData().size() > selectIndex)
            return getData().get(selectIndex).getColor();
        return "#000000";
    }


    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_color, parent, false);
        return new ColorHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        holder.rlColor.setSelected(this.selectIndex == position);
        // The cast requires the swatch background in the layout to be a GradientDrawable; any
        // other drawable throws ClassCastException.
        GradientDrawable gd = (GradientDrawable) holder.ivColor.getBackground();
        // Color.parseColor throws IllegalArgumentException on an unparseable string, such as
        // "#12345".
        gd.setColor(Color.parseColor(getData().get(position).getColor()));
    }

    public class ColorHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlColor;
        ImageView ivColor;

        public ColorHolder(View itemView) {
            super(itemView);
            rlColor = itemView.findViewById(R.id.rl_color);
            ivColor = itemView.findViewById(R.id.iv_color);
            rlColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = getLayoutPosition();
                    if (adapterPosition < 0) return;
                    EditColorBean infoDo = getData().get(adapterPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // The callback runs before selectIndex moves. Inside onSelectColor,
                        // getSelectColor still returns the colour selected before the tap.
                        callback.onSelectColor(infoDo.getColor());
                    }
                    selectIndex = adapterPosition;
                    // Every row is redrawn, so the row that was selected before loses its selected
                    // state as well.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface ColorCallback {
        void onSelectColor(String color);
    }

}
