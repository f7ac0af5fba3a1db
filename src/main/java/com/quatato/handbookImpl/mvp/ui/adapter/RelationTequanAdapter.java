/*
 * Shows relation privileges as rows with an icon, a title and a level label. A positive level
 * shows "N级特权" with the label unselected. Zero or below shows "敬请期待" with the label selected,
 * which lets the layout style that placeholder differently. The holder attaches no click listener,
 * so a callback set here is never invoked by these rows.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.response.RelationTequanBean;

public class RelationTequanAdapter extends BaseAdapter<RelationTequanAdapter.CreateHolder, RelationTequanBean> {

    private CreateCallback callback;

    public void setCallback(CreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public CreateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.adapter_relation_tequan_item, parent, false);
        return new CreateHolder(view);
    }

    @Override
    public void onBindViewHolder(CreateHolder holder, int position) {
        RelationTequanBean bean = getData().get(position);

        // getIcon is used as a drawable resource id.
        holder.ivRelationIcon.setImageDrawable(ContextCompat.getDrawable(holder.ivRelationIcon.getContext(), bean.getIcon()));
        holder.tvTitle.setText(bean.getTitle()); // 标题
        // Level 3 gives "3级特权"; level 0 or a negative level falls to the placeholder text.
        if (bean.getLevel() > 0){
            holder.tvLevel.setText(bean.getLevel() +  "级特权");
            // Selected state is set in both branches because holders are reused across rows with
            // different levels.
            holder.tvLevel.setSelected(false);
        } else {
            holder.tvLevel.setText("敬请期待");
            holder.tvLevel.setSelected(true);
        }

    }

    public class CreateHolder extends RecyclerView.ViewHolder {
        LinearLayout rlRelation;
        TextView tvTitle;
        TextView tvLevel;
        ImageView ivRelationIcon;

        public CreateHolder(View itemView) {
            super(itemView);
            rlRelation = itemView.findViewById(R.id.rl_relation);
            tvTitle = itemView.findViewById(R.id.tv_title); // 标题
            tvLevel = itemView.findViewById(R.id.tv_level); // 等级
            ivRelationIcon = itemView.findViewById(R.id.iv_relation_icon);

        }
    }

    public interface CreateCallback {

        void onClick(int roomDo);
    }
}
