/*
 * Lists the user's relations, each showing the other user's avatar (loaded through GlideHelper),
 * nickname, VIP badge, a level badge and two relation labels. The level badge background is chosen
 * by getLevelBgByType from the relation type. The number on it is the relation level, and the
 * labels give the relation text and its day count. Tapping the avatar reports the other user's id
 * through headClick. Tapping the operation image passes the whole RelationDo to optClick.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class RelationItemAdapter extends BaseAdapter<RelationItemAdapter.ReleHolder, RelationDo> {

    private ReleCallback callback;
    public void setCallback(ReleCallback callback) {
        this.callback = callback;
    }

    @Override
    public ReleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.adapter_relation_item, parent, false);
        return new ReleHolder(view);
    }

    @Override
    public void onBindViewHolder(ReleHolder holder, int position) {
        RelationDo rd = getData().get(position);
        GlideHelper.show(rd.getToUserAvatar(), holder.civHead);
        holder.tvName.setText(rd.getToUserNickName()); // 昵称
        // A positive VIP type shows the badge; zero or below hides it, and every bind sets one
        // state or the other.
        holder.ivVip.setVisibility(rd.getToUserVipType()>0?View.VISIBLE:View.GONE);

        // Relation type picks the large level background, with type 1's drawable for unknown
        // types.
        holder.ivLevel.setImageDrawable(ContextCompat.getDrawable(holder.ivLevel.getContext(),
                getLevelBgByType(rd.getRelationType())));
        // Prefixing "" turns the int into text; a bare int passed to setText would be taken as a
        // string resource id instead.
        holder.tvLevel.setText(""+ rd.getRelationLevel());
        holder.tvRelation.setText(OtherUtils.getRelationText(rd.getRelationType()));
        // Relation text followed by "第N天", e.g. relationDay 12 appends "第12天"; the relation text
        // is looked up a second time rather than reused from the line above.
        holder.tvRelationDay.setText(OtherUtils.getRelationText(rd.getRelationType()) + "第"+ rd.getRelationDay()+ "天");
    }

    public class ReleHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        ImageView ivVip;
        ImageView ivOfficial;
        ImageView ivLevel;
        TextView tvLevel;
        TextView tvRelation;
        TextView tvRelationDay;
        ImageView ivOpt;

        public ReleHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivOfficial = itemView.findViewById(R.id.iv_official);
            ivLevel = itemView.findViewById(R.id.iv_level);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvRelation = itemView.findViewById(R.id.tv_relation);
            tvRelationDay = itemView.findViewById(R.id.tv_relation_day);
            ivOpt = itemView.findViewById(R.id.iv_opt);

            civHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // Clicks on a holder without a valid layout position are ignored, which keeps
                    // getData().get from receiving a negative index.
                    if (position < 0) {
                        return;
                    }
                    RelationDo rd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)){
                        // The id reported is the other user's id, not the relation's.
                        callback.headClick(rd.getToUserId());
                    }
                }
            });
            ivOpt.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View view) {
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    RelationDo rd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)){
                        // The whole relation object is passed so the receiver can act without
                        // another lookup.
                        callback.optClick(rd);
                    }
                }
            });
        }
    }

    // 按关系类型取等级背景
    public int getLevelBgByType(int type){
        int levelBg = R.drawable.icon_level_guimi;
        switch (type){
            case 1:
                levelBg = R.drawable.icon_level_guimi;
                break;
            case 2:
                levelBg = R.drawable.icon_level_gemen;
                break;
            case 3:
                levelBg = R.drawable.icon_level_lianren;
                break;
            case 4:
                levelBg = R.drawable.icon_level_liangshi;
                break;
            case 5:
                levelBg = R.drawable.icon_level_chongtu;
                break;
        }
        return levelBg;
    }


    /**
     * Implemented by the screen hosting the list; each method runs only when set through
     * setCallback.
     */
    public interface ReleCallback {
        void headClick(int id);

        void optClick(RelationDo roomDo);
    }


}
