/*
 * Keeps two registries that every call shares: a set of subscribers for each event type and at
 * most one producer for each type. register first installs the object's producers and feeds each
 * existing subscriber of that type. It then adds the object's subscribers and feeds each new one
 * from any producer already present. post walks the event's class hierarchy and calls each
 * matching handler on the caller's thread. Every public method except toString checks the enforcer
 * first; post checks for null before that.
 */
package com.evravex.atongmu.commonlibrary.otto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Delivers posted events to the {@link Subscribe} methods of registered objects, by the event's
 * type and its supertypes. A registered {@link Produce} method hands its current event to every
 * subscriber of its type as that subscriber registers.
 */
public class Bus {

  /**
   * The values are CopyOnWriteArraySets, so post can iterate a set while a handler registers or
   * unregisters.
   */
  private final ConcurrentHashMap<Class<?>, Set<EventHandler>> handlersByType = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<Class<?>, EventProducer> producersByType = new ConcurrentHashMap<>();
  private final ThreadEnforcer enforcer;
  private final HandlerFinder handlerFinder = HandlerFinder.ANNOTATED;

  public Bus(ThreadEnforcer enforcer) {
    this.enforcer = enforcer;
  }

  public void register(Object object) {
    enforcer.enforce(this);
    Map<Class<?>, EventProducer> producers = handlerFinder.findAllProducers(object);
    for (Map.Entry<Class<?>, EventProducer> entry : producers.entrySet()) {
      // putIfAbsent returns the existing producer, so a second producer for the same type throws.
      EventProducer previous = producersByType.putIfAbsent(entry.getKey(), entry.getValue());
      if (previous != null) {
        throw new IllegalArgumentException("Producer for type " + entry.getKey() + " is already registered.");
      }
      Set<EventHandler> handlers = handlersByType.get(entry.getKey());
      if (handlers != null) {
        for (EventHandler handler : handlers) {
          dispatchProduced(handler, entry.getValue());
        }
      }
    }
    Map<Class<?>, Set<EventHandler>> found = handlerFinder.findAllSubscribers(object);
    for (Map.Entry<Class<?>, Set<EventHandler>> entry : found.entrySet()) {
      Set<EventHandler> handlers = handlersByType.get(entry.getKey());
      // putIfAbsent followed by a fresh get means that two registrations racing on a new type both
      // end up with the same set.
      if (handlers == null) {
        handlersByType.putIfAbsent(entry.getKey(), new CopyOnWriteArraySet<EventHandler>());
        handlers = handlersByType.get(entry.getKey());
      }
      // A handler equal to one already in the set (same method, same target) is ignored, so
      // registering the same object twice does not double deliveries.
      handlers.addAll(entry.getValue());
      EventProducer producer = producersByType.get(entry.getKey());
      if (producer != null) {
        // Only the handlers just found get the produced event; older subscribers were fed when
        // they registered.
        for (EventHandler handler : entry.getValue()) {
          dispatchProduced(handler, producer);
        }
      }
    }
  }

  public void unregister(Object object) {
    enforcer.enforce(this);
    for (Map.Entry<Class<?>, EventProducer> entry : handlerFinder.findAllProducers(object).entrySet()) {
      EventProducer producer = producersByType.get(entry.getKey());
      // The check is by identity: a producer for the type that belongs to another object makes
      // this call throw.
      if (producer == null || producer.target != object) {
        throw new IllegalArgumentException("Missing event producer for an annotated method. Is " + object.getClass() + " registered?");
      }
      producersByType.remove(entry.getKey());
    }
    for (Map.Entry<Class<?>, Set<EventHandler>> entry : handlerFinder.findAllSubscribers(object).entrySet()) {
      Set<EventHandler> handlers = handlersByType.get(entry.getKey());
      // Throws if any one of this object's handlers is not in the set. A set that becomes empty
      // stays in the map.
      if (handlers == null || !handlers.containsAll(entry.getValue())) {
        throw new IllegalArgumentException("Missing event handler for an annotated method. Is " + object.getClass() + " registered?");
      }
      handlers.removeAll(entry.getValue());
    }
  }

  /** Hands the event to every handler of its class, its superclasses and its interfaces. */
  public void post(Object event) {
    if (event == null) {
      throw new NullPointerException("Event to post must not be null.");
    }
    enforcer.enforce(this);
    for (Class<?> type : flatten(event.getClass())) {
      Set<EventHandler> handlers = handlersByType.get(type);
      if (handlers != null) {
        for (EventHandler handler : handlers) {
          // An exception from a handler propagates out of post, and the remaining handlers are not
          // called.
          handler.handleEvent(event);
        }
      }
    }
  }

  private void dispatchProduced(EventHandler handler, EventProducer producer) {
    Object event = producer.produceEvent();
    // A producer that returns null delivers nothing.
    if (event != null) {
      handler.handleEvent(event);
    }
  }

  /**
   * Walks breadth-first and skips repeats and the null superclass of Object and of interfaces. For
   * B extends A implements I, the result is B, A, I, Object. A subscriber to Object therefore gets
   * every event.
   */
  private static List<Class<?>> flatten(Class<?> type) {
    List<Class<?>> types = new ArrayList<>();
    List<Class<?>> pending = new ArrayList<>();
    pending.add(type);
    while (!pending.isEmpty()) {
      Class<?> next = pending.remove(0);
      if (next != null && !types.contains(next)) {
        types.add(next);
        pending.add(next.getSuperclass());
        for (Class<?> parent : next.getInterfaces()) {
          pending.add(parent);
        }
      }
    }
    return types;
  }

  @Override public String toString() {
    return "[Bus]";
  }
}
