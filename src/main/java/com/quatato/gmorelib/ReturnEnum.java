/*
 * Event codes that the ad helpers pass to a RewardAdCallback.
 */
package com.quatato.gmorelib;

public enum ReturnEnum {
    ON_START,
    ON_SHOW,
    ON_CLOSE,
    ON_COMPLETE,
    ON_ERROR,
    ON_SKIPPED
}
