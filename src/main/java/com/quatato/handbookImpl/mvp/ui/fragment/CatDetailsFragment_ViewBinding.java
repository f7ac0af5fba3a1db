/*
 * Binds the fragment's list view. The constructor looks up R.id.bsrl_list in the source view and
 * assigns it to bsrlList, failing if the view is missing or of another type. unbind sets the field
 * back to null.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class CatDetailsFragment_ViewBinding implements Unbinder {
  private CatDetailsFragment target;

  @UiThread
  public CatDetailsFragment_ViewBinding(CatDetailsFragment target, View source) {
    this.target = target;

    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatDetailsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsrlList = null;
  }
}
