/*
 * Shows comment notifications as RecyclerView rows. Each row has the commenter's avatar and head
 * frame, one line that joins the nickname with the reply text, a formatted time, and a cover image
 * loaded through GlideHelper. onBindViewHolder builds the reply line by removing HTML tags from
 * the content and, when a colon is present, keeping only one colon-separated piece. Each holder
 * sets three click listeners once: for the row, the avatar and the cover image. Each listener
 * reads the item again at the current layout position and passes it to the optional
 * MessageCallback.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HtmlUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.RoundishImageView;

/**
 * 评论消息适配器
 */
public class MessageCommentAdapter extends BaseAdapter<MessageCommentAdapter.MessageHolder, MessageInfoDo> {

    /* 回调 */
    private MessageCallback callback;

    /**
     * Holders read this field on every click, so holders that already exist use the new value.
     * Null makes clicks do nothing.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_comment, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // 获取数据
        MessageInfoDo mid = getData().get(position);

        // 头像
        holder.hvHead.setResource(mid.getFromUserAvatar(), AppConstant.getInstance().getFrameUrlById(mid.getHeadFrameId()));

        // 内容
        String frontText = mid.getFromUserNickName() + "回复：";
        // Tags are removed before the colon check, so colons inside markup, such as in attribute
        // values, are not seen by the split below.
        String content = HtmlUtil.cleanHtmlTag(mid.getContent());
        // Only the ASCII colon counts here, not the full-width colon in the prefix above. With a
        // colon, piece index 1 is kept: "Amy: nice photo" gives " nice photo", and "a:b:c" gives
        // only "b". A limit of -1 keeps trailing empty pieces, so "x:" yields "". Without a colon,
        // the cleaned text is used whole.
        if (content.contains(":")) {
            content = content.split(":", -1)[1];
        }
        // For example, "Bob" with " nice photo" gives "Bob回复： nice photo". The space after the
        // colon is kept, because nothing is trimmed.
        frontText = frontText + content;
        holder.tvName.setText(frontText);

        // 时间
        holder.tvTime.setText(DateUtils.getTimeString(mid.getCreateTime()));

        // 图片
        GlideHelper.show(mid.getTextCoverUrl(), holder.rivHb);
    }

    /**
     * onMessageClick is for the row body, onHeadClick for the avatar and onHBClick for the cover
     * image (rivHb). Each gets the item and its layout position at click time.
     */
    public interface MessageCallback {

        void onMessageClick(MessageInfoDo mid, int position);

        void onHeadClick(MessageInfoDo mid, int position);

        void onHBClick(MessageInfoDo mid, int position);

    }

    /**
     * The holder is non-static, so each listener can reach the adapter's getData() and callback.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlComment;
        HeadView hvHead;
        TextView tvName;
        TextView tvTime;
        RoundishImageView rivHb;

        public MessageHolder(View itemView) {
            super(itemView);
            rlComment = itemView.findViewById(R.id.rl_comment);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivHb = itemView.findViewById(R.id.riv_hb);

            rlComment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A position is read per click. A negative value means the holder is detached,
                    // and the early return keeps it from being used as a list index.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    MessageInfoDo mid = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onMessageClick(mid, position);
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

            rivHb.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // This is the cover image listener. The check is the same, and it goes to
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
