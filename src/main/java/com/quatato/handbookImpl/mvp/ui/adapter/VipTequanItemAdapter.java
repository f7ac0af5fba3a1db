/*
 * Shows a grid of icon-and-title tiles whose height is forced to a value set from outside. Binding
 * posts its work to the tile view, and that posted code sets the height from the shared height
 * field and fills in the icon and title. The layout parameters are cast to
 * GridLayoutManager.LayoutParams, so the list must use a GridLayoutManager.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.TabTittleBean;

public class VipTequanItemAdapter extends BaseAdapter<VipTequanItemAdapter.TQHolder, TabTittleBean> {

    /**
     * Tile height in pixels for layout params; it stays 0 until setHeight is called, so set it
     * before binding.
     */
    int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public TQHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vip_tequan_item, parent, false);
        TQHolder holder = new TQHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TQHolder holder, int position) {
        TabTittleBean data = getData().get(position);
        // The work runs later on the view's message queue, not during the bind call, and reads
        // height at that moment.
        holder.rlOpt.post((new Runnable() {
            @Override
            public void run() {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.rlOpt.getLayoutParams();
                layoutParams.height = height;
                holder.rlOpt.setLayoutParams(layoutParams);
                // The icon is a drawable resource ID from the bean and is resolved through the
                // tile's own context.
                holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(holder.ivIcon.getContext(),data.getIconRes()));
                holder.tvTitle.setText(data.getTitle());
            }
        }));
    }

    public class TQHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlOpt;
        ImageView ivIcon;
        TextView tvTitle;

        public TQHolder(View itemView) {
            super(itemView);
            rlOpt = itemView.findViewById(R.id.rl_opt);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
