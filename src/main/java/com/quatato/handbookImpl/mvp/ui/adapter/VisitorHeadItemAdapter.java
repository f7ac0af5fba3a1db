/*
 * Shows a row of visitor avatars loaded from each VisitorDo's avatar string. Binding loads the
 * image and clears the right margin on the last item so the row ends without a trailing gap.
 * Tapping any avatar calls one shared callback with no position or visitor data, so the whole row
 * works as a single entry point.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.VisitorDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.CircleImageView;

public class VisitorHeadItemAdapter extends BaseAdapter<VisitorHeadItemAdapter.ReleHolder, VisitorDo> {

    public interface HeadCallback {
        /**
         * Carries no arguments, so the receiver cannot tell which avatar was tapped.
         */
        void onClick();
    }

    HeadCallback callback;

    public void setCallback(HeadCallback callback) {
        this.callback = callback;
    }

    @Override
    public ReleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visitor_head_item, parent, false);
        ReleHolder holder = new ReleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReleHolder holder, int position) {
        GlideHelper.show(getData().get(position).getVistorAvatar(), holder.civHead);
        // Only the item at index getItemCount() - 1 is changed; e.g. with 5 visitors, index 4 gets
        // right margin 0.
        if((position) == getItemCount() - 1){
            // The cast requires RecyclerView.LayoutParams on this view, so the view set as
            // llVisitor must be the item's root view in the list.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llVisitor.getLayoutParams();
            layoutParams.rightMargin = 0;
            holder.llVisitor.setLayoutParams(layoutParams);
        }
    }

    public class ReleHolder extends RecyclerView.ViewHolder {

        LinearLayout llVisitor;
        CircleImageView civHead;

        public ReleHolder(View itemView) {
            super(itemView);
            llVisitor = itemView.findViewById(R.id.ll_visitor);
            civHead = itemView.findViewById(R.id.civ_head);

            // The click is tied to the avatar view, not the whole item, and it does not check the
            // layout position.
            civHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick();
                    }
                }
            });
        }
    }
}
