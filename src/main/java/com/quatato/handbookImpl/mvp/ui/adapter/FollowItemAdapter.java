/*
 * Lists users as rows with avatar, nickname, badges, an ID line and a follow button. Three click
 * targets resolve the row's item from the holder's layout position, each routing to its own
 * FollowCallback method: the avatar, the whole row and the follow button. The adapter never
 * changes isWatch itself. Whatever handles onFollowClick must update the item and rebind the row
 * for the button to change.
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
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.widget.HeadView;

public class FollowItemAdapter extends BaseAdapter<FollowItemAdapter.MessageHolder, FindResultDo> {
    private FollowCallback callback;

    public void setCallback(FollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_message_follow, viewGroup, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // Each bind resets every view, badges and follow button included, since the holder may be
        // reused from a row in a different state.
        FindResultDo frd = getData().get(position);
        holder.hvHead.setResource(frd.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(frd.getHeadFrameId())));
        holder.tvName.setText(frd.getNickName());

        // Official type above zero wins over VIP: the official icon for that type is shown and the
        // VIP badge hidden. Otherwise vipType > 0 decides the VIP badge.
        if (frd.getOfficialType() > 0) {
            holder.ivOfficial.setVisibility(View.VISIBLE);
            holder.ivVip.setVisibility(View.GONE);
            holder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(holder.ivOfficial.getContext(), OtherUtils.getOfficialIcon(frd.getOfficialType())));
        } else {
            holder.ivOfficial.setVisibility(View.GONE);
            holder.ivVip.setVisibility(frd.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }

        // Builds the second line as "ID：<nickId>" and adds " · 来自<city>" only for a non-empty
        // city, so a missing city leaves no trailing separator.
        StringBuilder sb = new StringBuilder();
        sb.append("ID：" + frd.getNickId());

        if (!StringUtils.isEmpty(frd.getCity())) {
            sb.append(" · 来自" + frd.getCity());
        }

        holder.tvTime.setText(sb.toString());

        // An isWatch of 0 renders the selected "已关注" state. Any other value shows the unselected
        // "关注" label.
        if (frd.getIsWatch() == 0) {
            holder.tvFav.setSelected(true);
            holder.tvFav.setText("已关注");
        } else {
            holder.tvFav.setSelected(false);
            holder.tvFav.setText("关注");
        }

    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMsg;
        HeadView hvHead;
        TextView tvName;
        TextView tvTime;
        TextView tvFav;
        ImageView ivVip;
        ImageView ivOfficial;

        public MessageHolder(View view) {
            super(view);

            rlMsg = view.findViewById(R.id.rl_msg);
            hvHead = view.findViewById(R.id.hv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvFav = view.findViewById(R.id.tv_fav);
            ivVip = view.findViewById(R.id.iv_vip);
            ivOfficial = view.findViewById(R.id.iv_official);

            // The avatar has its own listener, so a tap on it reports onHeadClick rather than the
            // row's onItemClick.
            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // A negative layout position means the holder is not laid out (for example
                    // mid-removal). The list is not indexed in that case.
                    if (position < 0) return;

                    FindResultDo frd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onHeadClick(frd, position);
                    }
                }
            });


            rlMsg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;

                    FindResultDo frd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(frd, position);
                    }
                }
            });

            // The follow button only reports the tap. The visible state changes only after the
            // item's isWatch is updated and the row is rebound.
            tvFav.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;

                    FindResultDo frd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFollowClick(frd, position);
                    }
                }
            });
        }
    }

    /**
     * All three methods receive the tapped item and its layout position at tap time.
     */
    public interface FollowCallback {
        void onItemClick(FindResultDo frd, int position);

        void onHeadClick(FindResultDo frd, int position);

        void onFollowClick(FindResultDo frd, int position);
    }
}
