/*
 * Keeps its own list of PhotoBean references and renders them as 72dp photo cells, with a trailing
 * add cell while fewer than MAX_COUNT are held. Replacing, appending, tapping and deleting all
 * rewrite the select flags on those objects so that at most one is highlighted, then rebind
 * everything with notifyDataSetChanged. Taps and deletes reach the PhotoCallback only after the
 * list and flags are updated. setSelectPhotoPath changes whichever photo is selected at that
 * moment.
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

import com.bumptech.glide.Glide;
import com.quatato.picturelib.entity.PhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片列表: a strip of up to MAX_COUNT photos, each with a delete mark, followed by a "+" cell
 * while there is room for more. At most one photo is selected (highlighted); tapping a photo
 * selects it.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 最多图片数
     */
    public static final int MAX_COUNT = 5;

    /**
     * TYPE_ADD marks the one extra position after the last photo.
     */
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    /**
     * The list holds the caller's PhotoBean objects, not copies, so select and path changes made
     * here show wherever those objects are shared.
     */
    private final List<PhotoBean> photoPaths = new ArrayList<>();
    private PhotoCallback callback;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(PhotoCallback callback) {
        this.callback = callback;
    }

    /**
     * The adapter's own list; callers read it and must not change it.
     */
    public List<PhotoBean> getPhotoPaths() {
        return photoPaths;
    }

    /**
     * Replaces the photos and selects the first one.
     */
    public void setPhotoPaths(List<PhotoBean> photos) {
        photoPaths.clear();
        photoPaths.addAll(photos);
        // An empty list leaves nothing selected.
        for (int i = 0; i < photoPaths.size(); i++) {
            photoPaths.get(i).setSelect(i == 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends photos after the present ones, unselected, keeping the current selection.
     */
    public void addPhotos(List<PhotoBean> photos) {
        // The flags are cleared on the passed objects themselves, before they join the list.
        for (PhotoBean photo : photos) {
            photo.setSelect(false);
        }
        photoPaths.addAll(photos);
        notifyDataSetChanged();
    }

    /**
     * The highlighted photo, or null when none is selected.
     */
    public PhotoBean getSelectPhoto() {
        // Returns the first flagged photo in list order.
        for (PhotoBean photo : photoPaths) {
            if (photo.isSelect()) {
                return photo;
            }
        }
        return null;
    }

    /**
     * Replaces the path of the selected photo, e.g. with its cropped or framed version.
     */
    public void setSelectPhotoPath(String path) {
        PhotoBean photo = getSelectPhoto();
        if (photo != null) {
            photo.setPath(path);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position photoPaths.size() can be the add cell, so every smaller position indexes
        // photoPaths directly.
        return position < photoPaths.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // E.g. 3 photos give 4 items, the fourth being the add cell; 5 or more give exactly that
        // many items and no add cell, since nothing here caps the list.
        return photoPaths.size() < MAX_COUNT ? photoPaths.size() + 1 : photoPaths.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = dp2px(72);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4));
        cell.setLayoutParams(lp);
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new AddHolder(cell);
        }
        // The 2dp image padding lets the cell background, set when binding, show as a frame around
        // a selected photo.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(dp2px(2), dp2px(2), dp2px(2), dp2px(2));
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView del = new TextView(context);
        del.setText("×");
        del.setTextColor(Color.WHITE);
        del.setGravity(Gravity.CENTER);
        del.setBackgroundColor(0x99000000);
        // The delete mark is a 20dp square pinned to the top-end corner, over the image.
        cell.addView(del, new FrameLayout.LayoutParams(dp2px(20), dp2px(20), Gravity.TOP | Gravity.END));
        return new PhotoHolder(cell, image, del);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddHolder) {
            // The add cell only forwards taps; it has no bound data.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAdd();
                    }
                }
            });
            return;
        }
        final PhotoHolder photoHolder = (PhotoHolder) holder;
        // A direct index works because the add cell always sits after the photos.
        final PhotoBean item = photoPaths.get(position);
        photoHolder.itemView.setBackgroundColor(item.isSelect() ? 0xFFFF8A3D : Color.TRANSPARENT);
        // Each bind starts a new Glide load from the file path, center-cropped into the recycled
        // ImageView.
        Glide.with(context).load(new File(item.getPath())).centerCrop().into(photoHolder.image);
        // The listener captures the bound item rather than its position, and selects by reference
        // equality.
        photoHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PhotoBean photo : photoPaths) {
                    photo.setSelect(photo == item);
                }
                notifyDataSetChanged();
                if (callback != null) {
                    callback.onClick(item);
                }
            }
        });
        photoHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // E.g. with A (selected), B and C, deleting A leaves B selected and reports B;
                // deleting B keeps A selected and reports A; deleting the last photo reports null.
                photoPaths.remove(item);
                // Deleting the selected photo moves the selection to the first remaining one.
                if (item.isSelect() && !photoPaths.isEmpty()) {
                    // The removed item keeps its own true flag; it is not reset.
                    photoPaths.get(0).setSelect(true);
                }
                notifyDataSetChanged();
                if (callback != null) {
                    callback.onItemDel(getSelectPhoto());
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

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView del;

        PhotoHolder(View itemView, ImageView image, TextView del) {
            super(itemView);
            this.image = image;
            this.del = del;
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 列表事件
     */
    public interface PhotoCallback {
        /**
         * A photo was deleted; item is the photo now selected, or null when none is.
         */
        void onItemDel(PhotoBean item);

        /**
         * A photo was tapped and is now the selected one.
         */
        void onClick(PhotoBean item);

        /**
         * The "+" cell was tapped.
         */
        void onAdd();
    }
}
