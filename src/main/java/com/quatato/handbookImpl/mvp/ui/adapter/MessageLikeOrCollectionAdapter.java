/*
 * Shows like and collection notifications as RecyclerView rows. Each row has the sender's avatar
 * and head frame, nickname, an icon chosen by the item's type, a formatted time, and a cover image
 * loaded through GlideHelper. onBindViewHolder fills a recycled or new holder from the data list
 * by position. Each holder sets three click listeners once: for the row, the avatar and the cover
 * image. Each listener reads the item at its current layout position and passes it to the optional
 * MessageCallback.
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
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.RoundishImageView;

/**
 * 点赞、收藏消息适配器
 */
public class MessageLikeOrCollectionAdapter extends BaseAdapter<MessageLikeOrCollectionAdapter.MessageHolder, MessageInfoDo> {

    /* 回调 */
    private MessageCallback callback;

    /**
     * Listeners read this field at click time, so setting it after the list is shown still works.
     * Null makes clicks do nothing.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_like_or_collection, parent, false);
        return new MessageHolder(view);
    }

    /**
     * The avatar, name, time and cover are set on every bind. The icon is set only for the two
     * types tested below.
     */
    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageInfoDo mid = getData().get(position);

        // 头像
        holder.hvHead.setResource(mid.getFromUserAvatar(), AppConstant.getInstance().getFrameUrlById(mid.getHeadFrameId()));

        // 内容
        holder.tvName.setText(mid.getFromUserNickName());

        // 类型  1：收藏，3：点赞
        if (mid.getType() == 1) {
            // The drawable is resolved through the view's own context with ContextCompat, so the
            // context's resources and theme apply on all API levels.
            holder.ivOpt.setImageDrawable(ContextCompat.getDrawable(holder.ivOpt.getContext(), R.drawable.collection_click));
        } else if (mid.getType() == 3) {
            // Any type other than 1 or 3 leaves ivOpt unchanged. On a recycled holder that means
            // the icon of the row shown before, or the layout's default on a new holder.
            holder.ivOpt.setImageDrawable(ContextCompat.getDrawable(holder.ivOpt.getContext(), R.drawable.like_click));
        }

        // 时间
        holder.tvTime.setText(DateUtils.getTimeString(mid.getCreateTime()));

        // 图片
        GlideHelper.show(mid.getTextCoverUrl(), holder.rivHb);
    }

    /**
     * onMsgClick is for the row body (rlMsg), onHeadClick for the avatar and onHBClick for the
     * cover image (rivHb).
     */
    public interface MessageCallback {

        void onMsgClick(MessageInfoDo mid, int position);

        void onHeadClick(MessageInfoDo mid, int position);

        void onHBClick(MessageInfoDo mid, int position);

    }

    /**
     * The holder is non-static, so its listeners can use the adapter's getData() and callback
     * field.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMsg;
        HeadView hvHead;
        TextView tvName;
        ImageView ivOpt;
        TextView tvTime;
        RoundishImageView rivHb;

        public MessageHolder(View itemView) {
            super(itemView);
            rlMsg = itemView.findViewById(R.id.rl_msg);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivOpt = itemView.findViewById(R.id.iv_opt);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivHb = itemView.findViewById(R.id.riv_hb);

            rlMsg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The layout position is read per click and is negative once the holder is
                    // detached. In that case nothing is looked up or sent.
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
                    // This is the avatar listener, with the same position check before
                    // onHeadClick.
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

            rivHb.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // This is the cover image listener, with the same position check before
                    // onHBClick.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    MessageInfoDo mid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onHBClick(mid, position);
                    }
                }
            });
        }
    }
}
