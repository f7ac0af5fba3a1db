/*
 * Builds each cell in code as a 64dp square holding a preview image and a text label, and shows
 * exactly one of the two per entry. Selection lives in the PhotoBean flags of the caller's list,
 * which the adapter keeps by reference and writes into on each valid tap. A tap clears every other
 * flag, rebinds the whole strip and then reports the position.
 */
package com.quatato.picturelib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.picturelib.entity.PhotoBean;

import java.util.List;

/**
 * 裁剪样式列表: a strip of shape or frame previews. An entry shows its drawable (rid), or the text
 * "原图" when it has none. The tapped entry becomes the only selected (highlighted) one before the
 * listener hears of it.
 */
public class CropAdapter extends RecyclerView.Adapter<CropAdapter.CropHolder> {

    private final Context context;
    private final List<PhotoBean> photos;
    private OnItemClickListener onItemClickListener;

    public CropAdapter(Context context, List<PhotoBean> photos) {
        this.context = context;
        // The list is not copied: taps set select flags on the caller's PhotoBean objects, and
        // later changes to the list appear after a notify call.
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public CropHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = dp2px(64);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
        cell.setLayoutParams(lp);
        int pad = dp2px(3);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setPadding(pad, pad, pad, pad);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText("原图");
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        cell.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new CropHolder(cell, image, text);
    }

    @Override
    public void onBindViewHolder(@NonNull CropHolder holder, int position) {
        final PhotoBean item = photos.get(position);
        // The background doubles as the highlight, orange when the entry is selected and light
        // grey otherwise.
        holder.itemView.setBackgroundColor(item.isSelect() ? 0xFFFF8A3D : 0xFFEEEEEE);
        // A rid of 0 means there is no drawable, so the label is shown instead.
        if (item.getRid() != 0) {
            holder.image.setImageResource(item.getRid());
            holder.image.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so the previous entry's drawable is cleared rather than left
            // hidden.
            holder.image.setImageDrawable(null);
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, because positions can shift
                // after binding; NO_POSITION means no item backs the holder any more.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // This leaves exactly one flag set, e.g. tapping position 2 of 4 gives false,
                // false, true, false.
                for (int i = 0; i < photos.size(); i++) {
                    photos.get(i).setSelect(i == pos);
                }
                // The whole strip is rebound because the old highlight may be on any other cell.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(pos);
                }
            }
        });
    }

    /**
     * The cast truncates, e.g. 3dp at density 2.75 gives 8px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static class CropHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        CropHolder(View itemView, ImageView image, TextView text) {
            super(itemView);
            this.image = image;
            this.text = text;
        }
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
