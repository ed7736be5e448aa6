package com.ibm.pdp.util.containers;

import java.util.Set;

public interface Bag <E> extends Set <E>
{
	/**
	 * Interface fields are implicitly static and final, so this is one constant shared by every
	 * implementation.
	 */
	public String copyright =
		"Licensed Materials - Property of Example Corp.\n" +
		"5724-T07\n" +
		"(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with Example Corp.";

	/**
	 * Return the count of the given element in this bag.
	 */
	public int getCount(Object element);
	/**
	 * Set the count of the given element in this bag.
	 * @param element element to set the count to
	 * @param count the count to associate with the element
	 */
	public void setCount(E element, int count);
}
