/*
 * Feeds head frames to a youth banner BannerAdapter, which holds the list given to the constructor
 * and calls onCreateHolder and onBindView for each page. Each page shows the frame in a HeadView
 * sized as a square, with the frame name beneath it. No clicks or selection are handled here.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.widget.HeadView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HeadFrameBannerAdapter extends BannerAdapter<HeadFrameDto, HeadFrameBannerAdapter.FrameBannerHolder> {

    public HeadFrameBannerAdapter(List<HeadFrameDto> mData) {
        super(mData);
    }

    /**
     * Square edge in pixels is the screen width minus 80dp, divided by three and truncated; for a
     * 1080px screen where dp2px(80) gives 240, that is (1080 - 240) / 3 = 280.
     */
    int width = (Resources.getSystem().getDisplayMetrics().widthPixels - DensityUtils.dp2px(80.0F)) / 3;

    @Override
    public FrameBannerHolder onCreateHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_head_frame_banner, parent, false);

        return new FrameBannerHolder(view);
    }

    @Override
    public void onBindView(FrameBannerHolder holder, HeadFrameDto data, int position, int size) {
        holder.hvFrame.setSize(width, width);
        holder.hvFrame.setFrameResource(data.getHeadFrameUrl());
        holder.tvTittle.setText(data.getHeadFrameName());
    }

    public class FrameBannerHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMedal;
        HeadView hvFrame;
        TextView tvTittle;

        public FrameBannerHolder(@NonNull View itemView) {
            super(itemView);
            rlMedal = itemView.findViewById(R.id.rl_medal);
            hvFrame = itemView.findViewById(R.id.hv_frame);
            tvTittle = itemView.findViewById(R.id.tv_title);
        }
    }
}
