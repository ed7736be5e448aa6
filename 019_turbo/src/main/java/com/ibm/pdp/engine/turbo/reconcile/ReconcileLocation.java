package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

/**
 * Reconcile location sequence start segment. The three string of a location
 * should be intern to fast the string comparison by a faster one like That1 ==
 * That2
 * 
 */
public class ReconcileLocation implements IReconcileLocation {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012,2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The three names are only ever assigned through intern() in the constructor. equals compares
	 * them with ==, so any other way of setting them would break equality.
	 */
	private String			enclosingTagName;
	private String			fromTagName;
	private String			toTagName;
	private UserChangeSet	changeSet; // The post reconcile change set

	/**
	 * Constructor for the reconcile location
	 * 
	 * @param changeSet
	 *            the segment modified change set
	 * @param enclosingTagName
	 *            the enclosing tag location name
	 * @param fromTagName
	 *            the start tag location name
	 * @param toTagName
	 *            the end tag location name
	 */
	public ReconcileLocation(UserChangeSet changeSet, String enclosingTagName,
			String fromTagName, String toTagName) {
		// Interned so that names can be compared with ==
		this.enclosingTagName = enclosingTagName == null ? null : enclosingTagName
				.intern();
		this.fromTagName = fromTagName == null ? null : fromTagName.intern();
		this.toTagName = toTagName == null ? null : toTagName.intern();
		// The change set is stored but takes no part in equals, so two locations in different
		// change sets still match when their names match.
		this.changeSet = changeSet;
	}

	/**
	 * Get the segment modified change set
	 * 
	 * @return the segment modified change set
	 */
	public UserChangeSet changeSet() {
		return changeSet;
	}

	/**
	 * Get the enclosing tag location name
	 * 
	 * @return the enclosing tag location name
	 */
	public String enclosingTagName() {
		return enclosingTagName;
	}

	/**
	 * Get the start tag location name
	 * 
	 * @return the start tag location name
	 */
	public String fromTagName() {
		return fromTagName;
	}

	/**
	 * Get the end tag location name
	 * 
	 * @return the end tag location name
	 */
	public String toTagName() {
		return toTagName;
	}

	// --------------------------------------------------------------------------
	// "Object" behaviour modifications
	// --------------------------------------------------------------------------
	
	/**
	 * Compares the three interned tag names by reference
	 * 
	 * @param o the reconcile location to compare to equality
	 * 
	 * @return 'true' if both reconcile locations are the same, 'false' otherwise
	 */
	@Override
	public boolean equals(Object o) {
		// Two locations are equal when each of their three names is the same interned string or
		// both are null.
		if (o instanceof ReconcileLocation) {
			ReconcileLocation reconcileLocation = (ReconcileLocation)o;
			
			// Be aware, this is a string comparison use ==
			if (reconcileLocation.enclosingTagName == this.enclosingTagName &&
					reconcileLocation.fromTagName == this.fromTagName &&
					reconcileLocation.toTagName == this.toTagName) {
				return true;
			}
			// Not the same location
			return false;
		}
		else {
			// o is not from this class delegate to be equal to original implementation
			return super.equals(o);
		}
	}
	
	/**
	 * Override to get a hashkey built from the three tag names, consistent with equals
	 */
	@Override
	public int hashCode() {
		int hash = enclosingTagName == null ? 0 : enclosingTagName.hashCode();
		hash = 31 * hash + (fromTagName == null ? 0 : fromTagName.hashCode());
		return 31 * hash + (toTagName == null ? 0 : toTagName.hashCode());
	}
	
	/**
	 * Lists the enclosing, from and to tag names
	 */
	@Override
	public String toString() {
		// The output starts with a line break, for example "\nEnclosing: A\nFrom: B\nTo: C". A
		// null name prints as "null".
		return new StringBuilder("\nEnclosing: ").append(enclosingTagName).append("\nFrom: ").append(fromTagName).append("\nTo: ").append(toTagName).toString();
	}
}
