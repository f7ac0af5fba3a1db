/*
 * Binds the fragment's tab RecyclerView and its BaseSmartRefreshLayout to the views with the
 * matching ids in the inflated layout, and clears both again on unbind. A view that is missing or
 * of the wrong type makes findRequiredViewAsType fail.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
  private StoreDetailsFragment target;

  public StoreDetailsFragment_ViewBinding(StoreDetailsFragment target, View source) {
    this.target = target;

    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
    target.bsrlItmes = Utils.findRequiredViewAsType(source, R.id.bsrl_itmes, "field 'bsrlItmes'", BaseSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreDetailsFragment target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.bsrlItmes = null;
  }
}
