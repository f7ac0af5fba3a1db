/*
 * Binds each SquareHBDo in the adapter's data to a card showing its cover, title, author avatar
 * and name, like and favourite counts, a recommend badge and an optional template-provider row.
 * Each holder looks up its views once and attaches click listeners. Each listener reads the item
 * at the holder's current layout position and passes it to the SquareHBCallback, so clicks have no
 * effect until a callback is set. Covers load through GlideHelper.matrixShow with the width field,
 * which stays 0 until setWidth is called.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.utils.CalculationUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.widget.CircleImageView;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

/**
 * 广场适配器
 */
public class StarHandbookItemUserAdapter extends BaseAdapter<StarHandbookItemUserAdapter.StarHBHolder, SquareHBDo> {

    /**
     * Receives cover, like, favourite and template-provider clicks; while it is null every click
     * is dropped by the listeners' null checks.
     */
    private SquareHBCallback callback;
    /**
     * Passed unchanged to matrixShow for every cover, so the owner should set it before items
     * bind.
     */
    private int width;

    public void setCallback(SquareHBCallback callback) {
        this.callback = callback;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @NonNull
    @Override
    public StarHBHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_star_handbook_item, viewGroup, false);
        return new StarHBHolder(view);
    }

    /**
     * Every field and visibility is set again on each bind because holders are recycled and would
     * otherwise keep the previous item's state.
     */
    @Override
    public void onBindViewHolder(@NonNull StarHBHolder holder, int i) {
        SquareHBDo shbd = getData().get(i);
        holder.tvTitle.setText(shbd.getTitle());
        holder.tvAuthor.setText(shbd.getNickName());
        GlideHelper.matrixShow(shbd.getTextCoverUrl(), holder.rivTemplate, width);
        GlideHelper.show(shbd.getAvatar(), holder.civHead);
        // Counts go through CalculationUtils.getNumberRange before display instead of being shown
        // raw.
        holder.tvLike.setText(CalculationUtils.getNumberRange(shbd.getLikeNum()));
        holder.tvCollection.setText(CalculationUtils.getNumberRange(shbd.getFavNum()));
        // Selection follows the flags by equality with 0: a selfLike of 0 marks the like block
        // selected and any other value clears it; the favourite block works the same way with
        // selfFav.
        holder.llLike.setSelected(shbd.getSelfLike() == 0);
        holder.llCollection.setSelected(shbd.getSelfFav() == 0);
        // The badge is hidden whenever the channel meta-data value matches either of the two
        // channel names and AppConstant reports ad-pass mode; otherwise a recommend value of 0
        // shows it. The meta-data is read twice per bind.
        if (("huawei".equals(AppChannelUtil.getMetaData(holder.ivRecommend.getContext(), "UMENG_CHANNEL"))
                || "rongyao".equals(AppChannelUtil.getMetaData(holder.ivRecommend.getContext(), "UMENG_CHANNEL")))
                && AppConstant.getInstance().isAdPassMode()) {
            holder.ivRecommend.setVisibility(View.GONE);
        } else {
            holder.ivRecommend.setVisibility(shbd.getRecommend() == 0 ? View.VISIBLE : View.GONE);
        }
        // A null or empty fromUser hides the provider row; otherwise the string is parsed by
        // OtherUtils.string2FromUser and its name and head image fill the row.
        if (ObjectUtil.isEmpty(shbd.getFromUser())) {
            holder.llFromUser.setVisibility(View.GONE);
        } else {
            FromUserDo fud = OtherUtils.string2FromUser(shbd.getFromUser());
            holder.llFromUser.setVisibility(View.VISIBLE);
            holder.tvFromUser.setText("模板提供：" + fud.getFromUserName());
            GlideHelper.show(fud.getFromUserHead(), holder.civFromUser);
        }
    }

    public class StarHBHolder extends RecyclerView.ViewHolder {
        ProportionLayout plView;
        RoundishImageView rivTemplate;
        TextView tvTitle;
        CircleImageView civHead;
        TextView tvAuthor;
        TextView tvLike;
        TextView tvCollection;
        ImageView ivRecommend;
        LinearLayout llLike;
        LinearLayout llCollection;
        LinearLayout llFromUser;
        TextView tvFromUser;
        CircleImageView civFromUser;

        public StarHBHolder(@NonNull View itemView) {
            super(itemView);
            plView = itemView.findViewById(R.id.pl_view);
            rivTemplate = itemView.findViewById(R.id.riv_template);
            tvTitle = itemView.findViewById(R.id.tv_title);
            civHead = itemView.findViewById(R.id.civ_head);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvCollection = itemView.findViewById(R.id.tv_collection);
            ivRecommend = itemView.findViewById(R.id.iv_recommend);
            llLike = itemView.findViewById(R.id.ll_like);
            llCollection = itemView.findViewById(R.id.ll_collection);
            llFromUser = itemView.findViewById(R.id.ll_from_user);
            tvFromUser = itemView.findViewById(R.id.tv_from_user);
            civFromUser = itemView.findViewById(R.id.civ_from_head);
            rivTemplate.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getLayoutPosition is negative when the holder has no layout position, so
                    // this guard keeps the list from being indexed with -1.
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    SquareHBDo shbd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onTemplateClick(shbd, position);
                    }
                }
            });
            llLike.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    SquareHBDo shbd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onLikeClick(shbd, position);
                    }
                }
            });
            llCollection.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    SquareHBDo shbd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFavClick(shbd, position);
                    }
                }
            });
            // This row is GONE when fromUser is empty, so its click only runs for items whose row
            // was made visible during binding; it parses the string again on every click and
            // passes only the FromUserDo, not the position.
            llFromUser.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    SquareHBDo shbd = getData().get(position);
                    FromUserDo fud = OtherUtils.string2FromUser(shbd.getFromUser());
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFromUserClick(fud);
                    }
                }
            });
        }
    }

    /**
     * The host screen implements this; every method except onFromUserClick also receives the
     * adapter position of the clicked item.
     */
    public interface SquareHBCallback {
        void onFromUserClick(FromUserDo fud);

        void onTemplateClick(SquareHBDo shbd, int position);

        void onLikeClick(SquareHBDo shbd, int position);

        void onFavClick(SquareHBDo shbd, int position);
    }
}
