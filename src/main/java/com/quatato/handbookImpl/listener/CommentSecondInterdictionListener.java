/*
 * Reports the index of the entry that the interdiction action targets.
 */
package com.quatato.handbookImpl.listener;

public interface CommentSecondInterdictionListener {
    void onSecondInterdiction(int index);
}
