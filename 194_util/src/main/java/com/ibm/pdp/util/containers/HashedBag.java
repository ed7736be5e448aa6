package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * HashedBag provides a Hashtable implementation of Bag
 */
public class HashedBag<E> extends HashedSet<E> implements CloneableBag<E> {
  
  private static final long serialVersionUID = 2089995154389462604L;

  public static final String copyright =
    "Licensed Materials - Property of Example\n" +
    "5724-T07\n" +
    "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * Constructs an empty bag
   */
  public HashedBag()  {
    super();
  }
  
  /**
   * Constructs an empty bag with the specified capacity
   * 
   * @param initialCapacity - the capacity
   */
  public HashedBag(int initialCapacity) {
    super(initialCapacity);
  }
  
  public HashedBag(OptimizationProperties parameters) {
    super(parameters);
  }
  
  public HashedBag(int capacity, OptimizationProperties parameters) {
    super(capacity, parameters);
  }

  /**
   * Gets the number of occurrences of the specified element
   * 
   * @param element the element
   * @return the number of occurrences
   */
  public int getCount(Object element) {
    CountEntry<?> entry = (CountEntry<?>)getEntry(element);
    return entry != null? entry.count : 0;
  }
  
  /**
   * Sets the number of occurrences of the specified element
   * 
   * @param element the element
   * @param counter the number of occurrences
   */
  public void setCount(E element, int counter) {
    // A non-positive count removes the element
    if (counter <= 0) {
      // This goes through the set's removal rather than this class's remove, which would drop only
      // one occurrence.
      super.remove(element);
      return;
    }
    // The slot index is computed before adding, and the table is resized only afterwards, so idx
    // stays valid for addAtIdx.
    int idx = index(element, table.length);
    CountEntry<E> entry = (CountEntry<E>)getEntryAtIdx(idx, element);
    if (entry != null) {
      entry.count = counter;
      return;
    }
    // The new entry starts at a count of one, which is then overwritten with the requested count.
    entry = (CountEntry<E>)addAtIdx(element, idx);
    entry.count = counter;
    resizeTableIfNecessary();
  }
  
  /**
   * Adds the specified element to the bag
   * @param element the element to add
   * @return true if the element was not already present in the bag
   */
  public boolean add(E element) {
    int length = table.length;
    int idx = index(element, length);
    LinkedEntry<E> entry = getEntryAtIdx(idx, element);
    if (entry != null) {
      ((CountEntry<?>)entry).count++;
      return false;
    }
    addAtIdx(element, idx);
    resizeTableIfNecessary();
    return true;
  }
  
  /**
   * Removes one occurrence of the specified element from the bag
   * @param element the element
   * @return true if the last occurrence of the element has been removed
   */
  public boolean remove(Object element) {
    LinkedEntry<?> entry = removeElement(element);
    // A count of zero or less on the returned entry means it was unlinked, so this was the last
    // occurrence. Only then may the table shrink.
    if (entry != null && ((CountEntry<?>)entry).count <= 0) {
      resizeTableIfNecessary();
      return true;
    }
    return false;
  }
  
  /**
   * Removes one occurrence of the specified element from the bag
   * 
   * @param element the element
   * @return the entry of the element when it was found, null otherwise
   */
  @SuppressWarnings("unchecked")
  protected LinkedEntry<E> removeElement(Object element) {
    int length = table.length;
    int idx = index(element, length);
    LinkedEntry<E> previousAtIdx = null;
    for (LinkedEntry<E> entry = table[idx]; entry != null; entry = entry.getNextAtIdx()) {
      if (sameElements(entry.getKey(), element)) {
        // Only the last occurrence unlinks the entry; otherwise it stays in the table with a lower
        // count. The entry is returned either way, so callers read its count to tell which case
        // happened.
        if (--((CountEntry<?>)entry).count <= 0) {
          removeAtIdx(idx, previousAtIdx, entry);
        }
        return entry;
      }
      previousAtIdx = entry;
    }
    return null;
  }
  
  /**
   * Creates a new entry
   * 
   * @param key the key to set into the created entry
   * @return the created entry with the specified key
   */
  protected LinkedEntry<E> newEntry(E key) {
    return new CountEntry<E>(key);
  }
  
  /**
   * Reads an entry from the given reader.
   * 
   * @param reader the reader to read data into
   * @return the read entry
   * @throws IOException
   * @throws ClassNotFoundException
   */
  protected LinkedEntry<E> readEntry(ObjectInputStream reader) throws IOException, ClassNotFoundException {
    CountEntry<E> entry = (CountEntry<E>)newEntry((E)reader.readObject());
    // The count is read after the key, in the same order writeEntry writes them.
    entry.count = reader.readInt();
    return entry;
  }

  /**
   * Writes an entry into the given stream
   * 
   * @param entry the entry to write
   * @param out the output stream to write into
   * @throws IOException
   */
  protected void writeEntry(LinkedEntry<E> entry, ObjectOutputStream out) throws IOException {
		out.writeObject(entry.getKey());
		out.writeInt(((CountEntry<?>)entry).count);
	}
  
  /**
   * A bag entry
   */
  static protected class CountEntry<E> extends KeyEntry<E> {
    
    private static final long serialVersionUID = -6934297680712786994L;
    
    /**
     * Every new entry stands for one occurrence, so add needs no explicit count.
     */
    protected int count = 1;
    
    /**
     * Constructs an entry from its key
     * @param key - the entry key
     */
    public CountEntry(E key) {
      super(key);
    }
    
    /**
     * Indicates whether some other object is "equal to" this one.
     */
    public boolean equals(Object obj) {
      if (obj == this)
        return true;
      // An entry that is not a CountEntry is treated as holding exactly one occurrence.
      return (obj instanceof LinkedEntry)
      && Util.same(key, ((LinkedEntry<?>)obj).getKey())
      && (obj instanceof CountEntry ? ((CountEntry<?>)obj).count == count : count == 1);
    }

    public int hashCode() {
      // Entries with the same key but different counts will usually hash differently.
      return super.hashCode() + count;
    }
  }
  
  
}
