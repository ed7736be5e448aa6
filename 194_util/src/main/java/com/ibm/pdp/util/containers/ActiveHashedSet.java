package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEvent;
import com.ibm.pdp.util.events.ChangeEventRedirector;
import com.ibm.pdp.util.events.DefaultEventRedirector;
import com.ibm.pdp.util.events.SetChangeEvent;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * This class implements a hash-based set which fires events when it is changed.
 * <p/>
 * Consecutive changes to the set are grouped into a set change event, that can be fired by
 * the {@link #fireEvents()} method. To change this behavior, override the factory methods
 * {@link #newElementSet()} and {@link #newEvent(Set, Set)}.
 * <p/>
 * Events can be automatically fired when a change occurs or not. This option is controlled
 * by the {@link OptimizationProperties#getRetainEvents()} parameter of the set.
 * @param <E> the type of elements.
 */
public class ActiveHashedSet<E> extends HashedSet<E> implements ChangeEmitter {
  /** Default value of the serializer number */
  private static final long serialVersionUID = 4562465158478346911L;

  /**
   * The listeners to fire with the sets of added and removed elements.
   */
  protected ChangeEventRedirector listeners;

  /**
   * The level where a change is starting.
   * Unless events are retained, events are fired as soon as this level falls back to 0.
   * Transient.
   */
  protected transient int startLevel;

  /**
   * The set containing the removed elements.
   * Transient.
   */
  protected transient Set<E> removed;

  /**
   * The set containing the added elements.
   * Transient.
   */
  protected transient Set<E> added;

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

  /** Constructs an empty set with default optimization properties. */
  public ActiveHashedSet() {
    // The superclass supplies the default optimization properties.
    super();
  }

  /**
   * Constructs an empty set with the specified capacity
   * and default optimization properties.
   * @param initialCapacity the initial capacity of the set.
   */
  public ActiveHashedSet(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * Constructs an empty set with the specified optimization properties.
   * @param parameters optimization parameters used at creation time.
   */
  public ActiveHashedSet(OptimizationProperties parameters) {
    super(parameters);
  }

  /**
   * Constructs an empty set with the specified optimization properties
   * and capacity.
   * @param capacity the initial capacity of the set.
   * @param parameters optimization parameters used at creation time.
   */
  public ActiveHashedSet(int capacity, OptimizationProperties parameters) {
    super(capacity, parameters);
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

  /** {@inheritDoc} */
  public boolean add(E o) {
    startChange();
    try {
      return super.add(o);
    } finally {
      stopChange();
    }
  }

  /** 
   * {@inheritDoc}
   * This method overrides the super method to start a change with a stop change
   * at the end. It allows to group all additions in one event, not to have
   * an isolated event for each addition.
   */
  public boolean addAll(Collection<? extends E> c) {
    startChange();
    try {
      // finally lowers the level, and fires what was recorded, even when the addition throws
      // partway through.
      return super.addAll(c);
    } finally {
      stopChange();
    }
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
  public boolean remove(Object o) {
    startChange();
    try {
      return super.remove(o);
    } finally {
      stopChange();
    }
  }

  /**
   * {@inheritDoc}
   * This method overrides the super method to start a change with a stop change
   * at the end. It allows to group all removals in one event, not to have
   * an isolated event for each removal.
   */
  public boolean removeAll(Collection<?> c) {
    startChange();
    try {
      // Elements removed before an exception are still reported when the level falls back.
      return super.removeAll(c);
    } finally {
      stopChange();
    }
  }

  /**
   * {@inheritDoc}
   * This method overrides the super method to start a change with a stop change
   * at the end. It allows to group all removals in one event, not to have
   * an isolated event for each removal.
   */
  public boolean retainAll(Collection<?> c) {
    startChange();
    try {
      return super.retainAll(c);
    } finally {
      stopChange();
    }
  }

  /**
   * Creates a new change event redirector to bind to this element. The redirector
   * redirects changes to its listeners.
   * @return the new change event redirector to bind to this element.
   */
  protected ChangeEventRedirector newEventRedirector() {
    return new DefaultEventRedirector(properties.getTransientListeners(), properties.getWeakListeners());
  }

  /**
   * Signals the start of a change.
   * All changes between a startChange and a stopChange can be grouped in a delayed
   * set change event.
   */
  protected void startChange() {
    startLevel++;
  }

  /**
   * Signals the end of a change.
   * Unless events are retained, events are fired from a stopChange method when startLevel = 0.
   */
  protected void stopChange() {
    // Only the outermost stopChange fires; nested calls such as an add inside addAll only lower
    // the level.
    if (--startLevel > 0) return;
    // Clamps the level to 0 so that an extra stopChange cannot leave it negative.
    startLevel = 0;
    if (!properties.getRetainEvents()) {
      fireEvents();
    }
  }

  /**
   * Fires the event described by the added and removed sets.
   * The pending changes are dropped when no listener is defined.
   * @see #newEvent(Set, Set)
   * @see #hasEventToFire()
   */
  protected void fireEvents() {
    // A listener changing this set while being notified comes back here and returns at once. Its
    // changes go into fresh sets that the outer loop fires next.
    if (inFire) return;
    try {
      inFire = true;
      while (hasListener() && hasEventToFire()) {
        // Removed elements come first, then added ones.
        ChangeEvent event = newEvent(removed, added);
        // The sets are nulled before dispatch, so changes made by listeners start new sets and
        // leave the delivered event's sets untouched.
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
    // Null and empty sets both count as no change.
    if (((removed == null) || removed.isEmpty())
      &&
      ((added == null) || added.isEmpty())) {
      return false;
    }
    return true;
  }

  /** {@inheritDoc} */
  protected void toAdd(E o) {
    // Nothing is recorded while there is no listener or the set is silent.
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    if (added == null) {
      added = newElementSet();
    }
    // Duplicates collapse. An element removed and then added again appears in both sets; nothing
    // cancels the pair out.
    added.add(o);
  }

  /** {@inheritDoc} */
  protected void toRemove(E o) {
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    // An element added since the last event and removed again cancels out.
    if ((added != null) && added.remove(o)) {
      return;
    }
    if (removed == null) {
      removed = newElementSet();
    }
    removed.add(o);
  }

  /** {@inheritDoc} */
  protected void toRemoveAll() {
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    // Records the elements present at call time, so it reports something only while they are still
    // in this set; an element added since the last event cancels out.
    for (E o : this) {
      toRemove(o);
    }
  }

  /**
   * Factory method of an element set for events.
   * @return A newly created set.
   */
  protected Set<E> newElementSet() {
    // A plain HashedSet, so recording changes fires nothing.
    return new HashedSet<E>();
  }

  /**
   * Factory method of an event to fire.
   * @param removedElements the set of removed elements.
   * @param addedElements the set of added elements.
   * @return A newly created event.
   */
  protected ChangeEvent newEvent(Set<E> removedElements, Set<E> addedElements) {
    return new SetChangeEvent<E>(this, removedElements, addedElements);
  }
}
