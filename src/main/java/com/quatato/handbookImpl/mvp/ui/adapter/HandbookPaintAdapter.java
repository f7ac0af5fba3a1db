/*
 * Shows one preview image per brush item and reports a tapped item to PaintCallback. The holder
 * looks up the item by its current layout position at click time, ignores negative positions, and
 * calls the callback only when one is set.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HandbookPaintAdapter extends
    BaseAdapter<HandbookPaintAdapter.HBPaintHolder, ItemInfoDo> {

  private PaintCallback callback;

  public void setCallback(PaintCallback callback) {
    this.callback = callback;
  }

  @Override
  public HBPaintHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View contentView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_edit_paint, parent, false);
    return new HBPaintHolder(contentView);
  }

  @Override
  public void onBindViewHolder(HBPaintHolder holder, int position) {
    ItemInfoDo itemInfoDo = getData().get(position);
    // Only the preview image is bound, and the row has no text.
    GlideHelper.show(itemInfoDo.getItemPreview(), holder.rivBg);
  }

  public class HBPaintHolder extends RecyclerView.ViewHolder {

    RoundishImageView rivBg;

    public HBPaintHolder(View itemView) {
      super(itemView);
      rivBg = itemView.findViewById(R.id.riv_bg);

      rivBg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          ItemInfoDo itemInfoDo = getData().get(position);
          if (ObjectUtil.isNotNull(callback)) {
            callback.onPaintClick(itemInfoDo);
          }
        }
      });
    }
  }

  public interface PaintCallback {

    void onPaintClick(ItemInfoDo itemInfoDo);
  }
}
