package com.evravex.atongmu.commonlibrary.otto;

import java.util.Map;
import java.util.Set;

/** Helper for finding methods on a given class containing annotations. */
interface HandlerFinder {
  /** Finder that delegates to {@link AnnotatedHandlerFinder}. */
  HandlerFinder ANNOTATED =
      new HandlerFinder() {
        @Override
        public Map<Class<?>, EventProducer> findAllProducers(Object listener) {
          return AnnotatedHandlerFinder.findAllProducers(listener);
        }

        @Override
        public Map<Class<?>, Set<EventHandler>> findAllSubscribers(Object listener) {
          return AnnotatedHandlerFinder.findAllSubscribers(listener);
        }
      };

  /**
   * Returns the producer method for each event type declared by the listener's class, with at most
   * one per type.
   */
  Map<Class<?>, EventProducer> findAllProducers(Object listener);

  /**
   * Returns the subscriber handlers grouped by event type. One type can have several handlers on
   * the same listener.
   */
  Map<Class<?>, Set<EventHandler>> findAllSubscribers(Object listener);
}
