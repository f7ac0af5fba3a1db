/*
 * Binds RankItemDo entries into rows for rewarded users, showing an avatar with frame, a nickname,
 * two-line city and ID text, a like total and a VIP badge. The first three positions get medal
 * images. The frame URL comes from the AppConstant singleton keyed by the entry's head frame id.
 * Row taps go to the optional RankCallback with the item found at the holder's layout position
 * when the tap happens.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.utils.CalculationUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;

public class RankRewardUsersAdapter extends BaseAdapter<RankRewardUsersAdapter.RankHolder, RankItemDo> {

    private RankCallback callback;

    public void setCallback(RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rank_reward_users, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        RankItemDo rid = getData().get(position);
        holder.hvHead.setResource(rid.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(rid.getHeadFrameId())));
        // The newline splits the info into two lines: the city after the 来自 prefix, then the nick
        // ID after the ID： label.
        holder.tvInfo.setText("来自" + rid.getCity() + "\nID：" + rid.getNickId());
        holder.tvName.setText(rid.getNickName());
        // The medal follows the adapter position, not a rank field on the item, so the list must
        // already be in rank order. Positions 3 and above set no image and keep whatever ivRank
        // held from the layout or an earlier bind.
        if (position == 0) {
            holder.ivRank.setImageDrawable(ContextCompat.getDrawable(holder.ivRank.getContext(), R.drawable.no_1));
        } else if (position == 1) {
            holder.ivRank.setImageDrawable(ContextCompat.getDrawable(holder.ivRank.getContext(), R.drawable.no_2));
        } else if (position == 2) {
            holder.ivRank.setImageDrawable(ContextCompat.getDrawable(holder.ivRank.getContext(), R.drawable.no_3));
        }
        // A vipType above 0 shows the badge, and 0 or below hides it.
        holder.ivVip.setVisibility(rid.getVipType() > 0 ? View.VISIBLE : View.GONE);
        holder.tvLike.setText("获赞：" + CalculationUtils.getNumberRange(rid.getRankNum()));
    }


    public class RankHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRank;
        ImageView ivRank;
        HeadView hvHead;
        TextView tvName;
        TextView tvLike;
        TextView tvInfo;
        ImageView ivVip;

        public RankHolder(View itemView) {
            super(itemView);
            rlRank = itemView.findViewById(R.id.rl_rank);
            ivRank = itemView.findViewById(R.id.iv_rank);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvInfo = itemView.findViewById(R.id.tv_info);
            ivVip = itemView.findViewById(R.id.iv_vip);

            rlRank.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getLayoutPosition is -1 when the holder is not laid out, and returning early
                    // avoids indexing getData() with it. A null callback drops the tap.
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
        /**
         * Receives only the item; no position is passed to it.
         */
        void onItemClick(RankItemDo rankItem);
    }
}
