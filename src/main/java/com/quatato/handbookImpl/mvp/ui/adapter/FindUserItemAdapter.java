/*
 * Shows search results as user rows with avatar and head frame, nickname, an ID-and-city line, and
 * either an official badge or a VIP badge. Rows are bound from the adapter's data list. A tap on a
 * row looks up the item by the holder's current layout position and passes it to the FindCallback,
 * if one is set.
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
import com.quatato.handbookImpl.widget.HeadView;

public class FindUserItemAdapter extends BaseAdapter<FindUserItemAdapter.MessageHolder, FindResultDo> {
    private FindCallback callback;
    private String strKey;

    public void setCallback(FindCallback callback) {
        this.callback = callback;
    }

    public void setStrKey(String strKey) {
        this.strKey = strKey;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_find_user_item, viewGroup, false);
        return new MessageHolder(view);
    }

    /**
     * Every view is set on every bind, including both badge visibilities, because holders are
     * recycled and would otherwise keep the previous user's state. The head frame URL is looked up
     * in AppConstant from the item's frame id.
     */
    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        FindResultDo frd = getData().get(position);
        holder.hvHead.setResource(frd.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(frd.getHeadFrameId())));
        String nickName = frd.getNickName();
        holder.tvName.setText(nickName);
        // The city is appended with no emptiness check, so the line always has the form
        // "ID：<nickId> · 来自<city>".
        holder.tvNickId.setText("ID：" + frd.getNickId() + " · 来自" + frd.getCity());

        // An official type above zero takes precedence. It shows the matching official icon and
        // hides the VIP badge even when vipType is also positive. Only without it does vipType > 0
        // show the VIP badge.
        if (frd.getOfficialType() > 0) {
            holder.ivOfficial.setVisibility(View.VISIBLE);
            holder.ivVip.setVisibility(View.GONE);
            holder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(holder.ivOfficial.getContext(), OtherUtils.getOfficialIcon(frd.getOfficialType())));
        } else {
            holder.ivOfficial.setVisibility(View.GONE);
            holder.ivVip.setVisibility(frd.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        HeadView hvHead;
        TextView tvName;
        TextView tvNickId;
        ImageView ivVip;
        ImageView ivOfficial;

        public MessageHolder(View view) {
            super(view);

            rlItem = view.findViewById(R.id.rl_item);
            hvHead = view.findViewById(R.id.hv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvNickId = view.findViewById(R.id.tv_nick_id);
            ivVip = view.findViewById(R.id.iv_vip);
            ivOfficial = view.findViewById(R.id.iv_official);

            rlItem.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // getLayoutPosition is negative (NO_POSITION) when the holder is not currently
                    // laid out, for example while it is being removed. Indexing the list with it
                    // would throw.
                    if (position < 0) return;

                    FindResultDo frd = getData().get(position);
                    // Taps are ignored while no callback has been registered.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(frd, position);
                    }
                }
            });

        }
    }


    /**
     * Implemented by the hosting screen. The position is the row's layout position at the moment
     * of the tap.
     */
    public interface FindCallback {
        void onItemClick(FindResultDo frd, int position);
    }
}
