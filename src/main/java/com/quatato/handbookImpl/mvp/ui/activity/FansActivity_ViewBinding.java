/*
 * Links FansActivity to its layout. The constructor finds the view with id bsrl_list under the
 * given root, by default the window's decor view, and assigns it to bsrlList; unbind clears it.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsrlList = null;
  }
}
