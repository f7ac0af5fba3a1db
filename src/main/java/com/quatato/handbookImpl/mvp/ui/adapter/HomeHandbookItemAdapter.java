/*
 * Shows handbook folders as cards, plus one entry with id -99 drawn as an "add" tile instead of a
 * folder. Binding switches between the add icon and the folder's cover, text block and kouzi icon.
 * For real folders it fills in the title, article count, public or private label and cover. Each
 * holder wires three tap targets once (the card area, share and settings). Each target resolves
 * the folder at its current layout position and forwards it to the matching HandbookCallback
 * method.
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
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HomeHandbookItemAdapter extends BaseAdapter<HomeHandbookItemAdapter.HandbookHolder, HandbookFolderDo> {

    HandbookCallback callback;

    public void setCallback(HandbookCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public HandbookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_home_handbook_item, parent, false);

        return new HandbookHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HandbookHolder holder, int position) {

        HandbookFolderDo data = (HandbookFolderDo) getData().get(position);

        // An id of -99 marks the add tile, and only the add icon stays visible. The text views
        // keep whatever a recycled holder last showed, since they are hidden.
        if (data.getId() == -99) {
            holder.ivAdd.setVisibility(View.VISIBLE);

            holder.rivBg.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.GONE);
            holder.ivKouzi.setVisibility(View.GONE);
        } else {
            // Each visibility is set in both branches because holders are reused, so a row that
            // once showed the add tile must have it hidden again.
            holder.ivAdd.setVisibility(View.GONE);

            holder.rivBg.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.VISIBLE);

            holder.tvTitle.setText(data.getFolderName());
            // Renders as 共N篇, so a num of 5 gives "共5篇" (5 articles in total).
            holder.tvNum.setText("共" + data.getNum() + "篇");
            // Folder type 1 is labelled 公开 (public), and any other value is labelled 私密 (private).
            // The kouzi drawable uses the same test.
            holder.tvType.setText(data.getFolderType() == 1 ? "公开" : "私密");

            holder.ivKouzi.setVisibility(View.VISIBLE);
            holder.ivKouzi.setImageDrawable(ContextCompat.getDrawable(holder.ivKouzi.getContext(), data.getFolderType() == 1 ? R.drawable.kouzi_1 : R.drawable.kouzi_2));

            GlideHelper.show(data.getFolderCoverUrl(), holder.rivBg);
        }

    }

    public class HandbookHolder extends RecyclerView.ViewHolder {

        ProportionLayout plBg;
        RoundishImageView rivBg;
        ImageView ivAdd;
        ImageView ivKouzi;

        RelativeLayout rlContent;
        TextView tvTitle;
        TextView tvNum;
        TextView tvType;

        ImageView ivShare;
        ImageView ivSetting;

        public HandbookHolder(@NonNull View itemView) {
            super(itemView);

            plBg = itemView.findViewById(R.id.pl_bg);
            rivBg = itemView.findViewById(R.id.riv_bg);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivKouzi = itemView.findViewById(R.id.iv_kouzi);
            rlContent = itemView.findViewById(R.id.rl_content);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvType = itemView.findViewById(R.id.tv_type);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivSetting = itemView.findViewById(R.id.iv_setting);

            // The card tap does not filter by id, so the -99 add tile also reaches onFolderClick,
            // and the callback has to tell it apart.
            plBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative layout position means the holder is not laid out. Returning early
                    // avoids calling getData().get(-1).
                    int pos = HandbookHolder.this.getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }

                    HandbookFolderDo data = (HandbookFolderDo) getData().get(pos);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFolderClick(data);
                    }
                }
            });

            // Uses the same position guard and null-callback check as the card tap, but routes to
            // onSettingClick.
            ivSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = HandbookHolder.this.getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }

                    HandbookFolderDo data = (HandbookFolderDo) getData().get(pos);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onSettingClick(data);
                    }
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = HandbookHolder.this.getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }

                    HandbookFolderDo data = (HandbookFolderDo) getData().get(pos);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onShareClick(data);
                    }
                }
            });
        }
    }


    /**
     * Each method receives the folder found at the tapped row's current layout position.
     */
    public interface HandbookCallback {
        void onShareClick(HandbookFolderDo folder);
        void onFolderClick(HandbookFolderDo folder);
        void onSettingClick(HandbookFolderDo folder);
    }
}
