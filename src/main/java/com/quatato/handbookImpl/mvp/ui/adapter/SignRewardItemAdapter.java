/*
 * Binds SaveRewardDo entries into reward tiles with an icon and a label, with no click handling.
 * An id of -1 marks a gold entry: it gets the fixed fish drawable, and its getItemPreview() value
 * is shown as the amount after "小鱼干 x ". Any other id loads getItemPreview() as the image through
 * GlideHelper and shows getItemName().
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.SaveRewardDo;

public class SignRewardItemAdapter extends BaseAdapter<SignRewardItemAdapter.RewardHolder, SaveRewardDo> {

    public class RewardHolder extends RecyclerView.ViewHolder{
        ImageView ivItem;
        TextView tvReward;
        LinearLayout plItem;
        ImageView ivNext;
        public RewardHolder(View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.iv_item);
            tvReward = itemView.findViewById(R.id.tv_reward);
            plItem = itemView.findViewById(R.id.pl_item);
        }
    }

    @NonNull
    @Override
    public RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sign_reward_item,parent,false);
        RewardHolder holder = new RewardHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RewardHolder holder, int position) {
        SaveRewardDo srDo = getData().get(position);
        // For id -1 the preview field carries the amount rather than an image source, e.g. a
        // preview of "50" reads "小鱼干 x 50".
        if (srDo.getId()==-1){
            holder.ivItem.setImageDrawable(ContextCompat.getDrawable(holder.ivItem.getContext(), R.drawable.fish_big));
            holder.tvReward.setText("小鱼干 x "+srDo.getItemPreview());
        }else {
            GlideHelper.show(srDo.getItemPreview(),holder.ivItem);
            holder.tvReward.setText(srDo.getItemName());
        }

    }
}
