/*
 * Attaches MessageUserListFragment's bsrlList to the bsrl_list view in the inflated layout and
 * nulls it on unbind; that null is what the fragment's ObjectUtil.isNull checks catch when a
 * presenter reply arrives late.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class MessageUserListFragment_ViewBinding implements Unbinder {
  private MessageUserListFragment target;

  public MessageUserListFragment_ViewBinding(MessageUserListFragment target, View source) {
    this.target = target;

    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageUserListFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsrlList = null;
  }
}
