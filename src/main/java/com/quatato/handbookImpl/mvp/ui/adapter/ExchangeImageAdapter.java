/*
 * Shows each URL string in the data as one image row, loaded through GlideHelper into the row's
 * ImageView.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;

/**
 * The detail images of an exchange item, one under the other.
 */
public class ExchangeImageAdapter extends BaseAdapter<ExchangeImageAdapter.ImageHolder, String> {

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exchange_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Each row is loaded fresh on every bind, so a recycled holder shows the image for its new
        // position.
        GlideHelper.show(getData().get(position), holder.ivImage);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
