/*
 * Shows a list of users with a head, a name, a badge, an ID and city line, and a follow button,
 * each wired to a callback. Each holder's constructor attaches three listeners, on the head, the
 * whole row and the follow button. Each listener looks up the user at the holder's current
 * position and passes it, with that position, to the matching FansCallback method. Binding picks
 * the badge, builds the subtitle, and sets the follow button's selected state and text from
 * getIsWatch.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class FansItemAdapter extends BaseAdapter<FansItemAdapter.MessageHolder, FindResultDo> {

    public interface FansCallback {
        void onHeadClick(FindResultDo messageDo, int position);
        void onItemClick(FindResultDo messageDo, int position);
        void onFansClick(FindResultDo messageDo, int position);
    }

    /**
     * Optional; while none is set, all three kinds of tap are ignored.
     */
    private FansCallback callback;

    public void setCallback(FansCallback callback) {
        this.callback = callback;
    }

    public FansItemAdapter() {}

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_follow, parent, false);
        return new MessageHolder(view);
    }

    public class MessageHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMsg;
        HeadView hvHead;
        TextView tvName;
        TextView tvTime;
        TextView tvFav;

        ImageView ivVip;
        ImageView ivOfficial;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            rlMsg = itemView.findViewById(R.id.rl_msg);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvFav = itemView.findViewById(R.id.tv_fav);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivOfficial = itemView.findViewById(R.id.iv_official);
            // Listeners are attached once per holder, not once per bind, so each one reads
            // getLayoutPosition() at tap time to find the current item. A value of -1 means the
            // holder is not laid out, and the tap is dropped.
            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    FindResultDo messageDo = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onHeadClick(messageDo, layoutPosition);
                    }
                }
            });
            rlMsg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    FindResultDo messageDo = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(messageDo, layoutPosition);
                    }
                }
            });
            // The follow button has its own listener. Nothing here changes getIsWatch or rebinds
            // the row, so the button only updates when the data is replaced or the row is
            // notified.
            tvFav.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    FindResultDo messageDo = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFansClick(messageDo, layoutPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        FindResultDo messageDo = getData().get(position);
        holder.hvHead.setResource(messageDo.getAvatar(), AppConstant.getInstance().getFrameUrlById(messageDo.getHeadFrameId()));
        holder.tvName.setText(messageDo.getNickName());
        // An official type above 0 takes precedence: the icon from OtherUtils.getOfficialIcon is
        // shown and the VIP icon is hidden, even for VIP users. Otherwise the official icon is
        // hidden, and the VIP icon shows when vipType is above 0.
        if (messageDo.getOfficialType() > 0) {
            holder.ivOfficial.setVisibility(View.VISIBLE);
            holder.ivVip.setVisibility(View.GONE);
            holder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(holder.ivOfficial.getContext(), OtherUtils.getOfficialIcon(messageDo.getOfficialType())));
        } else {
            holder.ivOfficial.setVisibility(View.GONE);
            holder.ivVip.setVisibility(messageDo.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
        // For nick id 1001 with no city, the line reads "ID：1001". When a city is present, the
        // separator, "来自" and the city are appended.
        String s = "ID：" + messageDo.getNickId();
        if (!StringUtils.isEmpty(messageDo.getCity())) {
            s += " · 来自" + messageDo.getCity();
        }
        holder.tvTime.setText(s);
        // An isWatch of 0 selects the button and shows "互相关注". Any other value, not only 1,
        // unselects it and shows "关注". Both branches set both properties so recycled rows stay
        // correct.
        if (messageDo.getIsWatch() == 0) {
            holder.tvFav.setSelected(true);
            holder.tvFav.setText("互相关注");
        } else {
            holder.tvFav.setSelected(false);
            holder.tvFav.setText("关注");
        }
    }



}
