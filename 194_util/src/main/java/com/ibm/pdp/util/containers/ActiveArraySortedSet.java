package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.events.ChangeEmitter;
import com.ibm.pdp.util.events.ChangeEvent;
import com.ibm.pdp.util.events.ChangeEventRedirector;
import com.ibm.pdp.util.events.DefaultEventRedirector;
import com.ibm.pdp.util.events.ListChangeEvent;
import com.ibm.pdp.util.events.SetChangeEvent;
import com.ibm.pdp.util.iterators.TwoWayIterator;
import com.ibm.pdp.util.sort.RangeComparator;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class implements an array-based sorted set, which fires events when it is changed.
 * <p/>
 * Consecutive changes to the set are grouped into (a retained list of) set change event(s)
 * that can be fired by the {@link #fireEvents()} method.
 * <p/>
 * Events can be automatically fired when a change occurs or not. This option is controlled
 * by the {@link OptimizationProperties#getRetainEvents()} parameter of the set.
 * Depending on {@link OptimizationProperties#getListEvents()}, list change events or
 * set change events are created.
 */
public class ActiveArraySortedSet<E> extends ArraySortedSet<E> implements ChangeEmitter {
  /** Default value of the serializer number */
  private static final long serialVersionUID = 8604939388278942976L;

  // * Start of instance variables.

  /**
   * The listeners to fire with the added and removed elements.
   */
  protected ChangeEventRedirector listeners;

  /**
   * The level where a change is starting.
   * Unless events are retained, events are fired as soon as this level falls back to 0.
   * Transient.
   */
  protected transient int startLevel;

  /**
   * The list of change events.
   * Transient.
   */
  protected transient List<ChangeEvent> events;

  /**
   * True when firing events.
   * Allows to disable recursive calls of firing events.
   * Transient.
   */
  protected transient boolean inFire;

  // * End of instance variables.

  /** The copyright. */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n"
      + "5724-T07\n"
      + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA " +
      "ADP Schedule Contract with IBM Corp.";

  // * Start of constructors.

  /**
   * Empty constructor with default properties.
   */
  public ActiveArraySortedSet() {
    // Uses the default properties for initial capacity, comparator and options alike.
    this(OptimizationProperties.defaultValues());
  }

  /**
   * Empty constructor.
   * @param comparator the comparator that will be used to order this sorted set.
   * @see Comparator
   * @see Comparable
   */
  public ActiveArraySortedSet(Comparator<? super E> comparator) {
    // The default capacity increment also serves as the initial capacity here.
    this(OptimizationProperties.defaultValues().getCapacityIncrement(), comparator);
  }

  /**
   * Empty constructor with default properties.
   * @param initialCapacity the initial size of the storage.
   */
  public ActiveArraySortedSet(int initialCapacity) {
    this(initialCapacity, OptimizationProperties.defaultValues().getComparator());
  }

  /**
   * Empty constructor.
   * @param initialCapacity the initial size of the storage.
   * @param comparator the comparator that will be used to order this sorted set.
   * @see Comparator
   * @see Comparable
   */
  public ActiveArraySortedSet(int initialCapacity, Comparator<? super E> comparator) {
    this(initialCapacity, comparator, OptimizationProperties.defaultValues());
  }

  /**
   * Constructor of a set with the capacity increment and comparator of the parameters.
   * @param parameters the optimization parameters.
   */
  public ActiveArraySortedSet(OptimizationProperties parameters) {
    this(parameters.getCapacityIncrement(), parameters.getComparator(), parameters);
  }

  /**
   * ArraySortedSet creation with initial capacity and comparator.
   * @param initialCapacity the initial size of the storage.
   * @param comparator the comparator that will be used to order this sorted set.
   * @param parameters the optimization parameters.
   * @see Comparator
   * @see Comparable
   */
  public ActiveArraySortedSet(int initialCapacity, Comparator<? super E> comparator, OptimizationProperties parameters) {
    super(initialCapacity, comparator, parameters);
  }

  // * End of constructors.

  // * Start of listeners methods.

  /** {@inheritDoc} */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    // The redirector is created lazily, so a set that never gets a listener carries none.
    if (listeners == null) {
      listeners = newEventRedirector();
    }
    listeners.addPropertyChangeListener(l);
  }

  /** {@inheritDoc} */
  public void addPropertyChangeListener(PropertyChangeListener l, boolean transientListener, boolean weakListener) {
    if (listeners == null) {
      listeners = newEventRedirector();
    }
    listeners.addPropertyChangeListener(l, transientListener, weakListener);
  }

  /** {@inheritDoc} */
  public void removePropertyChangeListener(PropertyChangeListener l) {
    // Without a redirector no listener was ever added, so there is nothing to remove.
    if (listeners == null) {
      return;
    }
    listeners.removePropertyChangeListener(l);
  }

  /** {@inheritDoc} */
  public boolean hasListener() {
    if ((listeners == null) || !listeners.hasListener()) {
      return false;
    }
    return true;
  }

  /** {@inheritDoc} */
  public Iterator<PropertyChangeListener> propertyChangeListeners() {
    if (listeners == null) {
      Set<PropertyChangeListener> emptySet = Collections.emptySet();
      return emptySet.iterator();
    }
    return listeners.propertyChangeListeners();
  }

  /**
   * Creates a new change event redirector to bind to this element. The redirector
   * redirects changes to its listeners.
   * @return the new change event redirector to bind to this element.
   */
  protected ChangeEventRedirector newEventRedirector() {
    // Whether listeners are held transiently or weakly is fixed by the properties at the moment
    // the first listener is added.
    return new DefaultEventRedirector(properties.getTransientListeners(),
      properties.getWeakListeners());
  }

  // * End of listeners methods.

  // * Start of events methods.

  /**
   * Tells whether this container has at least one event to fire.
   * @return true when this container has at least one event to fire.
   * @see #clearRetainedEvents()
   */
  public boolean hasEventToFire() {
    if ((events == null) || events.isEmpty()) {
      return false;
    }
    return true;
  }

  /**
   * Clears the retained list of events. Only the events that are not yet fired are cleared.
   * Does nothing when there is no list of events.
   * @see #fireEvents()
   * @see #hasEventToFire()
   */
  public void clearRetainedEvents() {
    if (events != null) {
      events.clear();
    }
  }

  /**
   * Fires the retained events to listeners.
   * Retained events are dropped when no listener is defined.
   * @see #clearRetainedEvents()
   * @see #hasEventToFire()
   */
  protected void fireEvents() {
    // A listener that changes this set while being notified reaches stopChange and comes back
    // here. Returning leaves its events in the list, and the outer loop below fires them on its
    // next pass.
    if (inFire) return;
    try {
      inFire = true;
      while (hasListener() && hasEventToFire()) {
        // The list is non-empty here, so the chain head is not null and the do-while below is
        // safe.
        ChangeEvent event = linkEvents(events);
        // The chain is already linked through getNextEvent, so clearing loses nothing. Events
        // posted by listeners during dispatch then form a fresh batch.
        events.clear();
        do {
          listeners.propertyChange(event);
        } while ((event = event.getNextEvent()) != null);
      }
      // When no listener is left, pending events are dropped rather than kept for a later
      // listener.
      if (hasEventToFire()) {
        events.clear();
      }
    } finally {
      // Reset in finally so an exception thrown by a listener does not block all later firing.
      inFire = false;
    }
  }

  /**
   * Chains the retained events through their next event.
   * @return the first event of the chain, or null when there is no event.
   */
  protected ChangeEvent linkEvents(List<ChangeEvent> eventList) {
    // Returns null on an empty list.
    Iterator<ChangeEvent> iter = events.iterator();
    if (!iter.hasNext()) {
      return null;
    }
    ChangeEvent firstEvent = iter.next();
    ChangeEvent previousEvent = firstEvent;
    ChangeEvent event = firstEvent;
    while (iter.hasNext()) {
      event = iter.next();
      previousEvent.setNextEvent(event);
      previousEvent = event;
    }
    // Ends the chain at the last event whatever link it held before. This keeps dispatch from
    // running past this batch.
    event.setNextEvent(null);
    return firstEvent;
  }

  // * End of events methods.

  // * Start of start-change/stop-change methods.
  /**
   * Signals the start of a change.
   * All changes between a startChange and a stopChange can be grouped in a delayed
   * set change event.
   */
  protected void startChange() {
    // Levels nest: an outer operation such as an addAll may call add, and only the outermost
    // stopChange fires.
    startLevel++;
  }

  /**
   * Signals the end of a change.
   * Unless events are retained, events are fired from a stopChange method when startLevel = 0.
   */
  protected void stopChange() {
    // Inner levels return without firing, so one outer operation yields one batch.
    if (--startLevel > 0) return;
    // Clamps the level to 0 so that an extra stopChange cannot leave it negative.
    startLevel = 0;
    // With retained events, the events accumulate until fireEvents is called explicitly.
    if (!properties.getRetainEvents()) fireEvents();
  }

  // * End of start-change/stop-change methods.

  // * Start of overriden change methods.

  /**
   * {@inheritDoc}
   * This method overrides the super method to create a change event.
   * @see #newSet(int)
   * @see #newList(int)
   * @see #postEvent(ChangeEvent)
   */
  @Override
  protected void toAdd(E o, int idx) {
    // Nothing is recorded while there is no listener or the set is silent. Those changes are never
    // reported, even to a listener added later.
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    ChangeEvent event;
    if (properties.getListEvents()) {
      List<E> elements = newList(1);
      elements.add(o);
      // The removed elements are null, and idx is the position where the element was inserted.
      event = new ListChangeEvent<E>(this, null, elements, idx);
    } else {
      Set<E> elements = newSet(1);
      elements.add(o);
      event = new SetChangeEvent<E>(this, null, elements);
    }
    postEvent(event);
  }

  /**
   * {@inheritDoc}
   * This method overrides the super method to create a change event.
   * @see #newSet(int)
   * @see #newList(int)
   * @see #postEvent(ChangeEvent)
   */
  @Override
  protected void toAdd(E[] from, int fromIdx, int nb, int idx) {
    // A zero count produces no event at all.
    if ((nb == 0) || !hasListener() || properties.getSilent()) {
      return;
    }
    ChangeEvent event;
    if (properties.getListEvents()) {
      List<E> elements = newList(nb);
      // Copies from[fromIdx] to from[fromIdx + nb - 1]; for example, fromIdx 3 and nb 2 copy
      // from[3] and from[4]. The event keeps its own list, not a view of the array.
      for (int i = 0; i < nb; i++) elements.add(from[fromIdx + i]);
      event = new ListChangeEvent<E>(this, null, elements, idx);
    } else {
      Set<E> elements = newSet(nb);
      for (int i = 0; i < nb; i++) elements.add(from[fromIdx + i]);
      event = new SetChangeEvent<E>(this, null, elements);
    }
    postEvent(event);
  }

  /**
   * {@inheritDoc}
   * This method overrides the super method to create a change event.
   * @see #newSet(int)
   * @see #newList(int)
   * @see #postEvent(ChangeEvent)
   */
  @Override
  protected void toRemove(E o, int idx) {
    if (!hasListener() || properties.getSilent()) {
      return;
    }
    ChangeEvent event;
    if (properties.getListEvents()) {
      List<E> elements = newList(1);
      elements.add(o);
      // Mirror of the add case: the element goes in the removed slot and the added slot is null.
      event = new ListChangeEvent<E>(this, elements, null, idx);
    } else {
      Set<E> elements = newSet(1);
      elements.add(o);
      event = new SetChangeEvent<E>(this, elements, null);
    }
    postEvent(event);
  }

  /**
   * {@inheritDoc}
   * This method overrides the super method to create a change event.
   * @see #newSet(int)
   * @see #newList(int)
   * @see #postEvent(ChangeEvent)
   */
  @Override
  protected void toRemove(E[] from, int fromIdx, int nb, int idx) {
    if ((nb == 0) || !hasListener() || properties.getSilent()) {
      return;
    }
    ChangeEvent event;
    if (properties.getListEvents()) {
      List<E> elements = newList(nb);
      // Same copy as in the bulk add, with the elements going to the removed slot.
      for (int i = 0; i < nb; i++) elements.add(from[fromIdx + i]);
      event = new ListChangeEvent<E>(this, elements, null, idx);
    } else {
      Set<E> elements = newSet(nb);
      for (int i = 0; i < nb; i++) elements.add(from[fromIdx + i]);
      event = new SetChangeEvent<E>(this, elements, null);
    }
    postEvent(event);
  }

  /**
   * Factory method of an element list for events.
   * @param initialCapacity the initial capacity.
   * @return A newly created list.
   */
  protected List<E> newList(int initialCapacity) {
    return new ArrayList<E>(initialCapacity);
  }

  /**
   * Factory method of an element set for events.
   * @param initialCapacity the initial capacity.
   * @return A newly created set.
   */
  protected Set<E> newSet(int initialCapacity) {
    // Uses this set's comparator, so the event's elements come in the same order as here. A plain
    // ArraySortedSet fires nothing when the event is built.
    return new ArraySortedSet<E>(initialCapacity, this.cmp, properties);
  }

  /**
   * Adds an event to the list of events, then merges it
   * with the previous ones when possible.
   * Does nothing when the event tells that nothing changed.
   * @param event the event to post.
   */
  protected void postEvent(ChangeEvent event) {
    // No-op events are never stored, so the list holds only real changes.
    if (event.isNoChange()) {
      return;
    }
    addEvent(event);
    // Merging after every post keeps the list short while a long change is in progress.
    mergeEvents();
  }

  /**
   * Adds an event to the list of events.
   * @param event the event to add to the list of events.
   */
  protected void addEvent(ChangeEvent event) {
    if (events == null) {
      events = new ArrayList<ChangeEvent>();
    }
    events.add(event);
  }

  /**
   * Merges the last events of the list, as long as the last but one can be merged with the last one.
   * If the result of the merge is equivalent to no change, removes the two events from
   * the list of events.
   */
  protected void mergeEvents() {
    // Only the last two events are compared. After a merge the new last event may merge with the
    // one before it, hence the loop.
    while (events.size() > 1) {
      int lastIdx = events.size() - 1;
      ChangeEvent lastEvent = events.get(lastIdx);
      ChangeEvent previousEvent = events.get(lastIdx - 1);
      ChangeEvent mergedEvent = previousEvent.mergeWith(lastEvent);
      // A null result means the two cannot be combined; earlier events were already merged as far
      // as possible.
      if (mergedEvent == null) {
        return;
      }
      // For example, adding and then removing the same element cancels out, so both events are
      // dropped.
      if (mergedEvent.isNoChange()) {
        events.remove(lastIdx);
        events.remove(lastIdx - 1);
        return;
      }
      // mergeWith may return one of its operands. Identity decides which event stays in the list.
      if (mergedEvent == lastEvent) {
        events.remove(lastIdx - 1);
      } else if (mergedEvent == previousEvent) {
        events.remove(lastIdx);
      } else {
        // The higher index is removed first so that lastIdx - 1 still points at the previous
        // event.
        events.remove(lastIdx);
        events.remove(lastIdx - 1);
        events.add(mergedEvent);
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean add(E o) {
    // The super call's toAdd events are grouped at this level. finally restores the level, and
    // fires, even if the call throws.
    startChange();
    try {
      return super.add(o);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean remove(Object o) {
    startChange();
    try {
      return super.remove(o);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  public void clear() {
    startChange();
    try {
      super.clear();
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected int defaultAddAll(Collection<? extends E> collection) {
    startChange();
    try {
      // A bulk add may post many single events; they are merged and fired together when the
      // outermost level ends.
      return super.defaultAddAll(collection);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected int defaultRemoveAll(int min, int max, Collection<?> collection) {
    // Removals inside the range are grouped into one batch, like the bulk add.
    startChange();
    try {
      return super.defaultRemoveAll(min, max, collection);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected int defaultRetainAll(int min, int max, Collection<?> collection) {
    startChange();
    try {
      return super.defaultRetainAll(min, max, collection);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected int addAllUsingBinarySearch(E[] srcArray, int srcMin, int srcMax) {
    startChange();
    try {
      return super.addAllUsingBinarySearch(srcArray, srcMin, srcMax);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected int removeAllUsingBinarySearch(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
    startChange();
    try {
      return super.removeAllUsingBinarySearch(min, max, srcArray, srcMin, srcMax);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected int retainAllUsingBinarySearch(int min, int max, Object[] srcArray, int srcMin, int srcMax) {
    startChange();
    try {
      return super.retainAllUsingBinarySearch(min, max, srcArray, srcMin, srcMax);
    } finally {
      stopChange();
    }
  }

  /** {@inheritDoc} */
  @Override
  protected TwoWayIterator<E> newIterator(int startIdx, int lowerIdx, int higherIdx) {
    // Iterators are active, so removals made through them post and fire events.
    return new ActiveArrayIter<E>(this, startIdx, lowerIdx, higherIdx);
  }

  /** {@inheritDoc} */
  @Override
  protected ListSortedSet<E> newSubSet(RangeComparator<? super E> rangeCmp) {
    // Sub-sets are active too, so their changes reach this set's listeners.
    return new ActiveArraySubSet<E>(this, rangeCmp);
  }
  // * End of overriden change methods.

  /** Active array-based iterator. */
  protected static class ActiveArrayIter<E> extends ArrayIter<E> {
    /**
     * Constructs an iterator over the specified set.
     * @param sortedSet the base set.
     * @param startIdx the starting index of the iterator.
     * @param lowerIdx the minimum index of the set.
     * @param higherIdx the maximum index of the set.
     */
    public ActiveArrayIter(ArraySortedSet<E> sortedSet, int startIdx, int lowerIdx, int higherIdx) {
      super(sortedSet, startIdx, lowerIdx, higherIdx);
    }

    /**
     * Removes from the underlying set the last element returned by the
     * iterator, within a change of the set.
     */
    public void remove() {
      ((ActiveArraySortedSet) this.set).startChange();
      // The cast above relies on the iterator's set being active; only newIterator of this class
      // creates this iterator.
      try {
        super.remove();
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }
  }

  /** Active array-based sub-set. */
  protected static class ActiveArraySubSet<E> extends ArraySubSet<E> {
    /** Default value of the serializer number. */
    private static final long serialVersionUID = 5140249621392176397L;

    /**
     * Constructs a sub-set of the specified sortedSet, within the range given by the range comparator.
     * @param sortedSet the base set.
     * @param rangeComparator the range comparator defines this sub-set of a set.
     */
    public ActiveArraySubSet(ArraySortedSet<E> sortedSet, RangeComparator<? super E> rangeComparator) {
      super(sortedSet, rangeComparator);
    }

    /**
     * Each sub-set change is bracketed on the base set. Its events go to the base set's listeners
     * and fire once the outermost change there ends.
     */
    @Override
    public boolean add(E o) {
      ((ActiveArraySortedSet) this.set).startChange();
      try {
        return super.add(o);
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }

    @Override
    public boolean remove(Object o) {
      ((ActiveArraySortedSet) this.set).startChange();
      try {
        return super.remove(o);
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }

    @Override
    public void clear() {
      ((ActiveArraySortedSet) this.set).startChange();
      try {
        super.clear();
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }

    /**
     * Bulk changes through the sub-set form a single batch on the base set.
     */
    @Override
    protected int defaultAddAll(Collection<? extends E> collection) {
      ((ActiveArraySortedSet) this.set).startChange();
      try {
        return super.defaultAddAll(collection);
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }

    @Override
    protected int defaultRemoveAll(Collection<?> collection) {
      ((ActiveArraySortedSet) this.set).startChange();
      try {
        return super.defaultRemoveAll(collection);
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }

    @Override
    protected int defaultRetainAll(Collection<?> collection) {
      ((ActiveArraySortedSet) this.set).startChange();
      try {
        return super.defaultRetainAll(collection);
      } finally {
        ((ActiveArraySortedSet) this.set).stopChange();
      }
    }
  }
}
