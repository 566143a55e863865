/*
 * Wraps one subscriber method together with its target, so Bus can call it reflectively and keep
 * it in sets. Two handlers are equal only for the same Method on the very same target object, so
 * distinct listeners with equal values stay separate.
 */
package com.evravex.atongmu.commonlibrary.otto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A {@link Subscribe} method of one registered object.
 */
class EventHandler {
  private final Object target;
  private final Method method;

  EventHandler(Object target, Method method) {
    this.target = target;
    this.method = method;
    // Makes invoke succeed even when the declaring class is not public.
    method.setAccessible(true);
  }

  /** Calls the method with the event. */
  public void handleEvent(Object event) {
    try {
      method.invoke(target, event);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      // Uses the subscriber's own exception as the cause instead of the reflective wrapper.
      throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to handler " + this, e.getCause());
    }
  }

  @Override public String toString() {
    return "[EventHandler " + method + "]";
  }

  @Override public int hashCode() {
    // The identity hash matches the == test in equals.
    return 31 * method.hashCode() + System.identityHashCode(target);
  }

  @Override public boolean equals(Object obj) {
    if (!(obj instanceof EventHandler)) {
      return false;
    }
    EventHandler other = (EventHandler) obj;
    return method.equals(other.method) && target == other.target;
  }
}
