package com.ibm.pdp.util;

import java.lang.reflect.Array;

/**
 * Static helpers that create, search and resize object arrays. Every resize returns a new array of
 * the source's runtime component type and leaves the source untouched.
 */
public class ObjectArrays {

  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final String[] EMPTY_STRING_ARRAY = new String[0];
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  @SuppressWarnings("unchecked")
  static public <T> T[] emptyArray() {
    // One shared Object[] whatever T is. Its runtime type stays Object[], and with zero length no
    // caller can write into it.
    return (T[]) EMPTY_ARRAY;
  }

  static public String[] emptyStringArray() {
    return EMPTY_STRING_ARRAY;
  }

  /**
   * Creates a new array of the specified length, of type <code>Object[]</code>.
   * @param length the length of the new array.
   * @return a new array with the specified length.
   */
  static public <T> T[] newObjectArray(int length) {
    // The runtime type is Object[] regardless of T.
    @SuppressWarnings("unchecked")
    T[] array = (T[]) new Object[length];
    return array;
  }

  /**
   * Creates a new array of the specified length, with the specified parameter type, and the specified component type.
   * @param comp the class representing the component type of the new array.
   * @param length the length of the new array.
   * @return a new array with the specified component type and length.
   */
  @SuppressWarnings("unchecked")
  static public <T> T[] newArray(Class<T> comp, int length) {
    return (T[]) Array.newInstance(comp, length);
  }

  /**
   * Creates a new array of the specified length, with the same parameter type and component type of the specified model.
   * @param model the model used to determine the parameter type. If the elements of the array do not correspond to the
   *                 expected type, a ClassCastException will occur.
   * @param length the length of the new array.
   * @return a new array with the specified parameter type and length.
   */
  @SuppressWarnings("unchecked")
  static public <T> T[] newArray(T[] model, int length) {
    // Takes the runtime component type of model, not T, so a String[] model yields a String[] even
    // when T is a wider type.
    return (T[]) Array.newInstance(model.getClass().getComponentType(), length);
  }

  /**
   * Indicates if an element is contained in an array.
   * @param element the element to look for.
   * @param array the array to look in.
   * @return <code>true</code> if the element is contained in the array; <code>false</code> otherwise.
   */
  static public <T> boolean contains(T element, T[] array) {
    // element must be non-null, since its equals is called for each entry; the scan stops at the
    // first match.
    for (int i = 0; i < array.length; ++i)
      if (element.equals(array[i])) return true;
    return false;
  }

  /**
   * @param element the element to look for.
   * @param array the array to look in.
   * @return the (0 based) index of the first occurrence of the specified element in the array.
   *         Return <code>-1</code> if the element is not in the array.
   */
  static public <T> int indexOf(T element, T[] array) {
    for (int i = 0; i < array.length; ++i) {
      if (element.equals(array[i])) return i;
    }
    return -1;
  }

  /**
   * @param predicate the predicate to use.
   * @param array the array to look in.
   * @return the (0 based) index of the first element in the array for which the predicate returns
   *         <code>true</code>.
   *         Return <code>-1</code> if there is no element for which the predicate returns <code>true</code>.
   */
  static public <T> int indexOf(FilterPredicate<? super T> predicate, T[] array) {
    for (int i = 0; i < array.length; ++i) {
      if (predicate.accept(array[i])) return i;
    }
    return -1;
  }

  /**
   * Resizes an array at the end, either adding or removing elements depending on whether the required length is larger
   * or smaller.
   * <p>This works for all general methods resizing an array.
   * <p>The new array is of the same type as the specified array, and is returned. The specified array remain unchanged.
   * @param array the array to resize.
   * @param newLength the new array length.
   */
  static public <T> T[] resizeAtEnd(T[] array, int newLength) {
    // Padding and trimming happen at the end: new slots are null, and a shorter length keeps the
    // first newLength elements.
    T[] newArray = newArray(array, newLength);
    if (newLength > array.length)
      System.arraycopy(array, 0, newArray, 0, array.length);
    else
      System.arraycopy(array, 0, newArray, 0, newLength);
    return newArray;
  }

