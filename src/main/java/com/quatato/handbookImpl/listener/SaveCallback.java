/*
 * Receives the path that a save operation produced.
 */
package com.quatato.handbookImpl.listener;

public interface SaveCallback {
    void onCallback(String path);
}
