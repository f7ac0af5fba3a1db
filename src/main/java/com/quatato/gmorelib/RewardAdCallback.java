/*
 * Single-method listener that receives ad lifecycle events as ReturnEnum codes.
 */
package com.quatato.gmorelib;

public interface RewardAdCallback {

    void onReturn(ReturnEnum code);

}
