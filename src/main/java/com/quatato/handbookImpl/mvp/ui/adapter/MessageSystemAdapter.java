/*
 * Binds a list of MessageInfoDo records into rows that show a sender avatar, a title and a
 * formatted creation time, and passes taps on a row to an optional MessageCallback. RecyclerView
 * calls onCreateViewHolder to inflate adapter_message_system once per holder. It then calls
 * onBindViewHolder to refill that holder for each position it shows. The click listener is
 * attached once in the holder constructor and looks up the item when the tap happens, so it
 * follows whichever row the holder currently shows.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.CircleImageView;

public class MessageSystemAdapter extends BaseAdapter<MessageSystemAdapter.MessageHolder, MessageInfoDo> {


    /**
     * Null until setCallback is called. While it is null, row taps are still received but are not
     * passed on.
     */
    private MessageCallback callback;

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_system, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // Only the avatar, title and time are written here. The item is read again from getData()
        // at tap time rather than kept in the holder.
        MessageInfoDo mid = getData().get(position);
        GlideHelper.show(mid.getFromUserAvatar(), holder.civHead);
        holder.tvName.setText(mid.getTitle());
        holder.tvTime.setText(DateUtils.getTimeString(mid.getCreateTime()));
    }


    public class MessageHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlComment;
        CircleImageView civHead;
        TextView tvName;
        TextView tvTime;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            rlComment = itemView.findViewById(R.id.rl_comment);
            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);

            rlComment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The item is looked up here rather than captured at bind time, because a
                    // recycled holder shows different positions over its life. getLayoutPosition
                    // returns RecyclerView.NO_POSITION (-1) when the holder is not laid out, and
                    // the early return keeps that value from reaching getData().get.
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    MessageInfoDo mid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onMessageClick(mid, position);
                    }
                }
            });

        }
    }

    public interface MessageCallback {
        void onMessageClick(MessageInfoDo mid, int position);
    }
}
