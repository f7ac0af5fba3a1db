/*
 * Binds HomeOptBean entries into icon tiles, each showing either a static image or a Lottie
 * animation, and passes tile taps on with the bean and its container view. onBindViewHolder
 * prefers a bundled resource id over a remote URL. A positive getIconRes is played as a Lottie
 * resource when getType is 1 and shown as a drawable otherwise. Only when no resource id is set
 * does showCover choose a view by the URL's extension.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.RequestOptions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.StrokeTextView;

public class OptItem2Adapter extends BaseAdapter<OptItem2Adapter.OptHolder, HomeOptBean> {

    private OptCallback callback;


    public void setCallback(OptCallback callback) {
        this.callback = callback;
    }


    @NonNull
    @Override
    public OptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_opt_item2, parent, false);
        return new OptHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns whatever BaseAdapter reports. onCreateViewHolder ignores viewType and inflates
        // the same layout for every type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull OptHolder holder, int position) {
        HomeOptBean bean = getData().get(position);
        // Visibility of both views is set before content, so a recycled holder that last showed
        // the other kind of icon is switched over. For example, a bean with type 1 and a positive
        // iconRes hides ivIcon, shows lotAd and plays that resource as an animation.
        if (bean.getIconRes() > 0) {
            holder.ivIcon.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
            holder.lotAd.setVisibility(bean.getType() == 1 ? View.VISIBLE : View.GONE);
            if (bean.getType() == 1) {
                holder.lotAd.setAnimation(bean.getIconRes());
                holder.lotAd.playAnimation();
            } else {
                holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(holder.ivIcon.getContext(), bean.getIconRes()));
            }
        } else if (ObjectUtil.isNotEmpty(bean.getIconUrl())) {
            showCover(holder.ivIcon, holder.lotAd, bean.getIconUrl());
        }
    }
    /**
     * The ".json" test runs first, so a URL containing both ".json" and ".png" goes to Lottie. A
     * URL with none of the listed substrings changes neither view. Only the Lottie path passes the
     * URL through OtherUtils.getHttpUrl; Glide receives it unchanged.
     */
    public void showCover(ImageView ivAd, LottieAnimationView lotAd, String url) {
        if (url.contains(".json")) {
            ivAd.setVisibility(View.GONE);
            lotAd.setVisibility(View.VISIBLE);
            lotAd.clearAnimation();
            lotAd.setAnimationFromUrl(OtherUtils.getHttpUrl(url));
            lotAd.playAnimation();

        } else if (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg") || url.contains(".webp") || url.contains(".gif")) {
            ivAd.setVisibility(View.VISIBLE);
            lotAd.setVisibility(View.GONE);
            GlideHelper.show(url, ivAd, new RequestOptions());
        }
    }

    public class OptHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlOpt;
        ImageView ivIcon;
        StrokeTextView tvTitle;
        LottieAnimationView lotAd;

        public OptHolder(@NonNull View itemView) {
            super(itemView);
            rlOpt = itemView.findViewById(R.id.rl_opt);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.stv_title);
            lotAd = itemView.findViewById(R.id.lot_ad);

            rlOpt.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getLayoutPosition returns -1 for a holder that is not laid out, and the
                    // early return keeps it from indexing getData(). The callback receives the
                    // bean together with the tapped container rlOpt.
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    HomeOptBean bean = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(bean, rlOpt);
                    }
                }
            });
        }
    }


    public interface OptCallback {
        void onItemClick(HomeOptBean bean, View view);
    }
}
