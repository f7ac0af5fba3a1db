/*
 * Shows a horizontal list of fonts whose first row is always a store entry. getItemViewType
 * returns 1 for row 0 and 2 for every other row, and onCreateViewHolder inflates a different
 * layout for each. Only font rows are bound from data, and each data index matches its row, so
 * index 0 is taken by the store row and never displayed. Taps go to FontCallback: the store entry
 * calls onAddFontClick and a font calls onFontClick with its item.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HandbookFontAdapter extends BaseAdapter<RecyclerView.ViewHolder, ItemInfoDo> {

  private FontCallback callback;

  public void setCallback(FontCallback callback) {
    this.callback = callback;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 1 is produced only for position 0 by getItemViewType, and any other value gets the
    // font layout.
    if (viewType == 1) {
      View contentView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.adapter_edit_font_store, parent, false);
      return new HBFontStoreHolder(contentView);
    } else {
      View contentView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.adapter_edit_font, parent, false);
      return new HBFontHolder(contentView);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The store row has no bound data, so only font holders are filled here.
    if (holder instanceof HBFontHolder) {
      ItemInfoDo itemInfoDo = getData().get(position);
      HBFontHolder fontHolder = (HBFontHolder) holder;
      GlideHelper.show(itemInfoDo.getItemPreview(), fontHolder.rivFont);
      fontHolder.tvName.setText(itemInfoDo.getItemName());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Row 0 is reserved for the store entry, so font data begins at list index 1.
    if (position == 0) {
      return 1;
    } else {
      return 2;
    }
  }

  public class HBFontHolder extends RecyclerView.ViewHolder {

    RoundishImageView rivFont;
    TextView tvName;

    public HBFontHolder(View itemView) {
      super(itemView);
      rivFont = itemView.findViewById(R.id.riv_font);
      tvName = itemView.findViewById(R.id.tv_name);

      rivFont.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          ItemInfoDo itemInfoDo = getData().get(position);
          if (ObjectUtil.isNotNull(callback)) {
            // The adapter position is passed as fontNo, and it counts the store row, so the first
            // font arrives as 1.
            callback.onFontClick(itemInfoDo, position);
          }
        }
      });
    }
  }

  public class HBFontStoreHolder extends RecyclerView.ViewHolder {

    ProportionLayout plFont;


    public HBFontStoreHolder(View itemView) {
      super(itemView);
      plFont = itemView.findViewById(R.id.pl_font);

      // The store entry needs no item, so it calls the callback without looking up a position.
      plFont.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          if (ObjectUtil.isNotNull(callback)) {
            callback.onAddFontClick();
          }
        }
      });
    }
  }

  public interface FontCallback {

    void onFontClick(ItemInfoDo itemInfoDo, int fontNo);

    void onAddFontClick();
  }
}
