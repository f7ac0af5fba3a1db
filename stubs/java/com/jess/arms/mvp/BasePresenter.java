// Stand-in for MVPArms' BasePresenter: holds the screen's model and view and releases both on destroy.
package com.jess.arms.mvp;

/**
 * Base of the app's presenters. The model and the view are given to the constructor; onDestroy
 * destroys the model and drops both references.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();

    protected M mModel;

    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * MVPArms also disposes its CompositeDisposable here.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
