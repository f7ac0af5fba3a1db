/*
 * Centered popup that only inflates popup_rank_guize; it holds no data and sets no listeners, so
 * everything shown comes from the layout.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;

public class RankGuizePopup extends CenterPopupView {
  public RankGuizePopup(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_rank_guize;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
  }
}
