/*
 * Shows folder-model tiles with a selection marker, reusing the folder tile layout.
 * onBindViewHolder chooses among three styles by id: -99 is an add tile, 0 has a cover from a
 * local file, and any other id has a remote cover. The tile click sets selectIndex and redraws.
 * getSelectFolder reads the same index, so callers can fetch the current choice after the user
 * taps.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.FolderModelDo;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

import java.io.File;

public class HandbookFolderModelAdapter extends
    BaseAdapter<HandbookFolderModelAdapter.FolderHolder, FolderModelDo> {

  FolderModelCallback callback;

  public void setCallback(FolderModelCallback callback) {
    this.callback = callback;
  }

  /**
   * Stores the index without redrawing, so rows that are already shown update their marker only
   * when they are next bound.
   */
  public void setSelectIndex(int index) {
    this.selectIndex = index;
  }

  /**
   * Returns null when the index is past the end. For example, the default index 2 with a two-item
   * list gives null. A negative index is not checked, so callers must pass an index of 0 or more.
   */
  public FolderModelDo getSelectFolder() {
    if (selectIndex < getData().size()) {
      return getData().get(selectIndex);
    }
    return null;
  }

  /**
   * Starts at 2, so the third item is preselected. The field is public, so callers can also write
   * it directly.
   */
  public int selectIndex = 2;

  @Override
  public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View contentView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_handbook_folder, parent, false);
    return new FolderHolder(contentView);
  }

  @Override
  public void onBindViewHolder(FolderHolder holder, int position) {
    FolderModelDo folderModelDo = getData().get(position);

    if (folderModelDo.getId() == -99) {
      holder.ivAdd.setVisibility(View.VISIBLE);
      holder.rivBg.setVisibility(View.GONE);
      holder.rlContent.setVisibility(View.GONE);
    } else if (folderModelDo.getId() == 0) {
      holder.ivAdd.setVisibility(View.GONE);
      holder.rivBg.setVisibility(View.VISIBLE);
      holder.rlContent.setVisibility(View.VISIBLE);
      // The info block is hidden for every non-add tile, so only the title shows over the cover.
      holder.llInfo.setVisibility(View.GONE);
      File coverFile = new File(folderModelDo.getLocalPath());
      Glide.with(holder.rivBg.getContext()).load(coverFile).into(holder.rivBg);
      holder.tvTitle.setText(folderModelDo.getFolderName());
    } else {
      holder.ivAdd.setVisibility(View.GONE);
      holder.rivBg.setVisibility(View.VISIBLE);
      holder.rlContent.setVisibility(View.VISIBLE);
      holder.llInfo.setVisibility(View.GONE);
      GlideHelper.show(folderModelDo.getFolderCoverUrl(), holder.rivBg);
      holder.tvTitle.setText(folderModelDo.getFolderName());
    }

    // The marker depends only on the position, so any row at selectIndex shows it, including an
    // add tile if the index points there.
    holder.ivSelect.setVisibility(selectIndex == position ? View.VISIBLE : View.GONE);

  }

  public class FolderHolder extends RecyclerView.ViewHolder {

    RoundishImageView rivBg;
    ImageView ivAdd;
    ImageView ivSelect;
    RelativeLayout rlContent;
    LinearLayout llInfo;
    TextView tvTitle;
    ProportionLayout plBg;

    public FolderHolder(View itemView) {
      super(itemView);

      rivBg = itemView.findViewById(R.id.riv_bg);
      ivAdd = itemView.findViewById(R.id.iv_add);
      ivSelect = itemView.findViewById(R.id.iv_select);
      rlContent = itemView.findViewById(R.id.rl_content);
      llInfo = itemView.findViewById(R.id.ll_info);
      tvTitle = itemView.findViewById(R.id.tv_title);
      plBg = itemView.findViewById(R.id.pl_bg);

      plBg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          FolderModelDo folderModelDo = getData().get(position);
          // Every item except the add tile can be selected, including the local item with id 0.
          // The callback fires for all items.
          if (folderModelDo.getId() != -99) {
            selectIndex = position;
            notifyDataSetChanged();
          }
          if (ObjectUtil.isNotNull(callback)) {
            callback.onFolderModelClick(folderModelDo);
          }
        }
      });
    }
  }

  public interface FolderModelCallback {

    void onFolderModelClick(FolderModelDo folderModelDo);
  }
}
