package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.OptimizationProperties;

/**
 * Identity hashed bag
 * <p>
 * The hash code function used in this collection is the java
 * identity hash code
 * </p>
 *
 * @param <E> the type of elements
 */
public class IdentityHashedBag<E> extends HashedBag<E> {

	/**
	 * Serial version UID for serialization
	 */
	private static final long serialVersionUID= -4820986549747647931L;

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
	public IdentityHashedBag() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param initialCapacity the initial capacity
	 */
	public IdentityHashedBag(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * Constructor
	 * 
	 * @param properties the optimization properties
	 */
	public IdentityHashedBag(OptimizationProperties properties) {
		super(properties);
	}

	/**
	 * Constructor
	 * 
	 * @param initialCapacity the initial capacity
	 * @param properties the optimization properties
	 */
	public IdentityHashedBag(int initialCapacity, OptimizationProperties properties) {
		super(initialCapacity, properties);
	}

	/**
	 * @see com.ibm.pdp.util.containers.HashedSet#elementHashCode(java.lang.Object)
	 */
	protected int elementHashCode(Object e) {
		// Identity hash code, so the element's own hashCode is ignored and may change without
		// affecting lookup.
		return System.identityHashCode(e);
	}

	/**
	 * @see com.ibm.pdp.util.containers.HashedSet#sameElements(java.lang.Object, java.lang.Object)
	 */
	protected boolean sameElements(Object a, Object b) {
		// Reference equality, consistent with the identity hash above: two distinct objects that
		// are equal by equals are kept as separate elements.
		if (a == b) {
      return true;
		}
    return false;
	}
}
