package com.ibm.pdp.util.events;

import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.ListSortedSet;
import com.ibm.pdp.util.undo.ListChangeUndo;
import com.ibm.pdp.util.undo.Undoable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * This specific change event extends {@link ChangeEvent}
 * to describe changes on a list, with an undo facility.
 * 
 * Under normal circumstances, a list change undo can be initiated by adding
 * removed elements and removing added elements.
 * 
 * The main problem is to find the elements to be removed, since several equal
 * elements (elements such that <code>equals()</code> returns <code>true</code>)
 * may be present. For this difficulty, a list change event relies on the index
 * of the change in the list to do the undo.
 * 
 */
public class ListChangeEvent<E>
extends ChangeEvent implements CollectionChangeEvent<E> {

  /**
   * Static creator specific for "add new element" cases.
   * 
   * @param source
   *          Source giving rise to the event generation.
   * @param element
   *          Element added.
   * @param index
   *          Index at which the element is added.
   * @return A list event constructed as specified.
   */
  public static <T> ListChangeEvent<T> newSimpleAddEvent(Object source, T element, int index) {
    // A mutable ArrayList is used because merging edits addedElements and removedElements in
    // place.
    List<T> addedElements = new ArrayList<T>(1);
    addedElements.add(element);
    return new ListChangeEvent<T>(source, null, addedElements, index);
  }
  
  /**
   * Static creator specific for "remove element" cases.
   * 
   * @param source
   *          Source giving rise to the event generation.
   * @param element
   *          Element removed.
   * @param index
   *          Index at which the element is removed.
   * @return A list event constructed as specified.
   */
  public static <T> ListChangeEvent<T> newSimpleRemoveEvent(Object source, T element, int index) {
    List<T> removedElements = new ArrayList<T>(1);
    removedElements.add(element);
    return new ListChangeEvent<T>(source, removedElements, null, index);
  }
  
  /**
   * Static creator specific for "replace element" cases.
   * 
   * @param source
   *          Source giving rise to the event generation.
   * @param removed
   *          Element removed.
   * @param added
   *          Element added in its place.
   * @param index
   *          Index at which the element is replaced.
   * @return A list event constructed as specified.
   */
  public static <T> ListChangeEvent<T> newSimpleReplaceEvent(Object source, T removed, T added, int index) {
    List<T> removedElements = new ArrayList<T>(1);
    removedElements.add(removed);
    List<T> addedElements = new ArrayList<T>(1);
    addedElements.add(added);
    return new ListChangeEvent<T>(source, removedElements, addedElements, index);
  }
  
  /**
   * Default constructor.
   */
  public ListChangeEvent() {
    this(null, null, null, 0);
  }

  /**
   * Constructor specifying only the source.
   * @param source Any object acting as the source of this event.
   */
  public ListChangeEvent(Object source) {
    this(source, null, null, 0);
  }

  /**
   * Constructor for a single set of list changes made at a given index.
   * Elements are not cloned/duplicated.
   */
  public ListChangeEvent(Object source, List<E> removed, List<E> added, int idx) {
    super(source);
    removedElements = removed;
    addedElements = added;
    index = idx;
    undoable = true;
  }

  /**
   * Get the source list as known in this event. This is the
   * source itself if the source is a list, or the list view of the
   * source when the source is a ListSortedSet.
   * @return A list of elements. Can be <code>null</code> when the source is not a list.
   */
  public List<E> getList() {
    // Other sources, null included, give null.
    return source instanceof List<?> ? (List<E>) source
        : source instanceof ListSortedSet<?> ? ((ListSortedSet<E>) source).asList()
        : null;
  }

  /**
   * Set the source list of this event.
   * @param newList New list known to be source of the event.
   */
  public void setList(List<E> newList) {
    source = newList;
  }

  /**
   * Get list of elements removed.
   * The elements are not cloned.
   * @return All removed elements, or null when no element was removed.
   */
  public List<E> getRemovedElements() {
    return removedElements;
  }

  /**
   * Set the removed elements of this list change event.
   */
  public void setRemovedElements(List<E> newRemovedElements) {
    removedElements = newRemovedElements;
  }

  /**
   * Get all added elements.
   * The elements are not cloned.
   * @return All added elements, or null when no element was added.
   */
  public List<E> getAddedElements() {
    return addedElements;
  }

  /**
   * Set the added elements of this list change event.
   */
  public void setAddedElements(List<E> newAddedElements) {
    addedElements = newAddedElements;
  }

  /**
   * Get list change start index.
   * The semantics is close to the one of {@link List#addAll(int, java.util.Collection)}.
   * @return Index at which the list operation can change.
   */
  public int getIndex() {
    return index;
  }

  /**
   * Set the list index of the change.
   */
  public void setIndex(int newIndex) {
    index = newIndex;
  }

  @Override
  public Object newInstance() {
    return new ListChangeEvent<E>(source);
  }
  
  /**
   * Return whether other can merge with this.
   * @param other Other change event.
   * @return Whether other is a list change event with the same source.
   */
  @Override
  public boolean canMergeWith(ChangeEvent other) {
    // Only the source and the class are checked here. Index compatibility is settled by
    // specificMerge, which returns null when the events do not fit.
    if (other.getSource() != source)
      return false;
    if (!(other instanceof ListChangeEvent<?>))
      return false;
    return true;
  }
  
  /**
   * Return an event, corresponding to the compression made
   * between <em>this</em> and a <em>latter event</em>, or <code>null</code>
   * when the two events cannot be merged.
   */
  @Override
  protected ChangeEvent specificMerge(ChangeEvent latter) {
    @SuppressWarnings("unchecked")
    ListChangeEvent<E> newEvent = (ListChangeEvent<E>)latter;
    int nbRemoved = nbElementsRemoved();
    int nbAdded = nbElementsAdded();
    int nbRemovedNext = newEvent.nbElementsRemoved();
    int nbAddedNext = newEvent.nbElementsAdded();
    ListChangeEvent<E> mergedEvent;
/*
 *  Merge of an add followed by a remove.
 *  If the removed range lies within the added elements, the added elements are updated;
 *  if the added elements lie within the removed range, the removed elements are updated.
 *  Otherwise no merge is done.
 */
    if (nbAdded > 0) {
      if (nbRemovedNext > 0) {
        // The span equals nbAdded only when the removed range lies inside the added one. Example:
        // Add(4,[a,b,c]) then Remove(5,[b]) gives a span of 3, so b is cut at offset 1.
        int union = unionLength(index, nbAdded, newEvent.index, nbRemovedNext);
        if (union == nbAdded) {
          // Locked events are cloned and never modified. An unlocked event is reused.
          mergedEvent = locked ? (ListChangeEvent<E>)clone() : this;
          removeAndAddToList(mergedEvent.addedElements, newEvent.index - index,
              nbRemovedNext, newEvent.addedElements);
          return mergedEvent.simplify();
        } else if (union == nbRemovedNext) {
          // When the added range lies inside the removed one, the additions cancel that part of
          // the removal. Example: Add(5,[a]) then Remove(4,[x,a,y]) gives Remove(4,[x,y]).
          mergedEvent = newEvent.locked ? (ListChangeEvent<E>)newEvent.clone() : newEvent;
          removeAndAddToList(mergedEvent.removedElements, index - newEvent.index,
              nbAdded, removedElements);
          return mergedEvent.simplify();
        } else
          return null;
      } else if (nbAddedNext > 0) {
/*
 *  Merge of an add followed by an add inside or at the bounds of the added elements.
 */
        if (newEvent.index < index || newEvent.index > index + nbAdded)
          return null;
        mergedEvent = locked ? (ListChangeEvent<E>)clone() : this;
        mergedEvent.addedElements.addAll(newEvent.index - index, newEvent.addedElements);
        return mergedEvent.simplify();
      } else
        return this;
    } else if (nbRemoved > 0) {
      if (nbRemovedNext > 0) {
/*
 *  Merge of remove(s) + remove(s).
 *  Remove(8, XY) + Remove(7, Z) -> Remove(7, ZXY).
 */
        if (index < newEvent.index || index > newEvent.index + nbRemovedNext)
          return null;
        mergedEvent = newEvent.locked ? (ListChangeEvent<E>)newEvent.clone() : newEvent;
        mergedEvent.removedElements.addAll(index - newEvent.index, removedElements);
        return mergedEvent.simplify();
      } else if (nbAddedNext > 0) {
/*
 *  Merge of remove(s) + add(s).
 *  Remove(5,S) + Add(5,T) -> Replace(5,S,T)
 */
        if (index != newEvent.index)
          return null;
        // Both locked gives a clone of this event. Otherwise the unlocked event carries the
        // replace, with this event preferred.
        mergedEvent = locked ? (newEvent.locked? (ListChangeEvent<E>)clone() : newEvent) : this;
        // The list taken from the other event is copied, so in-place edits by later merges do not
        // reach that event.
        if (mergedEvent == newEvent)
          mergedEvent.removedElements = Util.cloneObject(getRemovedElements());
        else
          mergedEvent.addedElements = Util.cloneObject(newEvent.getAddedElements());
        return mergedEvent.simplify();
      } else
        return this;
    }
    // This event changes nothing, so the later one stands alone.
    return latter;
  }

  /**
   * Replace a range of elements of a list with a series of elements.
   * @param list List modified with the changes.
   * @param changeIdx Index, in list, at which the removal/addition occurs.
   * @param nbToRemove Number of elements to be removed.
   * @param toAdd A list of elements to add, possibly null or empty.
   */
  protected void removeAndAddToList(List<E> list, int changeIdx, int nbToRemove, List<E> toAdd) {
    // A subList view writes through to list. changeIdx + nbToRemove must not exceed list.size().
    List<E> toModify = list.subList(changeIdx, changeIdx + nbToRemove);
    if (toAdd != null && !toAdd.isEmpty()) {
      int idx = 0;
      Iterator<E> iter = toAdd.iterator();
      // Pass 1: First set in first positions.
      while(idx < nbToRemove && iter.hasNext())
        toModify.set(idx++, iter.next());
      // With fewer additions than removals, the remaining slots are deleted. Example: nbToRemove 3
      // with [p] sets p in the first slot and clears the other two.
      if (idx < nbToRemove) {
        toModify = toModify.subList(idx, nbToRemove);
        toModify.clear();
      } else {
        // Pass 2: Add when overflow.
        while(iter.hasNext())
          toModify.add(iter.next());
      }
    } else
      toModify.clear();
  }
  
  /**
   * Simplify list changes to be done, removing identical leading elements found
   * in both the removed and the added elements.
   * @return The updated list change, with duplicate no-change removed.
   */
  protected ChangeEvent simplify() {
    // Only leading common elements are trimmed. Example: Replace(2,[a,b],[a,c]) becomes
    // Replace(3,[b],[c]).
    if (!hasRemovedElements() || !hasAddedElements())
      return this;
    Iterator<E> removedIter = removedElements.iterator();
    Iterator<E> addedIter = addedElements.iterator();
    while(removedIter.hasNext() && addedIter.hasNext() && removedIter.next().equals(addedIter.next())) {
      removedIter.remove();
      addedIter.remove();
      index++;
    }
    // Emptied lists become null, which the counting and has-methods read as nothing removed or
    // added.
    if (removedElements.isEmpty())
      removedElements = null;
    if (addedElements.isEmpty())
      addedElements = null;
    return this;
  }
  
  /**
   * Return the length of the intersection between two ranges of integers.
   * @param min1 Minimal value of range number 1.
   * @param nb1 First range length.
   * @param min2 Minimal value of range number 2.
   * @param nb2 Second range length.
   * @return Number of integers common to both ranges.
   */
  protected int intersectionLength(int min1, int nb1, int min2, int nb2) {
    // Ranges are half-open, [min, min+nb). Example: (2,3,4,5) gives 1, the single value 4.
    if (min1 <= min2) {
      if (min1 + nb1 <= min2)
        return 0;
      else if (min1 + nb1 > min2 + nb2)
        return nb2;
      else
        return min1 + nb1 - min2;
    } else {
      if (min2 + nb2 <= min1)
        return 0;
      else if (min2 + nb2 > min1 + nb1)
        return nb1;
      else
        return min2 + nb2 - min1;
    }
  }
  
  /**
   * Return the length of the union between two ranges of integers.
   * @param min1 Minimal value of range number 1.
   * @param nb1 First range length.
   * @param min2 Minimal value of range number 2.
   * @param nb2 Second range length.
   * @return Number of integers included in the union.
   */
  protected int unionLength(int min1, int nb1, int min2, int nb2) {
    // This is the span from the lowest start to the highest end, gaps included. Example: (0,2,5,1)
    // gives 6.
    int min = min1 < min2 ? min1 : min2;
    int max = (min1 + nb1) > (min2 + nb2) ? min1 + nb1 : min2 + nb2;
    return max - min;
  }
  
  /**
   * Return the number of elements removed.
   * @return The number of elements removed by this event.
   */
  protected int nbElementsRemoved() {
    return removedElements != null ? removedElements.size() : 0;
  }
  
  
  /**
   * Return the number of elements added.
   * @return The number of elements added by this event.
   */
  protected int nbElementsAdded() {
    return addedElements != null ? addedElements.size() : 0;
  }
  
  /**
   * Return the number of elements replaced by this event, that is the
   * smaller of the numbers of elements removed and added.
   * @return The number of elements replaced by this event.
   */
  protected int nbElementsReplaced() {
    int nbAdded = nbElementsAdded();
    int nbRemoved = nbElementsRemoved();
    return nbAdded < nbRemoved ? nbAdded : nbRemoved;
  }
  
  /*
   * Implementations of the standard collection events.
   */
  
  /* (non-Javadoc)
   * @see com.ibm.pdp.util.events.CollectionChangeEvent#addedElementsIterator()
   */
  public Iterator<E> addedElementsIterator() {
    // A null list gives an empty iterator, never null.
    if (addedElements == null) {
      Set<E> emptySet = Collections.emptySet();
      return emptySet.iterator();
    }
    return addedElements.iterator();
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.util.events.CollectionChangeEvent#removedElementsIterator()
   */
  public Iterator<E> removedElementsIterator() {
    if (removedElements == null) {
      Set<E> emptySet = Collections.emptySet();
      return emptySet.iterator();
    }
    return removedElements.iterator();
  }
  
  /* (non-Javadoc)
   * @see com.ibm.pdp.util.events.CollectionChangeEvent#hasAddedElements()
   */
  public boolean hasAddedElements() {
    if (addedElements == null || addedElements.isEmpty())
      return false;
    return true;
  }
  
  /* (non-Javadoc)
   * @see com.ibm.pdp.util.events.CollectionChangeEvent#hasRemovedElements()
   */
  public boolean hasRemovedElements() {
    if (removedElements == null || removedElements.isEmpty())
      return false;
    return true;
  }
  
  /**
   * Tell whether this event neither removes nor adds any element.
   * @return Whether the event contains no change.
   */
  @Override
  public boolean isNoChange() {
    // Null and empty lists both count as no change.
    if (hasRemovedElements() || hasAddedElements())
      return false;
    return true;
  }
  
  @Override
  public Undoable newUndo(Object target) {
    // A ListSortedSet is undone through its list view. Any other target gets no undo.
    if (target instanceof List)
      return new ListChangeUndo<E>((List<E>)target, removedElements, addedElements, index);
    if (target instanceof ListSortedSet)
      return new ListChangeUndo<E>(((ListSortedSet<E>)target).asList(), removedElements, addedElements, index);
    return null;
  }
  
  /**
   * Index of change.
   * Together with the removedElements and addedElements lists, this index tells
   * at which index elements must be added/removed in the list field inspected
   * and modified by this change event.
   */
  protected int index;
  
  /**
   * Removed elements.
   * The elements are not cloned.
   */
  protected List<E> removedElements;
  
  /**
   * Added elements.
   * The elements are not cloned.
   */
  protected List<E> addedElements;
  
  /**
   * Class serial ID.
   */
  private static final long serialVersionUID = 4307950869492666367L;
  
  /**
   * The standard IBM copyright.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
}
