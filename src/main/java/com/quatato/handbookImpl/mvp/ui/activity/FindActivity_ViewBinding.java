/*
 * Links FindActivity to its layout. The constructor finds the search box, the result list and the
 * menu label by id under the given root, by default the window's decor view, and assigns them to
 * the activity's fields. unbind sets all three back to null.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class FindActivity_ViewBinding implements Unbinder {
  private FindActivity target;

  @UiThread
  public FindActivity_ViewBinding(FindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivity_ViewBinding(FindActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.etFind = Utils.findRequiredViewAsType(source, R.id.et_find, "field 'etFind'", EditText.class);
    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
    target.tvFindMenu = Utils.findRequiredViewAsType(source, R.id.tv_find_menu, "field 'tvFindMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindActivity target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFind = null;
    target.bsrlList = null;
    target.tvFindMenu = null;
  }
}
