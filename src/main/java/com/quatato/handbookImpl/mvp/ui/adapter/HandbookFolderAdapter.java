/*
 * Shows a grid of folder tiles with a single selection marker. One special entry with id -99 is
 * drawn as an add tile. onBindViewHolder chooses the tile style from the item id and draws the
 * marker from selectIndex. The tile click updates selectIndex, redraws every row and then notifies
 * the FolderCallback, so the selection state is shared by the setter, bind and click.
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
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HandbookFolderAdapter extends
    BaseAdapter<HandbookFolderAdapter.FolderHolder, HandbookFolderDo> {

  FolderCallback callback;

  public void setCallback(FolderCallback callback) {
    this.callback = callback;
  }

  /**
   * Moves the marker and redraws every row at once through notifyDataSetChanged.
   */
  public void setSelectIndex(int index) {
    this.selectIndex = index;
    notifyDataSetChanged();
  }

  /**
   * Index of the selected row, starting at 0. The marker shows only if that row's id is positive.
   */
  private int selectIndex = 0;

  @Override
  public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View contentView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_handbook_folder, parent, false);
    return new FolderHolder(contentView);
  }

  @Override
  public void onBindViewHolder(FolderHolder holder, int position) {
    HandbookFolderDo folderDo = getData().get(position);

    // Id -99 marks the add tile: only the add icon is shown, and the cover and text block are
    // hidden.
    if (folderDo.getId() == -99) {
      holder.ivAdd.setVisibility(View.VISIBLE);
      holder.rivBg.setVisibility(View.GONE);
      holder.rlContent.setVisibility(View.GONE);
    } else {
      holder.ivAdd.setVisibility(View.GONE);
      holder.rivBg.setVisibility(View.VISIBLE);
      holder.rlContent.setVisibility(View.VISIBLE);
      holder.tvTitle.setText(folderDo.getFolderName());
      // The title, article count and visibility label are set only for real folders.
      holder.tvNum.setText("共" + folderDo.getNum() + "篇");
      // Folder type 1 selects the public label and the kouzi_1 drawable, and any other type
      // selects the private label and kouzi_2.
      holder.tvType.setText(folderDo.getFolderType() == 1 ? "公开" : "私密");
      holder.ivKouzi.setVisibility(View.VISIBLE);
      holder.ivKouzi.setImageDrawable(ContextCompat.getDrawable(holder.ivKouzi.getContext(),
          folderDo.getFolderType() == 1 ? R.drawable.kouzi_1 : R.drawable.kouzi_2));
      GlideHelper.show(folderDo.getFolderCoverUrl(), holder.rivBg);
    }

    // Both conditions must hold. With selectIndex 0 and the add tile at row 0, no marker is drawn
    // anywhere.
    holder.ivSelect
        .setVisibility(selectIndex == position && folderDo.getId() > 0 ? View.VISIBLE : View.GONE);

  }

  public class FolderHolder extends RecyclerView.ViewHolder {

    ProportionLayout plBg;
    RoundishImageView rivBg;
    ImageView ivAdd;
    ImageView ivSelect;
    ImageView ivKouzi;
    RelativeLayout rlContent;
    TextView tvTitle;
    TextView tvNum;
    TextView tvType;

    public FolderHolder(View itemView) {
      super(itemView);

      plBg = itemView.findViewById(R.id.pl_bg);
      rivBg = itemView.findViewById(R.id.riv_bg);
      ivAdd = itemView.findViewById(R.id.iv_add);
      ivSelect = itemView.findViewById(R.id.iv_select);
      ivKouzi = itemView.findViewById(R.id.iv_kouzi);
      rlContent = itemView.findViewById(R.id.rl_content);
      tvTitle = itemView.findViewById(R.id.tv_title);
      tvNum = itemView.findViewById(R.id.tv_num);
      tvType = itemView.findViewById(R.id.tv_type);

      plBg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A negative position means the holder is not laid out, so the click is dropped.
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          HandbookFolderDo folderDo = getData().get(position);
          // Only folders with a positive id become selected. The add tile and non-positive ids
          // leave the selection unchanged but still reach the callback below.
          if (folderDo.getId() > 0) {
            selectIndex = position;
            // Redraws all rows so the old marker disappears and the new one appears. For example,
            // tapping row 2 with id 15 sets selectIndex to 2.
            notifyDataSetChanged();
          }
          if (ObjectUtil.isNotNull(callback)) {
            callback.onFolderClick(folderDo);
          }
        }
      });
    }
  }

  public interface FolderCallback {

    void onFolderClick(HandbookFolderDo folderDo);
  }
}
