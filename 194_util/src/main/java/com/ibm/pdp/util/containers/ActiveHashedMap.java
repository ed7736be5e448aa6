package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEvent;
import com.ibm.pdp.util.events.ChangeEventRedirector;
import com.ibm.pdp.util.events.DefaultEventRedirector;
import com.ibm.pdp.util.events.MapChangeEvent;

import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class implements a hash-based map which fires events when it is changed.
 * <p/>
 * Consecutive changes to the map are grouped into a map change event, that can be fired by
 * the {@link #fireEvents()} method. To change this behavior, override the factory methods
 * {@link #newElementMap()} and {@link #newEvent(Map, Map)}.
 * <p/>
 * Events can be automatically fired when a change occurs or not. This option is controlled
 * by the {@link OptimizationProperties#getRetainEvents()} parameter of the map.
 * @param <K> the type of keys.
 * @param <V> the type of values.
 */
public class ActiveHashedMap<K, V> extends HashedMap<K, V> implements ChangeEmitter {
  /** Default value of the serializer number */
  private static final long serialVersionUID = 6835663395403257266L;

  /**
   * The listeners to fire with the maps of the added and removed elements.
   */
  protected ChangeEventRedirector listeners;

  /**
   * The level where a change is starting.
   * Unless events are retained, events are fired as soon as this level falls back to 0.
   * Transient.
   */
  protected transient int startLevel;

  /**
   * The map containing the removed elements.
   * Transient.
   */
  protected transient Map<K, V> removed;

  /**
   * The map containing the added elements.
   * Transient.
   */
  protected transient Map<K, V> added;

  /**
   * True when firing events.
   * Allows to disable recursive calls of firing events.
   * Transient.
   */
  protected transient boolean inFire;

  /** The copyright. */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n"
      + "5724-T07\n"
      + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA " +
      "ADP Schedule Contract with IBM Corp.";

  /** Constructs an empty map with default optimization properties. */
  public ActiveHashedMap() {
    // The superclass supplies the default optimization properties.
    super();
  }

  /**
   * Constructs an empty map with default optimization properties
   * and the specified initial capacity.
   * @param initialCapacity the initial capacity of the map.
   */
  public ActiveHashedMap(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * Constructs an empty map with the specified optimization properties.
   * @param parameters optimization parameters used at creation time.
   */
  public ActiveHashedMap(OptimizationProperties parameters) {
    super(parameters);
  }

  /**
   * Constructs an empty map with the specified initial capacity
   * and with the specified optimization properties.
   * @param initialCapacity the initial capacity of the map.
   * @param parameters optimization parameters used at creation time.
   */
  public ActiveHashedMap(int initialCapacity, OptimizationProperties parameters) {
    super(initialCapacity, parameters);
  }

  /** {@inheritDoc} */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    // The redirector is created lazily, with the transient and weak flags taken from the
    // properties.
    if (listeners == null) {
      listeners = newEventRedirector();
    }
    listeners.addPropertyChangeListener(l);
  }

  /** {@inheritDoc} */
  public void addPropertyChangeListener(PropertyChangeListener l, boolean isTransient, boolean isWeak) {
    if (listeners == null) {
      listeners = newEventRedirector();
    }
    listeners.addPropertyChangeListener(l, isTransient, isWeak);
  }

  /** {@inheritDoc} */
  public void removePropertyChangeListener(PropertyChangeListener l) {
    if (listeners != null) {
      listeners.removePropertyChangeListener(l);
    }
  }

  /** {@inheritDoc} */
  public Iterator<PropertyChangeListener> propertyChangeListeners() {
    if (listeners == null) {
      Set<PropertyChangeListener> emptySet = Collections.emptySet();
      return emptySet.iterator();
    }
    return listeners.propertyChangeListeners();
  }

  /** {@inheritDoc} */
  public boolean hasListener() {
    if ((listeners != null) && listeners.hasListener()) {
      return true;
    }
    return false;
  }

  /**
   * Creates a new change event redirector to bind to this element. The redirector
   * redirects changes to its listeners.
   * @return the new change event redirector to bind to this element.
   */
  protected ChangeEventRedirector newEventRedirector() {
    return new DefaultEventRedirector(properties.getTransientListeners(),
      properties.getWeakListeners());
  }

  /**
   * Signals the start of a change.
   * All changes between a startChange and a stopChange can be grouped in a delayed
   * map change event.
   */
  protected void startChange() {
    startLevel++;
  }

  /**
   * Signals the end of a change.
   * Unless events are retained, events are fired from a stopChange method when startLevel = 0.
   */
  protected void stopChange() {
    // Only the outermost stopChange fires; nested calls such as a put inside putAll only lower the
    // level.
    if (--startLevel > 0) return;
    // Clamps the level to 0 so that an extra stopChange cannot leave it negative.
    startLevel = 0;
    if (!properties.getRetainEvents()) {
      fireEvents();
    }
  }

  /**
   * Fires the event described by the added and removed maps.
   * The pending changes are dropped when no listener is defined.
   * @see #newEvent(Map, Map)
   * @see #hasEventToFire()
   */
  protected void fireEvents() {
    // A listener changing this map while being notified comes back here and returns at once. Its
    // changes go into fresh maps that the outer loop fires next.
    if (inFire) return;
    try {
      inFire = true;
      while (hasListener() && hasEventToFire()) {
        // Note the order: removed entries first, then added ones.
        ChangeEvent event = newEvent(removed, added);
        // The maps are nulled before dispatch, so changes made by listeners start new maps instead
        // of altering the ones held by this event.
        added = null;
        removed = null;
        do {
          listeners.propertyChange(event);
        } while ((event = event.getNextEvent()) != null);
      }
      // With no listener left, pending changes are dropped.
      if (hasEventToFire()) {
        added = null;
        removed = null;
      }
    } finally {
      // Reset in finally so an exception thrown by a listener does not block later firing.
      inFire = false;
    }
  }

  /**
   * Tells whether this container has an event to fire.
   * @return true when this container has an event to fire.
   */
  protected boolean hasEventToFire() {
    // Null and empty maps both count as no change.
    if (((removed == null) || removed.isEmpty())
      &&
      ((added == null) || added.isEmpty())) {
      return false;
    }
    return true;
  }

  /** {@inheritDoc} */
  public void clear() {
    startChange();
    try {
      super.clear();
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  public V put(K key, V value) {
    startChange();
    try {
      return super.put(key, value);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  public V remove(Object key) {
    startChange();
    try {
      return super.remove(key);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  protected LinkedEntry<K, V> removeElement(Object key) {
    startChange();
    try {
      return super.removeElement(key);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  protected boolean removeAll() {
    startChange();
    try {
      return super.removeAll();
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  public boolean retainAll(Map<? extends K, ? extends V> t) {
    startChange();
    try {
      return super.retainAll(t);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  public void putAll(Map<? extends K, ? extends V> t) {
    startChange();
    try {
      super.putAll(t);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  protected void toAdd(K key, V value) {
    // Nothing is recorded while there is no listener or the map is silent.
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    if (added == null) {
      added = newElementMap();
    }
    // A key put twice keeps only its last value. A key that is both removed and added appears in
    // both maps; the two are not cancelled against each other.
    added.put(key, value);
  }

  /** {@inheritDoc} */
  protected void toRemove(K key, V value) {
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    // A key added since the last event and removed again cancels out.
    if ((added != null) && added.containsKey(key)) {
      added.remove(key);
      return;
    }
    if (removed == null) {
      removed = newElementMap();
    }
    removed.put(key, value);
  }

  /** {@inheritDoc} */
  protected void toRemoveAll() {
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    // Records the entries present at call time, so it reports something only while the entries are
    // still in this map; a key added since the last event cancels out.
    for (Map.Entry<K, V> entry : entrySet()) {
      toRemove(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Factory method of an element map for events.
   * @return A newly created map.
   */
  protected Map<K, V> newElementMap() {
    // A plain HashedMap, so recording changes fires nothing.
    return new HashedMap<K, V>();
  }

  /**
   * Factory method of an event to fire.
   * @param removedElements the map of removed elements.
   * @param addedElements the map of added elements.
   * @return A newly created event.
   */
  protected ChangeEvent newEvent(Map<K, V> removedElements, Map<K, V> addedElements) {
    return new MapChangeEvent<K, V>(this, removedElements, addedElements);
  }
}
