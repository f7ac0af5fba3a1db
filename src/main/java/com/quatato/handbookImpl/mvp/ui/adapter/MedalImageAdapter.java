/*
 * Lists medals three to a row, greys out locked medals, badges the medal the current user wears
 * and tracks one tapped medal as selected. selectIndex links the click handler and binding, and
 * getSelectIndex lets other code read the last tapped position. Each image is requested from
 * GlideHelper at an explicit size equal to the cell width.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.request.RequestOptions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

public class MedalImageAdapter extends BaseAdapter<MedalImageAdapter.ImageHolder, MedalDto> {

    MedalCallback callback;
    Paint paint;

    /**
     * Target image size in pixels is (screen width - 60dp) / 3, truncated; for example, 1080px
     * with dp2px(60) = 180 gives 300.
     */
    int width = (Resources.getSystem().getDisplayMetrics().widthPixels - DensityUtils.dp2px(60.0F)) / 3;

    public void setCallback(MedalCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns -1 until the first tap, and after that the adapter position most recently tapped.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    int selectIndex = -1;

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_image, parent, false);

        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {

        MedalDto data = (MedalDto) getData().get(position);

        RequestOptions options = GlideHelper.getDefaultRequestOption();
        // Asks Glide to load the medal at width × width pixels rather than at the view's measured
        // size.
        options.override(width, width);
        GlideHelper.show(data.getMedalUrl(), holder.ivImage, options);
        holder.tvTittle.setText(data.getMedalName());
        // The badge is visible only when this medal's id equals the medal id in the current user
        // info.
        holder.ivUsing.setVisibility(data.getId() == AppConstant.getInstance().getUserInfo().getMedalId() ? View.VISIBLE : View.GONE);

        // Saturation 0 greys out a locked medal's row, and 1 restores normal colour on a recycled
        // row.
        if (!data.isUnlock()) {
            setSaturation(holder.rlMedal, 0);
        } else {
            setSaturation(holder.rlMedal, 1);
        }

        // Only the row whose position equals selectIndex has its image marked selected.
        holder.ivImage.setSelected(selectIndex == position);
    }

    //设置饱和度的方法
    public void setSaturation(View view, int saturation) {
        if (paint == null) {
            paint = new Paint();
        }

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // The hardware layer composites the view and its children through the paint's shared
        // colour matrix.
        if (ObjectUtil.isNotNull(view)) {
            //这里 paint 为自己定义的参数变量
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMedal;
        ImageView ivImage;
        TextView tvTittle;
        ImageView ivUsing;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            rlMedal = itemView.findViewById(R.id.rl_medal);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTittle = itemView.findViewById(R.id.tv_title);
            ivUsing = itemView.findViewById(R.id.iv_using);
            rlMedal.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The position is negative when the holder is not laid out, and returning
                    // early skips both the selection change and the callback.
                    int pos = ImageHolder.this.getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }

                    // Rebinding the previous row clears its highlight. preSelect is -1 before the
                    // first tap, so only the new row is refreshed then.
                    int preSelect = selectIndex;
                    selectIndex = pos;
                    notifyItemChanged(selectIndex);
                    if (preSelect >= 0) {
                        notifyItemChanged(preSelect);
                    }

                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onMedalClick((MedalDto) getData().get(pos));
                    }

                }
            });
        }
    }

    public interface MedalCallback {
        void onMedalClick(MedalDto medalDto);
    }
}
