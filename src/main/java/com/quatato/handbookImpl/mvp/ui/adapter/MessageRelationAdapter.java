/*
 * Shows relation notifications as RecyclerView rows. Each row has the sender's avatar and head
 * frame, a formatted time and the item's title as message text. When the item carries an extra
 * JSON string, it is parsed with Gson into RelationApplyMsg, and its applyStatus chooses the label
 * and selected state of an action button. Each holder sets three click listeners once: for the
 * row, the avatar and that button. Each listener reads the item at its current layout position and
 * calls onMsgClick, onHeadClick or onHBClick on the callback set through setCallback.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.response.RelationApplyMsg;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.HeadView;

/**
 * 关系消息适配器
 */
public class MessageRelationAdapter extends BaseAdapter<MessageRelationAdapter.MessageHolder, MessageInfoDo> {

    /* 回调 */
    private MessageCallback callback;

    /**
     * Listeners read this field on every click, so replacing or clearing it affects all existing
     * holders.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row while the parent supplies layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_relation, parent, false);
        return new MessageHolder(view);
    }

    /**
     * Each bind builds a new Gson and parses the extra again. Nothing parsed is kept between
     * binds.
     */
    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageInfoDo mid = getData().get(position);

        // 存在extra时为关系申请消息，显示操作按钮
        if (ObjectUtil.isNotEmpty(mid.getExtra())) {
            // isNotEmpty treats both null and "" as having no extra. Visibility is set in both
            // branches, so recycled holders show the button only for rows that have an extra.
            holder.tvOpt.setVisibility(View.VISIBLE);
            // 拒绝、同意
            RelationApplyMsg relationApplyMsg = new Gson().fromJson(mid.getExtra(), RelationApplyMsg.class);
            // Status 1 shows the combined reject/accept label, unselected. Any other status makes
            // the button selected, and statuses 2 and 3 then set their own result text.
            if (relationApplyMsg.getApplyStatus() == 1) {
                holder.tvOpt.setSelected(false);
                holder.tvOpt.setText("拒绝/同意");
            } else {
                holder.tvOpt.setSelected(true);
                // A status other than 1, 2 or 3 changes only the selected state. The text stays as
                // it was set before, which on a recycled holder is another row's label.
                if (relationApplyMsg.getApplyStatus() == 2) {
                    holder.tvOpt.setText("已拒绝");
                } else if (relationApplyMsg.getApplyStatus() == 3) {
                    holder.tvOpt.setText("已同意");
                }
            }
        } else {
            // GONE removes the button from layout, so it takes no space and receives no clicks.
            holder.tvOpt.setVisibility(View.GONE);
        }

        // 头像
        holder.hvHead.setResource(mid.getFromUserAvatar(), AppConstant.getInstance().getFrameUrlById(mid.getHeadFrameId()));

        // 时间
        holder.tvTime.setText(DateUtils.getTimeString(mid.getCreateTime()));

        // 内容
        holder.tvMsg.setText(mid.getTitle());

    }

    /**
     * onHBClick is fired by the action button (tvOpt). Because that button is GONE without an
     * extra, it only fires for apply rows.
     */
    public interface MessageCallback {

        void onMsgClick(MessageInfoDo mid, int position);

        void onHeadClick(MessageInfoDo mid, int position);

        void onHBClick(MessageInfoDo mid, int position);

    }

    /**
     * The holder is non-static, so its listeners can use getData() and callback. tvName is looked
     * up here, but onBindViewHolder does not write it.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMsg;
        HeadView hvHead;
        TextView tvName;
        TextView tvOpt;
        TextView tvTime;
        TextView tvMsg;

        public MessageHolder(View itemView) {
            super(itemView);
            rlMsg = itemView.findViewById(R.id.rl_msg);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOpt = itemView.findViewById(R.id.tv_opt);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMsg = itemView.findViewById(R.id.tv_msg);

            rlMsg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The layout position is read per click. A negative value means the holder is
                    // detached, and the click is dropped before any list access.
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

            tvOpt.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // This is the action button listener. The item at the current position goes to
                    // onHBClick, whatever its applyStatus, so the receiver must check the status
                    // itself.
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
