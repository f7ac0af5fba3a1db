/*
 * Reports whether the requested permission was granted.
 */
package com.quatato.handbookImpl.listener;

public interface PermissionCallback {
    void onCallback(boolean granted);
}
