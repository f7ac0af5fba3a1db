// Stand-in for MVPArms' IModel: the model side of a screen's MVP contract.
package com.jess.arms.mvp;

/**
 * The model side of a screen's MVP contract.
 */
public interface IModel {

    /**
     * Called by the presenter's onDestroy; releases what the model holds.
     */
    void onDestroy();
}
