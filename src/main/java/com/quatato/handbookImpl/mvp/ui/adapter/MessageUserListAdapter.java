/*
 * Binds UserHandbookDo records into message rows whose look is fixed by the showType given to the
 * constructor. Each row shows an action icon, a Chinese prefix before the item title, the record
 * time and a cover image. The same showType applies to every row, so one adapter instance serves
 * one kind of message list. Taps on the cover image go through the optional MessageCallback, with
 * the item looked up by the holder's current layout position when the tap happens.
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
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.CircleImageView;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class MessageUserListAdapter extends BaseAdapter<MessageUserListAdapter.MessageHolder, UserHandbookDo> {

    private MessageCallback callback;
    /**
     * Read on every bind but set only in the constructor, so switching the list kind needs a new
     * adapter.
     */
    private int showType;// 1 点赞 2 收藏 其他 评论

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * The value is not checked. Any value other than 1 or 2 falls through to the comment layout
     * when binding.
     */
    public MessageUserListAdapter(int showType) {
        this.showType = showType;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_user_list_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        UserHandbookDo uhd = getData().get(position);
        // Each branch sets ivOpt visibility explicitly because holders are recycled across rows.
        // For example, a showType of 3 or 0 takes the last branch, hides the icon and uses the 评论了
        // prefix, even if the holder last showed a like icon.
        if (showType == 1) {
            holder.ivOpt.setVisibility(View.VISIBLE);
            holder.ivOpt.setImageDrawable(ContextCompat.getDrawable(holder.ivOpt.getContext(), R.drawable.zan_small));
            holder.tvTitle.setText("点赞了" + uhd.getTitle());
        } else if (showType == 2) {
            holder.ivOpt.setVisibility(View.VISIBLE);
            holder.ivOpt.setImageDrawable(ContextCompat.getDrawable(holder.ivOpt.getContext(), R.drawable.collection_click));
            holder.tvTitle.setText("收藏了" + uhd.getTitle());
        } else {
            holder.ivOpt.setVisibility(View.GONE);
            holder.tvTitle.setText("评论了" + uhd.getTitle());
        }
        // The time and cover are set after the branch, so they are filled for every showType
        // alike.
        holder.tvTime.setText(DateUtils.getTimeString(uhd.getRecordTime()));
        GlideHelper.show(uhd.getTextCoverUrl(), holder.rivHb);
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMsg;
        CircleImageView civHead;
        TextView tvName;
        ImageView ivOpt;
        TextView tvTitle;
        TextView tvTime;
        RoundishImageView rivHb;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            rlMsg = itemView.findViewById(R.id.rl_msg);
            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivOpt = itemView.findViewById(R.id.iv_opt);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivHb = itemView.findViewById(R.id.riv_hb);

            // Only the cover image gets a listener. Taps elsewhere in the row are not handled by
            // this adapter.
            rivHb.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getLayoutPosition is -1 (RecyclerView.NO_POSITION) when the holder is not
                    // laid out, and returning early avoids indexing getData() with it. A null
                    // callback drops the tap without any effect.
                    int position = getLayoutPosition();
                    if (position < 0) return;
                    UserHandbookDo uhd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onHBClick(uhd, position);
                    }
                }
            });

        }
    }

    public interface MessageCallback {
        /**
         * Called with the tapped item and its layout position when the cover image is tapped.
         */
        void onHBClick(UserHandbookDo uhd, int position);

        void onMsgClick(UserHandbookDo bean, int position);
    }
}
