package com.ibm.pdp.util;

import com.ibm.pdp.util.containers.Appender;
import com.ibm.pdp.util.containers.CatenateReversibleIterator;
import com.ibm.pdp.util.containers.ConvertReversibleIterator;
import com.ibm.pdp.util.iterators.CatenateIterator;
import com.ibm.pdp.util.iterators.ConvertIterator;
import com.ibm.pdp.util.iterators.ConvertListIterator;
import com.ibm.pdp.util.iterators.FilterIterator;
import com.ibm.pdp.util.iterators.FilterListIterator;
import com.ibm.pdp.util.iterators.FilterTwoWayIterator;
import com.ibm.pdp.util.iterators.MergeIterator;
import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class Iterators {

  /**
   * Holds no elements and no state, so one instance can serve every element type and every caller.
   * The unchecked casts in the empty* factories rely on this.
   */
  protected static final EmptyIterator<Object> emptyIter = new EmptyIterator<Object>();
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns an empty iterator, with no elements.
   * <p>This method ensures that the returned iterator is only one instance, kept in cache, and reused to prevent
   * unnecessary creation of objects.
   */
  @SuppressWarnings("unchecked")
  static public <T> Iterator<T> emptyIterator() {
    // The cast cannot fail at use, because the shared instance never returns an element.
    return (Iterator<T>) emptyIter;
  }

  /**
   * Returns an iterator containing only one element.
   */
  static public <T> Iterator<T> singletonIterator(T element) {
    return new SingletonIterator<T>(element);
  }

  /**
   * Returns an iterator containing the specified elements.
   * <p>This method ensures that the returned iterator is only one instance, kept in cache, if no elements are provided,
   * to prevent unnecessary creation of objects.
   * @param elements the elements that will be used by the iterator.
   */
  static public <T> Iterator<T> iterator(T... elements) {
    // With no elements, the shared empty iterator is returned instead of a new ArrayIterator.
    if (elements.length == 0)
      return emptyIterator();
    return new ArrayIterator<T>(elements);
  }

  /**
   * Returns an iterator containing the elements of the specified array, beginning at <code>begIndex</code>
   * (inclusive) and ending at <code>endIndex</code> (exclusive).
   * @param begIndex the low endpoint (inclusive) of the values to be included in the <code>Iterator</code>.
   * @param endIndex the high endpoint (exclusive) of the values to be included in the <code>Iterator</code>.
   * @param elements the array containing the elements of the <code>Iterator</code>.
   */
  static public <T> Iterator<T> iterator(int begIndex, int endIndex, T...elements) {
    // Equal bounds mean an empty interval, answered with the shared empty iterator. Other bound
    // combinations are not checked here.
    if (begIndex == endIndex)
      return emptyIterator();
    return new ArrayIntervalIterator<T>(elements, begIndex, endIndex);
  }

  /**
   * @param <T> the type of objects to iterate over.
   * @param iterator the base iterator.
   * @param predicate the predicate to filter objects from the base iterator.
   * @return a new iterator allowing only objects from the base iterator to be returned, for which the predicate method
   *         returns <code>true</code>
   */
  static public <T> Iterator<T> filterIterator(Iterator<? extends T> iterator, final FilterPredicate<? super T> predicate) {
    // The anonymous subclass forwards FilterIterator's accept hook to the given predicate, so the
    // predicate is kept for the life of the iterator.
    return new FilterIterator<T>(iterator) {
      @Override
      protected boolean accept(T o) { return predicate.accept(o); }
    };
  }

  /**
   * @param <From> the type of objects to iterate over.
   * @param <To> the type of objects to iterate over.
   * @param iterator the base iterator.
   * @param converter the converter to transform the objects from the base iterator.
   * @return a new iterator, which will return objects obtained by converting objects from the base iterator.
   */
  static public <From, To> Iterator<To> convertIterator(Iterator<? extends From> iterator, final Converter<? super From, To> converter) {
    // The anonymous subclass forwards ConvertIterator's convert hook to the given converter, so
    // the converter is kept for the life of the iterator.
    return new ConvertIterator<From, To>(iterator) {
      @Override
      protected To convert(From o) { return converter.convert(o); }
    };
  }

  /**
   * @param <T> the type of objects to iterate over.
   * @param iterators the iterators to catenate (as varargs).
   * @return a new iterator, which will return all elements from the base iterators.
   */
  static public <T> Iterator<T> catenateIterator(Iterator<? extends T>... iterators) {
    return new CatenateIterator<T>(iterators);
  }

  /**
   * @param <T> the type of objects to iterate over.
   * @param comparator the comparator to compare objects between the base iterators.
   * @param iterators the iterators to merge (as varargs).
   * @return a new iterator, which will return all elements from the base iterators, merged together and returned in
   *         order from the comparator.
   */
  static public <T> Iterator<T> mergeIterator(Comparator<? super T> comparator, Iterator<? extends T>... iterators) {
    return new MergeIterator<T>(comparator, iterators);
  }

  /**
   * Adds all the elements of the iterator to the specified collection.
   * @param <T> the type of objects to iterate over.
   * @param iterator the source iterator.
   * @param collection the collection of which elements will be added.
   * @return the number of elements added to the collection.
   */
  static public <T> int copyToCollection(Iterator<? extends T> iterator, Collection<T> collection) {
    // Every element handed to add is counted, whether or not the collection kept it, so duplicates
    // given to a Set are still counted.
    int nb = 0;
    while (iterator.hasNext()) {
      collection.add(iterator.next());
      ++nb;
    }
    return nb;
  }

  /**
   * Creates an array from the content of the specified iterator, with the specified array component type.
   * @param <T> the type of objects to iterate over.
   * @param iterator the source iterator.
   * @param comp the array component type.
   * @return an array containing the elements of the iterator. If the elements are not of the specified type, a 
   *         ClassCastException might be thrown.
   */
  static public <T> T[] toArray(Iterator<? extends T> iterator, Class<T> comp) {
    // An empty iterator yields a new zero-length array of the requested component type, not a
    // shared one. A non-empty iterator yields an array whose length is exactly the element count.
    return iterator.hasNext() ? toArrayO(iterator, comp) : ObjectArrays.newArray(comp, 0);
  }

  /**
   * Returns an empty list-iterator.
   * @see #emptyIterator()
   */
  @SuppressWarnings("unchecked")
  static public <T> ListIterator<T> emptyListIterator() {
    return (ListIterator<T>) emptyIter;
  }

  /**
   * Returns a list-iterator containing only one element.
   * @param element the only element of the iterator.
   * @return a new iterator.
   * @see #singletonIterator(Object)
   */
  static public <T> ListIterator<T> singletonListIterator(T element) {
    return new SingletonIterator<T>(element);
  }

  /**
   * Returns a list-iterator containing only one element.
   * @param startAtEnd if <code>true</code>, then the iterator will be set to after the element, rather than (by 
   *        default) before the element.
   * @param element the only element of the iterator.
   * @return a new iterator.
   * @see #singletonListIterator(Object)
   * @see #singletonIterator(Object)
   */
  static public <T> ListIterator<T> singletonListIterator(boolean startAtEnd, T element) {
    return new SingletonIterator<T>(element, startAtEnd);
  }

  /**
   * Returns a list-iterator containing the specified elements array.
   * @param elements the elements in the iterator.
   * @return a new iterator.
   * @see #iterator(Object...)
   */
  static public <T> ListIterator<T> listIterator(T... elements) {
    // Unlike iterator(Object...), this always creates a new instance, even when there are no
    // elements.
    return new ArrayIterator<T>(elements);
  }

  /**
   * Returns a list-iterator containing the specified elements array, with the specified next index position.
   * @param startIndex the index of the next element in <code>next()</code>.
   * @param elements the elements in the iterator.
   * @return a new iterator.
   * @see java.util.ListIterator#next()
   * @see java.util.ListIterator#previous()
   */
  static public <T> ListIterator<T> listIterator(int startIndex, T ... elements) {
    return new ArrayIterator<T>(startIndex, elements);
  }

  /**
   * Returns a list-iterator that contains all the elements between <code>begIndex</code> (inclusive) and
   * <code>endIndex</code> (exclusive), with the specified next index position.
   * @param nextIndex the index of the next element in <code>next()</code>.
   * @param begIndex the starting index of the list-iterator.
   * @param endIndex the ending index of the list-iterator.
   * @param elements the elements in the iterator.
   * @return a new iterator.
   * @see java.util.ListIterator#next()
   * @see java.util.ListIterator#previous()
   */
  static public <T> ListIterator<T> listIterator(int nextIndex, int begIndex, int endIndex, T ... elements) {
    return new ArrayIntervalIterator<T>(nextIndex, elements, begIndex, endIndex);
  }

  /**
   * @param <T> the type of objects to iterate over.
   * @param iterator the base list-iterator.
   * @param nextIndex the index of the next element in <code>next()</code>.
   * @param predicate the predicate to filter objects from the base list-iterator.
   * @return a new list-iterator allowing only objects from the base iterator to be returned, for which the predicate
   *         method returns <code>true</code>
   */
  static public <T> ListIterator<T> filterListIterator(ListIterator<T> iterator, int nextIndex, FilterPredicate<? super T> predicate) {
    return new FilterListIterator<T>(iterator, predicate, nextIndex);
  }

  /**
   * @param <From> the type of objects to iterate over in the base list-iterator.
   * @param <To> the type of objects to iterate over in the resulting list-iterator.
   * @param iterator the base list-iterator.
   * @param forward the converter to transform the objects from the base iterator.
   * @param backward the converter to transform objects back to the type of the base iterator.
   * @return a new list-iterator, which will return objects obtained by converting objects from the base iterator.
   */
  static public <From, To> ListIterator<To> convertListIterator(ListIterator<From> iterator, Converter<? super From, To> forward, Converter<? super To, From> backward) {
    return new ConvertListIterator<From, To>(iterator, forward, backward);
  }

  /**
   * Returns an empty two-way iterator.
   * @see #emptyIterator()
   */
  @SuppressWarnings("unchecked")
  static public <T> TwoWayIterator<T> emptyTwoWayIterator() {
    return (TwoWayIterator<T>) emptyIter;
  }

  /**
   * Returns a two-way iterator containing only one element.
   * @param element the only element of the iterator.
   * @return a new iterator.
   * @see #singletonIterator(Object)
   */
  static public <T> TwoWayIterator<T> singletonTwoWayIterator(T element) {
    return new SingletonIterator<T>(element);
  }

  /**
   * Returns a two-way iterator containing only one element.
   * @param startAtEnd if <code>true</code>, then the iterator will be set to after the element, rather than (by 
   *        default) before the element.
   * @param element the only element of the iterator.
   * @return a new iterator.
   * @see #singletonTwoWayIterator(Object)
   * @see #singletonIterator(Object)
   */
  static public <T> TwoWayIterator<T> singletonTwoWayIterator(boolean startAtEnd, T element) {
    return new SingletonIterator<T>(element, startAtEnd);
  }

  /**
   * Returns a two-way iterator containing the specified elements array.
   * @param elements the elements in the iterator.
   * @return a new iterator.
   * @see #iterator(Object...)
   */
  static public <T> TwoWayIterator<T> twoWayIterator(T... elements) {
    return new ArrayIterator<T>(elements);
  }

  /**
   * Returns a two-way iterator containing the specified elements array, with the specified next index position.
   * @param startIndex the index of the next element in <code>next()</code>.
   * @param elements the elements in the iterator.
   * @return a new iterator.
   * @see java.util.ListIterator#next()
   * @see java.util.ListIterator#previous()
   */
  static public <T> TwoWayIterator<T> twoWayIterator(int startIndex, T ... elements) {
    return new ArrayIterator<T>(startIndex, elements);
  }

  /**
   * Returns a two-way iterator that contains all the elements between <code>begIndex</code> (inclusive) and
   * <code>endIndex</code> (exclusive), with the specified next index position.
   * @param startIndex the index of the next element in <code>next()</code>.
   * @param begIndex the starting index of the two-way iterator.
   * @param endIndex the ending index of the two-way iterator.
   * @param elements the elements in the iterator.
   * @return a new iterator.
   * @see java.util.ListIterator#next()
   * @see java.util.ListIterator#previous()
   */
  static public <T> TwoWayIterator<T> twoWayIterator(int startIndex, int begIndex, int endIndex, T ... elements) {
    return new ArrayIntervalIterator<T>(startIndex, elements, begIndex, endIndex);
  }

  /**
   * @param <T> the type of objects to iterate over.
   * @param iterator the base two-way iterator.
   * @param predicate the predicate to filter objects from the base two-way iterator.
   * @return a new two-way iterator allowing only objects from the base iterator to be returned, for which the 
   *         predicate method returns <code>true</code>
   */
  static public <T> TwoWayIterator<T> filterTwoWayIterator(TwoWayIterator<? extends T> iterator, FilterPredicate<? super T> predicate) {
    return new FilterTwoWayIterator<T>(iterator, predicate);
  }

  /**
   * @param <From> the type of objects to iterate over in the base two-way iterator.
   * @param <To> the type of objects to iterate over in the resulting two-way iterator.
   * @param iterator the base two-way iterator.
   * @param converter the converter to transform the objects from the base iterator.
   * @return a new iterator, which will return objects obtained by converting objects from the base iterator.
   */
  static public <From, To> TwoWayIterator<To> convertTwoWayIterator(TwoWayIterator<? extends From> iterator, Converter<? super From, To> converter) {
    return new ConvertReversibleIterator<From, To>(iterator, converter);
  }

  /**
   * @param <T> the type of objects to iterate over.
   * @param iterators the two-way iterators to catenate (as varargs).
   * @return a new iterator, which will return all elements from the base iterators.
   */
  static public <T> TwoWayIterator<T> catenateTwoWayIterator(TwoWayIterator<? extends T>... iterators) {
    return new CatenateReversibleIterator<T>(iterators);
  }


  /**
   * @see #toArray(Iterator, Class)
   */
  static private <T> T[] toArrayO(Iterator<? extends T> iter, Class<T> comp) {
    // iter.hasNext() is assumed to be true
    T e0 = iter.next();
    // The elements are held in locals while reading ahead, so the array is created once, at its
    // exact length, when the iterator runs out. Each level (toArrayO, toArray2, toArray6) then
    // fills its own slots as the calls return. For 7 elements: toArrayO reads e0 and e1, toArray2
    // reads e2 to e5, and toArray6 reads e6, creates a length-7 array and sets slot 6. The callers
    // then set slots 2 to 5, and finally 0 and 1. Up to 12 elements need no buffer and no copy.
    if (! iter.hasNext()) { // length == 1
      T[] a0 = ObjectArrays.newArray(comp, 1);
      a0[0] = e0;
      return a0;
    }
    T e1 = iter.next();
    // toArray2 calls next() without checking, so it is entered only when a third element exists.
    // It returns an array of length 3 or more, with slots 0 and 1 left for this method to fill.
    T[] a0 = iter.hasNext() ? toArray2(iter, comp) : ObjectArrays.newArray(comp, 2);
    a0[0] = e0;
    a0[1] = e1;
    return a0;
  }

  /**
   * @see #toArray(Iterator, Class)
   */
  static private <T> T[] toArray2(Iterator<? extends T> iter, Class<T> comp) { // length is 2+
    // Slots 2 to 5 belong to this level; slots 0 and 1 stay null until toArrayO fills them on
    // return.
    T e2 = iter.next();
    if (! iter.hasNext()) { // length == 3
      T[] a2 = ObjectArrays.newArray(comp, 3);
      a2[2] = e2;
      return a2;
    }
    T e3 = iter.next();
    if (! iter.hasNext()) { // length == 4
      T[] a2 = ObjectArrays.newArray(comp, 4);
      a2[2] = e2;
      a2[3] = e3;
      return a2;
    }
    T e4 = iter.next();
    if (! iter.hasNext()) { // length == 5
      T[] a2 = ObjectArrays.newArray(comp, 5);
      a2[2] = e2;
      a2[3] = e3;
      a2[4] = e4;
      return a2;
    }
    T e5 = iter.next();
    T[] a2 = iter.hasNext() ? toArray6(iter, comp) : ObjectArrays.newArray(comp, 6);
    a2[2] = e2;
    a2[3] = e3;
    a2[4] = e4;
    a2[5] = e5;
    return a2;
  }

  /**
   * @see #toArray(Iterator, Class)
   */
  static private <T> T[] toArray6(Iterator<? extends T> iter, Class<T> comp) { // length is 6+
    T e6 = iter.next();
    if (! iter.hasNext()) { // length == 7
      T[] a6 = ObjectArrays.newArray(comp, 7);
      a6[6] = e6;
      return a6;
    }
    T e7 = iter.next();
    if (! iter.hasNext()) { // length == 8
      T[] a6 = ObjectArrays.newArray(comp, 8);
      a6[6] = e6;
      a6[7] = e7;
      return a6;
    }
    T e8 = iter.next();
    if (! iter.hasNext()) { // length == 9
      T[] a6 = ObjectArrays.newArray(comp, 9);
      a6[6] = e6;
      a6[7] = e7;
      a6[8] = e8;
      return a6;
    }
    T e9 = iter.next();
    if (! iter.hasNext()) { // length == 10
      T[] a6 = ObjectArrays.newArray(comp, 10);
      a6[6] = e6;
      a6[7] = e7;
      a6[8] = e8;
      a6[9] = e9;
      return a6;
    }
    T e10 = iter.next();
    if (! iter.hasNext()) { // length == 11
      T[] a6 = ObjectArrays.newArray(comp, 11);
      a6[6] = e6;
      a6[7] = e7;
      a6[8] = e8;
      a6[9] = e9;
      a6[10] = e10;
      return a6;
    }
    T e11 = iter.next();
    // currSize is 12 here: the array must hold the 12 elements already kept in locals by this
    // level and its callers, plus everything still left in the iterator.
    T[] a6 = iter.hasNext() ? toArrayN(iter, comp, 12) : ObjectArrays.newArray(comp, 12);
    a6[6] = e6;
    a6[7] = e7;
    a6[8] = e8;
    a6[9] = e9;
    a6[10] = e10;
    a6[11] = e11;
    return a6;
  }

  /**
   * @see #toArray(Iterator, Class)
   */
  static private <T> T[] toArrayN(Iterator<? extends T> iter, Class<T> comp, int currSize) { // length is 12+
    // currSize is the number of elements already read, filled in by the callers
    Appender<T> list = new Appender<T>();
    // A do-while is used because the caller has already seen hasNext() return true, so at least
    // one element is appended.
    do { // Iterator is assumed to have more elements
      list.append(iter.next());
    } while (iter.hasNext());

    // The first currSize slots are left empty here; the calling levels fill them from their locals
    // as the recursion unwinds.
    T[] array = ObjectArrays.newArray(comp, currSize + list.size());
    list.copyTo(array, currSize);
    return array;
  }


  /**
   * An empty iterator (for {@link Iterator}, {@link ListIterator} and {@link TwoWayIterator}).
   */
  static protected class EmptyIterator<E> implements ListIterator<E>, TwoWayIterator<E> {
    /**
     * Stands at both the start and the end of an empty sequence. hasNext and hasPrevious are
     * false, and nextIndex 0 and previousIndex -1 match a list-iterator over an empty list.
     * toBegin and toEnd have nothing to move, and the reversed view is this same instance. All
     * mutators throw UnsupportedOperationException.
     */
    public void add(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("EmptyListIterator.add");
    }

    public boolean hasNext() {
      return false;
    }

    public boolean hasPrevious() {
      return false;
    }

    public E next() {
      throw new NoSuchElementException("EmptyIterator.next");
    }

    public int nextIndex() {
      return 0;
    }

    public E previous() {
      throw new NoSuchElementException("EmptyIterator.previous");
    }

    public int previousIndex() {
      return -1;
    }

    public void remove() {
      throw new UnsupportedOperationException("EmptyListIterator.remove");
    }

    public void set(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("EmptyListIterator.set");
    }

    public void toBegin() {}

    public void toEnd() {}

    public TwoWayIterator<E> reverseIterator() {
      return this;
    }
  }

  /**
   * An iterator with a single element (used with {@link #singletonIterator(Object)}).
   * <p>This iterator is also implemented as a {@link ListIterator}.
   */
  static protected class SingletonIterator<E> implements ListIterator<E>, TwoWayIterator<E> {

    /**
     * A two-position cursor: end false means before the element, where only next() is allowed;
     * true means after it, where only previous() is allowed. Index queries on the side with no
     * element throw NoSuchElementException.
     */
    protected E element;
    protected boolean end;

    protected SingletonIterator(E el) {
      element = el;
    }

    protected SingletonIterator(E el, boolean atEnd) {
      element = el;
      end = atEnd;
    }

    public boolean hasNext() {
      return ! end;
    }

    public boolean hasPrevious() {
      return end;
    }

    public E next() {
      if (end) throw new NoSuchElementException("SingletonIterator.next");
      end = true;
      return element;
    }

    public int nextIndex() {
      if (end) throw new NoSuchElementException("SingletonIterator.nextIndex");
      return 0;
    }

    public E previous() {
      if (! end) throw new NoSuchElementException("SingletonIterator.previous");
      end = false;
      return element;
    }

    public int previousIndex() {
      if (! end) throw new NoSuchElementException("SingletonIterator.previousIndex");
      return 0;
    }

    public void remove() {
      throw new UnsupportedOperationException("SingletonIterator.remove");
    }

    public void add(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("SingletonIterator.add");
    }

    public void set(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("SingletonIterator.set");
    }

    public void toBegin() {
      end = false;
    }

    public void toEnd() {
      end = true;
    }

    public TwoWayIterator<E> reverseIterator() {
      // Reversing swaps before and after, so the new iterator starts at the mirrored position. It
      // has its own flag and does not move with this one.
      return new SingletonIterator<E>(element, ! end);
    }
  }

  /**
   * An iterator based on an array of elements (used with {@link #iterator(Object...)} and  
   * {@link #listIterator(Object...)} and {@link #twoWayIterator(Object...)}.
   * <p>This iterator is also implemented as a {@link ListIterator} and a {@link TwoWayIterator}.
   */
  static protected class ArrayIterator<E> implements ListIterator<E>, TwoWayIterator<E> {

    /**
     * idx is the cursor between elements, from 0 to array.length. next() reads then increments,
     * and previous() decrements then reads, so next() followed by previous() returns the same
     * element. The array is stored as given, so later writes to it show through the iterator.
     */
    protected E[] array;
    protected int idx;

    /**
     * To be used by subclasses.
     */
    protected ArrayIterator() {}

    protected ArrayIterator(E... elements) {
      this(0, elements);
    }

    protected ArrayIterator(int startIdx, E... elements) {
      // startIdx is not range-checked; a value outside 0 to array.length only fails when an
      // element is read.
      idx = startIdx;
      array = elements;
    }

    public void add(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("ArrayIterator.add");
    }

    public boolean hasNext() {
      if (idx < array.length) return true;
      return false;
    }

    public E next() {
      if (idx >= array.length) throw new NoSuchElementException("ArrayIterator.next");
      return array[idx++];
    }

    public int nextIndex() {
      return idx;
    }

    public boolean hasPrevious() {
      if (idx > 0) return true;
      return false;
    }

    public E previous() {
      if (idx <= 0) throw new NoSuchElementException("ArrayIterator.previous");
      return array[--idx];
    }

    public int previousIndex() {
      return idx - 1;
    }

    public void remove() {
      throw new UnsupportedOperationException("ArrayIterator.remove");
    }

    public void set(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("ArrayIterator.set");
    }

    public TwoWayIterator<E> reverseIterator() {
      return new ReverseIterator<E>(this);
    }

    public void toBegin() {
      idx = 0;
    }

    public void toEnd() {
      idx = array.length;
    }
  }

  /**
   * An interval iterator based on an array of elements (used with {@link #iterator(int, int, Object...)} and
   * {@link #listIterator(int, int, int, Object...)} and {@link #twoWayIterator(int, int, int, Object...)}.
   * <p>This iterator is also implemented as a {@link ListIterator} and a {@link TwoWayIterator}.
   */
  static protected class ArrayIntervalIterator<E> implements ListIterator<E>, TwoWayIterator<E> {

    /**
     * idx is an absolute array position, and the interval runs from beginIdx inclusive to endIdx
     * exclusive. nextIndex and previousIndex report positions relative to beginIdx. With beginIdx
     * 2, endIdx 5 and idx 3, nextIndex is 1 and previousIndex is 0. toBegin and toEnd move to the
     * interval bounds, not the array bounds.
     */
    protected E[] array;
    protected int beginIdx;
    protected int endIdx;
    protected int idx;

    /**
     * To be used by subclasses.
     */
    protected ArrayIntervalIterator() {}

    protected ArrayIntervalIterator(E... array) {
      this(0, array, 0, array.length);
    }

    protected ArrayIntervalIterator(int startIndex, E... array) {
      this(startIndex, array, 0, array.length);
    }

    protected ArrayIntervalIterator(E[] array, int beginIndex, int endIndex) {
      this(beginIndex, array, beginIndex, endIndex);
    }

    protected ArrayIntervalIterator(int startIndex, E[] array, int beginIndex, int endIndex) {
      idx = startIndex;
      this.array = array;
      beginIdx = beginIndex;
      endIdx = endIndex;
    }

    public void add(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("ArrayIterator.add");
    }

    public boolean hasNext() {
      if (idx < endIdx) return true;
      return false;
    }

    public E next() {
      if (idx >= endIdx) throw new NoSuchElementException("ArrayIterator.next");
      return array[idx++];
    }

    public int nextIndex() {
      return idx - beginIdx;
    }

    public boolean hasPrevious() {
      if (idx > beginIdx) return true;
      return false;
    }

    public E previous() {
      if (idx <= beginIdx) throw new NoSuchElementException("ArrayIterator.previous");
      return array[--idx];
    }

    public int previousIndex() {
      return idx - beginIdx - 1;
    }

    public void remove() {
      throw new UnsupportedOperationException("ArrayIterator.remove");
    }

    public void set(@SuppressWarnings("unused") E o) {
      throw new UnsupportedOperationException("ArrayIterator.set");
    }

    public TwoWayIterator<E> reverseIterator() {
      return new ReverseIterator<E>(this);
    }

    public void toBegin() {
      idx = beginIdx;
    }

    public void toEnd() {
      idx = endIdx;
    }
  }
}
