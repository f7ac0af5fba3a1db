/*
 * Shows a list of small tiles, each with an icon from a drawable resource ID and a title, taken
 * straight from the TabTittleBean at that position. It has no click handling, no callbacks and no
 * state beyond the data list.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.TabTittleBean;

public class VipTequanSmallItemAdapter extends BaseAdapter<VipTequanSmallItemAdapter.TQHolder, TabTittleBean> {

    @Override
    public TQHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vip_tequan_small_item, parent, false);
        TQHolder holder = new TQHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TQHolder holder, int position) {
        TabTittleBean data = getData().get(position);
        // The resource is resolved with the image view's context, so it follows that context's
        // theme and configuration.
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(holder.ivIcon.getContext(),data.getIconRes()));
        holder.tvTitle.setText(data.getTitle());
    }

    public class TQHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle;

        public TQHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
