/*
 * Binds four required views of PictureFragment from the given root and clears them on unbind; each
 * lookup throws if its id is missing or the view has another type. Some field names differ from
 * their ids: titleBack is bound to toolbar_back and titleNext to tv_right_text.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'titleBack'", ImageView.class);
    target.titleChoose = Utils.findRequiredViewAsType(source, R.id.title_choose, "field 'titleChoose'", TextView.class);
    target.titleNext = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'titleNext'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureFragment target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleChoose = null;
    target.titleNext = null;
    target.rvPhotos = null;
  }
}
