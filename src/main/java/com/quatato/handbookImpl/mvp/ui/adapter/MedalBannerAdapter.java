/*
 * Supplies medal pages to a youth banner BannerAdapter, which holds the list given to the
 * constructor and calls onCreateHolder per view and onBindView per page. Each page loads the medal
 * image through GlideHelper and shows the medal name. No click handling happens here.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MedalBannerAdapter extends BannerAdapter<MedalDto, MedalBannerAdapter.MedalBannerHolder> {

    public MedalBannerAdapter(List<MedalDto> mData) {
        super(mData);
    }

    @Override
    public MedalBannerHolder onCreateHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_medal_banner_image, parent, false);

        return new MedalBannerHolder(view);
    }

    @Override
    public void onBindView(MedalBannerHolder holder, MedalDto data, int position, int size) {
        // Binding sets both the image and the title on every call, so whatever a recycled holder
        // showed before is replaced.
        GlideHelper.show(data.getMedalUrl(), holder.ivImage);
        holder.tvTittle.setText(data.getMedalName());
    }

    public class MedalBannerHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMedal;
        ImageView ivImage;
        TextView tvTittle;

        public MedalBannerHolder(@NonNull View itemView) {
            super(itemView);
            rlMedal = itemView.findViewById(R.id.rl_medal);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTittle = itemView.findViewById(R.id.tv_title);
        }
    }
}
