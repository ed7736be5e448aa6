/*
 * Presents a Collection<FromT> as a Collection<ToT> over the same elements. The target holds the
 * real elements: each argument is turned into FromT by inConverter before the call on target, and
 * each element coming out of target is turned into ToT by outConverter. size, clear and the other
 * methods act directly on target, so changes made through this view and changes made to target
 * show up in both.
 */
package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Converter;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;

public class ConvertCollection<FromT, ToT> extends
    AbstractCloneableCollection<ToT> {
  private static final long serialVersionUID = -775413996585927740L;

  /**
   * Backing collection holding the elements in FromT form; each operation delegates to it.
   */
  protected Collection<FromT> target;

  /**
   * inConverter turns ToT arguments into FromT before they reach target, and outConverter turns
   * target's elements back into ToT.
   */
  protected Converter<ToT, FromT> inConverter;
  protected Converter<FromT, ToT> outConverter;

  public static final String copyright =
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -" //$NON-NLS-1$
      + " Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
      + " Contract with IBM Corp." //$NON-NLS-1$
      ;

  /**
   * The shorter constructors leave target, the converters or both null; the delegating methods use
   * them directly, so they must be set before use.
   */
  public ConvertCollection() {
    this(null);
  }

  public ConvertCollection(Collection<FromT> collection) {
    this(collection, null, null);
  }

  public ConvertCollection(Collection<FromT> collection,
      Converter<ToT, FromT> inConv,
      Converter<FromT, ToT> outConv) {
    this.target = collection;
    this.inConverter = inConv;
    this.outConverter = outConv;
  }

  /* (non-Javadoc)
   * @see java.util.Collection#size()
   */
  public int size() {
    return this.target.size();
  }

  /* (non-Javadoc)
   * @see java.lang.Iterable#iterator()
   */
  public Iterator<ToT> iterator() {
    return newIterator();
  }

  /**
   * Each element is converted lazily through convertOut rather than outConverter, so a subclass
   * that overrides convertOut also changes iteration.
   */
  protected Iterator<ToT> newIterator() {
    return Iterators.convertIterator(this.target.iterator(), new Converter<FromT, ToT>() {
      public ToT convert(FromT o) {
        return convertOut(o);
      }
    });
  }

  /* (non-Javadoc)
   * @see java.util.Collection#contains(java.lang.Object)
   */
  @SuppressWarnings("unchecked")
  public boolean contains(Object o) {
    // The cast to ToT is unchecked under erasure, so an argument of another type reaches
    // inConverter unchanged and any failure comes from the converter.
    return this.target.contains(convertIn((ToT) o));
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.util.containers.CloneableCollection#get(java.lang.Object)
   */
  @SuppressWarnings("unchecked")
  public ToT get(Object o) {
    // When target is a CloneableCollection, its own get runs on the converted argument and the
    // result is converted back; otherwise the superclass lookup is used.
    return (this.target instanceof CloneableCollection<?>) ? convertOut(((CloneableCollection<FromT>) this.target)
        .get(convertIn((ToT) o)))
        : super.get(o);
  }

  /* (non-Javadoc)
   * @see java.util.Collection#remove(java.lang.Object)
   */
  @SuppressWarnings("unchecked")
  public boolean remove(Object o) {
    return this.target.remove(convertIn((ToT) o));
  }

  /* (non-Javadoc)
   * @see java.util.Collection#add(java.lang.Object)
   */
  @SuppressWarnings("unchecked")
  public boolean add(Object o) {
    return this.target.add(convertIn((ToT) o));
  }

  /* (non-Javadoc)
   * @see java.util.Collection#clear()
   */
  public void clear() {
    this.target.clear();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#clone()
   */
  @SuppressWarnings("unchecked")
  public Object clone() {
    // After defaultClone only target is reassigned, to Util.cloneObject of the current target; the
    // converter fields stay as defaultClone set them.
    ConvertCollection<FromT, ToT> newConvertCollection = (ConvertCollection<FromT, ToT>)defaultClone();
    newConvertCollection.target = Util.cloneObject(this.target);
    return newConvertCollection;
  }

  /**
   * Like clone, but the copy's target comes from Util.newInstanceOf rather than a clone of the
   * current target.
   */
  @SuppressWarnings("unchecked")
  public Object newInstance() {
    ConvertCollection<FromT, ToT> newConvertCollection = (ConvertCollection<FromT, ToT>)defaultClone();
    newConvertCollection.target = Util.newInstanceOf(this.target);
    return newConvertCollection;
  }

  /**
   * Serialization hooks for elements; both read and write nothing here.
   */
  protected void readElements(ObjectInputStream s)
      throws IOException, ClassNotFoundException {
  }

  protected void writeElements(ObjectOutputStream s) throws IOException {
  }

  protected FromT convertIn(ToT o) {
    return this.inConverter.convert(o);
  }

  protected ToT convertOut(FromT o) {
    return this.outConverter.convert(o);
  }

}
