/*
 * Binds RankItemDo entries into leaderboard rows with avatar and frame, rank number, nickname, a
 * like total, a VIP badge and a follow button. It reports two kinds of taps through RankCallback:
 * the follow button with the item and its position, and the whole row with the item alone. The
 * frame URL for each row is resolved through the AppConstant singleton from the entry's head frame
 * id. Both listeners are attached once per holder and look up the item at tap time.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.utils.CalculationUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;

public class RankListItemAdapter extends BaseAdapter<RankListItemAdapter.RankHolder, RankItemDo> {

    private RankCallback callback;

    public void setCallback(RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rank_list_item, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        RankItemDo rid = getData().get(position);
        holder.hvHead.setResource(rid.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(rid.getHeadFrameId())));
        // Appending an empty string makes sure setText receives text, never an int that the
        // resource-id overload of setText would try to look up.
        holder.tvRank.setText(rid.getRankIndex() + "");
        holder.tvName.setText(rid.getNickName());
        holder.tvLike.setText("累计获赞：" + CalculationUtils.getNumberRange(rid.getRankNum()));
        // A vipType above 0, for example 1, shows the badge, and 0 or below hides it. Both cases
        // are set so recycled rows stay correct.
        holder.ivVip.setVisibility(rid.getVipType() > 0 ? View.VISIBLE : View.GONE);
        // An isWatch of 0 is shown as selected with 已关注, and any other value, for example 1, as
        // unselected with 未关注. Both branches set selection and text, so a recycled holder never
        // keeps the previous row's state.
        if (rid.getIsWatch() == 0) {
            holder.tvFav.setSelected(true);
            holder.tvFav.setText("已关注");
        } else {
            holder.tvFav.setSelected(false);
            holder.tvFav.setText("未关注");
        }
    }


    public class RankHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRank;
        TextView tvRank;
        HeadView hvHead;
        TextView tvName;
        TextView tvLike;
        TextView tvFav;
        ImageView ivVip;

        public RankHolder(View itemView) {
            super(itemView);
            rlRank = itemView.findViewById(R.id.rl_rank);
            tvRank = itemView.findViewById(R.id.tv_rank);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvFav = itemView.findViewById(R.id.tv_fav);
            ivVip = itemView.findViewById(R.id.iv_vip);

            tvFav.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Returns early on -1 (RecyclerView.NO_POSITION). Only this listener passes
                    // the position on; the row listener below passes the item alone.
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    RankItemDo rid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFavClick(rid, position);
                    }
                }
            });

            // Attached to the row container, while the follow button has its own listener, so the
            // two taps reach different callback methods.
            rlRank.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    RankItemDo rid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(rid);
                    }
                }
            });

        }
    }

    public interface RankCallback {
        void onItemClick(RankItemDo rankItem);

        void onFavClick(RankItemDo rankItem, int position);
    }
}
