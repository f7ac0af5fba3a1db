/*
 * Returns true when the implementer wants touch events blocked.
 */
package com.quatato.handbookImpl.listener;

public interface ScrollInterceptListener {
    boolean isBlockTouch();
}
