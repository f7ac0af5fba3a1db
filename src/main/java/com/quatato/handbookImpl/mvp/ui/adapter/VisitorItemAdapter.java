/*
 * Binds a list of VisitorDo records into RecyclerView rows, inflating adapter_visitor_item and
 * showing each visitor's avatar, name, visit time and badges. Rows from index 3 on are blurred and
 * masked unless AppConstant reports VIP, and those rows show the tv_see prompt in place of the
 * badges. Taps on a row and on that prompt go to an optional VisitorCallback. The callback is read
 * at tap time, so it can be set or replaced whenever the host screen likes.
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
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.VisitorDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.CircleImageView;

public class VisitorItemAdapter extends BaseAdapter<VisitorItemAdapter.VisitorHolder, VisitorDo> {

    /**
     * Null until setCallback is called. Both click handlers check it before use, so with no
     * callback a tap is simply dropped.
     */
    VisitorCallback callback;

    public void setCallback(VisitorCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public VisitorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visitor_item, parent, false);
        return new VisitorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorHolder holder, int position) {
        VisitorDo vo = getData().get(position);
        // Non-VIP users only see the first three visitors in full; the rest are blurred
        if (position >= 3 && !AppConstant.getInstance().isVip()) {
            GlideHelper.blurShow(vo.getVistorAvatar(), holder.civHead);
            // A masked row shows a fixed placeholder name and only the visit time, without the
            // city.
            holder.tvName.setText("喵～");
            String timeString = DateUtils.getTimeString(vo.getVisitTime());
            holder.tvCity.setText(timeString);
            holder.tvVipSee.setVisibility(View.VISIBLE);
            holder.ivVip.setVisibility(View.GONE);
            holder.ivOfficial.setVisibility(View.GONE);
        } else {
            holder.tvVipSee.setVisibility(View.GONE);
            GlideHelper.show(vo.getVistorAvatar(), holder.civHead);
            holder.tvName.setText(vo.getVistorNickName());
            String timeString = DateUtils.getTimeString(vo.getVisitTime());
            // If getCity() returns null, string concatenation prints the text null after the
            // label.
            holder.tvCity.setText(timeString + " · 来自" + vo.getCity());
            // An official type above zero wins over VIP: the official icon is shown and the VIP
            // badge hidden even for a VIP visitor. The icon resource comes from
            // OtherUtils.getOfficialIcon for that type.
            if (vo.getOfficialType() > 0) {
                holder.ivOfficial.setVisibility(View.VISIBLE);
                holder.ivVip.setVisibility(View.GONE);
                holder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(holder.ivOfficial.getContext(), OtherUtils.getOfficialIcon(vo.getOfficialType())));
            } else {
                holder.ivOfficial.setVisibility(View.GONE);
                holder.ivVip.setVisibility(vo.getVistorVipType() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public class VisitorHolder extends RecyclerView.ViewHolder {

        CircleImageView civHead;
        TextView tvName;
        ImageView ivVip;
        ImageView ivOfficial;
        TextView tvCity;
        RelativeLayout rlItem;
        TextView tvVipSee;

        public VisitorHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivOfficial = itemView.findViewById(R.id.iv_official);
            tvCity = itemView.findViewById(R.id.tv_city);
            rlItem = itemView.findViewById(R.id.rl_item);
            tvVipSee = itemView.findViewById(R.id.tv_see);
            rlItem.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getLayoutPosition() is negative while the holder is not laid out, for
                    // example during removal, so the tap is ignored rather than indexing getData()
                    // with -1.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    VisitorDo vo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick(vo, position);
                    }
                }
            });
            // The prompt is visible only on masked rows, so only those rows can trigger this
            // handler, and it passes no row data.
            tvVipSee.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onVipSeeClick();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host screen to react to row taps, which receive the bound VisitorDo and
     * its position, and to taps on the VIP prompt.
     */
    public interface VisitorCallback {

        void onClick(VisitorDo vo, int position);

        void onVipSeeClick();

    }
}
