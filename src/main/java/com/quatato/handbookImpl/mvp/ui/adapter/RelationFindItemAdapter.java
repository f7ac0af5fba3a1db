/*
 * Shows found users as rows with a framed avatar, a nickname and either an official badge or a VIP
 * badge. The avatar reports the user's id through headClick. The operation view passes the whole
 * FindResultDo through onClick. Both listeners look up the item by the holder's layout position at
 * click time, so a row that has moved reports the item it currently shows. No callback is invoked
 * if none was set.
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
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.HeadView;

public class RelationFindItemAdapter extends BaseAdapter<RelationFindItemAdapter.UserHolder, FindResultDo> {

    private ReleCallback callback;
    public void setCallback(ReleCallback callback) {
        this.callback = callback;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.adapter_relation_find_item, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        FindResultDo frd = getData().get(position);

        // The head frame id is boxed to Long for the frame URL lookup.
        holder.hvHead.setResource(frd.getAvatar(), AppConstant.getInstance().getFrameUrlById(frd.getHeadFrameId()));
        holder.tvName.setText(frd.getNickName()); // 昵称
        // Official status wins: with officialType 2 and vipType 1, only the official badge shows
        // and the VIP badge is hidden.
        if (frd.getOfficialType() > 0){
            holder.ivOfficial.setVisibility(View.VISIBLE);
            holder.ivVip.setVisibility(View.GONE);
            // The official icon is a drawable resource id chosen by OtherUtils from the official
            // type.
            holder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(holder.ivOfficial.getContext(),
                    OtherUtils.getOfficialIcon(frd.getOfficialType())));
        } else {
            // Both badges get an explicit visibility in this branch too, so a recycled row does
            // not keep a badge from an earlier item.
            holder.ivOfficial.setVisibility(View.GONE);
            holder.ivVip.setVisibility(frd.getVipType() <= 0?View.GONE:View.VISIBLE);
        }
    }

    public class UserHolder extends RecyclerView.ViewHolder {
        HeadView hvHead;
        TextView tvName;
        ImageView ivVip;
        ImageView ivOfficial;
        /**
         * Although named like an image, this is a TextView; it is the click target for the onClick
         * callback.
         */
        TextView ivOpt;

        public UserHolder(View itemView) {
            super(itemView);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivOfficial = itemView.findViewById(R.id.iv_official);
            ivOpt = itemView.findViewById(R.id.iv_opt);

            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    // A negative layout position means the holder is not bound to a current row,
                    // so the click is ignored.
                    if (position < 0) {
                        return;
                    }
                    FindResultDo frd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)){
                        // Only the id is passed here, whereas the operation click passes the whole
                        // item.
                        callback.headClick(frd.getId());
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
                    FindResultDo frd = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)){
                        callback.onClick(frd);
                    }
                }
            });
        }
    }

    public interface ReleCallback {
        void headClick(int id);

        void onClick(FindResultDo frd);
    }


}
