/*
 * Shows follow notifications as RecyclerView rows. Each row has the follower's avatar and head
 * frame, a fixed sentence after the nickname, a formatted time, and a follow button whose label
 * and selected state come from the item's isWatch value. onBindViewHolder rewrites all of these on
 * every bind. Each holder sets three click listeners once: for the row, the avatar and the follow
 * button. Each listener reads the item again at its current layout position and calls onMsgClick,
 * onHeadClick or onFavClick on the callback set through setCallback.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;

/**
 * 关注消息适配器
 */
public class MessageFollowAdapter extends BaseAdapter<MessageFollowAdapter.MessageHolder, MessageInfoDo> {

    /* 回调 */
    private MessageCallback callback;

    /**
     * The callback may be replaced or cleared at any time, because listeners read the field on
     * each click.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row and the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_follow, parent, false);
        return new MessageHolder(view);
    }

    /**
     * The nickname is joined with "+", so a null nickname would show as the word null before the
     * fixed sentence.
     */
    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // The position comes from RecyclerView and indexes the same list that the click listeners
        // read later.
        MessageInfoDo mid = getData().get(position);

        // 头像
        holder.hvHead.setResource(mid.getFromUserAvatar(), AppConstant.getInstance().getFrameUrlById(mid.getHeadFrameId()));

        // 内容
        holder.tvName.setText(mid.getFromUserNickName() + " 关注了小主");

        // 时间
        holder.tvTime.setText(DateUtils.getTimeString(mid.getCreateTime()));

        // 关注状态 0：互相关注，其他：关注
        if (mid.getIsWatch() == 0) {
            // Both branches set the selected state and the text, so a recycled holder never keeps
            // the button state of another row.
            holder.tvFav.setSelected(true);
            holder.tvFav.setText("互相关注");
        } else {
            // Any isWatch value other than 0, such as 1, ends here and shows the plain follow
            // label, unselected.
            holder.tvFav.setSelected(false);
            holder.tvFav.setText("关注");
        }

    }

    /**
     * onFavClick is fired by the follow button (tvFav). Any change to follow state is left to the
     * receiver, because this adapter only changes the button on the next bind.
     */
    public interface MessageCallback {

        void onMsgClick(MessageInfoDo mid, int position);

        void onHeadClick(MessageInfoDo mid, int position);

        void onFavClick(MessageInfoDo mid, int position);

    }

    /**
     * The holder is a non-static inner class, so its listeners can read the adapter's data list
     * and callback.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMsg;
        HeadView hvHead;
        TextView tvName;
        TextView tvTime;
        TextView tvFav;

        public MessageHolder(View itemView) {
            super(itemView);
            rlMsg = itemView.findViewById(R.id.rl_msg);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvFav = itemView.findViewById(R.id.tv_fav);

            rlMsg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A negative layout position (NO_POSITION) means the holder is detached. The
                    // early return avoids calling get with -1.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    MessageInfoDo mid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onMsgClick(mid, position);
                    }
                }
            });

            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    MessageInfoDo mid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onHeadClick(mid, position);
                    }
                }
            });

            tvFav.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // This is the follow button listener, with the same position check. The item
                    // passed on is the one at the row's current position.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    MessageInfoDo mid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFavClick(mid, position);
                    }
                }
            });
        }
    }
}
