/*
 * Scans a listener's public methods by reflection and groups them by event type: producers are
 * keyed by their return type and subscribers by their single parameter type. Annotated methods
 * with the wrong shape are skipped without an error.
 */
package com.evravex.atongmu.commonlibrary.otto;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Finds the public {@link Subscribe} methods (one parameter: the event type) and {@link Produce}
 * methods (no parameter, returning the event type) of a listener, inherited ones included.
 */
final class AnnotatedHandlerFinder {

  private AnnotatedHandlerFinder() {
  }

  /**
   * Builds a new map on each call. A void method, or one with any parameter, is skipped even when
   * it carries Produce.
   */
  static Map<Class<?>, EventProducer> findAllProducers(Object listener) {
    Map<Class<?>, EventProducer> producers = new HashMap<>();
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(Produce.class) && method.getParameterTypes().length == 0
          && method.getReturnType() != void.class) {
        // put replaces an existing entry, so if two producers return the same type, whichever
        // comes later in getMethods order is kept.
        producers.put(method.getReturnType(), new EventProducer(listener, method));
      }
    }
    return producers;
  }

  static Map<Class<?>, Set<EventHandler>> findAllSubscribers(Object listener) {
    Map<Class<?>, Set<EventHandler>> handlers = new HashMap<>();
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
        Class<?> type = method.getParameterTypes()[0];
        // Each parameter type gets one set. EventHandler equality means the same method on the
        // same listener is stored only once.
        if (!handlers.containsKey(type)) {
          handlers.put(type, new HashSet<EventHandler>());
        }
        handlers.get(type).add(new EventHandler(listener, method));
      }
    }
    return handlers;
  }
}
