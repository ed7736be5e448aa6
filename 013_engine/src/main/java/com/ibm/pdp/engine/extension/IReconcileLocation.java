package com.ibm.pdp.engine.extension;

/**
 * A reconcile location: the enclosing tag and the tags the location starts from and goes to.
 */
public interface IReconcileLocation {

	/**
	 * @return the enclosing tag name, or null for the whole text
	 */
	String enclosingTagName();

	/**
	 * @return the start tag name
	 */
	String fromTagName();

	/**
	 * @return the end tag name
	 */
	String toTagName();
}
