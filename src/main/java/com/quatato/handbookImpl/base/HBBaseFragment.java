/*
 * Base fragment that creates a loading dialog for its current context when it is attached and
 * hides that dialog when it is detached.
 */
package com.quatato.handbookImpl.base;

import android.content.Context;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.quatato.handbookImpl.mvp.ui.dialog.LoadingDialog;

public abstract class HBBaseFragment<P extends IPresenter> extends BaseFragment<P> {

    protected LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new dialog is created on each attach, bound to the new context.
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This relies on onAttach having run first to create the dialog.
        loadingDialog.hideDialog();
    }


}