  /**
   * Resizes an array at the beginning, either adding or removing elements depending on whether the required length is
   * larger or smaller.
   * <p>This works for all general methods resizing an array.
   * <p>The new array is of the same type as the specified array, and is returned. The specified array remain unchanged.
   * @param array the array to resize.
   * @param newLength the new array length.
   */
  static public <T> T[] resizeAtBeginning(T[] array, int newLength) {
    // Padding and trimming happen at the front: [a,b,c] resized to length 5 gives
    // [null,null,a,b,c], and to length 2 gives [b,c].
    T[] newArray = newArray(array, newLength);
    if (newLength > array.length)
      System.arraycopy(array, 0, newArray, newLength - array.length, array.length);
    else // array.length >= newLength -> resize does not alter order: the last newLength elements are kept.
      System.arraycopy(array, array.length - newLength, newArray, 0, newLength);
    return newArray;
  }

  /**
   * Resizes an array at the ends, either adding or removing elements depending on whether the required length is larger
   * or smaller.
   * <p>This works for all general methods resizing an array.
   * <p>The new array is of the same type as the specified array, and is returned. The specified array remain unchanged.
   * @param array the array to resize.
   * @param newBeginIndex the first index of the new array, relative to the current index. Indexes smaller than 0 (zero)
   *                 will add as many elements as the distance to 0 (zero) at the beginning of the new array.
   * @param newEndIndex the end index of the new array, relative to the current index. The array will have
   *                 (<code>newEndIndex - newBeginIndex</code>) elements. Indexes larger than <code>array.length</code>
   *                 will add as many elements as the difference to <code>array.length</code> at the end of the new
   *                 array.
   */
  static public <T> T[] resizeAtEnds(T[] array, int newBeginIndex, int newEndIndex) {
    // Bounds are relative to the old array: a begin below 0 pads with nulls at the front, and an
    // end past array.length pads at the back. For [a,b,c,d], (-1, 5) gives [null,a,b,c,d,null] and
    // (1, 3) gives [b,c].
    int newLength = newEndIndex - newBeginIndex;
    T[] newArray = newArray(array, newLength);
    if (newEndIndex > array.length) {
      if (newBeginIndex < 0) // the new array is larger than the original on both ends
        System.arraycopy(array, 0, newArray, -newBeginIndex, array.length);
      else // only adding elements at the end -> reduction at the beginning
        System.arraycopy(array, newBeginIndex, newArray, 0, array.length - newBeginIndex);
    }
    else { // array.length >= newEndIndex -> only reduction at the end
      if (newBeginIndex < 0) // makes no sense, but possible
        System.arraycopy(array, 0, newArray, -newBeginIndex, newEndIndex);
      else // newBeginIndex >= 0 -> reduction on both ends
        System.arraycopy(array, newBeginIndex, newArray, 0, newLength);
    }
    return newArray;
  }

  /**
   * Resizes an array at the specified index, either adding or removing elements depending on whether the required length
   * is larger or smaller.
   * <p>This works for all general methods resizing an array.
   * <p>The new array is of the same type as the specified array, and is returned. The specified array remain unchanged.
   * <p>If the array length is reduced, the elements after the specified index and fitting in the new array are placed
   * at the end of the new array.
   * @param array the array to resize.
   * @param index the index to add or remove elements.
   * @param newLength the new array length.
   */
  static public <T> T[] resizeAtIndex(T[] array, int index, int newLength) {
    // Keeps array[0..index) in place, then either opens lengthDiff null slots at index or drops
    // -lengthDiff elements starting at index. Growing [a,b,c,d,e] at index 2 to length 7 gives
    // [a,b,null,null,c,d,e]; shrinking it at index 1 to length 3 gives [a,d,e].
    T[] newArray = newArray(array, newLength);
    if (index > 0) {
      // copy the first part of the array, before the added or removed elements
      System.arraycopy(array, 0, newArray, 0, index);
    }
    int lengthDiff = newLength - array.length;
    if (lengthDiff > 0) {
      // copy the elements from the specified index to the end (but do not exceed the original array length)
      if (index < array.length)
        System.arraycopy(array, index, newArray, index + lengthDiff, array.length - index);
    }
    else { // array.length >= newLength -> copy elements (if any!) to match the new array length
      // lengthDiff is zero or negative here, so the source start index - lengthDiff skips exactly
      // the removed elements.
      if (newLength > index)
        System.arraycopy(array, index - lengthDiff, newArray, index, newLength - index);
    }
    return newArray;
  }
}
