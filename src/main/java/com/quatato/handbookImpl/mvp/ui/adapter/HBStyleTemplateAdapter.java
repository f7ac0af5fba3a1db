/*
 * Shows handbook templates mixed with at most two non-template positions: an inner-ad row at
 * position 1 when AppConstant reports inner ad 2 available, and a native feed ad at adIndex. Every
 * position, ad slots included, reads an entry from the data list, so the list must hold items at
 * those positions too. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder class. When the feed ad errors or
 * closes, its item is removed and adIndex cleared.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.gmorelib.ReturnEnum;
import com.quatato.gmorelib.RewardAdCallback;
import com.quatato.gmorelib.config.TTFeedAdHelper;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.ui.holder.AdNativeHolder;
import com.quatato.handbookImpl.mvp.ui.holder.InnerAdHolder;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HBStyleTemplateAdapter extends BaseAdapter<RecyclerView.ViewHolder, ItemInfoDo> {
    private static int TYPE_HB = 0;
    private static int TYPE_VIP = 1;
    private static int TYPE_AD = 2;
    private TemplateCallback callback;
    /**
     * -1 means no feed-ad position. getItemViewType also ignores 0, so the feed ad can never be
     * the first row. The field is reset to -1 once the ad item has been removed.
     */
    private int adIndex = -1;
    AdManagerHelper adHelper;
    /**
     * Pixel width passed to GlideHelper.matrixShow for previews. It stays 0 until setWidth is
     * called or a bound preview has been measured, and it is shared by all rows.
     */
    int width = 0;

    public void setCallback(TemplateCallback callback) {
        this.callback = callback;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdHelper(AdManagerHelper adHelper) {
        this.adHelper = adHelper;
    }

    public AdManagerHelper getAdHelper() {
        return adHelper;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than VIP or AD, that is TYPE_HB, falls through to the template
        // layout. The 2 passed to InnerAdHolder is the same value checked in isHaveInnerAd(2).
        if (viewType == TYPE_VIP) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_star_handbook_item_vip, viewGroup, false);
            return new InnerAdHolder(view, 2);
        } else if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_star_handbook_item_ad, viewGroup, false);
            return new AdNativeHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hb_style_template, viewGroup, false);
            return new HBVerticalHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is tested before adIndex, so the inner-ad row wins a clash. For example, with
        // adIndex 1 and isHaveInnerAd(2) false, position 1 is TYPE_AD. With it true, position 1
        // becomes TYPE_VIP and no feed ad is shown.
        if (position == 1) {
            if (AppConstant.getInstance().isHaveInnerAd(2))
                return TYPE_VIP;
        }

        if (adIndex > 0 && position == adIndex) {
            return TYPE_AD;
        }

        return TYPE_HB;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The item is fetched before the holder type is checked, which is why ad positions also
        // need an entry in the list.
        ItemInfoDo iid = getData().get(position);
        if (viewHolder instanceof HBVerticalHolder) {
            HBVerticalHolder holder = (HBVerticalHolder) viewHolder;


            // An id of -99 marks the blank-template entry. It shows the empty_template drawable,
            // center-cropped, with a fixed title instead of a loaded preview. Both branches set
            // the scale type because a recycled holder may come from the other kind.
            if (iid.getId() == -99) {
                holder.rivTemplate.setImageDrawable(ContextCompat.getDrawable(holder.rivTemplate.getContext(), R.drawable.empty_template));
                holder.rivTemplate.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.tvTitle.setText("新建空白模版");
            } else {
                holder.rivTemplate.setScaleType(ImageView.ScaleType.MATRIX);
                GlideHelper.matrixShow(iid.getItemPreview(), holder.rivTemplate, width);
                holder.tvTitle.setText(iid.getItemName());
            }

            // While the width is unknown, it is read from the preview after layout via post.
            // Previews bound before that get width 0, and later binds use the measured value.
            if (width <= 0) {
                holder.rivTemplate.post(new Runnable() {
                    @Override
                    public void run() {
                        width = holder.rivTemplate.getWidth();
                    }
                });
            }

            // The label and author are each shown only when non-empty. Both branches set
            // visibility so recycled rows do not keep the previous item's label or author.
            if (ObjectUtil.isNotEmpty(iid.getLabel())) {
                holder.ivLogo.setVisibility(View.VISIBLE);
                GlideHelper.show(iid.getLabel(), holder.ivLogo);
            } else {
                holder.ivLogo.setVisibility(View.GONE);
            }

            if (ObjectUtil.isNotEmpty(iid.getAuthor())) {
                holder.tvAuthor.setVisibility(View.VISIBLE);
                holder.tvAuthor.setText("作者：" + iid.getAuthor());
            } else {
                holder.tvAuthor.setVisibility(View.GONE);
            }


        } else if (viewHolder instanceof AdNativeHolder) {
            AdNativeHolder holder = (AdNativeHolder) viewHolder;
            // Each bind of the feed-ad holder calls loadNative with its ad container.
            loadNative(holder.plAd);
        } else if (viewHolder instanceof InnerAdHolder) {
            InnerAdHolder holder = (InnerAdHolder) viewHolder;
            holder.showCover();
        }
    }

    /**
     * Loads a TTFeedAdHelper feed ad only when ad id 9 is configured and no AdManagerHelper has
     * been set. Otherwise the container is left as it is. The ad size is the container's current
     * width and height.
     */
    private void loadNative(FrameLayout view) {
        String adId = AppConstant.getInstance().getAdId(9);
        if (StringUtils.isEmpty(adId)) return;

        if (ObjectUtil.isNotNull(adHelper)) return;

        TTFeedAdHelper helper = new TTFeedAdHelper(Utils.getTopActivity(), view);
        helper.setCallback(new RewardAdCallback() {
            @Override
            public void onReturn(ReturnEnum back) {
                switch (back) {
                    case ON_ERROR:
                    case ON_CLOSE:
                        // remove the ad item from the list
                        if (adIndex < 0) break;
                        getData().remove(adIndex);
                        // adIndex is cleared before notifyItemRemoved so that later
                        // getItemViewType calls no longer report an ad at the old index. tmp keeps
                        // that index for the notification. For example, with adIndex 5, item 5 is
                        // removed, adIndex becomes -1, and notifyItemRemoved(5) lets the former
                        // item 6 bind as a template at 5.
                        int tmp = adIndex;
                        adIndex = -1;
                        notifyItemRemoved(tmp);
                        break;
                }
            }
        });
        helper.loadFeedAd(adId, view.getWidth(), view.getHeight());
    }

    public class HBVerticalHolder extends RecyclerView.ViewHolder {
        RoundishImageView rivTemplate;
        TextView tvTitle;
        ImageView ivLogo;
        TextView tvAuthor;

        public HBVerticalHolder(View view) {
            super(view);

            rivTemplate = view.findViewById(R.id.riv_template);
            tvTitle = view.findViewById(R.id.tv_title);
            ivLogo = view.findViewById(R.id.iv_logo);
            tvAuthor = view.findViewById(R.id.tv_author);

            rivTemplate.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // A negative layout position means the holder is not laid out, so nothing is
                    // looked up.
                    if (position < 0) return;

                    ItemInfoDo iid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onTemplateClick(iid);
                    }
                }
            });
        }
    }

    /**
     * Holds a single riv_vip image. Its tap calls onVipBannerClick without reading a position or
     * any data item.
     */
    public class StarVipHolder extends RecyclerView.ViewHolder {
        RoundishImageView rivVip;

        public StarVipHolder(View view) {
            super(view);

            rivVip = view.findViewById(R.id.riv_vip);

            rivVip.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onVipBannerClick();
                    }
                }
            });
        }
    }

    /**
     * onTemplateClick receives the tapped template item, including the -99 blank entry.
     * onVipBannerClick carries no arguments.
     */
    public interface TemplateCallback {
        void onTemplateClick(ItemInfoDo iid);

        void onVipBannerClick();
    }

}
