/*
 * Runs each task on its own new thread; drain blocks until every task queued since the previous
 * drain has finished.
 */
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class BackgroundQueue implements Executor {
  private final Semaphore finished = new Semaphore(0);
  private int pending;

  @Override
  public synchronized void execute(Runnable task) {
    pending++;
    new Thread(() -> {
      try {
        task.run();
      } finally {
        // Released in finally, so a throwing task cannot leave drain waiting.
        finished.release();
      }
    }).start();
  }

  public void drain() {
    int count;
    synchronized (this) {
      count = pending;
      pending = 0;
    }
    finished.acquireUninterruptibly(count);
  }
}
