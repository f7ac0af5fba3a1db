/*
 * Looks up bsrl_list in the inflated view as a BaseSmartRefreshLayout for
 * OtherHandbookFragment.bsrlList, throwing if it is absent, and nulls the field on unbind;
 * handbookList checks for that null before it touches the list.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class OtherHandbookFragment_ViewBinding implements Unbinder {
  private OtherHandbookFragment target;

  public OtherHandbookFragment_ViewBinding(OtherHandbookFragment target, View source) {
    this.target = target;

    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherHandbookFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsrlList = null;
  }
}
