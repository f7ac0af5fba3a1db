/*
 * Binds the target fragment's bsrlList field to the BaseSmartRefreshLayout with id bsrl_list in
 * the given root view, and clears it again on unbind; findRequiredViewAsType throws if that view
 * is missing or has another type.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsrlList = null;
  }
}
