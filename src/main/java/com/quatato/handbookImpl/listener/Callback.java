/*
 * A no-argument, no-result hook the caller invokes to notify.
 */
package com.quatato.handbookImpl.listener;

public interface Callback {
    void onCallback();
}
