package com.evravex.atongmu.commonlibrary.otto;

import android.os.Looper;

/**
 * Checks that a {@link Bus} is used from the thread it allows.
 */
public interface ThreadEnforcer {

  /** Throws IllegalStateException when the bus is used from a thread it does not allow. */
  void enforce(Bus bus);

  /** Allows every thread. */
  ThreadEnforcer ANY = new ThreadEnforcer() {
    @Override public void enforce(Bus bus) {
    }
  };

  /** Allows only the main thread. */
  ThreadEnforcer MAIN = new ThreadEnforcer() {
    @Override public void enforce(Bus bus) {
      // myLooper is null on a thread without a Looper; that also differs from the main looper, so
      // such threads throw too.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
      }
    }
  };
}
