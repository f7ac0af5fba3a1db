/*
 * Shows chat messages as RecyclerView rows, each with the sender's avatar and head frame,
 * nickname, message text and a formatted time. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from the adapter's data list by position. Each holder sets its click
 * listeners once, when it is built. A click on the row body or the avatar looks the message up
 * again by the holder's current layout position and passes it to the MessageCallback. Clicks do
 * nothing until a callback is set through setCallback.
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
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatMessageDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;

/**
 * 聊天消息适配器
 */
public class MessageChatAdapter extends BaseAdapter<MessageChatAdapter.MessageHolder, ChatMessageDo> {

    /* 回调 */
    private MessageCallback callback;

    /**
     * Holders read this field on each click and do not copy it, so a new value also reaches
     * holders built earlier. Passing null turns clicks off.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself. The
        // parent is still passed so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_chat, parent, false);
        return new MessageHolder(view);
    }

    /**
     * Every view is written on each bind, so a recycled holder keeps nothing from the message it
     * showed before. The head frame id becomes a URL through the shared AppConstant instance, and
     * HeadView gets that URL along with the avatar.
     */
    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // 获取数据
        ChatMessageDo cmd = getData().get(position);

        // 头像
        holder.hvHead.setResource(cmd.getFromUserAvatar(), AppConstant.getInstance().getFrameUrlById(cmd.getHeadFrameId()));

        // 昵称
        holder.tvName.setText(cmd.getFromUserNickName());

        // 内容
        holder.tvContent.setText(cmd.getContent());

        // 时间
        holder.tvTime.setText(DateUtils.getTimeString(cmd.getCreateTime()));

    }

    /**
     * Each method gets the message at the clicked row and that row's layout position at the moment
     * of the click.
     */
    public interface MessageCallback {

        void onMessageClick(ChatMessageDo cmd, int position);

        void onHeadClick(ChatMessageDo cmd, int position);
    }

    /**
     * The holder is a non-static inner class, so its listeners can read the adapter's data list
     * and callback field directly.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlComment;
        HeadView hvHead;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        public MessageHolder(View itemView) {
            super(itemView);
            rlComment = itemView.findViewById(R.id.rl_comment);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);

            rlComment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The position is read when the click happens, not saved at bind time, so it
                    // follows later moves and removals. It is negative (RecyclerView.NO_POSITION)
                    // when the holder is no longer laid out, and returning early keeps
                    // getData().get from being called with -1.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    ChatMessageDo cmd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onMessageClick(cmd, position);
                    }
                }
            });

            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Same check as the row listener. This one fires onHeadClick for avatar taps.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    ChatMessageDo cmd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onHeadClick(cmd, position);
                    }
                }
            });
        }
    }
}
