/*
 * Shows a chat conversation and picks one of two row layouts for each message by comparing its
 * sender with the logged-in user from AppConstant. getItemViewType chooses the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the head and the
 * text. Rows from other people all show the one avatar and frame set through setAvatar, while the
 * user's own rows use the head view's self image.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatItemDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.HeadView;

public class ChatMessageAdapter extends BaseAdapter<ChatMessageAdapter.MessageHolder, ChatItemDo> {

    private static final int MESSAGE_TEXT_OTHER = 0X00000000;
    private static final int MESSAGE_TEXT_MY = 0X00000001;

    /**
     * Avatar and frame id of the other party, applied to every row the user did not send. They
     * stay empty and 0 until setAvatar runs.
     */
    String avatar = "";
    long frame = 0;

    /**
     * No change notification is sent, so call this before rows bind; rows already on screen keep
     * their old head until they are rebound.
     */
    public void setAvatar(String avatar, long frame) {
        this.avatar = avatar;
        this.frame = frame;
    }

    public interface MessageCallback {
        void onHeadClick(MessageInfoDo messageDo, int position);

        void onMessageClick(MessageInfoDo messageDo, int position);

        void onHBClick(MessageInfoDo messageDo, int position);
    }

    public ChatMessageAdapter() {
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MESSAGE_TEXT_OTHER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_message, parent, false);
            return new MessageHolder(view);
        } else if (viewType == MESSAGE_TEXT_MY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_my_message, parent, false);
            return new MessageHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_message, parent, false);
            return new MessageHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder repeats this same sender test, so both must stay in step with the
        // layout chosen here.
        if (AppConstant.getInstance().getUserInfo().getId() == getData().get(position).getFromUserId()) {
            return MESSAGE_TEXT_MY;
        }
        return MESSAGE_TEXT_OTHER;
    }


    public class MessageHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        HeadView hvHead;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            hvHead = itemView.findViewById(R.id.hv_head);
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run after the text is handed to OtherUtils.copyClip.
            tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OtherUtils.copyClip(tvContent.getContext(), tvContent.getText().toString(), "内容已复制");
                    return false;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        ChatItemDo messageInfoDo = getData().get(position);
        if (AppConstant.getInstance().getUserInfo().getId() == getData().get(position).getFromUserId()) {
            holder.hvHead.setSelfHead();
        } else {
            holder.hvHead.setResource(avatar, AppConstant.getInstance().getFrameUrlById(frame));
        }
        holder.tvContent.setText(messageInfoDo.getContent());
    }


}
