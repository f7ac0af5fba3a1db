/*
 * Reports the index of the second-level comment entry to delete.
 */
package com.quatato.handbookImpl.listener;

public interface CommentSecondDeleteListener {
    void onSecondDelete(int index);
}
