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

/**
 * Binds HomeOptBean entries into icon tiles that show a bundled drawable, a bundled Lottie
 * animation or a remote image or animation, and passes tile taps on with the bean and its
 * container. A positive getIconRes wins over getIconUrl, and getType 1 turns that resource into an
 * animation. Otherwise showCover picks the view from the URL's extension. Binding then decides the
 * caption by the bean's id, and the click listener, set once per holder, fetches the bean at tap
 * time.
 */
public class OptItemAdapter extends BaseAdapter<OptItemAdapter.OptHolder, HomeOptBean> {

    private OptCallback callback;


    public void setCallback(OptCallback callback) {
        this.callback = callback;
    }


    @NonNull
    @Override
    public OptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_opt_item, parent, false);
        return new OptHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptHolder holder, int position) {
        HomeOptBean bean = getData().get(position);
        // Both visibilities are written before content because holders are reused. For example,
        // type 2 with a positive iconRes shows ivIcon with that drawable and hides lotAd, undoing
        // an earlier animated bind.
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
        if (bean.getId() == 109) {// 只有 id 为 109 的入口显示标题
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(bean.getTitle());
        } else {
            // Hiding in the else branch matters because holders are reused. A holder that last
            // bound id 109 would otherwise keep that title on another tile.
            holder.tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Checks ".json" before the image extensions, so a URL with ".json" anywhere goes to Lottie
     * after OtherUtils.getHttpUrl. An image URL goes to Glide as given. A URL matching none of
     * these, such as one ending in ".svg", leaves both views unchanged.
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
                    // getLayoutPosition is -1 while the holder is detached from layout, and the
                    // return stops that reaching getData().get. With no callback set, the tap is
                    // ignored.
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
