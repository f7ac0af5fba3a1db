/*
 * Binds and unbinds TemplateActivity's two view fields. The constructors look up bsrl_list and
 * rv_table by id, either in the window's decor view or in a given root, and unbind sets both
 * fields back to null.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    this.target = target;

    // Fails with an exception when a view with this id is missing or has a different type, so the
    // activity never sees a null view here.
    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateActivity target = this.target;
    // target is cleared on the first unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bsrlList = null;
    target.rvTable = null;
  }
}
