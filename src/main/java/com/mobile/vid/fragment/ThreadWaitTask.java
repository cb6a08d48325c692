package com.mobile.vid.fragment;

import java.util.List;

/**
 * Blocks its thread while it polls the SOS threads, then sets LightFragment.sosStopped, so the
 * next tap plays SOS again.
 */
class ThreadWaitTask implements Runnable {
  final LightFragment fragment;

  ThreadWaitTask(LightFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    List<Thread> sos = fragment.morseCoder.getPlayer().getThreads();
    // busy-wait until the last thread of the list has stopped; with no threads there is no wait
    boolean isAlive = !sos.isEmpty();
    while (isAlive) {
      for (int i=0; i<sos.size(); i++) {
        isAlive = sos.get(i).isAlive();
      }
    }

    // This is only reached once the polling loop has exited.
    LightFragment.sosStopped = true;
  }
}
