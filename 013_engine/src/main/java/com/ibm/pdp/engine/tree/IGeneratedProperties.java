package com.ibm.pdp.engine.tree;

import java.util.Iterator;

/**
 * This interface specifies operations to retrieve generation properties. 
 */
public interface IGeneratedProperties {

	/**
	 * Returns property names
	 *
	 * @return Iterator of property names
	 */
	Iterator<String> propertyNames();

	/**
	 * Returns property value 
	 *
	 * @param propertyName
	 *            the property name
	 * @return the property value
	 */
	String getProperty(String propertyName);

	/**
	 * Returns hidden property
	 *
	 * @return hidden property
	 */
	boolean isHidden();

}
