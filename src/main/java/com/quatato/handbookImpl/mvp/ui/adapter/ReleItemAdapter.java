/*
 * Shows relations in a compact row: the other user's avatar, the relation text and the relation
 * level drawn over a small background picked by relation type. A click anywhere on the row's
 * layout passes the RelationDo shown at the holder's current layout position to the callback.
 * getLevelBgByType uses the same type numbers 1 to 5 as RelationItemAdapter but returns the small
 * drawables.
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
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.CircleImageView;

public class ReleItemAdapter extends BaseAdapter<ReleItemAdapter.ReleHolder, RelationDo> {

    private ReleCallback callback;

    public void setCallback(ReleCallback callback) {
        this.callback = callback;
    }

    @Override
    public ReleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_rele_item, parent, false);
        return new ReleHolder(view);
    }

    @Override
    public void onBindViewHolder(ReleHolder holder, int position) {
        RelationDo rd = getData().get(position);
        // The avatar URL is the other user's, loaded into the circular image by GlideHelper.
        GlideHelper.show(rd.getToUserAvatar(), holder.civHead);
        // Concatenating with "" makes the level a String, so setText does not treat the int as a
        // resource id.
        holder.tvLevel.setText("" + rd.getRelationLevel());
        holder.tvRele.setText(OtherUtils.getRelationText(rd.getRelationType()));
        // Background drawable follows relation type, so the level number appears on a
        // type-specific badge.
        holder.ivLevel.setImageDrawable(ContextCompat.getDrawable(holder.ivLevel.getContext(),
                getLevelBgByType(rd.getRelationType())));
    }

    public class ReleHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvRele;
        TextView tvLevel;
        ImageView ivLevel;
        RelativeLayout rlRelation;

        public ReleHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvRele = itemView.findViewById(R.id.tv_rele);
            tvLevel = itemView.findViewById(R.id.tv_level);
            ivLevel = itemView.findViewById(R.id.iv_level);
            rlRelation = itemView.findViewById(R.id.rl_relation);
            // The whole row layout is the only click target; the avatar has no listener of its own
            // here.
            rlRelation.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // A negative layout position means the holder is detached or being removed, so
                    // the click is skipped.
                    if (position < 0) {
                        return;
                    }
                    RelationDo rd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)){
                        // The callback receives the item object rather than its position.
                        callback.onClick(rd);
                    }
                }
            });
        }
    }

    // 按关系类型取小号等级背景
    public int getLevelBgByType(int type) {
        int levelBg = R.drawable.icon_level_guimi_small;
        switch (type) {
            case 1:
                levelBg = R.drawable.icon_level_guimi_small;
                break;
            case 2:
                levelBg = R.drawable.icon_level_gemen_small;
                break;
            case 3:
                levelBg = R.drawable.icon_level_lianren_small;
                break;
            case 4:
                levelBg = R.drawable.icon_level_liangshi_small;
                break;
            case 5:
                levelBg = R.drawable.icon_level_chongtu_small;
                break;
        }
        return levelBg;
    }

    public interface ReleCallback {
        void onClick(RelationDo relationDo);
    }


}
