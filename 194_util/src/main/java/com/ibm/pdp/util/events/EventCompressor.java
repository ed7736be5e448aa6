package com.ibm.pdp.util.events;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.containers.OrderedHashedSet;
import com.ibm.pdp.util.containers.OrderedSet;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Event redirector compressing sequences of change events before sending them
 * to its listeners.
 * Compression is controlled by the optimization properties:
 * <ul>
 *  <li>Events that are <em>no-change</em> are dropped.
 * @see ChangeEvent#isNoChange() <code>ChangeEvent.isNoChange()</code>
 *  <li>When merging is enabled, events are <em>merged</em> together: either only the last posted event
 * with its predecessor (when the order of events is kept), or a new event with the previously posted
 * events sharing its source and its type.
 *  <li>When events are retained, they are only sent when {@link #fireEvents()} is called.
 *  <li>When sub-events are transmitted, the compressor registers itself as a listener of the
 * change emitters added by the events, and un-registers from those removed.
 * </ul>
 */
public class EventCompressor
extends DefaultEventRedirector {
  
  /**
   * Compressor constructor using the default optimization properties.
   */
  public EventCompressor() {
    this(OptimizationProperties.defaultValues());
  }

  /**
   * Compressor constructor.
   * @param parameters General optimization parameters that affect the compressor.
   * Their default transience and weakness are sent to the super-constructor, and
   * therefore serve as default for registered listeners.
   */
  public EventCompressor(OptimizationProperties parameters) {
    // Transience and weakness are read only here. A later setProperties does not change them for
    // this bag.
    super(parameters.getTransientListeners(), parameters.getWeakListeners());
    properties = parameters;
  }
  
  /**
   * Get general optimization parameters.
   * @return General optimization parameters.
   */
  public OptimizationProperties getProperties() {
    return properties;
  }
  
  /**
   * Set general optimization parameters.
   * @param newProperties General optimization parameters (same as for constructor).
   */
  public void setProperties(OptimizationProperties newProperties) {
    // The new properties apply to events posted from now on. Pending events are not compressed
    // again.
    properties = newProperties;
  }

  /**
   * Give events to this object, which posts them for compression and sends them to the
   * registered listeners unless events are retained.
   * Nothing is done when there is no listener or when the compressor is silent.
   * @param pce Property change event sent by an object.
   */
  public void propertyChange(PropertyChangeEvent pce) {
    // Events received with no listener, or while silent, are dropped and never replayed.
    if (!hasListener() || properties.getSilent())
      return;
    ChangeEvent newEvent = ChangeEvent.fromPropertyChangeEvent(pce);
    if (newEvent.isNoChange())
      return;
    postEvent(newEvent);
    newEvent.addToSignaledListeners(this);
    // Registration follows the event as received, even if postEvent merged it away or cancelled
    // it.
    if (properties.getTransmitSubEvents())
      registerForSubEvents(newEvent);
    // The event is already pooled at this point, so an immediate fire includes it.
    if (!properties.getRetainEvents())
      fireEvents();
  }
  
  /**
   * Returns true if there are events to be fired.
   * @return Whether {@link #fireEvents()} would really fire anything.
   */
  public boolean hasEventToFire() {
    if (events == null || events.isEmpty())
      return false;
    return true;
  }
  
  /**
   * Actually fires the events <em>to all registered listeners</em>
   * and disposes of events. Nested calls do nothing.
   */
  public void fireEvents() {
    // A listener that feeds this compressor while it is firing only posts its event. The outer
    // loop fires it in a later round.
    if (inFire)
      return;
    try {
      /*
       * Events posted while firing are fired in a further round,
       * unless events are retained.
       */
      inFire = true;
      // Rounds repeat while listeners remain and events were posted during the previous round.
      // When events are retained, only one round is made.
      while (hasListener() && hasEventToFire()) {
        // The chain is captured before the pool is cleared. Events posted by listeners during this
        // round go to a fresh pool and are never merged with events already being fired.
        ChangeEvent firstEvent = linkEvents(events);
        clearRetainedEvents();
        for (ChangeEvent event = firstEvent; event != null; event = event.getNextEvent())
          fireChange(event);
        if (properties.getRetainEvents())
          break;
      }
      // Once every listener is gone, leftover events are dropped rather than kept for a later
      // fire.
      if (!hasListener())
        clearRetainedEvents();
    } finally {
      // Resetting here means a listener that throws does not block later fires.
      inFire = false;
    }
  }
  
  /**
   * Discard the retained events.
   */
  public void clearRetainedEvents() {
    // Both fields are cleared together, because eventsBySource indexes the contents of events and
    // would be stale alone.
    events = null;
    eventsBySource = null;
  }

  /**
   * Add an event to an internal pool, attempting compression.
   * @param newEvent Event posted.
   */
  protected void postEvent(ChangeEvent newEvent) {
    // The pool is created lazily. A null pool means nothing is pending, as hasEventToFire treats
    // it.
    if (events == null)
      events = new OrderedHashedSet<ChangeEvent>();
    if (properties.getMergeEvents()) {
      if (properties.getKeepEventsOrder()) {
        events.add(newEvent);
        // Ordered merging edits the pool directly, so the source index is dropped.
        // getEventsBySource rebuilds it from the pool if reordered merging is used later.
        eventsBySource = null;
        mergeEvents();
      } else
        postEventReordered(newEvent);
    } else
      events.add(newEvent);
  }
  
  /**
   * Merge the last posted event with its predecessor in events, following the order in which
   * they were posted, and repeat as long as merges succeed.
   * Merging stops when no merge is possible or when a merge gives a no-change event.
   */
  protected void mergeEvents() {
    // Only the two tail events are compared. Example: with A, B, C pooled, if B and C merge, the
    // result is then tried against A.
    while (events.size() > 1) {
      ChangeEvent lastEvent = events.last();
      ChangeEvent previousEvent = events.previous(lastEvent);
      // The earlier event is the receiver and the later one the argument, as the merge expects.
      ChangeEvent mergedEvent = previousEvent.mergeWith(lastEvent);
      if (mergedEvent == null)
        break;
      // A cancelling pair is removed and merging stops. The new tail was already compared with its
      // predecessor when it was posted.
      if (mergedEvent.isNoChange()) {
        events.remove(lastEvent);
        events.remove(previousEvent);
        break;
      } else if (mergedEvent == lastEvent)
        events.remove(previousEvent);
      else if (mergedEvent == previousEvent)
        events.remove(lastEvent);
      else {
        // A perfectly new event.
        events.remove(lastEvent);
        events.remove(previousEvent);
        events.add(mergedEvent);
      }
    }
  }
  
  /**
   * Try to perform an event merge, looking only at events that have the same source
   * and type as the newEvent.
   * @param newEvent Event trying to merge for compression.
   */
  protected void postEventReordered(ChangeEvent newEvent) {
    mergeEventWith(newEvent, findMergeCandidates(newEvent));
  }
  
  /**
   * A list of merge candidates for <em>newEvent</em>.
   * @param newEvent Event looking for candidates to merge with.
   * @return Event sharing the same source and the same specific type as <em>newEvent</em>.
   */
  protected List<ChangeEvent> findMergeCandidates(ChangeEvent newEvent) {
    // getClass() is exact, so events of a subclass are never candidates for events of its parent
    // class.
    return getEventsFromSourceAndType(newEvent.getSource(), newEvent.getClass()) ;
  }
  
  /**
   * Return a map of all events present in the event compressor, classified by source
   * (the result can be used in particular as an input of {@link #getEventsFromSourceAndType(Object, Class)}).
   * When the map is built, already posted events are posted again so as to be classified.
   * @return All events grouped by their source.
   */
  protected Map<Object, Map<Class<?>, List<ChangeEvent>>> getEventsBySource() {
    // The index is built lazily. On first use, pending events are posted again so that each is
    // indexed and merged within its source and type.
    if (eventsBySource == null) {
      eventsBySource = new HashMap<Object, Map<Class<?>, List<ChangeEvent>>>();
      if (!events.isEmpty()) {
         OrderedSet<ChangeEvent> alreadyPostedEvents = events;
         // A fresh pool is installed before reposting, because postEventReordered adds into events
         // while the old set is being iterated.
         events = new OrderedHashedSet<ChangeEvent>();
         Iterator<ChangeEvent> iter=alreadyPostedEvents.iterator();
         while(iter.hasNext())
           postEventReordered(iter.next());
      }
    }
    return eventsBySource;
  }
  
  /**
   * Retrieve from the list of all events, those events of the same
   * class coming from a given source (class equality required precisely).
   * @param source Source of the events.
   * @param type Most precise super-type of the events (always a sub-type of <em>ChangeEvent</em>).
   * @return A list of all events of the specified class posted from the specified source.
   */
  protected List<ChangeEvent> getEventsFromSourceAndType(Object source, Class<?> type) {
    Map<Object, Map<Class<?>, List<ChangeEvent>>> eventsBySourceAndTypeMap = getEventsBySource();
    Map<Class<?>, List<ChangeEvent>> eventsByType = eventsBySourceAndTypeMap.get(source);
    List<ChangeEvent> sameTypeEvents;
    // Missing levels are created and stored, so the returned list is live: adding to it indexes
    // the event.
    if (eventsByType == null) {
      eventsByType = new HashMap<Class<?>, List<ChangeEvent>>();
      sameTypeEvents = new ArrayList<ChangeEvent>();
      eventsByType.put(type, sameTypeEvents);
      eventsBySource.put(source, eventsByType);
    } else {
      sameTypeEvents = eventsByType.get(type);
      if (sameTypeEvents == null) {
        sameTypeEvents = new ArrayList<ChangeEvent>();
        eventsByType.put(type, sameTypeEvents);
      }
    }
    return sameTypeEvents;
  }
  
  /**
   * Try to merge a new event with candidate events, starting from the most recent one.
   * Each merged candidate is removed from the candidates and from the posted events.
   * If a merge gives a no-change event, nothing is added; otherwise the resulting event
   * is added to both the candidates and the posted events.
   * @param newEvent Event looking for compression.
   * @param mergeCandidates List of candidates to the merge.
   */
  protected void mergeEventWith(ChangeEvent newEvent, List<ChangeEvent> mergeCandidates) {
    // Candidates are tried from the most recent one. The first failed merge stops the search, so
    // older candidates are never tried past it.
    while(!mergeCandidates.isEmpty()) {
      int lastIdx = mergeCandidates.size() - 1;
      ChangeEvent lastEvent = mergeCandidates.get(lastIdx);
      ChangeEvent mergedEvent = lastEvent.mergeWith(newEvent);
      if (mergedEvent == null)
        break;
      mergeCandidates.remove(lastIdx);
      events.remove(lastEvent);
      // A cancelling merge leaves neither event in the candidates or the pool.
      if (mergedEvent.isNoChange())
        return;
      newEvent = mergedEvent;
    }
    // The result is kept in both the candidates and the pool, so the next event of the same source
    // and type can merge with it.
    mergeCandidates.add(newEvent);
    events.add(newEvent);
  }
  
  /**
   * Chain event nexts.
   * @param eventSet Events that need linkage.
   * @return First event of the chained events.
   */
  protected ChangeEvent linkEvents(Set<ChangeEvent> eventSet) {
    // Events are linked in set iteration order. An empty set gives null, which fireEvents never
    // reaches because it checks hasEventToFire first.
    Iterator<ChangeEvent> iter = eventSet.iterator();
    if (!iter.hasNext())
      return null;
    ChangeEvent firstEvent = iter.next();
    ChangeEvent previousEvent = firstEvent;
    ChangeEvent event = firstEvent;
    while (iter.hasNext()) {
      event = iter.next();
      previousEvent.setNextEvent(event);
      previousEvent = event;
    }
    // Clearing the last link stops a chain left from an earlier fire from being followed.
    event.setNextEvent(null);
    return firstEvent;
  }
  
  /*
   * Register and Un-register events involving Change Emitters, when requested.
   */
  
  /**
   * Register or un-register as a listener to the old or new values of sub-events
   * from the main event sent through the compressor.
   * @param event Change event originating from the child.
   */
  protected void registerForSubEvents(ChangeEvent event) {
    if (event instanceof FieldChangeEvent)
      registerForSubEvents((FieldChangeEvent<?>)event);
    else if (event instanceof ListChangeEvent)
      registerForSubEvents((ListChangeEvent<?>)event);
    else if (event instanceof SetChangeEvent)
      registerForSubEvents((SetChangeEvent<?>)event);
    else if (event instanceof MapChangeEvent)
      registerForSubEvents((MapChangeEvent<?,?>)event);
  }
  
  /**
   * Transmit registrations and un-registrations to the old and new values found
   * in the field change event specified as parameter.
   * @param event Maybe register-signaling event from a listener.
   */
  protected void registerForSubEvents(FieldChangeEvent<?> event) {
    // Unregistering comes before registering, so when the old and new values are the same emitter,
    // it ends up registered.
    unregister(event.getOldValue());
    register(event.getNewValue());
  }
  
  /**
   * Transmit registrations and un-registrations to the children objects
   * found in the list change event specified as parameter.
   * @param event Maybe register-signaling event from a listener.
   */
  protected void registerForSubEvents(ListChangeEvent<?> event) {
    // Removed elements are handled before added ones, so an element both removed and added stays
    // registered. A null list is skipped.
    List<?> removedElements = event.getRemovedElements();
    if (removedElements != null)
      unregisterAll(removedElements.iterator());
    List<?> addedElements = event.getAddedElements();
    if (addedElements != null)
      registerAll(addedElements.iterator());
  }
  
  /**
   * Transmit registrations and un-registrations to the children objects
   * found in the set change event specified as parameter.
   * @param event Maybe register-signaling event from a listener.
   */
  protected void registerForSubEvents(SetChangeEvent<?> event) {
    Set<?> removedElements = event.getRemovedElements();
    if (removedElements != null)
      unregisterAll(removedElements.iterator());
    Set<?> addedElements = event.getAddedElements();
    if (addedElements != null)
      registerAll(addedElements.iterator());
  }
  
  /**
   * Transmit registrations and un-registrations to the children objects
   * found in the map change event specified as parameter.
   * @param event Maybe register-signaling event from a listener.
   */
  protected void registerForSubEvents(MapChangeEvent<?,?> event) {
    // Keys and values are both treated as possible emitters.
    Map<?,?> removedElements = event.getRemovedElements();
    if (removedElements != null) {
      Iterator<?> iter = removedElements.entrySet().iterator();
      while(iter.hasNext()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>)iter.next();
        unregister(entry.getKey());
        unregister(entry.getValue());
      }
    }
    Map<?,?> addedElements = event.getAddedElements();
    if (addedElements != null) {
      Iterator<?> iter = addedElements.entrySet().iterator();
      while(iter.hasNext()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>)iter.next();
        register(entry.getKey());
        register(entry.getValue());
      }
    }
  }
  
  /**
   * Un-register this object as a listener to all targets in the iterator.
   * @param iter Iterator holding objects that are unregistered from listening.
   */
  protected void unregisterAll(Iterator<?> iter) {
    while(iter.hasNext())
      unregister(iter.next());
  }
  
  /**
   * Register this object as a listener to all targets in the iterator.
   * @param iter Iterator holding objects this object listens to.
   */
  protected void registerAll(Iterator<?> iter) {
    while(iter.hasNext())
      register(iter.next());
  }
  
  /**
   * Un-register this object as a listener to the specified target.
   * @param o Object from which to un-register.
   */
  protected void unregister(Object o) {
    // Objects that are not ChangeEmitters, null included, are ignored.
    if (o instanceof ChangeEmitter)
      ((ChangeEmitter)o).removePropertyChangeListener(this);
  }

  /**
   * Register this object as a transient and weak listener to the specified target.
   * @param o Object to register to.
   */
  protected void register(Object o) {
    // Sub-emitters always get a transient and weak registration, whatever the property defaults
    // are.
    if (o instanceof ChangeEmitter)
      ((ChangeEmitter)o).addPropertyChangeListener(this, true, true);
  }
  
  /**
   * Class serial ID.
   */
  private static final long serialVersionUID = 1223391123596318338L;
  
  /*
   * Parameters defining the overall optimization procedure.
   */
  
  /**
   * Parameters that allow to vary the way compression is done.
   */
  protected OptimizationProperties properties;
  
  /*
   * Internal technical attributes.
   */
  
  /**
   * Nested event firing avoiding.
   */
  protected transient boolean inFire;

  /**
   * The events that were posted and not yet fired, in posting order.
   */
  protected OrderedSet<ChangeEvent> events;
  
  /**
   * Maps grouping events by source and type.
   * This is only set when events are re-ordered to gain compression.
   */
  protected Map<Object, Map<Class<?>, List<ChangeEvent>>> eventsBySource;
  
  /**
   * The standard IBM copyright.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
}
