/*
 * Shows Photo items as fixed-height grid cells after an optional camera cell. Checked pictures are
 * tracked as a separate ordered list of path strings, matched to items by path. Every check change
 * goes through toggle, which asks OnPicCheckListener with the would-be count, flips the path,
 * rebinds all cells and then reports the new count to OnSelectChangeListener. Each cell shows the
 * 1-based order of its path in that list, so both taps and addPhoto can renumber the grid.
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
import com.quatato.picturelib.entity.Photo;
import com.quatato.picturelib.event.OnPicCheckListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册网格: the device's pictures as square cells, column to a row, with an optional camera cell
 * first. Tapping a picture checks or unchecks it, after the OnPicCheckListener agrees; the checked
 * paths are kept in the order they were checked.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    private final List<Photo> photos = new ArrayList<>();
    /**
     * Paths are kept in the order they were checked, and a path's index plus one is the number its
     * cell shows. Paths that match no item in photos may stay here, e.g. after setPhotos or from
     * originalPhotos.
     */
    private final List<String> selectedPhotos = new ArrayList<>();
    /**
     * The column count is used only to size the cell height.
     */
    private final int column;
    private final boolean showCamera;
    private OnPicCheckListener onPicCheckListener;
    private OnSelectChangeListener onSelectChangeListener;
    private View.OnClickListener onCameraClickListener;

    /**
     * @param originalPhotos paths checked from the start; may be null
     */
    public PhotoGridAdapter(List<String> originalPhotos, int column, boolean showCamera) {
        // The starting paths are copied into the adapter's own list, so later changes to the
        // caller's list do not reach it.
        if (originalPhotos != null) {
            selectedPhotos.addAll(originalPhotos);
        }
        this.column = column;
        this.showCamera = showCamera;
    }

    public void setOnPicCheckListener(OnPicCheckListener onPicCheckListener) {
        this.onPicCheckListener = onPicCheckListener;
    }

    /**
     * Told the number of checked pictures after every check or uncheck.
     */
    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    /**
     * The adapter's own list of checked paths: a caller that changes it must call
     * notifyDataSetChanged.
     */
    public List<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setPhotos(List<Photo> list) {
        // Only the pictures are replaced; checked paths are kept and apply again to any new item
        // with the same path.
        photos.clear();
        photos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Puts a new picture (e.g. just taken) first in the grid and checks it as a tap would.
     */
    public void addPhoto(Photo photo) {
        // The photo is inserted at index 0, which is adapter position 1 when the camera cell
        // leads, and toggle is handed that position. If the listener refuses, the picture stays
        // unchecked; a path that was already checked gets unchecked.
        photos.add(0, photo);
        notifyDataSetChanged();
        toggle(showCamera ? 1 : 0, photo);
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // The camera cell adds one position ahead of all pictures.
        return photos.size() + (showCamera ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The cell height is the screen width shared among the columns, e.g. 1080px over 4 columns
        // gives 270px; Math.max keeps a column count of 0 or less from dividing by zero.
        int size = context.getResources().getDisplayMetrics().widthPixels / Math.max(column, 1);
        int gap = dp2px(context, 1);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // The 1dp padding on every side makes a 2dp gap between neighbouring cells.
        cell.setPadding(gap, gap, gap, gap);
        if (viewType == TYPE_CAMERA) {
            TextView camera = new TextView(context);
            camera.setText("拍照");
            camera.setTextColor(Color.WHITE);
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(0xFF555555);
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new CameraHolder(cell);
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFEEEEEE);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        int checkSize = dp2px(context, 22);
        FrameLayout.LayoutParams checkLp = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END);
        checkLp.setMargins(0, dp2px(context, 4), dp2px(context, 4), 0);
        cell.addView(check, checkLp);
        return new PhotoHolder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraHolder) {
            // A null listener leaves the camera cell with no click handler.
            holder.itemView.setOnClickListener(onCameraClickListener);
            return;
        }
        final PhotoHolder photoHolder = (PhotoHolder) holder;
        // The picture index is one less than the position when the camera cell leads, e.g.
        // position 3 maps to photos[2].
        final Photo photo = photos.get(showCamera ? position - 1 : position);
        Glide.with(photoHolder.image).load(new File(photo.getPath())).centerCrop().into(photoHolder.image);
        // E.g. with checked paths [b, a], a's cell shows 2 and b's shows 1; an index of -1 gives
        // an empty badge at full opacity.
        int index = selectedPhotos.indexOf(photo.getPath());
        if (index >= 0) {
            photoHolder.check.setText(String.valueOf(index + 1));
            photoHolder.check.setBackgroundColor(0xFFFF8A3D);
            photoHolder.image.setAlpha(0.7f);
        } else {
            photoHolder.check.setText("");
            photoHolder.check.setBackgroundColor(0x66000000);
            photoHolder.image.setAlpha(1f);
        }
        photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so the check listener is told where the cell
                // is now.
                int pos = photoHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    toggle(pos, photo);
                }
            }
        });
    }

    /**
     * Checks or unchecks a picture when the listener allows it; the count offered includes the
     * change.
     */
    private void toggle(int position, Photo photo) {
        boolean selected = selectedPhotos.contains(photo.getPath());
        // The count after the change, e.g. with 2 checked, tapping an unchecked picture offers 3
        // and tapping a checked one offers 1.
        int count = selected ? selectedPhotos.size() - 1 : selectedPhotos.size() + 1;
        // Without a listener every change is allowed; a false answer leaves the list and the
        // display untouched.
        if (onPicCheckListener != null && !onPicCheckListener.onItemCheck(position, photo, count)) {
            return;
        }
        // The listener may have changed the list (single choice clears it), so look again.
        if (selectedPhotos.contains(photo.getPath())) {
            // remove takes the path as an Object, so the matching string entry is removed rather
            // than an index.
            selectedPhotos.remove(photo.getPath());
        } else {
            selectedPhotos.add(photo.getPath());
        }
        // All cells rebind because unchecking shifts the numbers of later checks, e.g. removing
        // the first of three renumbers 2 to 1 and 3 to 2.
        notifyDataSetChanged();
        if (onSelectChangeListener != null) {
            // The size reported is the one after the change, which can differ from the offered
            // count if the listener altered the list.
            onSelectChangeListener.onSelectChange(selectedPhotos.size());
        }
    }

    private static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView check;

        PhotoHolder(View itemView, ImageView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }

    static class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 选中数量变化
     */
    public interface OnSelectChangeListener {
        void onSelectChange(int count);
    }
}
