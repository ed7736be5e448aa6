package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;

/**
 * Identity hashed map
 * <p>
 * The hash code function used in this collection is the java
 * identity hash code
 * </p>
 * 
 * @param <K> the type of keys
 * @param <V> the type of values
 */
public class IdentityHashedMap<K, V> extends HashedMap<K, V> {

	/**
	 * Serial version UID for serialization
	 */
	private static final long serialVersionUID = 8157788208880027437L;
	
  /**
   * The copyright statement
   */
  public static final String copyright=
    "Licensed Materials - Property of Example Corp\n" +
    "5724-T07\n" +
    "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";

	/**
	 * Default constructor
	 */
	public IdentityHashedMap() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param initialCapacity the initial capacity
	 */
	public IdentityHashedMap(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * Constructor
	 * 
	 * @param properties the optimization properties
	 */
	public IdentityHashedMap(OptimizationProperties properties) {
		super(properties);
	}

	/**
	 * Constructor
	 * 
	 * @param initialCapacity the initial capacity
	 * @param properties the optimization properties
	 */
	public IdentityHashedMap(int initialCapacity, OptimizationProperties properties) {
		super(initialCapacity, properties);
	}

	/**
	 * @see com.ibm.pdp.util.containers.HashedMap#keyHashCode(java.lang.Object)
	 */
	protected int keyHashCode(Object k) {
		// Identity hash code, so the key's own hashCode is ignored and may change without
		// affecting lookup.
		return System.identityHashCode(k);
	}

	/**
	 * @see com.ibm.pdp.util.containers.HashedMap#sameKeys(java.lang.Object, java.lang.Object)
	 */
	protected boolean sameKeys(Object a, Object b) {
		// Reference equality, consistent with the identity hash above: two distinct keys that are
		// equal by equals map to separate entries.
		if (a == b) {
      return true;
		}
    return false;
	}
}
