// Stand-in for MVPArms' IPresenter: the presenter type the base activity and fragment hold.
package com.jess.arms.mvp;

/**
 * The presenter side of a screen's MVP contract.
 */
public interface IPresenter {

    /**
     * Called by the base activity or fragment when the screen is destroyed.
     */
    void onDestroy();
}
