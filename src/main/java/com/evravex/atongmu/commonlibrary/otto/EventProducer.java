package com.evravex.atongmu.commonlibrary.otto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@link Produce} method of one registered object: it gives the current event of its type.
 */
class EventProducer {
  /**
   * Package-visible so Bus.unregister can compare the owner by identity.
   */
  final Object target;
  private final Method method;

  EventProducer(Object target, Method method) {
    this.target = target;
    this.method = method;
    method.setAccessible(true);
  }

  /** Returns the produced event, or null when there is none. */
  public Object produceEvent() {
    try {
      // No arguments, since producers take no parameter. A null return means no event.
      return method.invoke(target);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      // The producer's own exception becomes the cause.
      throw new RuntimeException("Producer " + this + " threw an exception.", e.getCause());
    }
  }

  @Override public String toString() {
    return "[EventProducer " + method + "]";
  }
}
