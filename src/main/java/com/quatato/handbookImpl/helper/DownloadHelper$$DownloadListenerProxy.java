/*
 * Relays Aria download events to a DownloadHelper. setListener stores the helper, and after that
 * the running, failure and completion events go to its running, onTaskFail and taskComplete
 * methods.
 */
package com.quatato.handbookImpl.helper;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 由框架生成的代理类，请不要修改，否则可能会导致aria无法工作
 */
public final class DownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadHelper target;

  @Override public void onTaskRunning(final DownloadTask task) {
    target.running(task);
  }

  @Override public void onTaskFail(final DownloadTask task, Exception e) {
    // The exception is dropped, so only the task reaches the helper.
    target.onTaskFail(task);
  }

  @Override public void onTaskComplete(final DownloadTask task) {
    target.taskComplete(task);
  }

  @Override public void setListener(final Object obj) {
    target = (DownloadHelper) obj;
  }
}
